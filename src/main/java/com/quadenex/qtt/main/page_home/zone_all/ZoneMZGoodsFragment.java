/*
 * Goods zone page built like the tag-based zone page, but it filters by spwName, taken from each
 * menu entry's url, instead of by tag. The group id arrives through arguments, and initData
 * fetches that group's menu entries. On success it fills the search bar, checks the first entry
 * and loads ZoneMzGoodsListView with that entry's url as spwName. Bar callbacks then update either
 * spwName or the keyword on the one shared GoodsWords and reload the list, and row taps open the
 * detail page or an add-to-cart popup.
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
import com.quadenex.qtt.main.page_home.zone_all.view.ZoneMzGoodsListView;
import com.quadenex.qtt.main.page_home.zone_all.view.ZoneSearchView;
import com.quadenex.qtt.module.goods.GoodsDetailActivity;
import com.quadenex.qtt.tools.ListUtils;
import com.quadenex.qtt.tools.OnAppListener;

import java.util.List;

public class ZoneMZGoodsFragment extends BaseXFragment {

    private ZoneSearchView view_zone_search;
    private ZoneMzGoodsListView view_zone_goods;
    private String groupId;
    /**
     * Shared filter whose spwName and keyWords both persist, so changing one keeps the last value
     * of the other.
     */
    private GoodsWords words;
    /**
     * Holds the menu list returned for groupId; it is set only on a 200 response.
     */
    private List<ZTitleItemBean> itemMunList;

    public static ZoneMZGoodsFragment newInstance(String groupId) {
        Bundle bundle = new Bundle();
        // Stored as a Serializable and read back under the same "groupId" key in initCreate.
        bundle.putSerializable("groupId", groupId);
        ZoneMZGoodsFragment fragment = new ZoneMZGoodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zone_goods_mz;
    }

    @Override
    protected void initCreate(View v) {
        super.initCreate(v);
        words = new GoodsWords();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Remains null without arguments, and getMunid then sends that null.
            groupId = (String) bundle.getSerializable("groupId");
        }

    }

    @Override
    protected void initView() {
        super.initView();
        view_zone_search = (ZoneSearchView) findViewById(R.id.view_zone_search);
        view_zone_goods = (ZoneMzGoodsListView) findViewById(R.id.view_zone_goods);
    }

    @Override
    protected void initListener() {
        super.initListener();
        view_zone_search.setOnViewChangeListener(new OnAppListener.OnViewChangeListener() {
            @Override
            public void onCallback(int TYPE, Object... p) {
                switch (TYPE) {
                    // Type 100 carries a ZTitleItemBean; its url, not its tag_id, is used as
                    // spwName.
                    case 100:
                        ZTitleItemBean bean = (ZTitleItemBean) p[0];
                        words.spwName = bean.url;
                        view_zone_goods.upData(words);
                        break;
                    // Type 101 carries the search keyword as a String.
                    case 101:
                        String key = (String) p[0];
                        words.keyWords = key;
                        view_zone_goods.upData(words);
                        break;
                }
            }
        });
        view_zone_goods.getAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Goods data = (Goods) view_zone_goods.getAdapter().getData().get(position);
                switch (view.getId()) {
                    case R.id.regmn_lyout:
                        // An id of 0 shows a "not found" toast instead of opening the detail page.
                        if (data.getId() == 0) {
                            CmToast.showLong(getContext(), "未查询到商品信息");
                        } else {
                            GoodsDetailActivity.start(getContext(), data.getId());
                        }
                        break;
                    case R.id.regmn_add:
                        // The popup is filled from the tapped goods through GoodsAddPop.setData.
                        new GoodsAddPop(getContext(), GoodsAddPop.setData(data)).show();
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The goods list is loaded only after the menu request succeeds.
        getMunid();
    }


    private void getMunid() {
        showLoadingView();
        CommonApi.buildGetMenusById(groupId).submit(new RequestBack<ResponseData<List<ZTitleItemBean>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<List<ZTitleItemBean>> responseData) {
                hideLoadingView();
                // Only code 200 with a non-empty list fills the bar and loads goods; any other
                // result leaves the page empty, with the loading view already hidden.
                if (responseData.getCode() == 200) {
                    itemMunList = responseData.getContent();
                    if (!ListUtils.isEmpty(itemMunList)) {
                        view_zone_search.setData(itemMunList);
                        // The first entry is checked and its url becomes spwName, the same value a
                        // type-100 callback for that entry would set.
                        itemMunList.get(0).isCheck = true;
                        words.spwName = itemMunList.get(0).url;
                        view_zone_goods.upData(words);
                    }
                }
            }

            @Override
            public void onFailed(ERR err) {
                // A failed request only hides the loading view, with no message and no goods load.
                hideLoadingView();
            }
        });
    }
}
