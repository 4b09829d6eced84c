/*
 * Paged list of one group-buy activity's goods, keyed by the id passed to upData, which every page
 * request sends. Each loaded item's quantity is set to its minimum. Rows show name, spec, price,
 * purchase limits and quantity. The add, remove, edit and confirm views are registered as child
 * click targets, so those taps go to an item-child click listener rather than the row click.
 */
package com.quadenex.qtt.main.page_home.zone_all.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadenex.qtt.R;
import com.quadenex.qtt.base.dao.CommonApi;
import com.quadenex.qtt.base.xxbase.BaseLitsViewGroup;
import com.quadenex.qtt.main.page_home.zone_all.bean.ZPtListBean;
import com.quadenex.qtt.tools.BankTools;
import com.quadenex.qtt.tools.ImgDown;
import com.quadenex.qtt.tools.Tools;

import java.util.List;

/**
 * 一个拼团活动的商品: 数量从起购数开始, 加减/输入/参团为子控件点击
 */
public class ZonePtListView extends BaseLitsViewGroup {

    /**
     * Activity id sent with every page request. It stays 0 until upData sets it.
     */
    private int id;

    public ZonePtListView(Context context) {
        super(context);
    }

    public ZonePtListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BaseQuickAdapter setAdapter() {
        return new BaseQuickAdapter<ZPtListBean, BaseViewHolder>(R.layout.re_zone_pt, null) {
            @Override
            protected void convert(BaseViewHolder helper, ZPtListBean item) {
                helper.addOnClickListener(R.id.re_zpt_add, R.id.re_zpt_remove, R.id.re_zpt_edt, R.id.re_zpt_ok);
                helper.setText(R.id.re_zpt_name, item.name);
                helper.setText(R.id.re_zpt_gg, "规格: " + item.specification);
                helper.setText(R.id.re_zpt_price, "拼团价 " + BankTools.showRmbMoney(item.price));
                // Example: minimum 5, is_doubling 1 and maximum 20 give "5 的倍数, 限购 20". With
                // is_doubling 0 the text is "5 起, 限购 20". subZeroAndDot drops a trailing ".0", so
                // 5.0 shows as 5.
                helper.setText(R.id.re_zpt_limit, Tools.subZeroAndDot(item.minimum) + (item.is_doubling == 1 ? " 的倍数" : " 起")
                        + ", 限购 " + Tools.subZeroAndDot(item.maximum));
                // The quantity field shows num, which onList sets to the minimum for each loaded
                // item.
                helper.setText(R.id.re_zpt_edt, Tools.subZeroAndDot(item.num));
                ImgDown.loadGoods((ImageView) helper.getView(R.id.re_zpt_img), item.img);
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
        CommonApi.buildListGoodsNew(page, id).submit(new ZPageBack<ZPtListBean>(this) {
            @Override
            protected void onList(List<ZPtListBean> list) {
                // Each quantity starts at the minimum purchase count, so a freshly loaded item
                // never offers a quantity below the allowed start.
                for (ZPtListBean b : list) b.num = b.minimum;
            }
        });
    }

    //加载该活动的第 1 页
    public void upData(int id) {
        this.id = id;
        refreshLoading();
    }
}
