/*
 * Drives ZoneApartActivity under Robolectric against the test server held by ShopRule. Each test
 * opens the activity through open with a ZoneApartBean extra, then waits with ShopRule.waitFor for
 * the hosted fragment's loads to land. It then taps views and checks toasts, list contents and the
 * latest request that shop.server recorded for a path. The three goods zones share goodsZone,
 * which runs the sequence menu, then keyword, then another menu, and checks that each filter
 * survives the other. Row taps go through click and type, which first wait until a holder exists
 * at the position, so every row assertion needs the list laid out.
 */
package com.quadenex.qtt.main.page_home.zone_all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.quadenex.qtt.R;
import com.quadenex.qtt.ShopRule;
import com.quadenex.qtt.bean.goods.Goods;
import com.quadenex.qtt.main.page_home.combination.ComBean;
import com.quadenex.qtt.main.page_home.zone_all.bean.ZPtListBean;
import com.quadenex.qtt.main.page_home.zone_all.bean.ZoneApartBean;
import com.quadenex.qtt.module.goods.GoodsDetailActivity;
import com.quadenex.qtt.module.order.OrderMangerActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopstub.Req;

/** Each zone kind on its own page, and the zone fragments hosted there. */
@RunWith(RobolectricTestRunner.class)
public class ZoneApartActivityTest {
    /**
     * JUnit makes a new test instance, and so a new rule, for each test method. Server seeds and
     * recorded requests therefore start fresh in every test.
     */
    @Rule
    public ShopRule shop = new ShopRule();

