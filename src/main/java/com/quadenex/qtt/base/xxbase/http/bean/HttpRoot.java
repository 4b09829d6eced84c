/*
 * Reply envelope; StringCallBack turns any code other than 200 into a failure.
 */
package com.quadenex.qtt.base.xxbase.http.bean;

/**
 * 接口返回的外层: {"code":200,"message":"…","content":…}
 */
public class HttpRoot<T> {
    public int code;
    public String message;
    public T content;
}
