// Stand-in for the xbase request library (not served by any registry): a built request, sent by submit.
package com.enjoy.xbase.qk.impi;

public interface NetApi {
    /** 发送请求; 回调都在主线程 (onStart 在调用线程立即执行) */
    <T> void submit(RequestBack<T> back);
}
