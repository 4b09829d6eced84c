/*
 * Turns a raw HTTP result into a typed success or error and calls back on the main thread. The
 * target type comes from the generic argument of the concrete subclass and is read once in the
 * constructor. deliver classifies the result on the calling thread, then posts onSuccess or
 * onError, followed by onFinish.
 */
package com.quadenex.qtt.base.xxbase.http.call;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Response;
import com.quadenex.qtt.base.xxbase.http.bean.HttpRoot;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 把返回内容按泛型 T 用 Gson 解析; onSuccess / onError 之后都走 onFinish, 全部在主线程。
 * HttpRoot 的 code 不是 200 时按失败处理, 异常信息为服务器的 message。
 */
public abstract class StringCallBack<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected final Context context;
    private final Type type;

    public StringCallBack(Context context) {
        this.context = context;
        // Needs a subclass that fixes T, such as an anonymous StringCallBack<HttpRoot<X>>; a
        // subclass of the raw type fails here with ClassCastException.
        this.type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }

    /**
     * 在请求线程调用: 解析后切回主线程回调
     */
    public void deliver(int code, String body, Throwable error) {
        Response<T> response;
        if (error != null) {
            response = Response.error(error, code);
        } else if (code < 200 || code > 299) {
            response = Response.error(new IOException("网络异常(" + code + ")"), code);
        } else {
            try {
                T t = JSONTools.gson().fromJson(body, type);
                // Gson returns null for an empty or null body, which is reported as an error
                // rather than passed to onSuccess.
                if (t == null) {
                    response = Response.error(new IOException("无返回数据"), code);
                } else if (t instanceof HttpRoot && ((HttpRoot<?>) t).code != 200) {
                    response = Response.error(new IOException(((HttpRoot<?>) t).message), code);
                } else {
                    response = Response.success(t, code);
                }
            } catch (Exception e) {
                // Malformed JSON becomes an error carrying the parse exception and the HTTP code.
                response = Response.error(e, code);
            }
        }
        final Response<T> r = response;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (r.isSuccessful()) {
                    onSuccess(r);
                } else {
                    onError(r);
                }
                // Runs after either branch, so cleanup such as hiding loading views fits here.
                onFinish();
            }
        });
    }
}
