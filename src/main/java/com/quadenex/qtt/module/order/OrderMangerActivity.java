/*
 * Order list screen. start puts an order type in the intent. initView builds a vertical list whose
 * rows show order number, goods, paid amount and status. initData makes a single request for that
 * type and replaces the rows with the list from the returned page.
 */
package com.quadenex.qtt.module.order;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.other.CmToast;
import com.quadenex.qtt.R;
import com.quadenex.qtt.base.dao.CommonApi;
import com.quadenex.qtt.base.xxbase.BaseXActivity;
import com.quadenex.qtt.bean.base.PageBean;
import com.quadenex.qtt.bean.base.ResponseData;
import com.quadenex.qtt.module.order.bean.OrderBean;
import com.quadenex.qtt.tools.BankTools;

/**
 * 订单列表 (type 0 为全部): 订单号, 商品, 金额, 状态
 */
public class OrderMangerActivity extends BaseXActivity {

    /**
     * Built in initView; the response callback in initData writes into it and needs it to exist.
     */
    private BaseQuickAdapter<OrderBean, BaseViewHolder> adapter;

    /**
     * type is read back in initData and defaults to 0 when missing.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, OrderMangerActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_manger;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("我的订单");
        RecyclerView re = findViewById(R.id.order_re);
        re.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.re_order, null) {
            @Override
            protected void convert(BaseViewHolder helper, OrderBean item) {
                helper.setText(R.id.reo_no, "订单号: " + item.order_number);
                helper.setText(R.id.reo_state, item.status_name);
                helper.setText(R.id.reo_goods, item.goods_name);
                // total_price is a string. showRmbMoney rounds it half up to two places and shows
                // empty or non-numeric values as ¥0.00; for example "12.345" becomes ¥12.35.
                helper.setText(R.id.reo_price, "实付 " + BankTools.showRmbMoney(item.total_price));
            }
        };
        re.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Only this single request is made: the second argument is passed as 0, and no further
        // pages are fetched here.
        CommonApi.buildOrderListApi(getIntent().getIntExtra("type", 0), 0).submit(new RequestBack<ResponseData<PageBean<OrderBean>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<PageBean<OrderBean>> data) {
                // A 200 response with content replaces every row. Anything else shows the server
                // message and keeps the current rows.
                if (data.getCode() == 200 && data.getContent() != null) adapter.setNewData(data.getContent().list);
                else CmToast.showLong(OrderMangerActivity.this, data.getMessage());
            }

            @Override
            public void onFailed(ERR err) {
                CmToast.showLong(OrderMangerActivity.this, "加载失败,请检查网络是否通畅");
            }
        });
    }
}
