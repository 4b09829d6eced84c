/*
 * Opens a single promotion zone from a serialized ZoneApartBean passed in the intent. initCreate
 * reads the bean and sets the title from it. initData then chooses the zone fragment from the
 * bean's url, places it in the frame and colors the backdrop. Zones that need an id show a toast
 * and leave when the id is empty.
 */
package com.quadenex.qtt.main.page_home.zone_all;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.quadenex.qtt.R;
import com.quadenex.qtt.base.xxbase.BaseXActivity;
import com.quadenex.qtt.main.page_home.zone_all.bean.ZoneApartBean;
import com.quadenex.qtt.tools.ToastUtils;

/**
 * 促销列表页入口分发页
 * Opens a single promotion zone on its own, using the same url-to-fragment mapping as the zone
 * tabs.
 */
public class ZoneApartActivity extends BaseXActivity {

    private View zone_apart_top;
    private View zone_apart_color;
    private ZoneApartBean apartBean;

    /**
     * The bean travels as a Serializable extra and is read back under the same key with
     * getSerializableExtra.
     */
    public static void start(Context mContext, ZoneApartBean apartBean) {
        Intent intent = new Intent(mContext, ZoneApartActivity.class);
        intent.putExtra("apartBean", apartBean);
        mContext.startActivity(intent);
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);

        isTitleVisible(true);
        isTopVisible(true);
        apartBean = (ZoneApartBean) getIntent().getSerializableExtra("apartBean");
        // If the bean is missing, a toast is shown and the screen goes back instead of setting a
        // title.
        if (apartBean == null) {
            ToastUtils.show("参数错误");
            onBackPressed();
            return;
        }
        setTitleText(apartBean.title);
    }

    @Override
    protected void initView() {
        super.initView();
        zone_apart_top = findViewById(R.id.zone_apart_top);
        zone_apart_color = findViewById(R.id.zone_apart_color);
    }

    @Override
    protected void initData() {
        super.initData();
        // Uses the same url keys as getSatateFragment in ZoneAllActivity, but here the id is a
        // string that is checked for emptiness first.
        switch (apartBean.url) {
            case "groupZone"://组合的拼团专区
                // Only the group-buy zone makes the top view visible.
                zone_apart_top.setVisibility(View.VISIBLE);
                zone_apart_color.setBackgroundColor(Color.parseColor("#FA735D"));
                getSupportFragmentManager().beginTransaction().replace(R.id.zone_apart_frame, ZonePtFragment.newInstance()).commit();
                break;
            case "mzZone"://买赠专区
                // The buy-and-gift, special-price and default zones need an id to load goods, so a
                // null or empty id leaves the screen.
                if (TextUtils.isEmpty(apartBean.id)) {
                    ToastUtils.show("参数错误");
                    onBackPressed();
                    return;
                }
                // The id-based goods zones share one backdrop color, and the group-buy, coupon and
                // combo zones share the other.
                zone_apart_color.setBackgroundColor(Color.parseColor("#FF3F69"));
                getSupportFragmentManager().beginTransaction().replace(R.id.zone_apart_frame, ZoneMZGoodsFragment.newInstance(apartBean.id)).commit();
                break;
            case "useCoupon"://领券专区
                zone_apart_color.setBackgroundColor(Color.parseColor("#FA735D"));
                getSupportFragmentManager().beginTransaction().replace(R.id.zone_apart_frame, ZoneCouponsFragment.newInstance()).commit();
                break;
            case "specialZone"://特价专区
                if (TextUtils.isEmpty(apartBean.id)) {
                    ToastUtils.show("参数错误");
                    onBackPressed();
                    return;
                }
                zone_apart_color.setBackgroundColor(Color.parseColor("#FF3F69"));
                getSupportFragmentManager().beginTransaction().replace(R.id.zone_apart_frame, ZoneTJGoodsFragment.newInstance(apartBean.id)).commit();
                break;
            case "combZone"://组合的套餐专区
                zone_apart_color.setBackgroundColor(Color.parseColor("#FA735D"));
                getSupportFragmentManager().beginTransaction().replace(R.id.zone_apart_frame, ZoneComFragment.newInstance()).commit();
                break;
            default://普通专区
                if (TextUtils.isEmpty(apartBean.id)) {
                    ToastUtils.show("参数错误");
                    onBackPressed();
                    return;
                }
                zone_apart_color.setBackgroundColor(Color.parseColor("#FF3F69"));
                // Any url not matched above opens the general goods zone, as in the zone tabs.
                getSupportFragmentManager().beginTransaction().replace(R.id.zone_apart_frame, ZoneGoodsFragment.newInstance(apartBean.id)).commit();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zone_apart;
    }
}
