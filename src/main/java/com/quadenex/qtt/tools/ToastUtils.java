/*
 * Shows a short toast using the application context, so callers need no Activity.
 */
package com.quadenex.qtt.tools;

import android.widget.Toast;

import com.quadenex.qtt.app.MyApp;

public class ToastUtils {
    public static void show(String msg) {
        Toast.makeText(MyApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
