/*
 * Drives ChineseHerbActivity against the local shop server and checks the header at position 0 of
 * its list. It covers the six section views in fixed order, which of them show, and what tapping
 * banners and shortcuts starts. open launches the activity, waits until loading is hidden and the
 * header row is bound, and stores activity and view for tapBanner and the assertions, so it must
 * run first. takeAway trims HerbRoutes.ads by position before a load, so a test can shape the
 * server's answer.
 */
package com.quadenex.qtt.main.page_home.chinese_herb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadenex.qtt.R;
import com.quadenex.qtt.ShopRule;
import com.quadenex.qtt.main.page_home.chinese_herb.adapter.ChRecoAdapter;
import com.quadenex.qtt.main.page_home.chinese_herb.bean.ChGalleryBean;
import com.quadenex.qtt.main.page_home.chinese_herb.bean.ChZqBean;
import com.quadenex.qtt.main.page_home.chinese_herb.view.ChBannerView;
import com.quadenex.qtt.main.page_home.chinese_herb.view.ChGalleryView;
import com.quadenex.qtt.main.page_home.chinese_herb.view.ChRecoView;
import com.quadenex.qtt.main.page_home.chinese_herb.view.ChRootListView;
import com.quadenex.qtt.main.page_home.chinese_herb.view.ChRootTop1View;
import com.quadenex.qtt.main.page_home.chinese_herb.view.ChRootTop2View;
import com.quadenex.qtt.main.page_home.chinese_herb.view.ChShortcutView;
import com.quadenex.qtt.main.page_home.home.bean.HomeBanner;
import com.quadenex.qtt.main.page_home.show_goods.ShowGoodsActivity;
import com.quadenex.qtt.main.page_home.zone_all.bean.ZoneApartBean;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopstub.HerbRoutes;

@RunWith(RobolectricTestRunner.class)
public class ChineseHerbActivityTest {
    @Rule
    public ShopRule shop = new ShopRule();

    private Activity activity;
    private ChRootListView view;

