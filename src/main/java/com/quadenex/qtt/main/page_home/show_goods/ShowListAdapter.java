/*
 * Binds one Goods record to a row: text lines, tags, image, and a price block whose parts show or
 * hide depending on the price state. It also registers the two children whose taps the hosting
 * screen handles.
 */
package com.quadenex.qtt.main.page_home.show_goods;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadenex.qtt.R;
import com.quadenex.qtt.bean.goods.Goods;
import com.quadenex.qtt.main.page_home.currency.GoodsTabsView;
import com.quadenex.qtt.tools.BankTools;
import com.quadenex.qtt.tools.ImgDown;

import java.util.List;

public class ShowListAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {


    public ShowListAdapter(List<Goods> items_list) {
        super(R.layout.re_show_goods, items_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        // Without this registration, the screen's child click listener never receives taps on the
        // add button or row body.
        helper.addOnClickListener(R.id.regm_add, R.id.regm_lyout);
        helper.setText(R.id.regm_name, item.getName());
        helper.setText(R.id.regm_cj, item.getManufacturerName());
        helper.setText(R.id.regm_gg, "规格: " + item.getSpecification());
        helper.setText(R.id.regm_xq, "效期: " + item.getExpirationDate());
        helper.setText(R.id.regm_jy, "基药: " + item.getIs_jy());
        helper.setText(R.id.regm_yblx, "医保类别: " + item.getYb());
        // setGone(id, true) makes a view visible, so the basic-drug and insurance lines appear
        // only when their values are non-empty.
        helper.setGone(R.id.regm_jy, !TextUtils.isEmpty(item.getIs_jy()));
        helper.setGone(R.id.regm_yblx, !TextUtils.isEmpty(item.getYb()));

        helper.setText(R.id.regm_prcie_txt, item.isIs_new_price() ? "新人价 " : "");
        // A null or unparseable selling price leaves sp at 0, which hides the retail price below.
        double sp = 0;
        try {
            sp = Double.parseDouble(item.getSellingPrice());
        } catch (Exception e) {
        }
        // The retail price shows only when prices are enabled, the retail price exists, the
        // selling price is above 0.009, and retail is higher. For example, selling "12.50" with
        // retail 15.0 shows 15.0, while retail 12.0 hides it.
        if (item.isPriceEnable() && item.getRetailPrice() != null && sp > 0.009 && item.getRetailPrice() > sp) {
            helper.setText(R.id.regm_yprice, BankTools.showRmbMoney(item.getRetailPrice().doubleValue()));
            helper.setGone(R.id.regm_yprice, true);
        } else {
            helper.setGone(R.id.regm_yprice, false);
        }
        if (item.isPriceEnable() && !TextUtils.isEmpty(item.getAfter_discount_price())) {
            helper.setText(R.id.regm_cprice, "券后约 " + BankTools.showRmbMoney(item.getAfter_discount_price()));
            helper.setVisible(R.id.regm_cprice, true);
        } else {
            helper.setGone(R.id.regm_cprice, false);
        }
        // When prices are disabled, the price slot shows a pending text and the retail line is
        // hidden again.
        if (item.isPriceEnable()) {
            helper.setText(R.id.regm_prcie, BankTools.showRmbMoney(item.getSellingPrice()));
        } else {
            helper.setText(R.id.regm_prcie, "审核中");
            helper.setGone(R.id.regm_yprice, false);
        }
        ImgDown.load((ImageView) helper.getView(R.id.regm_img), item.getImg());
        GoodsTabsView goodsTabsView = helper.getView(R.id.regm_tabs);
        goodsTabsView.setTabs(item.getLabel());


    }
}