    /**
     * setup() takes the activity through create, start and resume, so the zone fragment is already
     * attached when this returns. The title is fixed, and id may be null or empty.
     */
    private static ZoneApartActivity open(String url, String id) {
        ZoneApartBean b = new ZoneApartBean();
        b.title = "专区";
        b.url = url;
        b.id = id;
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ZoneApartActivity.class).putExtra("apartBean", b);
        return Robolectric.buildActivity(ZoneApartActivity.class, i).setup().get();
    }

    // ---------- one zone on its own ----------

    @Test
    public void opensTheFragmentOfEachKind() {
        // urls and kinds are parallel arrays: index i pairs a zone url with the fragment class
        // that must fill zone_apart_frame.
        String[] urls = {"goodsZone", "mzZone", "specialZone", "useCoupon", "combZone", "groupZone"};
        Class<?>[] kinds = {ZoneGoodsFragment.class, ZoneMZGoodsFragment.class, ZoneTJGoodsFragment.class,
                ZoneCouponsFragment.class, ZoneComFragment.class, ZonePtFragment.class};
        for (int i = 0; i < urls.length; i++) {
            ZoneApartActivity a = open(urls[i], "1");
            assertFalse(a.isFinishing());
            assertEquals(kinds[i], a.getSupportFragmentManager().findFragmentById(R.id.zone_apart_frame).getClass());
            // Compares two booleans, so zone_apart_top must be VISIBLE for groupZone and not
            // VISIBLE for each of the other five kinds.
            assertEquals(urls[i].equals("groupZone"), a.findViewById(R.id.zone_apart_top).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void refusesNoBeanAndGoodsZonesWithoutId() {
        // With no intent extras at all, the activity finishes at once and shows the
        // parameter-error toast.
        Activity a = Robolectric.buildActivity(ZoneApartActivity.class).setup().get();
        assertTrue(a.isFinishing());
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        // The three goods zones are refused with an empty id, and an unknown url is refused even
        // though it has an id. Set-meal, coupon and group zones are opened with a null id
        // elsewhere, so they are not held to this rule.
        for (String url : new String[]{"goodsZone", "mzZone", "specialZone", "someNewZone"}) {
            // Clears the toast record so that the toast from the previous case cannot satisfy the
            // next assertion.
            ShadowToast.reset();
            ZoneApartActivity z = open(url, "");
            assertTrue(z.isFinishing());
            assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
            assertNull(z.getSupportFragmentManager().findFragmentById(R.id.zone_apart_frame));
        }
    }

    // ---------- goods zones: menu and keyword filter together ----------

    /** Menu 0 loads; a keyword keeps the menu; menu 1 keeps the keyword. Rows are checked by goods id. */
    private ZoneApartActivity goodsZone(String url, String id, String path, String param, String menu0, Integer[] rows0,
                                        String kw, Integer[] rows1, String menu1, Integer[] rows2) {
        ZoneApartActivity a = open(url, id);
        // The same adapter serves all three loads, so each wait below reads its current rows
        // rather than a new list.
        BaseQuickAdapter adapter = ((com.quadenex.qtt.base.xxbase.BaseLitsViewGroup) a.findViewById(R.id.view_zone_goods)).getAdapter();
        // Row order counts: the goods ids must equal rows0 exactly, and an empty array waits for
        // an empty list.
        ShopRule.waitFor(() -> ids(adapter).equals(Arrays.asList(rows0)));
        // Only after the rows arrive is the request checked: the last call to path must carry
        // menu0 under the zone's parameter name.
        assertEquals(menu0, shop.server.last(path).str(param));

        ((EditText) a.findViewById(R.id.zone_search_edt)).setText(kw);
        a.findViewById(R.id.zone_search_btn).performClick();
        ShopRule.waitFor(() -> ids(adapter).equals(Arrays.asList(rows1)));
        // Re-read after the keyword load, because last(path) now returns the newer request.
        Req r = shop.server.last(path);
        assertEquals(menu0, r.str(param));
        assertEquals(kw, r.str("keyWords"));

        // Position 1 with id 0 taps the whole second row of the menu list, which switches to menu1
        // while the keyword stays in the field.
        click(a.findViewById(R.id.zone_search_re), 1, 0);
        ShopRule.waitFor(() -> ids(adapter).equals(Arrays.asList(rows2)));
        r = shop.server.last(path);
        assertEquals(menu1, r.str(param));
        assertEquals(kw, r.str("keyWords"));
        return a;
    }

    @Test
    public void plainZoneFiltersByTagAndKeywordRowOpensDetailAddGoesToCart() {
        // Trace: tag 60 gives goods 2, 23 and 53, and the keyword 当归 under tag 60 gives none. Tag
        // 61 with the keyword gives only 57, so row 0 below is goods 57.
        ZoneApartActivity a = goodsZone("goodsZone", "1", "/promotion/autoGoodsList", "tag_id",
                "60", new Integer[]{2, 23, 53}, "当归", new Integer[]{}, "61", new Integer[]{57});
        RecyclerView re = a.findViewById(R.id.base_re);
        click(re, 0, R.id.regmn_lyout);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(57, next.getIntExtra("goodsId", 0));
        // Builds the detail page from the captured intent, which proves the intent alone carries
        // enough for that page to load goods 57.
        Activity detail = Robolectric.buildActivity(GoodsDetailActivity.class, next).setup().get();
        ShopRule.waitFor(() -> text(detail, R.id.gd_name).equals("当归(全当归片)"));
        // Only the currency sign is checked, not the amount.
        assertEquals("¥" , text(detail, R.id.gd_price).substring(0, 1));

        click(re, 0, R.id.regmn_add);
        Dialog pop = ShadowDialog.getLatestDialog();
        // Trace: the popup starts at the minimum 1, and remove is refused with a toast. One add
        // makes 2, and confirming sends number 2 and closes the popup.
        assertEquals("1", text(pop, R.id.pop_ga_num)); // from the goods' minimum
        pop.findViewById(R.id.pop_ga_remove).performClick();
        assertEquals("最少购买1", ShadowToast.getTextOfLatestToast());
        pop.findViewById(R.id.pop_ga_add).performClick();
        pop.findViewById(R.id.pop_ga_ok).performClick();
        ShopRule.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        Req add = shop.server.last("/goods/cart/addCart");
        assertEquals("57", add.str("goodsId"));
        assertEquals("2", add.str("number"));
        assertFalse(pop.isShowing());
    }

    @Test
    public void buyGiftZoneFiltersByMenuUrlAndKeyword() {
        // Buy-gift zone: menu mz1 gives 1, 9 and 16; the keyword 颗粒 narrows them to 9; menu mz2
        // with the keyword gives 37.
        goodsZone("mzZone", "2", "/promotion/GiftList", "GiftType",
                "mz1", new Integer[]{1, 9, 16}, "颗粒", new Integer[]{9}, "mz2", new Integer[]{37});
    }

    @Test
    public void specialZoneFiltersByMenuUrlAndKeyword() {
        // Special zone: the keyword 丸 narrows 2, 23 and 30 to 23 and 30, and menu tj2 with the
        // keyword leaves the list empty.
        goodsZone("specialZone", "3", "/promotion/specialList", "SpecialType",
                "tj1", new Integer[]{2, 23, 30}, "丸", new Integer[]{23, 30}, "tj2", new Integer[]{});
    }

    // ---------- set-meal zone ----------

    @Test
    public void setMealQuantityClampsAndAddsToCart() {
        // A null id is accepted here, unlike the goods zones in
        // refusesNoBeanAndGoodsZonesWithoutId.
        ZoneApartActivity a = open("combZone", null);
        RecyclerView re = a.findViewById(R.id.base_re);
        BaseQuickAdapter adapter = (BaseQuickAdapter) re.getAdapter();
        ShopRule.waitFor(() -> adapter.getData().size() == 2);
        ComBean meal = (ComBean) adapter.getData().get(0); // minimum 1, maximum 3
        // Trace: 1, remove refused, add to 2, add to 3, add refused. num stays 3 after the refused
        // add.
        assertEquals(1, meal.num, 0);
        click(re, 0, R.id.re_zcom_remove);
        assertEquals("最少购买1份", ShadowToast.getTextOfLatestToast());
        click(re, 0, R.id.re_zcom_add);
        click(re, 0, R.id.re_zcom_add);
        assertEquals(3, meal.num, 0);
        click(re, 0, R.id.re_zcom_add);
        assertEquals("最多购买3份", ShadowToast.getTextOfLatestToast());
        assertEquals(3, meal.num, 0);

        // type goes through the row's number popup. A typed 0 is raised to the minimum 1, and a
        // typed 9 is cut to the maximum 3, each with its toast.
        type(re, 0, R.id.re_zcom_edt, "0");
        assertEquals("最少购买1份", ShadowToast.getTextOfLatestToast());
        assertEquals(1, meal.num, 0);
        type(re, 0, R.id.re_zcom_edt, "9");
        assertEquals("最多购买3份", ShadowToast.getTextOfLatestToast());
        // Waits until the row's own field shows the clamped 3, not just the bean's value.
        ShopRule.waitFor(() -> "3".equals(((TextView) re.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.re_zcom_edt)).getText().toString()));

        click(re, 0, R.id.re_zcom_ok);
        ShopRule.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        Req add = shop.server.last("/goods/cart/addCart");
        // The add request carries goods id 1, type 9 and the clamped 3.
        assertEquals(Arrays.asList("1", "9", "3"), Arrays.asList(add.str("goodsId"), add.str("type"), add.str("number")));
        // the cart already holds 3 of at most 3
        click(re, 0, R.id.re_zcom_ok);
        // A second add of 3, with 3 already in the cart against a limit of 3, is answered with the
        // purchase-limit toast.
        ShopRule.waitFor(() -> "超出限购3".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---------- coupon zone ----------

    @Test
    public void couponZoneShowsCouponsAndGoodsClaimsAndReloadsOnPull() {
        ZoneApartActivity a = open("useCoupon", null);
        RecyclerView coupons = a.findViewById(R.id.zone_coupon_re), goods = a.findViewById(R.id.zone_cg_re);
        // Waits for both lists at once: 2 coupons and 6 goods.
        ShopRule.waitFor(() -> coupons.getAdapter().getItemCount() == 2 && goods.getAdapter().getItemCount() == 6);
        click(coupons, 0, R.id.re_zcp_get);
        ShopRule.waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a claim, the same row's button must change its text to 已领取.
        ShopRule.waitFor(() -> "已领取".equals(((TextView) coupons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.re_zcp_get)).getText().toString()));
        assertEquals("1", shop.server.last("/promotion/coupon/getCoupon").str("couponId"));

        // Clearing the recorded requests means the wait below can only be met by requests sent by
        // the pull-to-refresh.
        shop.server.clear();
        ((SmartRefreshLayout) a.findViewById(R.id.zone_coupon_refresh)).autoRefresh();
        // One pull reloads both the coupon list and the coupon-goods list.
        ShopRule.waitFor(() -> shop.server.last("/promotion/Coupon/List") != null && shop.server.last("/promotion/CouponGoodsList") != null);

        click(goods, 0, R.id.regmn_lyout);
        assertEquals(1, shadowOf(a).getNextStartedActivity().getIntExtra("goodsId", 0));
        click(goods, 0, R.id.regmn_add);
        assertEquals("阿莫西林胶囊", text(ShadowDialog.getLatestDialog(), R.id.pop_ga_name));
    }

    // ---------- group-buy zone ----------

    @Test
    public void groupBuyWithNoActivitiesShowsNoPages() {
        // Seeds an empty activity array, so the pager gets an adapter with no pages.
        shop.server.seed.add("groupActivities", new JsonArray());
        ZoneApartActivity a = open("groupZone", null);
        ViewPager pager = a.findViewById(R.id.zone_pager);
        // The adapter is set only after the load, so the count is read once it exists.
        ShopRule.waitFor(() -> pager.getAdapter() != null);
        assertEquals(0, pager.getAdapter().getCount());
    }

    @Test
    public void groupBuyStepsClampJoinAndPayOpensTheOrder() {
        ZoneApartActivity a = open("groupZone", null);
        ViewPager pager = a.findViewById(R.id.zone_pager);
        ShopRule.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        // requireView throws when the fragment has no view, so this needs getItem(0) to hand back
        // the page already shown rather than a new fragment.
        Fragment page0 = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        RecyclerView re = page0.requireView().findViewById(R.id.base_re);
        BaseQuickAdapter adapter = (BaseQuickAdapter) re.getAdapter();
        ShopRule.waitFor(() -> adapter.getData().size() == 2);
        // Row 0 steps by its minimum of 5 up to 20. Row 1 steps by 1.
        ZPtListBean doubling = (ZPtListBean) adapter.getData().get(0), single = (ZPtListBean) adapter.getData().get(1);

        // doubling: steps of the minimum 5 up to 20
        for (int i = 0; i < 3; i++) click(re, 0, R.id.re_zpt_add);
        assertEquals(20, doubling.num, 0);
        click(re, 0, R.id.re_zpt_add);
        assertEquals("最多购买20", ShadowToast.getTextOfLatestToast());
        assertEquals(20, doubling.num, 0);
        for (int i = 0; i < 4; i++) click(re, 0, R.id.re_zpt_remove);
        assertEquals("至少需要购买5", ShadowToast.getTextOfLatestToast());
        assertEquals(5, doubling.num, 0);
        // Row 1 goes from 2 to 3.
        click(re, 1, R.id.re_zpt_add); // not doubling: steps of 1
        assertEquals(3, single.num, 0);
        // A typed 7 is raised to the next multiple of 5, which is 10.
        type(re, 0, R.id.re_zpt_edt, "7"); // typed, up to a multiple of 5
        assertEquals(10, doubling.num, 0);

        click(re, 0, R.id.re_zpt_ok);
        ShopRule.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("拼团成功！是否立即支付?", text(dialog, R.id.pop_xx_msg));
        // Join sends the quantity 10 that was set by typing.
        assertEquals("10", shop.server.last("/groupPurchase/joinGroup").str("number"));
        // Confirming the pay dialog opens the order list, which is built here from the captured
        // intent to check the new unpaid order row.
        dialog.findViewById(R.id.pop_xx_ok).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderMangerActivity.class.getName(), next.getComponent().getClassName());
        Activity orders = Robolectric.buildActivity(OrderMangerActivity.class, next).setup().get();
        RecyclerView list = orders.findViewById(R.id.order_re);
        ShopRule.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("阿莫西林胶囊 ×10", text(row, R.id.reo_goods));
        assertEquals("实付 ¥75.00", text(row, R.id.reo_price));
        assertEquals("待支付", text(row, R.id.reo_state));
    }

    // ---------- helpers ----------

    private static List<Integer> ids(BaseQuickAdapter adapter) {
        // Casts each data item to Goods, so it suits only lists of goods rows.
        List<Integer> out = new ArrayList<>();
        for (Object g : adapter.getData()) out.add(((Goods) g).getId());
        return out;
    }

    /** Clicks view id of the laid-out row (0: the row itself). */
    private static void click(RecyclerView re, int position, int id) {
        // The holder may not exist until the next layout pass, so this waits instead of reading at
        // once. Resource ids are never 0, which lets 0 stand for the row itself.
        ShopRule.waitFor(() -> re.findViewHolderForAdapterPosition(position) != null);
        View row = re.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    /** Types a quantity into the number popup the row's edit field opens. */
    private static void type(RecyclerView re, int position, int id, String num) {
        // Relies on the edit field's tap opening a dialog that becomes the latest one, with
        // pop_num_edt and pop_num_ok in it.
        click(re, position, id);
        Dialog pop = ShadowDialog.getLatestDialog();
        ((EditText) pop.findViewById(R.id.pop_num_edt)).setText(num);
        pop.findViewById(R.id.pop_num_ok).performClick();
    }

    private static String text(Object parent, int id) {
        // Accepts an Activity, a Dialog or a View as the place to search. Anything else fails the
        // View cast.
        View v = parent instanceof Activity ? ((Activity) parent).findViewById(id)
                : parent instanceof Dialog ? ((Dialog) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) v).getText().toString();
    }
}
