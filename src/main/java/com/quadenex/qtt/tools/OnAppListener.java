package com.quadenex.qtt.tools;

public interface OnAppListener {
    interface OnViewChangeListener {
        void onCallback(int TYPE, Object... p);
    }
}
