/*
 * Horizontal strip of promotion coupons that shows amount, threshold and name. Tapping the receive
 * button claims a coupon, and the strip then reloads so received coupons show as disabled. The
 * strip hides when the list comes back empty.
 */
package com.quadenex.qtt.main.page_home.zone_all.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.other.CmToast;
import com.quadenex.qtt.R;
import com.quadenex.qtt.base.dao.CommonApi;
import com.quadenex.qtt.base.xxbase.BaseXViewGroup;
import com.quadenex.qtt.bean.base.ResponseData;
import com.quadenex.qtt.main.page_home.zone_all.bean.ZCouponBean;
import com.quadenex.qtt.tools.ListUtils;
import com.quadenex.qtt.tools.Tools;

import java.util.List;

/**
 * 领券专区的优惠券条: 未领取的可点领取, 领取后重新加载显示已领取; 没有券时隐藏
 */
public class ZoneCouponView extends BaseXViewGroup {

    private BaseQuickAdapter<ZCouponBean, BaseViewHolder> adapter;

    public ZoneCouponView(Context context) {
        super(context);
    }

    public ZoneCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_zone_coupon;
    }

    @Override
    public void iniView() {
        super.iniView();
        RecyclerView re = findViewById(R.id.zone_coupon_re);
        // Horizontal layout, so the coupons scroll sideways in one row.
        re.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new BaseQuickAdapter<ZCouponBean, BaseViewHolder>(R.layout.re_zone_coupon, null) {
            @Override
            protected void convert(BaseViewHolder helper, ZCouponBean item) {
                // Only the receive button is registered, so every child click the listener sees is
                // a receive tap.
                helper.addOnClickListener(R.id.re_zcp_get);
                helper.setText(R.id.re_zcp_money, "¥" + Tools.subZeroAndDot(item.money));
                helper.setText(R.id.re_zcp_full, "满" + Tools.subZeroAndDot(item.full) + "可用");
                helper.setText(R.id.re_zcp_name, item.name);
                helper.setText(R.id.re_zcp_get, item.is_receive ? "已领取" : "立即领取");
                // A received coupon's button is disabled, so it cannot be claimed again from the
                // strip.
                helper.getView(R.id.re_zcp_get).setEnabled(!item.is_receive);
            }
        };
        re.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // The position indexes the adapter's current data, which getCoupenList replaces on
                // each reload.
                receive(adapter.getData().get(position));
            }
        });
    }

    public void getCoupenList() {
        CommonApi.buildProCoupenList().submit(new RequestBack<ResponseData<List<ZCouponBean>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<List<ZCouponBean>> data) {
                // A reply other than 200 is ignored without a message and keeps the previous list
                // and visibility.
                if (data.getCode() != 200) return;
                adapter.setNewData(data.getContent());
                // An empty or null list hides the strip. A non-empty list shows it again.
                setVisibility(ListUtils.isEmpty(data.getContent()) ? GONE : VISIBLE);
            }

            @Override
            public void onFailed(ERR err) {
            }
        });
    }

    private void receive(ZCouponBean bean) {
        CommonApi.buildCouponreceiveApi(String.valueOf(bean.id)).submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<String> data) {
                // The list reloads even when claiming fails, so the received flags match the
                // server either way.
                CmToast.showLong(getContext(), data.getCode() == 200 ? "领取成功" : data.getMessage());
                getCoupenList();
            }

            @Override
            public void onFailed(ERR err) {
                // A transport failure does not reload, so the strip keeps its current states.
                CmToast.showLong(getContext(), "领取失败,请检查网络是否通畅");
            }
        });
    }
}
