// Stand-in for the xbase request library (not served by any registry): the callback of NetApi.submit.
package com.enjoy.xbase.qk.impi;

import com.enjoy.xbase.qk.bean.ERR;

/**
 * 请求回调. 以匿名类写出类型参数 (new RequestBack<ResponseData<List<X>>>(){...}),
 * 应答按该类型参数用 Gson 解析.
 */
public interface RequestBack<T> {
    void onStart();

    void onSuccess(T data);

    void onFailed(ERR err);
}
