/*
 * Paged, refreshable goods list filtered by a GoodsWords condition. upData stores the condition
 * and calls refreshLoading. Each page request is built by buildApi, which subclasses override to
 * call another endpoint while keeping the same adapter and paging.
 */
package com.quadenex.qtt.main.page_home.zone_all.view;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enjoy.xbase.qk.impi.NetApi;
import com.quadenex.qtt.base.dao.CommonApi;
import com.quadenex.qtt.base.xxbase.BaseLitsViewGroup;
import com.quadenex.qtt.bean.common.GoodsWords;
import com.quadenex.qtt.bean.goods.Goods;
import com.quadenex.qtt.main.page_home.zone_all.adapter.ZoneGoodsAdapter;

/**
 * 普通专区商品: 按定制标签与关键字分页; 子类换接口
 */
public class ZoneGoodsListView extends BaseLitsViewGroup {

    /**
     * Current filter. It stays null until upData is first called, and while it is null no request
     * is sent.
     */
    private GoodsWords words;

    public ZoneGoodsListView(Context context) {
        super(context);
    }

    public ZoneGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BaseQuickAdapter setAdapter() {
        return new ZoneGoodsAdapter();
    }

    @Override
    protected boolean isRefresh() {
        return true;
    }

    @Override
    protected boolean isLoadMore() {
        return true;
    }

    /**
     * Hook for subclasses: it gets the page number and the non-null filter and returns the request
     * to submit. This class uses the general goods list call.
     */
    protected NetApi buildApi(int page, GoodsWords words) {
        return CommonApi.buildGetGoodsList(page, words);
    }

    @Override
    protected void httpRequestData(int page) {
        // With no filter yet, the loading state is ended and nothing is requested, so the list is
        // left as it is.
        if (words == null) {
            hideLoading();
            return;
        }
        buildApi(page, words).submit(new ZPageBack<Goods>(this) {
        });
    }

    //按条件重新加载第 1 页
    public void upData(GoodsWords words) {
        this.words = words;
        refreshLoading();
    }
}
