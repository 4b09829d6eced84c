/*
 * Shows one product's details from a single request. start puts the goods id in the intent.
 * initData requests the detail and, on a 200 response with content, fills the name, maker, spec,
 * price and image views. Any other outcome shows a long toast.
 */
package com.quadenex.qtt.module.goods;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.other.CmToast;
import com.quadenex.qtt.R;
import com.quadenex.qtt.base.dao.CommonApi;
import com.quadenex.qtt.base.xxbase.BaseXActivity;
import com.quadenex.qtt.bean.base.ResponseData;
import com.quadenex.qtt.bean.goods.Goods;
import com.quadenex.qtt.tools.BankTools;
import com.quadenex.qtt.tools.ImgDown;

/**
 * 商品详情: 名称, 厂家, 规格, 价格, 图片
 */
public class GoodsDetailActivity extends BaseXActivity {

    /**
     * The id is stored under the "goodsId" key that initData reads back.
     */
    public static void start(Context context, int goodsId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        setTitleText("商品详情");
        // A missing extra gives id 0, and that id is still requested.
        CommonApi.buildGoodsDetailApi(getIntent().getIntExtra("goodsId", 0), "goodsDetail", null).submit(new RequestBack<ResponseData<Goods>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<Goods> data) {
                Goods g = data.getContent();
                // Views are filled only when the code is 200 and content is present. The price
                // shows ¥ with two decimals when isPriceEnable is true; otherwise a fixed pending
                // text replaces the amount.
                if (data.getCode() != 200 || g == null) {
                    CmToast.showLong(GoodsDetailActivity.this, data.getMessage());
                    return;
                }
                ((TextView) findViewById(R.id.gd_name)).setText(g.getName());
                ((TextView) findViewById(R.id.gd_maker)).setText(g.getManufacturerName());
                ((TextView) findViewById(R.id.gd_spec)).setText("规格: " + g.getSpecification());
                ((TextView) findViewById(R.id.gd_price)).setText(g.isPriceEnable() ? BankTools.showRmbMoney(g.getSellingPrice()) : "审核中");
                // loadGoods shows the goods placeholder until the image has downloaded.
                ImgDown.loadGoods((ImageView) findViewById(R.id.gd_img), g.getImg());
            }

            @Override
            public void onFailed(ERR err) {
                CmToast.showLong(GoodsDetailActivity.this, "加载失败,请检查网络是否通畅");
            }
        });
    }
}
