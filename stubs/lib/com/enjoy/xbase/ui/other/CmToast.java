// Stand-in for the xbase UI library (not served by any registry): short and long toasts.
package com.enjoy.xbase.ui.other;

import android.content.Context;
import android.widget.Toast;

public class CmToast {
    public static void showLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    public static void showShort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    private static void show(Context context, String msg, int duration) {
        if (context == null) return; // 页面已离开时不弹
        Toast.makeText(context, msg, duration).show();
    }
}
