/*
 * Order confirmation screen. start passes parallel arrays of goods ids and types, and initData
 * turns them into ChoiceGoods and requests a Settle. The goods go to PlaceGoodsFragment, each
 * full-gift activity becomes a tappable row, and the order gifts feed a summary line. Rows and the
 * summary are redrawn from the same bean objects handed to the pops, after a pop reports callback
 * 100, so the selection flags are shared between the pops and this screen.
 */
package com.quadenex.qtt.module.place;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.quadenex.qtt.R;
import com.quadenex.qtt.base.dao.CommonApi;
import com.quadenex.qtt.base.xxbase.BaseXActivity;
import com.quadenex.qtt.bean.base.ResponseData;
import com.quadenex.qtt.bean.goods.PlaceGoods;
import com.quadenex.qtt.main.page_cart.bean.ChoiceGoods;
import com.quadenex.qtt.module.place.bean.GiftList;
import com.quadenex.qtt.module.place.bean.PlaceGift;
import com.quadenex.qtt.module.place.bean.SureZpBean;
import com.quadenex.qtt.module.place.fragment.PlaceGoodsFragment;
import com.quadenex.qtt.module.place.pop.SureGiftPop;
import com.quadenex.qtt.module.place.pop.SureZpPop;
import com.quadenex.qtt.tools.OnAppListener;
import com.quadenex.qtt.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单: 结算所选购物车商品, 商品交给 PlaceGoodsFragment; 满赠与订单赠品由弹窗选择并显示
 */
public class PlaceGoodsActivity extends BaseXActivity {

    //结算结果
    public static class Settle {
        /**
         * Goods to confirm, passed to the fragment as received.
         */
        public List<PlaceGoods> goodsList;
        /**
         * Full-gift activities. Each gets one row, and the select flags of its options mark the
         * chosen gift.
         */
        public List<PlaceGift> fullGifts;
        /**
         * Order-level gifts. They are kept in orderGifts, and their checked flags drive the
         * summary line.
         */
        public List<SureZpBean> orderGifts;
    }

    /** ids 与 types 一一对应 */
    public static void start(Context context, int[] ids, int[] types) {
        // Index i of ids pairs with index i of types; initData reads types[i] for every index of
        // ids.
        context.startActivity(new Intent(context, PlaceGoodsActivity.class).putExtra("goodsIds", ids).putExtra("types", types));
    }

    private PlaceGoodsFragment fragment;
    private LinearLayout place_gift_lyout;
    private TextView place_zp_txt;
    /**
     * Null until a successful response, then the list from Settle, which is also handed to
     * SureZpPop.
     */
    private List<SureZpBean> orderGifts;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_place_goods;
    }

    @Override
    protected void initView() {
        setTitleText("确认订单");
        place_gift_lyout = findViewById(R.id.place_gift_lyout);
        place_zp_txt = findViewById(R.id.place_zp_txt);
        fragment = PlaceGoodsFragment.newInstance();
        // Attached synchronously, so setPlaceGoods in the response callback can reach it.
        getSupportFragmentManager().beginTransaction().replace(R.id.place_content, fragment).commitNow();
    }

    @Override
    protected void initListener() {
        place_zp_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pop gets this same list, so on callback 100 showZp rebuilds the summary from
                // the checked flags in that list.
                SureZpPop pop = new SureZpPop(PlaceGoodsActivity.this, orderGifts);
                pop.setOnViewChangeListener(new OnAppListener.OnViewChangeListener() {
                    @Override
                    public void onCallback(int TYPE, Object... p) {
                        if (TYPE == 100) showZp();
                    }
                });
                pop.show();
            }
        });
    }

    @Override
    protected void initData() {
        int[] ids = getIntent().getIntArrayExtra("goodsIds"), types = getIntent().getIntArrayExtra("types");
        List<ChoiceGoods> goods = new ArrayList<>();
        // A null ids array gives an empty goods list.
        for (int i = 0; ids != null && i < ids.length; i++) {
            ChoiceGoods g = new ChoiceGoods();
            g.goodsId = ids[i];
            g.type = types[i];
            goods.add(g);
        }
        CommonApi.buildSubmitApi(goods, 1, new ArrayList<String>()).submit(new RequestBack<ResponseData<Settle>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<Settle> data) {
                if (data.getCode() != 200 || data.getContent() == null) {
                    ToastUtils.show(data.getMessage());
                    return;
                }
                Settle s = data.getContent();
                fragment.setPlaceGoods(s.goodsList);
                // Rows are appended to place_gift_lyout in the order of the response.
                for (PlaceGift gift : s.fullGifts) addGiftRow(gift);
                orderGifts = s.orderGifts;
                // An empty order-gift list hides the summary line; otherwise the line is shown and
                // showZp fills it.
                place_zp_txt.setVisibility(orderGifts.isEmpty() ? View.GONE : View.VISIBLE);
                showZp();
            }

            @Override
            public void onFailed(ERR err) {
                ToastUtils.show("加载失败,请检查网络是否通畅");
            }
        });
    }

    //一个满赠活动一行, 点开选择赠品
    private void addGiftRow(final PlaceGift gift) {
        // Inflated with the container for layout params but not attached; addView attaches it once
        // the click handler is set.
        final TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_place_row, place_gift_lyout, false);
        showGift(row, gift);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SureGiftPop pop = new SureGiftPop(PlaceGoodsActivity.this, gift);
                pop.setOnViewChangeListener(new OnAppListener.OnViewChangeListener() {
                    @Override
                    public void onCallback(int TYPE, Object... p) {
                        // The captured row and gift let this callback redraw exactly the row that
                        // was tapped.
                        if (TYPE == 100) showGift(row, gift);
                    }
                });
                pop.show();
            }
        });
        place_gift_lyout.addView(row);
    }

    private void showGift(TextView row, PlaceGift gift) {
        String chosen = "请选择赠品";
        // The last option with select 1 wins. For example, A X1 with select 0 and B X2 with select
        // 1 give "name：B X2". If none is selected, the prompt text stays.
        for (GiftList g : gift.discount_gift_arr) if (g.select == 1) chosen = g.name + " X" + g.num;
        row.setText(gift.name + "：" + chosen);
    }

    private void showZp() {
        StringBuilder sb = new StringBuilder();
        // Checked names are joined with "、". For example, checking A and C out of A, B and C gives
        // "A、C"; if none is checked, the unselected text is shown.
        for (SureZpBean b : orderGifts) if (b.checked) sb.append(sb.length() > 0 ? "、" : "").append(b.goods_name);
        place_zp_txt.setText("订单赠品：" + (sb.length() > 0 ? sb : "未选择"));
    }
}
