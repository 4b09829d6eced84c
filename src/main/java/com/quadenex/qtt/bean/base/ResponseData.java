/*
 * Read-only envelope with no setters; Gson writes its fields directly by reflection.
 */
package com.quadenex.qtt.bean.base;

/**
 * 接口返回: {"code":200,"message":"…","content":…}
 */
public class ResponseData<T> {
    private int code;
    private String message;
    private T content;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getContent() {
        return content;
    }
}
