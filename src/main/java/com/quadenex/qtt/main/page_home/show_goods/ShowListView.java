/*
 * Loads each page in two calls. A search returns goods ids plus paging numbers, then a second call
 * fetches the full Goods records for those ids and hands them to the base list group. The base
 * group provides refresh and load-more, and calls httpRequestData with the page to load. Both
 * calls read the shared filter in words, so setData must run before any request.
 */
package com.quadenex.qtt.main.page_home.show_goods;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enjoy.xbase.ui.other.CmToast;
import com.lzy.okgo.model.Response;
import com.quadenex.qtt.app.MyApp;
import com.quadenex.qtt.base.xxbase.BaseLitsViewGroup;
import com.quadenex.qtt.base.xxbase.http.OKHttp;
import com.quadenex.qtt.base.xxbase.http.bean.HttpRoot;
import com.quadenex.qtt.base.xxbase.http.call.JSONTools;
import com.quadenex.qtt.base.xxbase.http.call.StringCallBack;
import com.quadenex.qtt.base.xxbase.http.post.PostClass;
import com.quadenex.qtt.bean.common.GoodsWords;
import com.quadenex.qtt.bean.common.ListGoodsKey;
import com.quadenex.qtt.bean.goods.Goods;
import com.quadenex.qtt.main.page_cate.new_cate.bean.PostGoods;

import java.util.ArrayList;
import java.util.List;

public class ShowListView extends BaseLitsViewGroup {


    public ShowListView(Context context) {
        super(context);
    }

    public ShowListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShowListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Holds the filter for both requests. It is null until setData runs, and passing null to
     * setData starts no load.
     */
    private GoodsWords words;

    @Override
    protected BaseQuickAdapter setAdapter() {
        return new ShowListAdapter(new ArrayList<Goods>());
    }

    @Override
    protected boolean isLoadMore() {
        return true;
    }

    @Override
    protected boolean isRefresh() {
        return true;
    }

    @Override
    protected void httpRequestData(final int page) {
        // The search result's own pageNumber and totalPage are passed on, not the requested page,
        // so paging follows the server's numbers.
        OKHttp.post(PostClass.post_onCondition(page, words), "http://www.shop.example/api/goods/search/onCondition", new StringCallBack<HttpRoot<ListGoodsKey>>(MyApp.getInstance()) {
            @Override
            public void onSuccess(Response<HttpRoot<ListGoodsKey>> response) {
                ListGoodsKey list_all = response.body().content;
                getGoods(list_all.getList(), list_all.pageNumber, list_all.totalPage);
            }

            @Override
            public void onError(Response<HttpRoot<ListGoodsKey>> response) {
                // The loading state is cleared here because the second request, whose onFinish
                // would normally clear it, never starts.
                setIsEmpty(true);
                hideLoading();
                CmToast.showLong(getContext(), response.getException().getMessage());
            }
        });

    }

    /**
     * Collects the ids of this page's search hits in order and requests their full records. An
     * empty hit list still sends a request with an empty id list.
     */
    public void getGoods(List<ListGoodsKey.Item> records, final int page, final int pageAll) {
        List<String> list = new ArrayList<>();
        for (ListGoodsKey.Item i : records) {
            list.add(String.valueOf(i.getGoodsId()));
        }
        PostGoods postGoods = new PostGoods();
        postGoods.goodsIdList = list;
        // The details are requested under the same filter values that the search used.
        postGoods.columnType = words.columnType;
        postGoods.customizedLabel = words.customizedLabel;
        OKHttp.post(JSONTools.toJSON(postGoods), "http://www.shop.example/api/goods/goodsInfo/list", new StringCallBack<HttpRoot<List<Goods>>>(MyApp.getInstance()) {

            @Override
            public void onSuccess(Response<HttpRoot<List<Goods>>> response) {
                setIsEmpty(false);
                List<Goods> sonlist = response.body().content;
                simpleRequestData(sonlist, page, pageAll);

            }

            @Override
            public void onError(Response<HttpRoot<List<Goods>>> response) {
                setIsEmpty(true);
                CmToast.showLong(getContext(), response.getException().getMessage());
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });


    }

    public void setData(GoodsWords words) {
        this.words = words;
        if (words != null) {
            refreshLoading();
        }
    }
}