    @Test
    public void showsSectionsAndOpensWhatBannerAndShortcutPointAt() {
        ViewGroup head = open();
        // The ad request names the page through page_name.
        assertEquals("ChineseHerb", shop.server.last("/ad/indexChineseHerb").str("page_name"));
        // banner, shortcuts, top2, gallery (not set by the page), columns, top1 (recommend rows exist)
        int[] shown = {View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE};
        // shown and order are index-matched to the header's children 0..5. The gallery is GONE
        // because the page never gives it data.
        Class<?>[] order = {ChBannerView.class, ChShortcutView.class, ChRootTop2View.class, ChGalleryView.class, ChRecoView.class, ChRootTop1View.class};
        for (int i = 0; i < 6; i++) {
            assertEquals(order[i], head.getChildAt(i).getClass());
            assertEquals(shown[i], head.getChildAt(i).getVisibility());
        }
        // The list below the header holds 5 recommend entries, read as HomeBanner.
        assertEquals(5, view.getAdapter().getData().size());
        assertEquals("当归(全当归片)", ((HomeBanner) view.getAdapter().getData().get(0)).title);
        // one row per column, pure / advantage / feature, each its first ad
        assertColumns(head, "道地药材", "优势品种", "特色专业");

        Banner banner = head.findViewById(R.id.v_banner);
        // Three banners give three indicator dots.
        assertEquals(3, banner.getRealCount());
        assertEquals(3, banner.getIndicatorConfig().getIndicatorSize());
        // the banners point at the cross-border list, a goods and a zone
        assertEquals(ShowGoodsActivity.class.getName(), tapBanner(banner, 1).getComponent().getClassName());
        assertEquals(57, tapBanner(banner, 2).getIntExtra("goodsId", 0));
        // The zone banner passes a ZoneApartBean carrying url and id as a Serializable extra.
        ZoneApartBean zone = (ZoneApartBean) tapBanner(banner, 3).getSerializableExtra("apartBean");
        assertEquals("mzZone", zone.url);
        assertEquals("2", zone.id);

        // shortcuts wider than the screen: the thumb follows offset / (range - extent)
        RecyclerView shortRe = head.findViewById(R.id.view_ch_short);
        View bar = head.findViewById(R.id.view_ch_scroll);
        View thumb = bar.findViewById(R.id.zy_scrollbar);
        // travel is how far the thumb can move inside its track, in pixels.
        float travel = ((View) thumb.getParent()).getWidth() - thumb.getWidth();
        shortRe.scrollBy(100, 0);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Worked case: offset 100, range 1500, extent 720 and travel 40 give 40 * 100 / 780 ≈ 5.1
        // px.
        float expected = travel * shortRe.computeHorizontalScrollOffset()
                / (shortRe.computeHorizontalScrollRange() - shortRe.computeHorizontalScrollExtent());
        assertTrue(expected > 0 && expected < travel);
        assertEquals(expected, thumb.getTranslationX(), 0.01f);
        // Scrolling past the end clamps the offset at range - extent, which puts the thumb at the
        // full travel.
        shortRe.scrollBy(10_000, 0);
        assertEquals(travel, thumb.getTranslationX(), 0.01f);

        shortRe.scrollToPosition(0);
        // idle lets the layout pass from scrollToPosition run, so holder 0 exists before it is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        shortRe.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(ShowGoodsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private Intent tapBanner(Banner banner, int position) {
        BannerAdapter ba = banner.getAdapter();
        // Binds a fresh holder outside the pager instead of swiping, so any position can be
        // clicked. shadowOf(activity) then records the activity the click starts.
        RecyclerView.ViewHolder h = ba.createViewHolder(banner.getViewPager2(), ba.getItemViewType(position));
        ba.bindViewHolder(h, position);
        h.itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void headersFollowTheAnswerAndAreAddedOnce() {
        // With the recommend and adv ads removed before opening, top1 (child 5) hides, top2 (child
        // 2) still shows, the list is empty and the middle column drops out.
        takeAway("ChineseHerb(RecommendData|AdvData)");
        ViewGroup head = open();
        assertEquals(View.GONE, head.getChildAt(5).getVisibility());
        assertEquals(View.VISIBLE, head.getChildAt(2).getVisibility());
        assertEquals(0, view.getAdapter().getData().size());
        assertColumns(head, "道地药材", "特色专业");

        // no columns, two shortcuts (narrower than the screen): a second pull
        takeAway("ChineseHerb(PureData|FeatureData)");
        while (HerbRoutes.ads.size() > 5) HerbRoutes.ads.remove(HerbRoutes.ads.size() - 1);
        // Pure and feature are now gone too, so no column is left. Cutting the ads to five leaves
        // shortcuts narrow enough for the scroll bar to hide. refresh reloads into the same
        // header.
        view.refresh();
        ChRecoView reco = (ChRecoView) head.getChildAt(4);
        // Waits for the columns view to hide, which shows the second answer has been applied.
        ShopRule.waitFor(() -> reco.getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idle();
        // Still six children: the reload reuses the header views instead of adding them again.
        assertEquals(6, head.getChildCount());
        assertEquals(View.GONE, head.findViewById(R.id.view_ch_scroll).getVisibility());

        // ChGalleryView: two columns, hidden when empty
        ChGalleryView gallery = (ChGalleryView) head.getChildAt(3);
        List<ChGalleryBean> list = new ArrayList<>();
        // ChGalleryView is fed directly because the page never sets it.
        for (int i = 0; i < 3; i++) list.add(new ChGalleryBean(R.drawable.icon_ch_tszy, new ArrayList<>()));
        gallery.setData(list);
        RecyclerView re = gallery.findViewById(R.id.view_chgall_re);
        assertEquals(View.VISIBLE, gallery.getVisibility());
        // Two spans, so three items fill one row and half of a second.
        assertEquals(2, ((GridLayoutManager) re.getLayoutManager()).getSpanCount());
        assertEquals(3, re.getAdapter().getItemCount());
        // An empty list hides the view again.
        gallery.setData(new ArrayList<>());
        assertEquals(View.GONE, gallery.getVisibility());
    }

    private ViewGroup open() {
        activity = Robolectric.buildActivity(ChineseHerbActivity.class).setup().get();
        view = activity.findViewById(R.id.ch_root_list_view);
        RecyclerView re = view.findViewById(R.id.base_re);
        // Both conditions are needed, as loading can hide before the RecyclerView has bound its
        // first row.
        ShopRule.waitFor(() -> view.findViewById(R.id.base_loading).getVisibility() == View.GONE
                && re.findViewHolderForAdapterPosition(0) != null);
        return (ViewGroup) re.findViewHolderForAdapterPosition(0).itemView;
    }

    private static void takeAway(String positions) {
        // matches must fit the whole position string, so patterns name full positions. asList() is
        // a view backed by the JsonArray, so removeIf edits the served array itself.
        HerbRoutes.ads.asList().removeIf(e -> e.getAsJsonObject().get("position").getAsString().matches(positions));
    }

    /** Column rows by their first ad's title; the first is pure (ccdd), the last feature (tszy). */
    private static void assertColumns(ViewGroup head, String... titles) {
        // Reads the rows from the adapter's data, so rows that are not laid out are checked as
        // well.
        List<ChZqBean> rows = ((ChRecoAdapter) ((RecyclerView) head.findViewById(R.id.view_ch_reco_list)).getAdapter()).getData();
        List<String> got = new ArrayList<>();
        for (ChZqBean b : rows) got.add(b.homeBanner.title);
        assertEquals(Arrays.asList(titles), got);
        assertEquals(R.drawable.icon_ch_ccdd, rows.get(0).nameImg);
        assertEquals(R.drawable.icon_ch_tszy, rows.get(rows.size() - 1).nameImg);
    }
}
