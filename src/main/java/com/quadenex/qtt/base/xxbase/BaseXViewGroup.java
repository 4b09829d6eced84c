/*
 * Base for custom views that inflate their own layout into themselves and then run setup hooks.
 * Every constructor goes through init, so getLayoutId and the hooks run during construction,
 * before any subclass field initializer or constructor body.
 */
package com.quadenex.qtt.base.xxbase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.quadenex.qtt.tools.OnAppListener;

/**
 * 自定义控件基类: 把 getLayoutId() 填充进自身, 然后 iniCreate → iniView → initListener
 */
public abstract class BaseXViewGroup extends FrameLayout {

    private OnAppListener.OnViewChangeListener listener;

    public BaseXViewGroup(Context context) {
        super(context);
        init(context);
    }

    public BaseXViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseXViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BaseXViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Attaching to this FrameLayout makes the layout's views children of the control;
        // getLayoutId must not depend on subclass fields, since they are not yet set.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        iniCreate(context);
        iniView();
        initListener();
    }

    protected abstract int getLayoutId();

    public void iniCreate(Context context) {
    }

    public void iniView() {
    }

    protected void initListener() {
    }

    public void setOnViewChangeListener(OnAppListener.OnViewChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Returns OnAppListener.NONE when no listener is set, so callers need no null check.
     */
    public OnAppListener.OnViewChangeListener getListener() {
        return listener == null ? OnAppListener.NONE : listener;
    }
}
