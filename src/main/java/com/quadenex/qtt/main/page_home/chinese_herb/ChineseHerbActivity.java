/*
 * Screen that inflates its layout and sets its title on create. During data setup it asks the root
 * list view to refresh with a loading indicator, and that view does all the fetching.
 */
package com.quadenex.qtt.main.page_home.chinese_herb;

import android.os.Bundle;

import com.quadenex.qtt.R;
import com.quadenex.qtt.base.xxbase.BaseXActivity;
import com.quadenex.qtt.main.page_home.chinese_herb.view.ChRootListView;

//中药专区
public class ChineseHerbActivity extends BaseXActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chinese_herb;
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("中药专区");
    }

    @Override
    protected void initData() {
        // The base setup runs first, so the layout and its views already exist when the list view
        // is looked up.
        super.initData();
        ((ChRootListView) findViewById(R.id.ch_root_list_view)).refreshLoading();
    }
}
