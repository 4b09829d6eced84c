/*
 * Sends HTTP requests through one shared OkHttpClient and hands raw results to a StringCallBack.
 * get turns the parameters into query values and post sends a JSON string body. Both pass the
 * address through Const.url first, so the server override applies here too. Both end in enqueue,
 * which runs asynchronously and reports each outcome through deliver.
 */
package com.quadenex.qtt.base.xxbase.http;

import com.quadenex.qtt.app.Const;
import com.quadenex.qtt.base.xxbase.http.call.StringCallBack;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 直接走 okhttp 的请求: get 参数拼在地址上, post 发 JSON
 */
public class OKHttp {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * One client for every request, so connections and threads are reused; connecting may take 15
     * seconds and each read 30.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static OkHttpClient getClient() {
        return CLIENT;
    }

    public static void get(Map<String, Object> params, String url, StringCallBack<?> callBack) {
        // HttpUrl.get throws IllegalArgumentException for a malformed address, on the calling
        // thread and before any callback.
        HttpUrl httpUrl = HttpUrl.get(Const.url(url));
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                // Entries with null values are left out; others become text through
                // String.valueOf, so an Integer 2 is sent as "2".
                if (e.getValue() != null) builder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        enqueue(new Request.Builder().url(builder.build()).get().build(), callBack);
    }

    public static void post(String json, String url, StringCallBack<?> callBack) {
        enqueue(new Request.Builder().url(Const.url(url)).post(RequestBody.create(json, JSON)).build(), callBack);
    }

    private static void enqueue(Request request, final StringCallBack<?> callBack) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A connection failure is reported as status 0 with no body, which deliver turns
                // into an error.
                callBack.deliver(0, null, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    // string() reads the whole body; if reading fails, the real status code is
                    // still passed along with the exception.
                    callBack.deliver(response.code(), response.body() == null ? null : response.body().string(), null);
                } catch (IOException e) {
                    callBack.deliver(response.code(), null, e);
                } finally {
                    // Closing in finally releases the connection whether reading succeeded or not.
                    response.close();
                }
            }
        });
    }
}
