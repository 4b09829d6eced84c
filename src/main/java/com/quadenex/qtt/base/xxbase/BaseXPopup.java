/*
 * Gives dialogs a shared setup. The constructor passes its extra arguments to iniCreateData, then
 * builds a title-less, transparent, full-width Dialog around the subclass layout and runs the view
 * and listener hooks. The closed flag links construction to show and hide: if iniCreateData calls
 * hide, no Dialog is built and later show calls do nothing.
 */
package com.quadenex.qtt.base.xxbase;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.quadenex.qtt.tools.OnAppListener;

/**
 * 弹窗基类: (context, type, 参数…); type 2 从底部弹出, 其它居中。
 * 顺序 iniCreateData → initCreate → getLayoutId → initView → initListener;
 * iniCreateData 中 hide() 的弹窗不再创建, show() 也不显示
 */
public abstract class BaseXPopup {

    public static final int TYPE_CENTER = 1;
    public static final int TYPE_BOTTOM = 2;

    private final Context context;
    private Dialog dialog;
    private View contentView;
    private boolean closed;
    private OnAppListener.OnViewChangeListener listener;

    public BaseXPopup(Context context, int type, Object... objects) {
        this.context = context;
        iniCreateData(objects);
        // iniCreateData runs inside this constructor, so subclass field initializers have not run
        // yet; a field given an explicit initializer would overwrite what was stored there.
        if (closed) return;
        initCreate();
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflating with no parent drops the root's XML layout params; the window size set below
        // decides the size instead.
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only TYPE_BOTTOM anchors to the bottom; every other type value, not just TYPE_CENTER,
        // centers the dialog.
        window.setGravity(type == TYPE_BOTTOM ? Gravity.BOTTOM : Gravity.CENTER);
        initView();
        initListener();
    }

    public void iniCreateData(Object... objects) {
    }

    protected void initCreate() {
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initListener() {
    }

    public Context getContext() {
        return context;
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public void show() {
        // Does nothing when construction stopped early; otherwise it clears closed so the flag
        // matches the visible dialog.
        if (dialog != null) {
            closed = false;
            dialog.show();
        }
    }

    public void hide() {
        // Safe to call during iniCreateData before the Dialog exists: it only sets the flag the
        // constructor checks.
        closed = true;
        if (dialog != null) dialog.dismiss();
    }

    public void setOnViewChangeListener(OnAppListener.OnViewChangeListener listener) {
        this.listener = listener;
    }

    public OnAppListener.OnViewChangeListener getListener() {
        // Falls back to OnAppListener.NONE, so callers get that shared value instead of null.
        return listener == null ? OnAppListener.NONE : listener;
    }
}
