// Stand-in for the xbase request library (not served by any registry): one request (method, url,
// params, content type) sent with okhttp; the answer is parsed with Gson into the RequestBack's type.
package com.enjoy.xbase.qk.model;

import android.os.Handler;
import android.os.Looper;

import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.NetApi;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadenex.qtt.app.Const;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class CommonModel implements NetApi {
    public enum Method {GET, POST, DELETE}

    public enum ContentType {form, json}

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    // setTag 的延时发送: tag -> 最新一次请求的标记
    private static final Map<String, Object> WAITING = new HashMap<>();
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "CommonModel-tag");
        t.setDaemon(true);
        return t;
    });

    private Method method = Method.GET;
    private ContentType contentType = ContentType.form;
    private String url;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private String tag;
    private int delayMs;

    public void setMethod(Method method) {
        this.method = method;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** null 值不发送 */
    public void put(String key, Object value) {
        if (value == null) params.remove(key);
        else params.put(key, value);
    }

    /** 等 ms 后再发; 期间同 tag 的新请求替换掉等待中的旧请求 (旧的不发送, 也不回调) */
    /** The params as put, in order (the app's direct JSON posts reuse a builder's fields). */
    public Map<String, Object> getParams() {
        return params;
    }

    public void setTag(String tag, int ms) {
        this.tag = tag;
        this.delayMs = ms;
    }

    @Override
    public <T> void submit(final RequestBack<T> back) {
        final Type type = back == null ? Object.class : backType(back.getClass());
        if (back != null) back.onStart();
        final Request request;
        try {
            request = build();
        } catch (RuntimeException e) { // 如 url 无效
            fail(back, -1, "bad request: " + e.getMessage());
            return;
        }
        if (tag == null) {
            send(request, type, back);
            return;
        }
        final String t = tag;
        final Object token = new Object();
        synchronized (WAITING) {
            WAITING.put(t, token);
        }
        TIMER.schedule(() -> {
            synchronized (WAITING) {
                if (WAITING.get(t) != token) return; // 已被更新的请求替换
                WAITING.remove(t);
            }
            send(request, type, back);
        }, Math.max(0, delayMs), TimeUnit.MILLISECONDS);
    }

    private Request build() {
        String u = Const.url(url);
        Request.Builder rb = new Request.Builder();
        if (method != Method.POST) {
            StringBuilder q = new StringBuilder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                for (Object v : values(e.getValue())) {
                    if (q.length() > 0) q.append('&');
                    q.append(enc(e.getKey())).append('=').append(enc(text(v)));
                }
            }
            if (q.length() > 0) {
                if (!u.contains("?")) u += "?";
                else if (!u.endsWith("?") && !u.endsWith("&")) u += "&";
                u += q;
            }
            rb.url(u);
            return (method == Method.DELETE ? rb.delete() : rb.get()).build();
        }
        rb.url(u);
        RequestBody body;
        if (hasFile()) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> e : params.entrySet()) {
                for (Object v : values(e.getValue())) {
                    if (v instanceof File) {
                        File f = (File) v;
                        String mime = URLConnection.guessContentTypeFromName(f.getName());
                        mb.addFormDataPart(e.getKey(), f.getName(),
                                RequestBody.create(f, MediaType.get(mime == null ? "application/octet-stream" : mime)));
                    } else {
                        mb.addFormDataPart(e.getKey(), text(v));
                    }
                }
            }
            body = mb.build();
        } else if (contentType == ContentType.json) {
            body = RequestBody.create(GSON.toJson(params), JSON);
        } else {
            FormBody.Builder fb = new FormBody.Builder(StandardCharsets.UTF_8);
            for (Map.Entry<String, Object> e : params.entrySet()) {
                for (Object v : values(e.getValue())) fb.add(e.getKey(), text(v));
            }
            body = fb.build();
        }
        return rb.post(body).build();
    }

    private static <T> void send(Request request, final Type type, final RequestBack<T> back) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(back, -1, "network error: " + e.getMessage());
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody rb = response.body()) {
                    String s = rb == null ? "" : rb.string();
                    if (!response.isSuccessful()) {
                        fail(back, response.code(), "HTTP " + response.code() + " " + response.message());
                        return;
                    }
                    final Object data = type == String.class ? s : GSON.fromJson(s, type);
                    if (data == null) {
                        fail(back, -2, "empty answer");
                        return;
                    }
                    if (back != null) main(() -> back.onSuccess((T) data));
                } catch (IOException e) {
                    fail(back, -1, "network error: " + e.getMessage());
                } catch (RuntimeException e) { // Gson 解析失败
                    fail(back, -2, "parse error: " + e.getMessage());
                }
            }
        });
    }

    private static void fail(final RequestBack<?> back, int code, String msg) {
        if (back == null) return;
        final ERR err = new ERR(code, msg);
        main(() -> back.onFailed(err));
    }

    private static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private boolean hasFile() {
        for (Object v : params.values()) {
            for (Object o : values(v)) if (o instanceof File) return true;
        }
        return false;
    }

    // List 值: 每个元素一次同名 key; 空元素略过
    private static List<Object> values(Object v) {
        if (!(v instanceof Collection)) return Collections.singletonList(v);
        List<Object> out = new ArrayList<>();
        for (Object o : (Collection<?>) v) if (o != null) out.add(o);
        return out;
    }

    private static String text(Object v) {
        if (v instanceof CharSequence || v instanceof Number || v instanceof Boolean || v instanceof Character)
            return String.valueOf(v);
        if (v instanceof File) return ((File) v).getPath();
        return GSON.toJson(v);
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /* ---------- 从回调类的继承链取 RequestBack<X> 的 X ---------- */

    static Type backType(Class<?> c) {
        Type t = find(c, Collections.emptyMap());
        return t == null || t instanceof TypeVariable ? Object.class : t;
    }

    private static Type find(Type type, Map<TypeVariable<?>, Type> env) {
        Class<?> raw;
        Map<TypeVariable<?>, Type> next = new HashMap<>();
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            raw = (Class<?>) p.getRawType();
            TypeVariable<?>[] vars = raw.getTypeParameters();
            Type[] args = p.getActualTypeArguments();
            for (int i = 0; i < vars.length; i++) next.put(vars[i], resolve(args[i], env));
            if (raw == RequestBack.class) return next.get(vars[0]);
        } else if (type instanceof Class) {
            raw = (Class<?>) type;
            if (raw == RequestBack.class) return null; // 原始类型, 无类型参数
        } else {
            return null;
        }
        for (Type i : raw.getGenericInterfaces()) {
            Type r = find(i, next);
            if (r != null) return r;
        }
        return raw.getGenericSuperclass() == null ? null : find(raw.getGenericSuperclass(), next);
    }

    // 替换类型中出现的类型变量 (如 MyBack<T> implements RequestBack<ResponseData<T>>)
    private static Type resolve(Type t, Map<TypeVariable<?>, Type> env) {
        if (t instanceof TypeVariable) return env.getOrDefault(t, t);
        if (t instanceof GenericArrayType)
            return TypeToken.getArray(resolve(((GenericArrayType) t).getGenericComponentType(), env)).getType();
        if (t instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) t;
            Type[] args = p.getActualTypeArguments().clone();
            boolean changed = false;
            for (int i = 0; i < args.length; i++) {
                Type r = resolve(args[i], env);
                changed |= r != args[i];
                args[i] = r;
            }
            return changed ? TypeToken.getParameterized(p.getRawType(), args).getType() : t;
        }
        return t;
    }
}
