/*
 * Binds goods to the row shared by several zone lists. It shows name, manufacturer, specification,
 * price and picture, and reports row and add-button taps as item-child clicks.
 */
package com.quadenex.qtt.main.page_home.zone_all.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadenex.qtt.R;
import com.quadenex.qtt.bean.goods.Goods;
import com.quadenex.qtt.tools.BankTools;
import com.quadenex.qtt.tools.ImgDown;

import java.util.ArrayList;

/**
 * 专区商品行 (普通/买赠/特价/领券专区共用); 整行与加购按钮为子控件点击
 */
public class ZoneGoodsAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

    public ZoneGoodsAdapter() {
        super(R.layout.re_zone_goods, new ArrayList<Goods>());
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        // Registered on every bind. The host's child-click listener tells the whole row from the
        // add button by view id.
        helper.addOnClickListener(R.id.regmn_lyout, R.id.regmn_add);
        helper.setText(R.id.regmn_name, item.getName());
        helper.setText(R.id.regmn_cj, item.getManufacturerName());
        helper.setText(R.id.regmn_gg, "规格: " + item.getSpecification());
        // When the price is not enabled, the text "审核中" is shown instead of the formatted price.
        helper.setText(R.id.regmn_prcie, item.isPriceEnable() ? BankTools.showRmbMoney(item.getSellingPrice()) : "审核中");
        ImgDown.loadGoods((ImageView) helper.getView(R.id.regmn_img), item.getImg());
    }
}
