/*
 * Shows a menu-driven, searchable goods list for one group, given by the groupId argument.
 * getMunid loads the group's menu items, gives them to the search view, and loads the goods list
 * filtered by the first item's url. After that, the search view's callbacks update a single shared
 * GoodsWords filter and reload the list. Row buttons open either an add-to-cart popup or the goods
 * detail screen.
 */
package com.quadenex.qtt.main.page_home.zone_all;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.other.CmToast;
import com.quadenex.qtt.R;
import com.quadenex.qtt.base.dao.CommonApi;
import com.quadenex.qtt.base.xxbase.BaseXFragment;
import com.quadenex.qtt.bean.base.ResponseData;
import com.quadenex.qtt.bean.common.GoodsWords;
import com.quadenex.qtt.bean.goods.Goods;
import com.quadenex.qtt.main.page_home.currency.GoodsAddPop;
import com.quadenex.qtt.main.page_home.zone_all.bean.ZTitleItemBean;
import com.quadenex.qtt.main.page_home.zone_all.view.ZoneSearchView;
import com.quadenex.qtt.main.page_home.zone_all.view.ZoneTjGoodsListView;
import com.quadenex.qtt.module.goods.GoodsDetailActivity;
import com.quadenex.qtt.tools.ListUtils;
import com.quadenex.qtt.tools.OnAppListener;

import java.util.List;

public class ZoneTJGoodsFragment extends BaseXFragment {

    public static ZoneTJGoodsFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putSerializable("groupId", id);
        ZoneTJGoodsFragment fragment = new ZoneTJGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private ZoneTjGoodsListView view_zone_goods;
    private ZoneSearchView view_zone_search;
    /**
     * One filter object for the fragment's lifetime: the menu url and keywords both stay set
     * between reloads, so a keyword search keeps the last chosen menu and vice versa.
     */
    private GoodsWords words;
    private String groupId;
    private List<ZTitleItemBean> itemMunList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zone_goods_tj;
    }

    @Override
    protected void initCreate(View layoutView) {
        super.initCreate(layoutView);
        words = new GoodsWords();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Stored as a Serializable by newInstance and cast back to String; it stays null if no
            // arguments were set.
            groupId = (String) bundle.getSerializable("groupId");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        view_zone_search = (ZoneSearchView) findViewById(R.id.view_zone_search);
        view_zone_goods = (ZoneTjGoodsListView) findViewById(R.id.view_zone_goods);
    }

    @Override
    protected void initListener() {
        super.initListener();

        view_zone_search.setOnViewChangeListener(new OnAppListener.OnViewChangeListener() {
            @Override
            public void onCallback(int type, Object... value) {
                switch (type) {
                    // Type 100 carries the chosen menu item; its url replaces the menu part of the
                    // filter.
                    case 100:
                        ZTitleItemBean bean = (ZTitleItemBean) value[0];
                        words.spwName = bean.url;
                        view_zone_goods.upData(words);
                        break;
                    case 101:
                        // Type 101 carries the search text, which replaces the keyword part while
                        // the menu url is kept.
                        String key = (String) value[0];
                        words.keyWords = key;
                        view_zone_goods.upData(words);
                        break;
                    default:
                        break;
                }
            }
        });

        view_zone_goods.getAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Goods goods = (Goods) view_zone_goods.getAdapter().getData().get(position);
                switch (view.getId()) {
                    case R.id.regmn_add:
                        // Opens the add popup built from this row's Goods.
                        new GoodsAddPop(getContext(), GoodsAddPop.setData(goods)).show();
                        break;
                    case R.id.regmn_lyout:
                        // An id of 0 is treated as missing goods data: a toast is shown and the
                        // detail screen is not opened.
                        if (goods.getId() == 0) {
                            CmToast.showLong(getContext(), "未查询到商品信息");
                            return;
                        }
                        //商品详情
                        GoodsDetailActivity.start(getContext(), goods.getId());
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getMunid();
    }

    private void getMunid() {
        showLoadingView();
        CommonApi.buildGetMenusById(groupId).submit(new RequestBack<ResponseData<List<ZTitleItemBean>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<List<ZTitleItemBean>> response) {
                // Hidden before the code check, so the loading view also closes on non-200
                // replies.
                hideLoadingView();
                if (response.getCode() == 200) {
                    itemMunList = response.getContent();
                    // An empty menu list leaves the search view unset and loads no goods.
                    if (!ListUtils.isEmpty(itemMunList)) {
                        view_zone_search.setData(itemMunList);
                        itemMunList.get(0).isCheck = true;
                        // With menus A and B, A is marked checked and its url becomes the initial
                        // spwName, so the first list shown is A's goods.
                        words.spwName = itemMunList.get(0).url;
                        view_zone_goods.upData(words);
                    }
                }
            }

            @Override
            public void onFailed(ERR err) {
                // A failed request only closes the loading view, leaving the menu and goods list
                // empty.
                hideLoadingView();
            }
        });
    }
}
