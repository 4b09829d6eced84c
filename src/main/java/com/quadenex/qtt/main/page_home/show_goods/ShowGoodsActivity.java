/*
 * Shows a paged goods list inside a titled screen and handles taps on its rows. initView gives the
 * list view a filter, which starts the first load. initListener then reads rows from that view's
 * adapter: tapping a row body opens goods details, and tapping the add button opens the add popup.
 */
package com.quadenex.qtt.main.page_home.show_goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enjoy.xbase.ui.other.CmToast;
import com.quadenex.qtt.R;
import com.quadenex.qtt.base.xxbase.BaseXActivity;
import com.quadenex.qtt.bean.common.GoodsWords;
import com.quadenex.qtt.bean.goods.Goods;
import com.quadenex.qtt.main.page_home.currency.GoodsAddPop;
import com.quadenex.qtt.module.goods.GoodsDetailActivity;

public class ShowGoodsActivity extends BaseXActivity {

    /**
     * No extras are passed, so the screen always uses the fixed filter built in initView.
     */
    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, ShowGoodsActivity.class));
    }

    private ShowListView show_list_view;

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        this.setTitleText("跨境专区");
    }



    @Override
    protected void initView() {
        super.initView();
        show_list_view = (ShowListView) findViewById(R.id.show_list_view);
        // Only customizedLabel is set here. ShowListView copies it, together with columnType, into
        // its second request. Because the filter is not null, setData starts loading at once.
        GoodsWords words = new GoodsWords();
        words.customizedLabel = 54;
        show_list_view.setData(words);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // This needs show_list_view to be found in initView first. Child clicks arrive only for
        // the two ids that ShowListAdapter registers in convert.
        show_list_view.getAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Goods data = (Goods) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.regm_lyout:
                        // An id of 0 is treated as goods the server could not resolve, so a toast
                        // replaces the detail screen.
                        if (data.getId() == 0) {
                            CmToast.showLong(ShowGoodsActivity.this, "未查询到商品信息");
                        } else {
                            GoodsDetailActivity.start(ShowGoodsActivity.this, data.getId());
                        }
                        break;
                    case R.id.regm_add:
                        new GoodsAddPop(ShowGoodsActivity.this, GoodsAddPop.setData(data)).show();
                        break;
                }
            }
        });
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_goods;
    }

}
