/*
 * Same list, paging and upData flow as ZoneGoodsListView. Only buildApi differs: it sends the
 * stored GoodsWords filter and page number to CommonApi.buildGetTjGoodsList instead of the general
 * goods call.
 */
package com.quadenex.qtt.main.page_home.zone_all.view;

import android.content.Context;
import android.util.AttributeSet;

import com.enjoy.xbase.qk.impi.NetApi;
import com.quadenex.qtt.base.dao.CommonApi;
import com.quadenex.qtt.bean.common.GoodsWords;

/**
 * 特价专区商品: 按类型 (spwName) 与关键字分页
 */
public class ZoneTjGoodsListView extends ZoneGoodsListView {

    public ZoneTjGoodsListView(Context context) {
        super(context);
    }

    public ZoneTjGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected NetApi buildApi(int page, GoodsWords words) {
        return CommonApi.buildGetTjGoodsList(page, words);
    }
}
