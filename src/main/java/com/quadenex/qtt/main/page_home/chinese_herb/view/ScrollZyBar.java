/*
 * Custom scrollbar: a FrameLayout that inflates a track holding a thumb and moves the thumb by
 * translation to mirror a linked RecyclerView. srollX and srollY compute the scrolled fraction
 * from the RecyclerView's range, offset and extent and scale it by the free room in the track.
 * Both do nothing until setRecycleView has been called. srollX also hides the whole bar when the
 * content fits within the list's width.
 */
package com.quadenex.qtt.main.page_home.chinese_herb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quadenex.qtt.R;

public class ScrollZyBar extends FrameLayout {

    public ScrollZyBar(Context context) {
        super(context);
        init(context);
    }

    public ScrollZyBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScrollZyBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private View mScrollBarLay;
    private View mScrollBar;

    private void init(Context context) {
        // With a null root the inflated view's own layout_ attributes are not applied, so addView
        // gives it FrameLayout's default match-parent params.
        mScrollBarLay = LayoutInflater.from(context).inflate(R.layout.scroll_zy_view, null);
        mScrollBar = mScrollBarLay.findViewById(R.id.zy_scrollbar);
        this.addView(mScrollBarLay);
    }

    private static String TAG = "ScrollBar";
    private RecyclerView mRecycleView;

    public void setRecycleView(RecyclerView recyclerView) {
        this.mRecycleView = recyclerView;
    }

    //滚动
    public void srollY() {
        if (mRecycleView == null) {
            return;
        }
        int range = mRecycleView.computeVerticalScrollRange();
        // Negative ranges are clamped to 0, so the fraction below falls back to 0.
        range = range > 0 ? range : 0;
        Log.i(TAG, "range " + range);
        int offset = mRecycleView.computeVerticalScrollOffset();
        Log.i(TAG, "offset " + offset);
        int extent = mRecycleView.computeVerticalScrollExtent();
        Log.i(TAG, "extent " + extent);
        // The fraction is offset / (range - extent). For example, range 2000, extent 500 and
        // offset 750 give 0.5. When the content fits (range <= extent), the fraction is 0, which
        // avoids dividing by zero or by a negative span.
        float proportion = range > extent ? (float) (offset * 1.0 / (range - extent)) : 0;
        Log.i(TAG, "proportion " + proportion);
        // Free travel is the track height minus the thumb height, so a fraction of 1 puts the
        // thumb at the far end. With track 100 and thumb 20 that is 80, and 0.5 moves the thumb 40
        // px.
        float transMaxRange = mScrollBarLay.getHeight() - mScrollBar.getHeight();
        Log.i(TAG, "transMaxRange " + transMaxRange);
        mScrollBar.setTranslationY(transMaxRange * proportion);
        Log.i(TAG, "setTranslationY " + transMaxRange * proportion);
    }

    public void srollX() {
        if (mRecycleView == null) {
            return;
        }
        // The bar is shown only while the strip can scroll horizontally, and this is rechecked on
        // every scroll callback.
        if (isShow()){
            setVisibility(VISIBLE);
        }else {
            setVisibility(GONE);
        }
        int range = mRecycleView.computeHorizontalScrollRange();
        range = range > 0 ? range : 0;
        Log.i(TAG, "range " + range);
        int offset = mRecycleView.computeHorizontalScrollOffset();
        Log.i(TAG, "offset " + offset);
        int extent = mRecycleView.computeHorizontalScrollExtent();
        Log.i(TAG, "extent " + extent);
        // Same fraction as the vertical case, using horizontal range, offset and extent.
        float proportion = range > extent ? (float) (offset * 1.0 / (range - extent)) : 0;
        Log.i(TAG, "proportion " + proportion);
        // Free horizontal travel is the track width minus the thumb width.
        float transMaxRange = mScrollBarLay.getWidth() - mScrollBar.getWidth();
        Log.i(TAG, "transMaxRange " + transMaxRange);
        mScrollBar.setTranslationX(transMaxRange * proportion);
        Log.i(TAG, "setTranslationX " + transMaxRange * proportion);
    }


    /**
     * True only when the content is wider than the RecyclerView. It requires mRecycleView to be
     * set, which srollX checks before calling it.
     */
    public boolean isShow() {
        int range = mRecycleView.computeHorizontalScrollRange();
        return range>mRecycleView.getWidth();
    }
}
