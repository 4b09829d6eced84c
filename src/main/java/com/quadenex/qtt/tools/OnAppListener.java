/*
 * Generic view callback carrying an int type code plus any arguments, with NONE as a do-nothing
 * instance.
 */
package com.quadenex.qtt.tools;

public interface OnAppListener {
    interface OnViewChangeListener {
        void onCallback(int TYPE, Object... p);
    }

    //未设置监听时的空实现, 回调方不用判空
    OnViewChangeListener NONE = new OnViewChangeListener() {
        @Override
        public void onCallback(int TYPE, Object... p) {
        }
    };
}
