/*
 * Two-column grid header that shows ChGalleryBean cells. iniCreate builds the backing list and
 * adapter, and iniView attaches that adapter to the RecyclerView, so iniCreate must run first. The
 * view stays hidden until setData receives a non-empty list.
 */
package com.quadenex.qtt.main.page_home.chinese_herb.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadenex.qtt.R;
import com.quadenex.qtt.base.xxbase.BaseXViewGroup;
import com.quadenex.qtt.main.page_home.chinese_herb.adapter.ChGalleryAdapter;
import com.quadenex.qtt.main.page_home.chinese_herb.bean.ChGalleryBean;
import com.quadenex.qtt.tools.ListUtils;

import java.util.ArrayList;
import java.util.List;

//专业-特色画廊
public class ChGalleryView extends BaseXViewGroup{
    public ChGalleryView(Context context) {
        super(context);
    }

    public ChGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChGalleryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ChGalleryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private ChGalleryAdapter adapter;
    private List<ChGalleryBean> list;
    private RecyclerView view_chgall_re;
    @Override
    protected int getLayoutId() {
        return R.layout.view_ch_gall_view;
    }

    @Override
    public void iniCreate(Context context) {
        super.iniCreate(context);
        list = new ArrayList<>();
        adapter = new ChGalleryAdapter(list);
    }

    @Override
    public void iniView() {
        super.iniView();
        view_chgall_re = findViewById(R.id.view_chgall_re);
        view_chgall_re.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        view_chgall_re.setLayoutManager(manager);
        // With nested scrolling off, the grid moves with the outer list instead of consuming
        // scroll gestures itself.
        view_chgall_re.setNestedScrollingEnabled(false);
        setVisibility(GONE);
    }

    /**
     * Null or empty input clears the adapter and hides the view, so no stale cells stay behind.
     * Otherwise the view is shown and the given list becomes both the field and the adapter data.
     */
    public void setData(List<ChGalleryBean> list){
        if (list==null||ListUtils.isEmpty(list)){
            adapter.setNewData(new ArrayList<>());
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        this. list = list;
        adapter.setNewData(list);
    }
}
