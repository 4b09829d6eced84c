/*
 * Paged combination list with pull-to-refresh and load-more. Each row shows name, package price
 * and a quantity, and its add, remove, input and confirm controls report as item-child clicks.
 * Every fetched page seeds each item's quantity from its minimum.
 */
package com.quadenex.qtt.main.page_home.zone_all.view;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadenex.qtt.R;
import com.quadenex.qtt.base.dao.CommonApi;
import com.quadenex.qtt.base.xxbase.BaseLitsViewGroup;
import com.quadenex.qtt.main.page_home.combination.ComBean;
import com.quadenex.qtt.tools.BankTools;
import com.quadenex.qtt.tools.Tools;

import java.util.List;

/**
 * 套餐列表: 每行数量从起购数开始, 加减/输入/加入购物车为子控件点击
 */
public class ZoneComListView extends BaseLitsViewGroup {

    public ZoneComListView(Context context) {
        super(context);
    }

    public ZoneComListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BaseQuickAdapter setAdapter() {
        return new BaseQuickAdapter<ComBean, BaseViewHolder>(R.layout.re_zone_com, null) {
            @Override
            protected void convert(BaseViewHolder helper, ComBean item) {
                // All four controls are registered on each bind. The host handles them by view id
                // and refreshes the row after changing num.
                helper.addOnClickListener(R.id.re_zcom_add, R.id.re_zcom_remove, R.id.re_zcom_edt, R.id.re_zcom_ok);
                helper.setText(R.id.re_zcom_name, item.name);
                helper.setText(R.id.re_zcom_price, "套餐价 " + BankTools.showRmbMoney(item.price));
                // num is local state set in onList, so the field shows the minimum until the user
                // changes it.
                helper.setText(R.id.re_zcom_edt, Tools.subZeroAndDot(item.num));
            }
        };
    }

    @Override
    protected boolean isRefresh() {
        return true;
    }

    @Override
    protected boolean isLoadMore() {
        return true;
    }

    @Override
    protected void httpRequestData(int page) {
        // The anonymous subclass keeps ComBean as the type argument of ZPageBack.
        CommonApi.buildCombinationList(page).submit(new ZPageBack<ComBean>(this) {
            @Override
            protected void onList(List<ComBean> list) {
                // Runs on every page, so a refresh resets any quantity the user chose back to the
                // minimum. Example: minimum 3 shows 3.
                for (ComBean b : list) b.num = b.minimum;
            }
        });
    }
}
