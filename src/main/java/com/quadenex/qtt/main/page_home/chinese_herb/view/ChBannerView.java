/*
 * Looping image carousel used as the first header of the herb home list. It starts hidden, and
 * iniView fixes the banner height from the screen width and sets the indicator and loop time.
 * setAdvDatas then shows the view, copies the items and builds an adapter of their image strings.
 * Clicks are mapped back to the same item list by position. Horizontal drags are kept away from
 * the scrolling parent by claiming move events.
 */
package com.quadenex.qtt.main.page_home.chinese_herb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.quadenex.qtt.R;
import com.quadenex.qtt.app.Const;
import com.quadenex.qtt.base.xxbase.BaseXViewGroup;
import com.quadenex.qtt.main.page_home.home.bean.HomeBanner;
import com.quadenex.qtt.main.page_home.home.view.adapter.ImageBannerAdapter;
import com.quadenex.qtt.tools.MyDrawableIndicator;
import com.quadenex.qtt.tools.SkipTools;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class ChBannerView extends BaseXViewGroup {

    public ChBannerView(Context context) {
        super(context);
    }

    public ChBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ChBannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private Banner banner;
    private ImageBannerAdapter imageAdapter;
    private List<HomeBanner> itemList;
    private List<String> imgList;

    @Override
    protected int getLayoutId() {
        return R.layout.view_ch_adv_top;
    }

    @Override
    public void iniCreate(Context context) {
        itemList = new ArrayList<>();
        imgList = new ArrayList<>();
        // Hidden until setAdvDatas supplies content, so an empty header takes no space.
        setVisibility(GONE);
    }

    @Override
    public void iniView() {
        this.banner = findViewById(R.id.v_banner);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = banner.getLayoutParams();
        // Keeps the banner at the Const width to height ratio across the full screen width. The
        // product is taken before dividing so integer math keeps precision; for a 2:1 ratio on a
        // 1080 px screen this gives 540 px.
        lp.height = dm.widthPixels * Const.HOME_banner_height / Const.HOME_banner_width;
        banner.setLayoutParams(lp);
        int iconNo=R.drawable.icon_zy_banner_no;
        int iconOk=R.drawable.icon_zy_banner_ok;
        banner.setIndicator(new MyDrawableIndicator(getContext(),iconNo, iconOk,10,12));
        banner.setLoopTime(5000L);
    }

    /**
     * Replaces the carousel content. itemList and imgList are cleared and refilled in the same
     * order, so a click position indexes both. A new adapter is built on every call, and the view
     * is made visible whatever the list size.
     */
    public void setAdvDatas(List<HomeBanner>  list) {
        setVisibility(VISIBLE);
        itemList.clear();
        imgList.clear();
        itemList.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            imgList.add(list.get(i).img);
        }

        imageAdapter = new ImageBannerAdapter(imgList);
        // The cast requires the hosting Context to be a LifecycleOwner, or a ClassCastException is
        // thrown. Registering the observer ties the banner's auto-loop to the host lifecycle.
        banner.setAdapter(imageAdapter).addBannerLifecycleObserver((LifecycleOwner) getContext());
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // position indexes itemList, which was filled in step with imgList, so it picks
                // the HomeBanner whose image was tapped.
                SkipTools.newSkipAdv(getContext(), itemList.get(position));
            }
        });
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //当手指滑动广告栏时，通知父控件不要干扰
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Asking the parent to stop intercepting on every move keeps a vertically
                // scrolling parent from stealing horizontal swipes. Down and up events pass on
                // unchanged.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        return super.onTouchEvent(ev);
    }
}
