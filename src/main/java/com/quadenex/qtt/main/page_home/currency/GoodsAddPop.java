/*
 * Bottom popup that adds one goods item to the cart. A static helper turns the goods into a Data
 * snapshot, and the base popup hands that back on create. The quantity then moves one step at a
 * time between the clamped minimum and maximum. Confirming submits the add-cart request and closes
 * the popup only when the request succeeds.
 */
package com.quadenex.qtt.main.page_home.currency;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.other.CmToast;
import com.quadenex.qtt.R;
import com.quadenex.qtt.base.dao.CommonApi;
import com.quadenex.qtt.base.xxbase.BaseXPopup;
import com.quadenex.qtt.bean.base.ResponseData;
import com.quadenex.qtt.bean.goods.Goods;
import com.quadenex.qtt.tools.BankTools;
import com.quadenex.qtt.tools.ImgDown;
import com.quadenex.qtt.tools.ToastUtils;
import com.quadenex.qtt.tools.Tools;

/**
 * 加入购物车: 数量从起购数开始, 在起购与限购之间加减, 确定后加购并提示结果
 */
public class GoodsAddPop extends BaseXPopup {

    //弹窗所需的商品信息
    public static class Data {
        /**
         * Fields are package-private, so only setData in this class fills them.
         */
        int id;
        String name;
        String price;
        String img;
        double minimum;
        double maximum;
    }

    private Data data;
    /**
     * Current chosen quantity. It always stays within data.minimum and data.maximum, because the
     * click handler rejects any step that would leave that range.
     */
    private double num;
    private TextView pop_ga_num;

    /**
     * data is passed to the base popup as a create argument and read back as objects[0] in
     * iniCreateData.
     */
    public GoodsAddPop(Context context, Data data) {
        super(context, TYPE_BOTTOM, data);
    }

    /**
     * Builds the popup input. The minimum is raised to at least 1, and a maximum of zero or less
     * means no limit. Example: goods minimum 0 and maximum 0 give minimum 1 and maximum
     * Double.MAX_VALUE.
     */
    public static Data setData(Goods goods) {
        Data d = new Data();
        d.id = goods.getId();
        d.name = goods.getName();
        d.price = goods.getSellingPrice();
        d.img = goods.getImg();
        d.minimum = Math.max(1, goods.getMinimum());
        d.maximum = goods.getMaximum() > 0 ? goods.getMaximum() : Double.MAX_VALUE;
        return d;
    }

    @Override
    public void iniCreateData(Object... objects) {
        super.iniCreateData(objects);
        data = (Data) objects[0];
        // Set here, before initView reads it, so the first number shown is the minimum.
        num = data.minimum;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_goods_add;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.pop_ga_name)).setText(data.name);
        ((TextView) findViewById(R.id.pop_ga_price)).setText(BankTools.showRmbMoney(data.price));
        ImgDown.loadGoods((ImageView) findViewById(R.id.pop_ga_img), data.img);
        pop_ga_num = (TextView) findViewById(R.id.pop_ga_num);
        pop_ga_num.setText(Tools.subZeroAndDot(num));
    }

    @Override
    protected void initListener() {
        super.initListener();
        // One listener serves the add, remove and confirm buttons and tells them apart by view id.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.pop_ga_ok) {
                    addCart();
                    return;
                }
                // Any id other than add counts as remove. Example: minimum 5, num 5, remove gives
                // n = 4, which is below 5, so the toast appears and num stays 5.
                double n = num + (v.getId() == R.id.pop_ga_add ? 1 : -1);
                if (n < data.minimum) {
                    ToastUtils.show("最少购买" + Tools.subZeroAndDot(data.minimum));
                } else if (n > data.maximum) {
                    ToastUtils.show("最多购买" + Tools.subZeroAndDot(data.maximum));
                } else {
                    num = n;
                    pop_ga_num.setText(Tools.subZeroAndDot(num));
                }
            }
        };
        findViewById(R.id.pop_ga_add).setOnClickListener(click);
        findViewById(R.id.pop_ga_remove).setOnClickListener(click);
        findViewById(R.id.pop_ga_ok).setOnClickListener(click);
    }

    private void addCart() {
        // Sends the goods id, the chosen quantity and the constant 1.
        CommonApi.buildAddCartApi(data.id, num, 1).submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<String> responseData) {
                // Only code 200 counts as success and closes the popup. Otherwise the server
                // message is shown and the popup stays open.
                if (responseData.getCode() == 200) {
                    CmToast.showLong(getContext(), "添加成功");
                    hide();
                } else {
                    CmToast.showLong(getContext(), responseData.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                // A transport failure also leaves the popup open with the quantity unchanged.
                CmToast.showLong(getContext(), "加入购物车失败,请检查网络是否通畅");
            }
        });
    }
}
