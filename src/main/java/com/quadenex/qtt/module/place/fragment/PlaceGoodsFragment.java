/*
 * Shows order goods in the base goods list: setPlaceGoods hands PlaceGoods items to the base
 * class, and bindImg, bindViewHolder and onItemClick each receive an item as an Object. Each of
 * these callbacks acts only on PlaceGoods instances and ignores anything else. bindViewHolder
 * fills the row text, builds one gift sub-row per gift through getZpView, and shows an
 * after-coupon price line when the item sets that flag.
 */
package com.quadenex.qtt.module.place.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadenex.qtt.R;
import com.quadenex.qtt.bean.goods.PlaceGoods;
import com.quadenex.qtt.module.goods.GoodsDetailActivity;
import com.quadenex.qtt.tools.BankTools;
import com.quadenex.qtt.tools.ImgDown;
import com.quadenex.qtt.tools.TimeTools;
import com.quadenex.qtt.tools.Tools;
import com.quadenex.qtt.ui.fragments.BaseGoodsListFragment;

import java.util.ArrayList;
import java.util.List;

public class PlaceGoodsFragment extends BaseGoodsListFragment {

    /**
     * The arguments bundle stays empty; the fragment gets its data later through setPlaceGoods.
     */
    public static PlaceGoodsFragment newInstance() {

        Bundle args = new Bundle();

        PlaceGoodsFragment fragment = new PlaceGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 商品 展示
     *
     * @param goodsData
     */
    public void setPlaceGoods(List<PlaceGoods> goodsData) {
        // Copies into a List<Object> because that is the type handed to the base setData;
        // goodsData must not be null, since the for-each would throw.
        List<Object> list = new ArrayList<>();
        for (PlaceGoods goods : goodsData) {
            list.add(goods);
        }
        super.setData(list);
    }

    @Override
    public void bindImg(ImageView imageView, Object goods) {
        if (goods instanceof PlaceGoods) {
            ImgDown.loadGoods(imageView, ((PlaceGoods) goods).getThumbnail());
        }
    }

    @Override
    public void bindViewHolder(GoodsViewHolder holder, Object goods) {
        if (goods instanceof PlaceGoods) {
            PlaceGoods placeGoods = (PlaceGoods) goods;
            ImgDown.loadGoods(holder.ivIcon, placeGoods.getThumbnail());
            holder.tvName.setText(placeGoods.getName());
            holder.tvCompany.setText(placeGoods.getManufacturerName());
            holder.tvModel.setText("规格：" + placeGoods.getSpecification());
            // A null or empty expiry date shows the fixed text for "none" instead of a formatted
            // date.
            if (TextUtils.isEmpty(placeGoods.getExpirationDate())) {
                holder.tvDate.setText("效期：无");
            } else {
                holder.tvDate.setText("效期：" + TimeTools.getDateTimeFormat(placeGoods.getExpirationDate()));
            }
            holder.tvMoney.setText(BankTools.showRmbMoney(placeGoods.getPrice()));
            holder.tvNum.setText("X" + Tools.subZeroAndDot(placeGoods.getCartNumber()));

            //赠品处理
            if (placeGoods.getGiftGoodsViews() != null && placeGoods.getGiftGoodsViews().size() > 0
                    && placeGoods.getGiftGoodsViews().get(0).getGiveawayQuantity() > 0) {
                // The gift section appears only when the first gift's quantity is above zero; once
                // it is shown, every gift in the list gets a row, even one with zero quantity.
                holder.vZpTop.setVisibility(View.VISIBLE);
                holder.ll_zp_lyout.setVisibility(View.VISIBLE);
                // Clears the rows from an earlier bind, so rebinding the same holder does not
                // stack duplicate gift rows.
                holder.ll_zp_lyout.removeAllViews();
                for (int i = 0; i < placeGoods.getGiftGoodsViews().size(); i++) {
                    holder.ll_zp_lyout.addView(getZpView(placeGoods.getGiftGoodsViews().get(i)));
                }
            } else {
                // The hidden layout keeps its old children; they are cleared only on the next bind
                // that shows the section.
                holder.vZpTop.setVisibility(View.GONE);
                holder.ll_zp_lyout.setVisibility(View.GONE);
            }
            //处理到手价
            if (placeGoods.getShow_after_coupon_price() == 1) {
                // Only a flag of exactly 1 shows the after-coupon price; any other value hides the
                // line.
                holder.tv_price_dsj.setVisibility(View.VISIBLE);
                holder.tv_price_dsj.setText("到手价：" + BankTools.showRmbMoney(placeGoods.getAfter_coupon_price()));
            } else {
                holder.tv_price_dsj.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 赠品 View
     *
     * @param gift
     * @return
     */
    private View getZpView(PlaceGoods.GiftGoods gift) {
        // Inflates a fresh gift row with no parent; the caller adds it to the holder's gift
        // layout.
        View view = View.inflate(getContext(), R.layout.item_cart_goods_zp, null);
        TextView tv_zp_name = view.findViewById(R.id.tv_zp_name);
        TextView tv_zp_num = view.findViewById(R.id.tv_zp_num);
        TextView tv_zp_price = view.findViewById(R.id.tv_zp_price);
        tv_zp_name.setText(gift.getName());
        tv_zp_num.setText("X" + gift.getGiveawayQuantity());
        // Shows the line total, quantity times the unit gift price, so 2 gifts at 5 show 10.
        tv_zp_price.setText(BankTools.showRmbMoney(gift.getGiveawayQuantity() * gift.getGiftPrice()));
        return view;
    }

    @Override
    public void onItemClick(Object goods) {
        if (goods instanceof PlaceGoods) {
            // Opens the detail screen by the goods id.
            GoodsDetailActivity.start(getContext(), ((PlaceGoods) goods).getId());
        }
    }

}
