// Stand-in for the live-room library's red-packet-rain bean (not served by any registry).
package com.hezong.live.bean;

public class RedYuData {
    public RedRain redRain;

    public static class RedRain {
        public String live_packet_id;
        public int type;
        /** 点击次数 */
        public int count;
    }
}
