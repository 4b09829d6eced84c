/*
 * View group that shows a list of tag strings as inflated text boxes inside a row container. It
 * hides itself when there are no tags.
 */
package com.quadenex.qtt.main.page_home.currency;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadenex.qtt.R;
import com.quadenex.qtt.base.xxbase.BaseXViewGroup;
import com.quadenex.qtt.tools.ListUtils;

import java.util.List;

/**
 * 商品标签: 每个标签一个小框, 没有标签时隐藏
 */
public class GoodsTabsView extends BaseXViewGroup {

    private LinearLayout goods_tabs_lyout;

    public GoodsTabsView(Context context) {
        super(context);
    }

    public GoodsTabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsTabsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GoodsTabsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_goods_tabs;
    }

    @Override
    public void iniView() {
        super.iniView();
        // The container is looked up once here, and setTabs depends on it being set.
        goods_tabs_lyout = findViewById(R.id.goods_tabs_lyout);
    }

    public void setTabs(List<String> tabs) {
        // Clearing comes first, so a call with an empty or null list also removes the tabs from
        // the previous call.
        goods_tabs_lyout.removeAllViews();
        setVisibility(ListUtils.isEmpty(tabs) ? GONE : VISIBLE);
        if (ListUtils.isEmpty(tabs)) return;
        for (String tab : tabs) {
            // Each tag gets a new TextView, inflated with no parent and appended in list order.
            TextView tv = (TextView) inflate(getContext(), R.layout.item_goods_tab, null);
            tv.setText(tab);
            goods_tabs_lyout.addView(tv);
        }
    }
}
