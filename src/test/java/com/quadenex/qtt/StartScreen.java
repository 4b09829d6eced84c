/*
 * Opens one app screen under Robolectric against the local shop server, waits until requests stop,
 * prints the texts that are shown and saves a PNG of the window. intentFor turns a screen name
 * into an Intent. For the order screen it first fills the server's cart through addCart. start
 * builds the activity and calls settle, which drives the main looper until the server has seen no
 * new request for a second. texts then walks the view tree depth first, and the decor view is
 * drawn into a bitmap.
 */
package com.quadenex.qtt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadenex.qtt.main.page_home.chinese_herb.ChineseHerbActivity;
import com.quadenex.qtt.main.page_home.show_goods.ShowGoodsActivity;
import com.quadenex.qtt.module.activits.SeckillActivity;
import com.quadenex.qtt.main.page_home.zone_all.ZoneAllActivity;
import com.quadenex.qtt.main.page_home.zone_all.ZoneApartActivity;
import com.quadenex.qtt.main.page_home.zone_all.bean.ZoneApartBean;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.quadenex.qtt.base.dao.CommonApi;
import com.quadenex.qtt.bean.base.ResponseData;
import com.quadenex.qtt.module.goods.GoodsDetailActivity;
import com.quadenex.qtt.module.place.PlaceGoodsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import shopstub.Req;

/**
 * The start (README): mvn -q test -Dtest=StartScreen -Dscreen=ShowGoodsActivity
 * Starts the shop stand-in, opens the screen, prints its visible texts once its requests have
 * answered and writes target/screen-NAME.png. Not part of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreen {
    /**
     * The rule starts the server before start runs, so addCart calls made inside intentFor already
     * reach it.
     */
    @Rule
    public ShopRule shop = new ShopRule();

    /**
     * Maps a screen name to an Intent carrying the extras that activity reads, and throws
     * IllegalArgumentException for any other name. The PlaceGoodsActivity case has side effects:
     * calling it twice sends the add-cart requests twice.
     */
    public static Intent intentFor(Context ctx, String screen) {
        switch (screen) {
            case "ShowGoodsActivity":
                return new Intent(ctx, ShowGoodsActivity.class);
            case "ChineseHerbActivity":
                return new Intent(ctx, ChineseHerbActivity.class);
            case "SeckillActivity":
                return new Intent(ctx, SeckillActivity.class);
            case "ZoneAllActivity":
                return new Intent(ctx, ZoneAllActivity.class).putExtra("chooseId", 1);
            case "ZoneApartActivity": // the group-buy zone on its own
                ZoneApartBean bean = new ZoneApartBean();
                bean.title = "拼团专区";
                bean.url = "groupZone";
                // title and url are the only fields set on the bean, and it travels under the key
                // apartBean.
                return new Intent(ctx, ZoneApartActivity.class).putExtra("apartBean", bean);
            case "GoodsDetailActivity":
                return new Intent(ctx, GoodsDetailActivity.class).putExtra("goodsId", 2);
            case "PlaceGoodsActivity": // goods put into the stand-in's cart first
                // ids and nums are parallel, so goods 1 gets 20, goods 2 gets 5 and goods 3 gets
                // 1. The same ids go in goodsIds with a types array of 1s, which is the type
                // addCart uses.
                int[] ids = {1, 2, 3};
                double[] nums = {20, 5, 1};
                for (int i = 0; i < ids.length; i++) addCart(ids[i], nums[i]);
                return new Intent(ctx, PlaceGoodsActivity.class).putExtra("goodsIds", ids).putExtra("types", new int[]{1, 1, 1});
            default:
                throw new IllegalArgumentException("unknown screen " + screen);
        }
    }

    /** Adds goods (type 1) to the stand-in's cart through the app's request, waiting for the answer. */
    private static void addCart(int goodsId, double number) {
        // A one-slot array lets the anonymous callback hand back either the response or an
        // AssertionError. null means no answer has come yet.
        final Object[] answer = {null};
        CommonApi.buildAddCartApi(goodsId, number, 1).submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<String> data) {
                // A code other than 200 becomes an error carrying the server's message rather than
                // counting as success.
                answer[0] = data.getCode() == 200 ? data : new AssertionError(data.getMessage());
            }

            @Override
            public void onFailed(ERR err) {
                answer[0] = new AssertionError("addCart failed");
            }
        });
        // waitFor idles the main looper between checks, which lets the callback be delivered. It
        // throws after 10 s.
        ShopRule.waitFor(() -> answer[0] != null);
        // Rethrown so a failed cart add stops the run before the screen opens.
        if (answer[0] instanceof AssertionError) throw (AssertionError) answer[0];
    }

    @Test
    public void start() throws Exception {
        // Falls back to ShowGoodsActivity when -Dscreen is not given.
        String screen = System.getProperty("screen", "ShowGoodsActivity");
        Intent intent = intentFor(RuntimeEnvironment.getApplication(), screen);
        // The class is read from the Intent's component, so one path serves every screen. setup
        // drives the activity through creation until it is visible.
        Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        // Without settling, the printed texts and the bitmap would catch loading states from
        // before the answers arrive.
        settle();
        View root = activity.getWindow().getDecorView();
        StringBuilder out = new StringBuilder();
        texts(root, out);
        System.out.println("== " + screen + " ==\n" + out);
        // The w360dp-h640dp-xhdpi qualifiers give a 720x1280 px screen at 2x density. NATIVE
        // graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so target/ must exist. Example output:
        // target/screen-ShowGoodsActivity.png.
        try (FileOutputStream png = new FileOutputStream("target/screen-" + screen + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // The unchecked cast holds because every Intent from intentFor names an activity class.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** Runs the main looper until the stand-in has seen no new request for a second (at most 15 s). */
    private void settle() {
        // end caps the whole wait at 15 s, while quietSince restarts whenever a new request
        // appears.
        long end = System.currentTimeMillis() + 15_000, quietSince = System.currentTimeMillis();
        Req seen = null;
        // Example: requests at 0.2 s and 0.9 s end the loop about 1.9 s in. Steady traffic runs it
        // to the 15 s cap.
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // A different Req from last("/") is taken as new traffic and restarts the quiet
            // second.
            Req now = shop.server.last("/");
            if (now != seen) {
                seen = now;
                quietSince = System.currentTimeMillis();
            }
        }
    }

    private static void texts(View v, StringBuilder out) {
        // isShown is false for a hidden view or one under a hidden parent, so whole hidden
        // subtrees are skipped.
        if (!v.isShown()) return;
        // Only non-empty TextViews are printed, one per line. Subclasses such as Button count too.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
