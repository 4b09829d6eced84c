/*
 * Horizontal navigation strip of HomeBanner shortcuts, paired with a ScrollZyBar thumb. The view
 * stays hidden until setData receives items. It then shows itself, swaps the adapter data and
 * links the bar to the strip's RecyclerView. Every scroll of the strip asks the bar to move its
 * thumb, and a tap opens the tapped item through SkipTools.
 */
package com.quadenex.qtt.main.page_home.chinese_herb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadenex.qtt.R;
import com.quadenex.qtt.base.xxbase.BaseXViewGroup;
import com.quadenex.qtt.main.page_home.chinese_herb.adapter.ChShortAdapter;
import com.quadenex.qtt.main.page_home.home.bean.HomeBanner;
import com.quadenex.qtt.tools.ListUtils;
import com.quadenex.qtt.tools.SkipTools;

import java.util.ArrayList;
import java.util.List;

//导航栏
public class ChShortcutView extends BaseXViewGroup {
    public ChShortcutView(Context context) {
        super(context);
    }

    public ChShortcutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChShortcutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ChShortcutView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private RecyclerView view_ch_short;
    private ScrollZyBar view_ch_scroll;
    private ChShortAdapter adapter;
    private List<HomeBanner> shortList;
    @Override
    protected int getLayoutId() {
        return R.layout.view_ch_short;
    }

    @Override
    public void iniCreate(Context context) {
        super.iniCreate(context);
        shortList = new ArrayList<>();
        adapter = new ChShortAdapter(shortList);

    }

    @Override
    public void iniView() {
        super.iniView();
        view_ch_scroll =findViewById(R.id.view_ch_scroll);
        view_ch_short = findViewById(R.id.view_ch_short);
        view_ch_short.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        view_ch_short.setLayoutManager(manager);
        view_ch_short.setNestedScrollingEnabled(false);
        // Hidden until setData supplies shortcuts.
        setVisibility(GONE);
    }

    @Override
    protected void initListener() {
        super.initListener();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the shortList field, which setData replaces together with the adapter
                // data, so the position matches the tapped item.
                SkipTools.newSkipAdv(getContext(),shortList.get(position));
            }
        });


        view_ch_short.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // srollX returns early until setData has linked the RecyclerView, so scrolls
                // before any data change nothing.
                if (view_ch_scroll!=null){
                    view_ch_scroll.srollX();
                }
            }
        });
    }

    /**
     * Null or empty input clears the strip and hides it without linking the bar. A non-empty list
     * is shown, stored as the field and passed to the adapter.
     */
    public void setData(List<HomeBanner> shortList){

        if (shortList==null||ListUtils.isEmpty(shortList)){
            adapter.setNewData(new ArrayList<>());
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        this. shortList = shortList;
        adapter.setNewData(shortList);
        // Once linked, the bar reads the strip's scroll range, offset and extent on each later
        // scroll callback.
        view_ch_scroll.setRecycleView(view_ch_short);
    }
}
