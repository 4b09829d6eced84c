/*
 * Click listener that forwards a tap to onNoDoubleClick only when at least 500 ms have passed
 * since the last forwarded tap.
 */
package com.quadenex.qtt.tools;

import android.os.SystemClock;
import android.view.View;

/**
 * 防连点: 距上次点击不足 MIN_CLICK_DELAY_TIME 的点击被忽略
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * Starts at -500 so the first click passes even at uptime 0, because 0 - (-500) = 500.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
