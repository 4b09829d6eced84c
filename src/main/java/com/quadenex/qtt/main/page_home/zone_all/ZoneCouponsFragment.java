/*
 * Coupon zone page that puts a coupon list view and a goods list view under one pull-to-refresh
 * layout. A GoodsWords filter is built at creation and may be seeded with the first tag from a
 * serialized "Item" argument list. The filter is then handed to the goods view together with the
 * refresh layout. The first data load and every pull-to-refresh reload both views, and taps on a
 * goods row open its detail page or an add-to-cart popup.
 */
package com.quadenex.qtt.main.page_home.zone_all;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enjoy.xbase.ui.other.CmToast;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quadenex.qtt.R;
import com.quadenex.qtt.base.xxbase.BaseXFragment;
import com.quadenex.qtt.bean.common.GoodsWords;
import com.quadenex.qtt.bean.goods.Goods;
import com.quadenex.qtt.main.page_home.currency.GoodsAddPop;
import com.quadenex.qtt.main.page_home.zone_all.bean.ZTitleItemBean;
import com.quadenex.qtt.main.page_home.zone_all.view.ZoneCouponGoodsView;
import com.quadenex.qtt.main.page_home.zone_all.view.ZoneCouponView;
import com.quadenex.qtt.module.goods.GoodsDetailActivity;
import com.quadenex.qtt.tools.ListUtils;

import java.util.List;

public class ZoneCouponsFragment extends BaseXFragment {

    private ZoneCouponView zone_coupon_view;
    private ZoneCouponGoodsView zone_goods_view;
    private SmartRefreshLayout zone_coupon_refresh;
    /**
     * Read from the "Item" argument; it stays null when there are no arguments or no such key, and
     * the label is then left unset.
     */
    private List<ZTitleItemBean> itemBeans;
    private GoodsWords words;

    public static ZoneCouponsFragment newInstance() {
        return new ZoneCouponsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zone_coupons;
    }

    @Override
    protected void initCreate(View v) {
        super.initCreate(v);
        words = new GoodsWords();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The cast is unchecked, so the value under "Item" must be a serializable list of
            // ZTitleItemBean.
            itemBeans = (List<ZTitleItemBean>) bundle.getSerializable("Item");
        }
        if (!ListUtils.isEmpty(itemBeans)) {
            // Only the first entry's tag_id seeds the filter; with three tags, for example, goods
            // are filtered by the first one.
            words.customizedLabel = itemBeans.get(0).tag_id;
        }

    }

    @Override
    protected void initView() {
        super.initView();
        zone_coupon_refresh = (SmartRefreshLayout) findViewById(R.id.zone_coupon_refresh);
        zone_coupon_view = (ZoneCouponView) findViewById(R.id.zone_coupon_view);
        zone_goods_view = (ZoneCouponGoodsView) findViewById(R.id.zone_goods_view);
        zone_goods_view.setFragment(this);
        // The goods view receives this same words instance, so the label set in initCreate applies
        // to its loads.
        zone_goods_view.setGoodsWords(words);
        zone_goods_view.setSmartRefreshLayout(zone_coupon_refresh);


    }

    @Override
    protected void initListener() {
        super.initListener();
        zone_coupon_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull reloads the coupon list and refreshes the goods list together.
                zone_coupon_view.getCoupenList();
                zone_goods_view.refresh();
            }
        });
        zone_goods_view.getAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Goods goods = (Goods) zone_goods_view.getAdapter().getData().get(position);
                switch (view.getId()) {
                    case R.id.regmn_lyout:
                        // An id of 0 is treated as "no product": a toast is shown instead of
                        // opening the detail page.
                        if (goods.getId() == 0) {
                            CmToast.showLong(getContext(), "未查询到商品信息");
                        } else {
                            GoodsDetailActivity.start(getContext(), goods.getId());
                        }
                        break;
                    case R.id.regmn_add:
                        // The popup's data is built from the tapped goods by the static
                        // GoodsAddPop.setData.
                        new GoodsAddPop(getContext(), GoodsAddPop.setData(goods)).show();
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first goods load uses refreshLoading, while a pull uses refresh.
        zone_coupon_view.getCoupenList();
        zone_goods_view.refreshLoading();
    }
}
