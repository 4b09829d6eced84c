/*
 * Tests SeckillFragment inside SeckillActivity against the flash-sale data that SeckillRoutes.sale
 * returns from the server. Tests edit that data before open to shape the first load, or after it
 * to change later answers. open waits for four rows and one visible status header. row binds a new
 * holder to the adapter's current data on each call, so a view obtained earlier does not update,
 * and the tests call row again to see changes. Time moves only through the looper's idleFor, which
 * drives both the countdown and the stock polling.
 */
package com.quadenex.qtt.module.activits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quadenex.qtt.R;
import com.quadenex.qtt.ShopRule;
import com.quadenex.qtt.module.activits.fragment.SeckillFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import shopstub.SeckillRoutes;

// The fragment's System.currentTimeMillis runs on the looper's clock: idleFor moves the sale's time.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.quadenex.qtt.module.activits.fragment")
public class SeckillActivityTest {
    /**
     * JUnit builds a new rule per test, so edits to the sale data do not leak between tests.
     */
    @Rule
    public ShopRule shop = new ShopRule();

    // rows as shown: type 1 first: (info 7, goods 1), (8, 1), (7, 2); then type 2: (8, 3) sold out
    @Test
    public void buysDuringTheSaleAndPollsStock() {
        SeckillFragment f = open();
        assertEquals(View.VISIBLE, header(f, R.id.ll_status_going));
        // The default sale is running, with the hour and minute fields reading 00 and 49.
        assertEquals("00", text(f.getView(), R.id.tv_going_hh));
        assertEquals("49", text(f.getView(), R.id.tv_going_mm));
        assertEquals("阿莫西林胶囊", text(row(f, 0), R.id.tv_name));
        assertEquals("立即抢购", text(row(f, 0), R.id.tv_btn_buy));
        assertEquals("仅限终端", text(row(f, 2), R.id.tv_btn_buy));
        assertEquals("已售罄", text(row(f, 3), R.id.tv_btn_buy));
        // stock: polled for the rows with stock; a row takes the entry of both its ids
        ShopRule.waitFor(() -> shop.server.last("/getFlashSaleGoodQuantity") != null);
        // Three entries, for the three rows with stock; the sold-out row 3 is not polled.
        assertEquals(3, shop.server.last("/getFlashSaleGoodQuantity").list("data").size());
        // Changes the server's stock for row 0, then moves the clock 10 seconds so the next poll
        // picks it up. Rows 1 and 2 keep 60 and 40.
        seedRow(0).addProperty("quantity", 70);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        ShopRule.waitFor(() -> text(row(f, 0), R.id.tv_stock).equals("70"));
        assertEquals("60", text(row(f, 1), R.id.tv_stock));
        assertEquals("40", text(row(f, 2), R.id.tv_stock));

        View row = row(f, 0);
        // Trace: one add takes row 0 from its minimum 10 to 20. Buying sends 20, the server stock
        // falls from 70 to 50, and the button turns to 已抢购.
        row.findViewById(R.id.im_num_add).performClick();
        row.findViewById(R.id.tv_btn_buy).performClick();
        ShopRule.waitFor(() -> "抢购成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("20", shop.server.last("/addFlashSaleBasket").str("quantity"));
        assertEquals(50, seedRow(0).get("quantity").getAsInt());
        assertEquals("已抢购", text(row(f, 0), R.id.tv_btn_buy));
    }

    @Test
    public void countsDownToStartThenToEndThenEnds() {
        // The sale starts in 120 s and ends in 240 s, so it opens in the soon state with the buy
        // button disabled and no stock poll.
        sale().addProperty("startSeconds", 120);
        sale().addProperty("endSeconds", 240);
        SeckillFragment f = open();
        assertEquals(View.VISIBLE, header(f, R.id.ll_status_soon));
        assertEquals("01", text(f.getView(), R.id.tv_soon_mm));
        View buy = row(f, 0).findViewById(R.id.tv_btn_buy);
        assertEquals("即将开始", ((TextView) buy).getText().toString());
        assertFalse(buy.isEnabled());
        assertNull(shop.server.last("/getFlashSaleGoodQuantity"));

        // Two minutes pass the start: the going header replaces the soon header, the button
        // becomes buyable, and polling begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        ShopRule.waitFor(() -> header(f, R.id.ll_status_going) == View.VISIBLE);
        assertEquals(View.GONE, header(f, R.id.ll_status_soon));
        assertEquals("立即抢购", text(row(f, 0), R.id.tv_btn_buy));
        ShopRule.waitFor(() -> shop.server.last("/getFlashSaleGoodQuantity") != null);

        // Two more minutes pass the 240 s end, so the end header shows and the button reads 已结束.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        ShopRule.waitFor(() -> header(f, R.id.tv_status_end) == View.VISIBLE);
        assertEquals(View.GONE, header(f, R.id.ll_status_going));
        assertEquals("已结束", text(row(f, 0), R.id.tv_btn_buy));
    }

    @Test
    public void steppersMoveByTheMinimumOrThePackageWithinLimits() {
        SeckillFragment f = open();
        // minimum 10, maximum 30
        View row = row(f, 0);
        assertEquals("抢购数量：10~30", text(row, R.id.tv_num_text));
        row.findViewById(R.id.im_num_min).performClick();
        assertEquals("该商品最少抢购10", ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.im_num_add).performClick();
        row.findViewById(R.id.im_num_add).performClick();
        assertEquals("30", text(row, R.id.tv_num));
        row.findViewById(R.id.im_num_add).performClick();
        assertEquals("该商品最多可抢30", ShadowToast.getTextOfLatestToast());
        assertEquals("30", text(row(f, 0), R.id.tv_num));
        // minimum 1: the package (50) is the step, maximum 100
        row = row(f, 1);
        assertEquals("50", text(row, R.id.tv_num));
        row.findViewById(R.id.im_num_add).performClick();
        assertEquals("100", text(row, R.id.tv_num));
        row.findViewById(R.id.im_num_min).performClick();
        assertEquals("50", text(row, R.id.tv_num));
        row.findViewById(R.id.im_num_min).performClick();
        assertEquals("该商品最少抢购50", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyAnswersSoldOutAndNoQualification() {
        // Row 0 gets 5 in stock, fewer than its starting quantity 10. The buy is answered as sold
        // out and the stock stays 5.
        seedRow(0).addProperty("quantity", 5);
        SeckillFragment f = open();
        row(f, 0).findViewById(R.id.tv_btn_buy).performClick();
        ShopRule.waitFor(() -> "已售罄".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已售罄", text(row(f, 0), R.id.tv_btn_buy));
        assertEquals(5, seedRow(0).get("quantity").getAsInt());

        // Changed after open, so only the second buy sees it. The button and the stock of 60 stay
        // as they were.
        sale().addProperty("qualified", false);
        row(f, 1).findViewById(R.id.tv_btn_buy).performClick();
        ShopRule.waitFor(() -> "暂无相关资质".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("立即抢购", text(row(f, 1), R.id.tv_btn_buy));
        assertEquals(60, seedRow(1).get("quantity").getAsInt());
    }

    @Test
    public void aTypeWithoutGoodsListLeavesTheOtherRowsShown() {
        // Adds a type that has no goods array; rows from the other types must still load.
        JsonObject none = new JsonObject();
        none.addProperty("type", 3);
        sale().getAsJsonArray("types").add(none);
        SeckillFragment f = open();
        assertEquals("阿莫西林胶囊", text(row(f, 0), R.id.tv_name));
    }

    private SeckillFragment open() {
        SeckillActivity a = Robolectric.buildActivity(SeckillActivity.class).setup().get();
        SeckillFragment f = (SeckillFragment) a.getSupportFragmentManager().findFragmentById(R.id.seckill_content);
        // Four data items and one visible status header mark the end of the first load.
        ShopRule.waitFor(() -> f.getAllData().size() == 4 && (header(f, R.id.ll_status_soon) == View.VISIBLE
                || header(f, R.id.ll_status_going) == View.VISIBLE || header(f, R.id.tv_status_end) == View.VISIBLE));
        return f;
    }

    private JsonObject sale() {
        return SeckillRoutes.sale(shop.server);
    }

    /** The i-th row of the sale's type-1 goods in the stand-in. */
    private JsonObject seedRow(int i) {
        // Reads the goods array of types entry 1 in the server data, not the first entry.
        return sale().getAsJsonArray("types").get(1).getAsJsonObject().getAsJsonArray("goods").get(i).getAsJsonObject();
    }

    private static int header(SeckillFragment f, int id) {
        return f.getView().findViewById(id).getVisibility();
    }

    /** A fresh holder bound to row i, as the list binds it. */
    private static View row(SeckillFragment f, int i) {
        // Assumes the list is the fragment root's second child.
        RecyclerView rv = (RecyclerView) ((ViewGroup) f.getView()).getChildAt(1);
        RecyclerView.Adapter adapter = rv.getAdapter();
        // Creating and binding a holder outside the RecyclerView gives the row as the adapter
        // renders it now, without waiting for layout.
        RecyclerView.ViewHolder h = adapter.createViewHolder(rv, adapter.getItemViewType(i));
        adapter.bindViewHolder(h, i);
        return h.itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
