/*
 * Checks that ZoneAllActivity builds one title row and one pager page per zone menu from the
 * server and opens on the zone chosen by chooseId. It also checks that the checked title and the
 * pager's page stay in step whichever one moves. start builds the activity with a chooseId extra.
 * The empty-menu test seeds the server with an empty zoneMenus list and expects a toast and
 * finish.
 */
package com.quadenex.qtt.main.page_home.zone_all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.quadenex.qtt.R;
import com.quadenex.qtt.ShopRule;
import com.quadenex.qtt.main.page_home.zone_all.adapter.ZoneTitleAdapter;
import com.quadenex.qtt.main.page_home.zone_all.bean.ZTitleBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZoneAllActivityTest {
    @Rule
    public ShopRule shop = new ShopRule();

    private static ZoneAllActivity start(int chooseId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ZoneAllActivity.class).putExtra("chooseId", chooseId);
        return Robolectric.buildActivity(ZoneAllActivity.class, i).setup().get();
    }

    @Test
    public void oneTitleAndPagePerZoneKeptInStep() {
        ZoneAllActivity a = start(4);
        ViewPager pager = a.findViewById(R.id.zone_pager);
        RecyclerView re = a.findViewById(R.id.zone_re);
        // chooseId 4 is the fourth zone (the coupon zone)
        ShopRule.waitFor(() -> pager.getAdapter() != null && pager.getCurrentItem() == 3);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        // The fragment class expected at each page index, six in all.
        Class<?>[] kinds = {ZoneGoodsFragment.class, ZoneMZGoodsFragment.class, ZoneTJGoodsFragment.class,
                ZoneCouponsFragment.class, ZoneComFragment.class, ZonePtFragment.class};
        assertEquals(kinds.length, pages.getCount());
        for (int i = 0; i < kinds.length; i++) assertEquals(kinds[i], pages.getItem(i).getClass());
        List<ZTitleBean> titles = ((ZoneTitleAdapter) re.getAdapter()).getData();
        assertEquals("领券专区", titles.get(3).name);
        assertEquals("领券专区", pages.getPageTitle(3));
        assertChecked(titles, 3);

        // Title row 1 may not be bound yet right after loading.
        ShopRule.waitFor(() -> re.findViewHolderForAdapterPosition(1) != null);
        re.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping a title moves the pager and checks only that title.
        assertEquals(1, pager.getCurrentItem());
        assertChecked(titles, 1);

        // setCurrentItem acts as a swipe, and the page change must move the check too.
        pager.setCurrentItem(4); // a swipe
        assertChecked(titles, 4);
    }

    private static void assertChecked(List<ZTitleBean> titles, int index) {
        // Exactly one title is checked: the one at index.
        for (int i = 0; i < titles.size(); i++) assertEquals(i == index, titles.get(i).isCheck);
    }

    @Test
    public void emptyZoneMenuToastsAndCloses() {
        // Seeded before start, so the menu answer is empty.
        shop.server.seed.add("zoneMenus", new JsonArray());
        ZoneAllActivity a = start(0);
        ShopRule.waitFor(a::isFinishing);
        assertEquals("促销专区暂无数据", ShadowToast.getTextOfLatestToast());
        // With no zones, no pager adapter is ever set.
        assertTrue(((ViewPager) a.findViewById(R.id.zone_pager)).getAdapter() == null);
    }
}
