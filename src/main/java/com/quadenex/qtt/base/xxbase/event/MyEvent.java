package com.quadenex.qtt.base.xxbase.event;

import org.greenrobot.eventbus.EventBus;

/**
 * 全局事件: 按 code 区分, 经 EventBus 发出
 */
public class MyEvent {
    public final int code;

    public MyEvent(int code) {
        this.code = code;
    }

    public static void sendEvent(int code) {
        EventBus.getDefault().post(new MyEvent(code));
    }
}
