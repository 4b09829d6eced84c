package com.quadenex.qtt.main.page_home.show_goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quadenex.qtt.R;
import com.quadenex.qtt.base.xxbase.BaseXActivity;
import com.quadenex.qtt.bean.common.GoodsWords;

public class ShowGoodsActivity extends BaseXActivity {

    /**
     * Opens the page with no extras; the search condition is built in initView, not passed in.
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
        // The view starts its first load only from setData, so this must come after findViewById.
        // The label value is sent unchanged with both requests.
        GoodsWords words = new GoodsWords();
        words.customizedLabel = 54;
        show_list_view.setData(words);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_goods;
    }

}
