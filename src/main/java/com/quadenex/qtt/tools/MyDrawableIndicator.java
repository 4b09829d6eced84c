/*
 * Banner page indicator drawn from two drawables. onMeasure sizes the row from the page count,
 * image size and spacing. onDraw lays the images out left to right, using the selected drawable
 * for the current page. With one page or fewer, nothing is drawn and the size is zero.
 */
package com.quadenex.qtt.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.youth.banner.indicator.BaseIndicator;

/**
 * 轮播指示器: 每页画一张图, 当前页用选中图; w / h 为每张图的宽高 (dp), 只有一页时不显示
 */
public class MyDrawableIndicator extends BaseIndicator {
    private final Drawable normal;
    private final Drawable selected;
    private final int w;
    private final int h;

    public MyDrawableIndicator(Context context, int normalRes, int selectedRes, int w, int h) {
        super(context);
        normal = ContextCompat.getDrawable(context, normalRes);
        selected = ContextCompat.getDrawable(context, selectedRes);
        float density = getResources().getDisplayMetrics().density;
        // Converts dp to px: w 8 at density 2.0 gives 16 px, and the cast drops any fraction.
        this.w = (int) (w * density);
        this.h = (int) (h * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = config.getIndicatorSize();
        if (n <= 1) {
            setMeasuredDimension(0, 0);
            return;
        }
        // Example: 3 pages, w 16 px and spacing 10 give a width of 3*16 + 2*10 = 68 and a height
        // of h.
        setMeasuredDimension(n * w + (n - 1) * config.getIndicatorSpace(), h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = config.getIndicatorSize();
        for (int i = 0; n > 1 && i < n; i++) {
            Drawable d = i == config.getCurrentPosition() ? selected : normal;
            // Each image starts one width plus one spacing after the previous one, which matches
            // the measured width.
            int left = i * (w + config.getIndicatorSpace());
            d.setBounds(left, 0, left + w, h);
            d.draw(canvas);
        }
    }
}
