/*
 * Coupon-zone goods list that pages itself inside a refresh layout supplied by its host. The outer
 * layout triggers load-more. Each reply, success or failure, ends the outer refresh and load-more
 * and hides the fragment's loading view. page and pageAll track the last reply and decide whether
 * a next page exists.
 */
package com.quadenex.qtt.main.page_home.zone_all.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.other.CmToast;
import com.quadenex.qtt.R;
import com.quadenex.qtt.base.dao.CommonApi;
import com.quadenex.qtt.base.xxbase.BaseXFragment;
import com.quadenex.qtt.base.xxbase.BaseXViewGroup;
import com.quadenex.qtt.bean.base.PageBean;
import com.quadenex.qtt.bean.base.ResponseData;
import com.quadenex.qtt.bean.common.GoodsWords;
import com.quadenex.qtt.bean.goods.Goods;
import com.quadenex.qtt.main.page_home.zone_all.adapter.ZoneGoodsAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * 领券专区商品: 放在外层刷新布局里, 上拉由外层触发, 每次应答结束外层的刷新与加载
 */
public class ZoneCouponGoodsView extends BaseXViewGroup {

    private ZoneGoodsAdapter adapter;
    /**
     * Optional. When set, it gets the loading view shown and hidden around requests.
     */
    private BaseXFragment fragment;
    private GoodsWords words;
    private SmartRefreshLayout refreshLayout;
    /**
     * page and pageAll both start at 0 and are updated only by successful replies.
     */
    private int page;
    private int pageAll;

    public ZoneCouponGoodsView(Context context) {
        super(context);
    }

    public ZoneCouponGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_zone_coupon_goods;
    }

    @Override
    public void iniView() {
        super.iniView();
        RecyclerView re = findViewById(R.id.zone_cg_re);
        re.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off so the outer layout does the scrolling.
        re.setNestedScrollingEnabled(false);
        adapter = new ZoneGoodsAdapter();
        re.setAdapter(adapter);
    }

    public void setFragment(BaseXFragment fragment) {
        this.fragment = fragment;
    }

    //商品条件 (当前接口只按页请求)
    public void setGoodsWords(GoodsWords words) {
        this.words = words;
    }

    public void setSmartRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        // Load-more is switched on here, and the listener below is the only path to pages after 1.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // When the last reply was the final page, the footer shows no-more-data and no
                // request is sent.
                if (page >= pageAll) {
                    layout.finishLoadMoreWithNoMoreData();
                    return;
                }
                request(page + 1);
            }
        });
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    /**
     * Reloads page 1 without showing the fragment's loading view.
     */
    public void refresh() {
        request(1);
    }

    public void refreshLoading() {
        if (fragment != null) fragment.showLoadingView();
        request(1);
    }

    private void request(int p) {
        CommonApi.buildCouponGoodsList(p).submit(new RequestBack<ResponseData<PageBean<Goods>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<PageBean<Goods>> data) {
                // Runs first on every reply, so the spinners stop even when the code is not 200.
                finish();
                if (data.getCode() != 200 || data.getContent() == null) {
                    CmToast.showLong(getContext(), data.getMessage());
                    return;
                }
                PageBean<Goods> pb = data.getContent();
                // Taken from the reply, not from the requested page, so the next load-more asks
                // for the page after what the server returned.
                page = pb.pageNumber;
                pageAll = pb.totalPage;
                // Page 1, or a page number of 0 or less, replaces the rows. Later pages append,
                // and a null list on a later page adds nothing.
                if (page <= 1) adapter.setNewData(pb.list);
                else if (pb.list != null) adapter.addData(pb.list);
                // Example: pageNumber 2 and totalPage 2 mark no more data, and further pulls end
                // at once in the listener.
                if (refreshLayout != null) refreshLayout.setNoMoreData(page >= pageAll);
            }

            @Override
            public void onFailed(ERR err) {
                finish();
                CmToast.showLong(getContext(), "加载失败,请检查网络是否通畅");
            }
        });
    }

    /**
     * Stops both refresh and load-more because this view does not track which one started the
     * request.
     */
    private void finish() {
        if (fragment != null) fragment.hideLoadingView();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }
}
