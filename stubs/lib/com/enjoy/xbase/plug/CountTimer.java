// Stand-in for the xbase plug library (not served by any registry): a countdown that calls its
// listener every interval on the main thread until the total has run out.
package com.enjoy.xbase.plug;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class CountTimer {
    public interface TimerListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable tick;

    /** 重新开始: 先停掉上一次 */
    public void startCountTimer(long total, final long interval, final TimerListener listener) {
        stopCountTimer();
        final long end = SystemClock.uptimeMillis() + total;
        tick = new Runnable() {
            @Override
            public void run() {
                long left = end - SystemClock.uptimeMillis();
                if (left <= 0) {
                    tick = null;
                    listener.onFinish();
                    return;
                }
                listener.onTick(left);
                if (tick == this) handler.postDelayed(this, interval);
            }
        };
        handler.post(tick);
    }

    public void stopCountTimer() {
        if (tick != null) handler.removeCallbacks(tick);
        tick = null;
    }
}
