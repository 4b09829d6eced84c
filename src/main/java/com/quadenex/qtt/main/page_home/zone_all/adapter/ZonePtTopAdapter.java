/*
 * Binds group-buy activity titles through ZoneTitleAdapter's shared styling, so the clicked entry
 * looks like a checked promotion title.
 */
package com.quadenex.qtt.main.page_home.zone_all.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadenex.qtt.R;
import com.quadenex.qtt.main.page_home.zone_all.bean.ZPtTopListBean;

import java.util.List;

/**
 * 拼团活动标题条: 点中的标题突出
 */
public class ZonePtTopAdapter extends BaseQuickAdapter<ZPtTopListBean, BaseViewHolder> {

    public ZonePtTopAdapter(List<ZPtTopListBean> data) {
        super(R.layout.re_zone_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZPtTopListBean item) {
        // isClick plays the role of the checked flag. To move the highlight, callers flip it and
        // notify the adapter.
        ZoneTitleAdapter.setTitle(helper, item.title, item.isClick);
    }
}
