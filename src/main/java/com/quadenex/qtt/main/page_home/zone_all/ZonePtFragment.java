/*
 * Shows a horizontal strip of group-purchase time titles above a ViewPager and keeps the two in
 * step. getHttpTop fetches the titles and builds one ZonePtItemFragment page per title, so strip
 * position i and page i always refer to the same entry. A tap on a title moves the pager, and a
 * page swipe moves the highlight, both through seletTime, which rewrites the isClick flags of the
 * shared beanList. initView must run before initListener, because the listeners use zone_pager,
 * zone_title_re and centerLayoutManager.
 */
package com.quadenex.qtt.main.page_home.zone_all;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.quadenex.qtt.R;
import com.quadenex.qtt.base.dao.CommonApi;
import com.quadenex.qtt.base.xxbase.BaseXFragment;
import com.quadenex.qtt.bean.base.ResponseData;
import com.quadenex.qtt.main.page_home.home.MyPagerAdapter;
import com.quadenex.qtt.main.page_home.zone_all.adapter.ZonePtTopAdapter;
import com.quadenex.qtt.main.page_home.zone_all.bean.ZPtTopListBean;
import com.quadenex.qtt.views.CenterLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ZonePtFragment extends BaseXFragment {
    public static ZonePtFragment newInstance() {
        return new ZonePtFragment();
    }

    private RecyclerView zone_title_re;
    private ViewPager zone_pager;

    private CenterLayoutManager centerLayoutManager;
    private ZonePtTopAdapter adapter;
    private MyPagerAdapter pagerAdapter;
    /**
     * Titles shown in the strip; replaced by the response list on each successful load, and its
     * isClick flags mark the single highlighted title.
     */
    private List<ZPtTopListBean> beanList;
    /**
     * Pages and their titles, reused across loads and cleared before refilling, so index i in both
     * lists describes the same title.
     */
    private ArrayList<Fragment> fragmentList;
    private ArrayList<String> stringList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zone_pt;
    }

    @Override
    protected void initCreate(View layoutView) {
        super.initCreate(layoutView);
        stringList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        beanList = new ArrayList<>();
        // The adapter starts on an empty list so the strip can be attached in initView before any
        // data arrives; setNewData later swaps in the fetched list.
        adapter = new ZonePtTopAdapter(beanList);
    }

    @Override
    protected void initView() {
        super.initView();
        zone_title_re = (RecyclerView) findViewById(R.id.zone_title_re);
        zone_title_re.setAdapter(adapter);
        centerLayoutManager = new CenterLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        zone_title_re.setLayoutManager(centerLayoutManager);


        zone_pager = (ViewPager) findViewById(R.id.zone_pager);
    }

    @Override
    protected void initData() {
        super.initData();
        getHttpTop();
    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                seletTime(position);
                // When the page actually changes, setCurrentItem also fires onPageSelected, so
                // seletTime and the scroll run a second time there with the same position.
                zone_pager.setCurrentItem(position);
                centerLayoutManager.smoothScrollToPosition(zone_title_re, new RecyclerView.State(), position);
            }
        });
        zone_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Covers swipes, which bypass the strip's click listener, so the highlight and
                // strip scroll follow the visible page.
                seletTime(position);
                centerLayoutManager.smoothScrollToPosition(zone_title_re,new RecyclerView.State(),position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void getHttpTop() {
        CommonApi.buildgroupPurchaseTime().submit(new RequestBack<ResponseData<List<ZPtTopListBean>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<List<ZPtTopListBean>> response) {
                // Any other code, and onFailed, leave the strip and pager as they were, which is
                // empty on the first load.
                if (response.getCode() == 200) {
                    // The field now points at the response list, so seletTime and the adapter,
                    // after setNewData, mutate and draw the same objects.
                    beanList = response.getContent();
                    // The first title, if any, is preselected to match the ViewPager, which starts on
                    // page 0.
                    if (!beanList.isEmpty()) beanList.get(0).isClick = true;
                    fragmentList.clear();
                    stringList.clear();
                    for (int i = 0; i < beanList.size(); i++) {
                        stringList.add(beanList.get(i).title);
                        fragmentList.add(ZonePtItemFragment.newInstance(beanList.get(i)));
                    }

                    // A fresh adapter is built on the child fragment manager because the pages are
                    // fragments nested inside this one.
                    pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), fragmentList, stringList);
                    zone_pager.setAdapter(pagerAdapter);
                    adapter.setNewData(beanList);
                }
            }

            @Override
            public void onFailed(ERR err) {

            }
        });
    }

    /**
     * Clears every flag and then sets one, so exactly one title is highlighted; position must be a
     * valid index into beanList. With three titles and position 2 the flags become false, false,
     * true, and notifyDataSetChanged redraws the whole strip.
     */
    private void seletTime(int position) {
        for (int i = 0; i < beanList.size(); i++) {
            beanList.get(i).isClick = false;
        }
        beanList.get(position).isClick = true;
        adapter.notifyDataSetChanged();
    }
}
