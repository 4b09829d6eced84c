/*
 * Checks the cross-border goods screen against the local shop server. It covers the first page of
 * 40 goods, how rows format prices, paging to the end, pull-to-refresh, opening details, adding to
 * the cart, and the empty state when the server cannot be reached. Rows are checked through row,
 * which binds a fresh holder for a goods id found in the adapter's data, so rows need not be on
 * screen. Paging is driven through the SmartRefreshLayout, and its requests are read back from
 * shop.server.
 */
package com.quadenex.qtt.main.page_home.show_goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadenex.qtt.R;
import com.quadenex.qtt.ShopRule;
import com.quadenex.qtt.bean.goods.Goods;
import com.quadenex.qtt.module.goods.GoodsDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import shopstub.Req;

@RunWith(RobolectricTestRunner.class)
public class ShowGoodsActivityTest {
    @Rule
    public ShopRule shop = new ShopRule();

    @Test
    public void listsCrossBorderGoodsByPages() {
        ShowListView view = Robolectric.buildActivity(ShowGoodsActivity.class).setup().get().findViewById(R.id.show_list_view);
        BaseQuickAdapter adapter = view.getAdapter();
        // A full first page is 40 goods.
        ShopRule.waitFor(() -> adapter.getData().size() == 40);
        Req search = shop.server.last("/goods/search/onCondition");
        assertEquals("54", search.str("customizedLabel"));
        assertEquals("1", search.str("pageNumber"));
        // The goods-list request carries the same label as the search.
        assertEquals("54", shop.server.last("/goods/goodsInfo/list").str("customizedLabel"));
        assertEquals(3, ((Goods) adapter.getData().get(0)).getId());

        // retail 128 above selling 89: original price shown
        View row = row(view, 3);
        // Prices print with two decimals after ¥, so 89 shows as ¥89.00.
        assertEquals("Swisse 钙+维生素D片", text(row, R.id.regm_name));
        assertEquals("¥89.00", text(row, R.id.regm_prcie));
        assertEquals("¥128.00", text(row, R.id.regm_yprice));
        assertEquals(View.VISIBLE, row.findViewById(R.id.regm_yprice).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.regm_jy).getVisibility());
        // retail equal to selling, or lower: none
        assertEquals(View.GONE, row(view, 4).findViewById(R.id.regm_yprice).getVisibility());
        // Goods 4 and 10 cover the equal and lower retail cases, and both hide the original price.
        assertEquals(View.GONE, row(view, 10).findViewById(R.id.regm_yprice).getVisibility());
        // price not enabled
        row = row(view, 8);
        // For goods 8 a status text replaces the price, and the original price hides as well.
        assertEquals("审核中", text(row, R.id.regm_prcie));
        assertEquals(View.GONE, row.findViewById(R.id.regm_yprice).getVisibility());
        // after-coupon price
        assertEquals("券后约 ¥52.20", text(row(view, 6), R.id.regm_cprice));
        // Goods 5 shows the regm_jy mark that goods 3 hides.
        assertEquals(View.VISIBLE, row(view, 5).findViewById(R.id.regm_jy).getVisibility());

        SmartRefreshLayout refresh = view.findViewById(R.id.base_refresh);
        refresh.autoLoadMore();
        // Page 2 adds 5 goods for 45 in all, the last being goods 56.
        ShopRule.waitFor(() -> adapter.getData().size() == 45);
        assertEquals(56, ((Goods) adapter.getData().get(44)).getId());
        // page 2 of 2: no more requests
        shop.server.clear();
        // The request log was just cleared, so a null last() after two idle seconds means this
        // load-more sent no search once page 2 of 2 was in.
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shop.server.last("/goods/search/onCondition"));

        refresh.autoRefresh();
        ShopRule.waitFor(() -> adapter.getData().size() == 40);
        // Refresh replaces the data with page 1 again rather than appending to it.
        assertEquals("1", shop.server.last("/goods/search/onCondition").str("pageNumber"));
    }

    @Test
    public void rowOpensDetailAndAddGoesToCart() {
        ShowGoodsActivity a = Robolectric.buildActivity(ShowGoodsActivity.class).setup().get();
        RecyclerView re = a.findViewById(R.id.base_re);
        // The clicks need a holder that is really bound on screen.
        ShopRule.waitFor(() -> re.findViewHolderForAdapterPosition(0) != null);
        View row = re.findViewHolderForAdapterPosition(0).itemView;
        // Opens details carrying this row's goods id, 3.
        row.findViewById(R.id.regm_lyout).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("goodsId", 0));

        // Opens a dialog for the same goods; its OK button sends the add-cart request and closes
        // the dialog.
        row.findViewById(R.id.regm_add).performClick();
        Dialog pop = ShadowDialog.getLatestDialog();
        assertEquals("Swisse 钙+维生素D片", ((TextView) pop.findViewById(R.id.pop_ga_name)).getText().toString());
        pop.findViewById(R.id.pop_ga_ok).performClick();
        ShopRule.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", shop.server.last("/goods/cart/addCart").str("goodsId"));
        assertFalse(pop.isShowing());
    }

    @Test
    public void unreachableServerShowsEmptyAndMessage() {
        // Set before the activity starts, so its first load fails.
        System.setProperty("shop.server", "http://127.0.0.1:1");
        ShowListView view = Robolectric.buildActivity(ShowGoodsActivity.class).setup().get().findViewById(R.id.show_list_view);
        // The toast marks that the failure has been handled.
        ShopRule.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(View.VISIBLE, view.findViewById(R.id.base_empty).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.base_loading).getVisibility());
        assertEquals(0, view.getAdapter().getData().size());
    }

    /**
     * Finds the adapter index for a goods id and binds a holder built on the RecyclerView,
     * independent of scrolling. Throws when that id is not loaded.
     */
    private static View row(ShowListView view, int goodsId) {
        BaseQuickAdapter adapter = view.getAdapter();
        RecyclerView re = view.findViewById(R.id.base_re);
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (((Goods) adapter.getData().get(i)).getId() == goodsId) {
                RecyclerView.ViewHolder h = adapter.createViewHolder(re, adapter.getItemViewType(i));
                adapter.bindViewHolder(h, i);
                return h.itemView;
            }
        }
        throw new AssertionError("no goods " + goodsId);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
