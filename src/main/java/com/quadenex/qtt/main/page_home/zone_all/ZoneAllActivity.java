/*
 * Fetches the promotion zones, builds one fragment per zone, and keeps a horizontal title strip
 * and a ViewPager on the same index. The server list becomes beanList, which the title adapter
 * shares. seletTitle flips isCheck flags on that list and redraws, and both title taps and page
 * swipes go through it. After loading, the first zone shown is the one whose id equals the
 * chooseId extra, or the first zone if there is no such extra or no match.
 */
package com.quadenex.qtt.main.page_home.zone_all;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.quadenex.qtt.R;
import com.quadenex.qtt.base.dao.CommonApi;
import com.quadenex.qtt.base.xxbase.BaseXActivity;
import com.quadenex.qtt.bean.base.ResponseData;
import com.quadenex.qtt.main.page_home.home.MyPagerAdapter;
import com.quadenex.qtt.main.page_home.zone_all.adapter.ZoneTitleAdapter;
import com.quadenex.qtt.main.page_home.zone_all.bean.ZTitleBean;
import com.quadenex.qtt.tools.ListUtils;
import com.quadenex.qtt.tools.ToastUtils;
import com.quadenex.qtt.views.CenterLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 促销专区列表页
 * Promotion zones: a horizontal title strip and a pager, one page per zone, kept on the same
 * index.
 */
public class ZoneAllActivity extends BaseXActivity {

    private RecyclerView zone_re;
    private ViewPager zone_pager;

    private ZoneTitleAdapter adapter;
    private CenterLayoutManager centerLayoutManager;
    private List<ZTitleBean> beanList;
    private ArrayList<String> stringList;
    private ArrayList<Fragment> fragmentList;
    private MyPagerAdapter pagerAdapter;

    //需要选择的标题id
    private int chooseId;

    /**
     * chooseId picks the zone to open first. A value of 0 means no preference, and 0 is also the
     * default read back in initCreate.
     */
    public static void start(Context mContext, int chooseId) {
        Intent intent = new Intent(mContext, ZoneAllActivity.class);
        intent.putExtra("chooseId", chooseId);
        mContext.startActivity(intent);
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("促销专区");
        isTopVisible(true);
        isTitleVisible(true);
        chooseId = getIntent().getIntExtra("chooseId", 0);
        stringList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        beanList = new ArrayList<>();
        // The adapter starts on an empty list, which setNewData in getTHttp replaces later.
        adapter = new ZoneTitleAdapter(beanList);
    }

    @Override
    protected void initView() {
        super.initView();
        zone_re = findViewById(R.id.zone_re);
        zone_pager = findViewById(R.id.zone_pager);

        zone_re.setAdapter(adapter);
        centerLayoutManager = new CenterLayoutManager(this, CenterLayoutManager.HORIZONTAL, false);
        zone_re.setLayoutManager(centerLayoutManager);
    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A title tap marks the title, switches the page, then scrolls the strip.
                // Switching the page also fires onPageSelected, which repeats the same marking and
                // scroll.
                seletTitle(position);
                zone_pager.setCurrentItem(position);
                centerLayoutManager.smoothScrollToPosition(zone_re, new RecyclerView.State(), position);
            }
        });

        zone_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe keeps the strip in step with the pager by marking and scrolling to the
                // new page's title.
                seletTitle(position);
                centerLayoutManager.smoothScrollToPosition(zone_re, new RecyclerView.State(), position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getTHttp();
    }

    private void getTHttp() {
        CommonApi.buildGetMenus().submit(new RequestBack<ResponseData<List<ZTitleBean>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<List<ZTitleBean>> data) {
                // Only a 200 code is handled; any other code leaves the page empty with no
                // message.
                if (data.getCode() == 200) {
                    // With no zones there would be no pages, so the screen closes after a toast.
                    if (ListUtils.isEmpty(data.getContent())) {
                        ToastUtils.show("促销专区暂无数据");
                        finish();
                        return;
                    }
                    // From here beanList is the server list itself. setNewData below hands that
                    // same list to the adapter, so the isCheck changes from seletTitle show up in
                    // the strip.
                    beanList = data.getContent();
                    //页面导航数据源
                    fragmentList.clear();
                    // Titles and fragments are appended in server order, so page i, title i and
                    // beanList entry i all describe the same zone. The id is passed on as a
                    // string.
                    for (int i = 0; i < beanList.size(); i++) {
                        stringList.add(beanList.get(i).name);
                        fragmentList.add(getSatateFragment(beanList.get(i).url, "" + beanList.get(i).id));
                    }
                    pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList, stringList);
                    zone_pager.setAdapter(pagerAdapter);
                    adapter.setNewData(beanList);

                    // Posting defers the initial selection until after setAdapter has returned.
                    // For example, chooseId 7 with ids 3, 7, 9 selects position 1, while chooseId
                    // 5 finds no match and stays at 0.
                    zone_pager.post(new Runnable() {
                        @Override
                        public void run() {

                            int position = 0;
                            if (chooseId != 0) {
                                for (int i = 0; i < beanList.size(); i++) {
                                    if (beanList.get(i).id == chooseId) {
                                        position = i;
                                        break;
                                    }
                                }
                            }
                            seletTitle(position);
                            zone_pager.setCurrentItem(position);
                            centerLayoutManager.smoothScrollToPosition(zone_re, new RecyclerView.State(), position);
                        }
                    });

                }
            }

            @Override
            public void onFailed(ERR err) {
                // On failure only a toast is shown, and the strip and pager stay empty.
                ToastUtils.show("加载失败,请检查网络是否通畅");
            }

        });
    }

    //根据跳转状态返回对应fragment 及赋值
    private Fragment getSatateFragment(String adplaceTarget, String goodType) {
        // Maps a zone's url key to its fragment; a switch on a null String throws
        // NullPointerException. Only the buy-and-gift, special-price and default zones receive the
        // id, and any unknown key falls through to the general zone.
        switch (adplaceTarget) {
            case "groupZone"://组合的拼团专区
                return ZonePtFragment.newInstance();
            case "mzZone"://买赠专区
                return ZoneMZGoodsFragment.newInstance(goodType);
            case "useCoupon"://领券专区
                return ZoneCouponsFragment.newInstance();
            case "specialZone"://特价专区
                return ZoneTJGoodsFragment.newInstance(goodType);
            case "combZone"://组合的套餐专区
                return ZoneComFragment.newInstance();
            default://普通专区
                return ZoneGoodsFragment.newInstance(goodType);
        }
    }

    /**
     * Clears every flag and then sets the one at position, so exactly one title is marked.
     * position must be a valid index into beanList.
     */
    private void seletTitle(int position) {
        for (int i = 0; i < beanList.size(); i++) {
            beanList.get(i).isCheck = false;
        }
        beanList.get(position).isCheck = true;
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zone_all;
    }
}
