/*
 * Builds a reusable paged list control: a refresh layout around a RecyclerView, plus empty and
 * loading views, all from one layout. Subclasses supply the adapter and fetch pages in
 * httpRequestData. When a reply arrives they pass the rows and page counts to simpleRequestData,
 * which replaces or appends rows, toggles the empty view and sets the no-more-data flag. The
 * load-more listener reads the stored page and pageAll to choose the next page, so they must be
 * refreshed through simpleRequestData after every request. hideLoading then stops the overlay and
 * both pull indicators.
 */
package com.quadenex.qtt.base.xxbase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadenex.qtt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表基类: SmartRefreshLayout 包着 RecyclerView; 页码从 1 开始,
 * 下拉重新请求第 1 页, 上拉请求下一页, 到最后一页后不再加载
 */
public abstract class BaseLitsViewGroup extends BaseXViewGroup {

    private SmartRefreshLayout base_refresh;
    private RecyclerView base_re;
    private View base_empty;
    private View base_loading;
    private BaseQuickAdapter adapter;
    /**
     * Last loaded page and total page count, both 0 until simpleRequestData first runs.
     */
    private int page;
    private int pageAll;

    public BaseLitsViewGroup(Context context) {
        super(context);
    }

    public BaseLitsViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLitsViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseLitsViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_base_lits;
    }

    /**
     * Called once from iniCreate, which runs inside the superclass constructor, so subclass field
     * initializers and constructor bodies have not run yet when this builds the adapter.
     */
    protected abstract BaseQuickAdapter setAdapter();

    /**
     * Fetches the given page, counted from 1. Only simpleRequestData updates page and pageAll, so
     * each reply has to be handed there, and hideLoading called, for paging and indicators to move
     * on.
     */
    protected abstract void httpRequestData(int page);

    /**
     * Both pull gestures are off unless a subclass overrides these; they are read once in iniView,
     * so later changes have no effect.
     */
    protected boolean isRefresh() {
        return false;
    }

    protected boolean isLoadMore() {
        return false;
    }

    @Override
    public void iniCreate(Context context) {
        super.iniCreate(context);
        // The adapter must exist before iniView attaches it; the base init order guarantees that.
        adapter = setAdapter();
    }

    @Override
    public void iniView() {
        super.iniView();
        base_refresh = findViewById(R.id.base_refresh);
        base_re = findViewById(R.id.base_re);
        base_empty = findViewById(R.id.base_empty);
        base_loading = findViewById(R.id.base_loading);
        base_re.setLayoutManager(new LinearLayoutManager(getContext()));
        base_re.setAdapter(adapter);
        base_refresh.setEnableRefresh(isRefresh());
        base_refresh.setEnableLoadMore(isLoadMore());
    }

    @Override
    protected void initListener() {
        super.initListener();
        base_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                httpRequestData(1);
            }
        });
        base_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page and pageAll start at 0, so before the first reply 0 >= 0 stops load-more at
                // once. For example, after page 2 of 5 this asks for page 3, and after page 5 of 5
                // it marks no more data.
                if (page >= pageAll) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                httpRequestData(page + 1);
            }
        });
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    //显示加载中并请求第 1 页
    public void refreshLoading() {
        base_loading.setVisibility(VISIBLE);
        // Unlike refresh, this shows the loading overlay, which stays up until hideLoading is
        // called.
        httpRequestData(1);
    }

    //不显示加载中, 重新请求第 1 页
    public void refresh() {
        httpRequestData(1);
    }

    public void hideLoading() {
        base_loading.setVisibility(GONE);
        // Ends both indicators whichever one was active, so one call suits every request path.
        base_refresh.finishRefresh();
        base_refresh.finishLoadMore();
    }

    public void setIsEmpty(boolean isEmpty) {
        base_empty.setVisibility(isEmpty ? VISIBLE : GONE);
    }

    /**
     * 第 1 页替换列表, 之后的页追加; page 到 pageAll 后不再上拉加载
     */
    public void simpleRequestData(List list, int page, int pageAll) {
        this.page = page;
        this.pageAll = pageAll;
        // A null list counts as empty, so a null first page clears the rows instead of failing.
        if (list == null) list = new ArrayList();
        // Any page of 1 or less replaces the data; higher pages append, so replies for the same
        // page twice would duplicate rows.
        if (page <= 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // Emptiness is judged on the whole adapter, so an empty later page does not show the empty
        // view while earlier rows remain.
        setIsEmpty(adapter.getData().isEmpty());
        // For example, page 3 of 3 sets no-more-data, and a reply with pageAll 0 sets it on page 1
        // as well.
        base_refresh.setNoMoreData(page >= pageAll);
    }
}
