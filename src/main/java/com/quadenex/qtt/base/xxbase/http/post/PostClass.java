package com.quadenex.qtt.base.xxbase.http.post;

import com.enjoy.xbase.qk.model.CommonModel;
import com.quadenex.qtt.base.dao.CommonApi;
import com.quadenex.qtt.base.xxbase.http.call.JSONTools;
import com.quadenex.qtt.bean.common.GoodsWords;

/**
 * 直接 post 的 JSON 请求体
 */
public class PostClass {
    /**
     * 商品搜索: 字段同 CommonApi.buildGoodsList1Api (它的页码从 0 起, 这里 page 从 1 起)
     */
    public static String post_onCondition(int page, GoodsWords words) {
        return JSONTools.toJSON(((CommonModel) CommonApi.buildGoodsList1Api(page - 1, words)).getParams());
    }
}
