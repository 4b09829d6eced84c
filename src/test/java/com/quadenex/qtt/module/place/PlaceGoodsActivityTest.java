/*
 * Tests the order-placing page, opened through StartScreen.intentFor with the three-goods cart
 * described above, against the settlement request. The h1200dp qualifier leaves room for all three
 * rows to lay out as children. list finds the first RecyclerView under a view. idle moves the
 * clock and forces measure and layout, so popup lists have child rows after each tap. The gift
 * popups write the chosen gifts back into text views on the page.
 */
package com.quadenex.qtt.module.place;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadenex.qtt.R;
import com.quadenex.qtt.ShopRule;
import com.quadenex.qtt.StartScreen;
import com.quadenex.qtt.module.goods.GoodsDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

// The start's cart: goods 1 x20 (gifts every 10), 2 x5 (coupon reached), 3 x1 (gift rule not reached)
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class PlaceGoodsActivityTest {
    @Rule
    public ShopRule shop = new ShopRule();

    private PlaceGoodsActivity open() {
        Intent intent = StartScreen.intentFor(RuntimeEnvironment.getApplication(), "PlaceGoodsActivity");
        PlaceGoodsActivity a = Robolectric.buildActivity(PlaceGoodsActivity.class, intent).setup().get();
        // Waits for laid-out children, not adapter items, which is why the tall screen qualifier
        // matters.
        ShopRule.waitFor(() -> list(a.getWindow().getDecorView()).getChildCount() == 3);
        return a;
    }

    @Test
    public void showsGoodsWithGiftsAndAfterCouponPriceAndOpensDetail() {
        PlaceGoodsActivity a = open();
        assertEquals(3, shop.server.last("/cart/settleAccount").list("list").size());
        RecyclerView rv = list(a.getWindow().getDecorView());
        ViewGroup zp = rv.getChildAt(0).findViewById(R.id.ll_zp_lyout);
        assertEquals(View.VISIBLE, zp.getVisibility());
        // Row 0's second gift child shows quantity X4 at ¥2.00, and row 0 has no after-coupon
        // price. Row 1 shows its after-coupon price.
        assertEquals("X4", text(zp.getChildAt(1), R.id.tv_zp_num));
        assertEquals("¥2.00", text(zp.getChildAt(1), R.id.tv_zp_price));
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.tv_price_dsj).getVisibility());
        assertEquals("到手价：¥12.30", text(rv.getChildAt(1), R.id.tv_price_dsj));
        // goods 3 has a gift whose quantity is 0: no gift rows
        assertEquals(View.GONE, rv.getChildAt(2).findViewById(R.id.ll_zp_lyout).getVisibility());
        assertEquals(View.GONE, rv.getChildAt(2).findViewById(R.id.tv_price_dsj).getVisibility());

        // Tapping the second row opens the detail page for goods 2.
        rv.getChildAt(1).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("goodsId", 0));
    }

    @Test
    public void giftPopupKeepsOneChoiceAndReturnsIt() {
        PlaceGoodsActivity a = open();
        TextView row = (TextView) ((ViewGroup) a.findViewById(R.id.place_gift_lyout)).getChildAt(0);
        row.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView rv = list(d.getWindow().getDecorView());
        idle(rv);
        // Tapping row 0 and then row 1 leaves only row 1 checked, and confirming writes row 1's
        // gift into the tapped text.
        rv.getChildAt(0).performClick();
        idle(rv);
        rv.getChildAt(1).performClick();
        idle(rv);
        assertEquals(R.drawable.icon_checkbox_cart_un, icon(rv.getChildAt(0), R.id.resg_check));
        assertEquals(R.drawable.icon_checkbox_regist_h, icon(rv.getChildAt(1), R.id.resg_check));
        d.findViewById(R.id.pop_gift_ok).performClick();
        assertEquals("满100元赠：创可贴 X2", row.getText().toString());
    }

    @Test
    public void orderGiftSelectAllChecksAllWhenNoneElseClears() {
        PlaceGoodsActivity a = open();
        a.findViewById(R.id.place_zp_txt).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView rv = list(d.getWindow().getDecorView());
        idle(rv);
        View all = d.findViewById(R.id.pop_gift_lyout);
        // Two order gifts are listed; the one with the 5000 threshold is left out.
        assertEquals(2, rv.getChildCount()); // the 5000 threshold is not reached
        assertEquals(R.drawable.icon_checkbox_cart_un, icon(d.getWindow().getDecorView(), R.id.pop_gift_allno));
        rv.getChildAt(0).performClick();
        idle(rv);
        assertEquals(R.drawable.icon_checkbox_regist_h, icon(rv.getChildAt(0), R.id.reszp_check));
        // The select-all icon turns checked as soon as one row is checked.
        assertEquals(R.drawable.icon_checkbox_regist_h, icon(d.getWindow().getDecorView(), R.id.pop_gift_allno));
        all.performClick(); // some checked: clears
        idle(rv);
        assertEquals(R.drawable.icon_checkbox_cart_un, icon(rv.getChildAt(0), R.id.reszp_check));
        assertEquals(R.drawable.icon_checkbox_cart_un, icon(d.getWindow().getDecorView(), R.id.pop_gift_allno));
        all.performClick(); // none checked: checks all
        idle(rv);
        d.findViewById(R.id.pop_gift_ok).performClick();
        assertEquals("订单赠品：拜阿司匹灵 阿司匹林肠溶片、龙角散 粉剂", text(a.getWindow().getDecorView(), R.id.place_zp_txt));
    }

    @Test
    public void goodsNotInTheCartAreRefused() {
        // An explicit intent for goods 4, which is not in the cart, is refused with a toast.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceGoodsActivity.class)
                .putExtra("goodsIds", new int[]{4}).putExtra("types", new int[]{1});
        Robolectric.buildActivity(PlaceGoodsActivity.class, intent).setup();
        ShopRule.waitFor(() -> "购物车中没有该商品".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void idle(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // MeasureSpec value 0 means UNSPECIFIED with size 0, so the list measures to its content
        // before being laid out at 720 by 2000.
        v.measure(0, 0);
        v.layout(0, 0, 720, 2000);
    }

    private static RecyclerView list(View v) {
        // Searches depth-first in child order and returns the first match, or null when none is
        // found.
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = list(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int icon(View root, int id) {
        // The shadow reports which resource the drawable was loaded from, so icons are compared by
        // drawable resource id.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
