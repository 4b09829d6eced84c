// Stand-in for okgo's Response (not served by any registry): the parsed body of an answer, or the
// exception that stopped it. Only what the app's callbacks read.
package com.lzy.okgo.model;

public final class Response<T> {
    private T body;
    private Throwable exception;
    private int code;

    public static <T> Response<T> success(T body, int code) {
        Response<T> r = new Response<>();
        r.body = body;
        r.code = code;
        return r;
    }

    public static <T> Response<T> error(Throwable exception, int code) {
        Response<T> r = new Response<>();
        r.exception = exception;
        r.code = code;
        return r;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    public int code() {
        return code;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
