/*
 * Vertical list header that shows ChZqBean rows, one per non-empty block of the page payload. The
 * adapter is created over an empty list in iniCreate and attached in iniView, which depends on
 * that order. setData shows or hides the whole view depending on whether rows arrived. Nested
 * scrolling is disabled so the rows scroll as part of the outer list.
 */
package com.quadenex.qtt.main.page_home.chinese_herb.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadenex.qtt.R;
import com.quadenex.qtt.base.xxbase.BaseXViewGroup;
import com.quadenex.qtt.main.page_home.chinese_herb.adapter.ChRecoAdapter;
import com.quadenex.qtt.main.page_home.chinese_herb.bean.ChZqBean;
import com.quadenex.qtt.tools.ListUtils;

import java.util.ArrayList;
import java.util.List;

//专区栏目
public class ChRecoView extends BaseXViewGroup {
    public ChRecoView(Context context) {
        super(context);
    }

    public ChRecoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChRecoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ChRecoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private ChRecoAdapter adapter;
    private List<ChZqBean> beanList;
    private RecyclerView view_ch_reco_list;

    @Override
    protected int getLayoutId() {
        return R.layout.view_ch_reco_list;
    }

    @Override
    public void iniCreate(Context context) {
        super.iniCreate(context);
        beanList = new ArrayList<>();
        adapter = new ChRecoAdapter(beanList);
    }

    @Override
    public void iniView() {
        super.iniView();
        view_ch_reco_list = findViewById(R.id.view_ch_reco_list);
        view_ch_reco_list.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        view_ch_reco_list.setLayoutManager(manager);
        view_ch_reco_list.setNestedScrollingEnabled(false);

        setVisibility(GONE);
    }


    /**
     * Null or empty input clears the rows and hides the view. Any other list is shown and stored
     * as the field, replacing the adapter data.
     */
    public void setData(List<ChZqBean> beanList){
        if (beanList==null||ListUtils.isEmpty(beanList)){
            adapter.setNewData(new ArrayList<>());
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        this.beanList = beanList;
        adapter.setNewData(beanList);
    }

    /**
     * Returns the inner RecyclerView, which is null until iniView has run.
     */
    public RecyclerView getRe(){
        return view_ch_reco_list;
    }
}
