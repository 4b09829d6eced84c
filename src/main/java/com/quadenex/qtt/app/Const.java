/*
 * Keeps app-wide constants and rewrites request addresses, so that the shop hosts listed here can
 * all be sent to one server chosen at run time through a system property.
 */
package com.quadenex.qtt.app;

public class Const {
    //首页轮播图宽高(像素比例)
    public static final int HOME_banner_width = 750;
    public static final int HOME_banner_height = 300;

    private static final String[] HOSTS = {"http://www.shop.example", "https://www.shop.example", "http://live.shop.example", "http://www.hospital.example"};

    /**
     * 服务器设置: 系统属性 shop.server (如 http://127.0.0.1:8089) 设置时, 商城的各个域名都指向它。
     * 两条请求路径 (CommonModel, OKHttp) 都从这里取地址。
     */
    public static String url(String url) {
        String server = System.getProperty("shop.server");
        if (server == null || server.isEmpty() || url == null) return url;
        for (String host : HOSTS) {
            // Only the matching host prefix is swapped and the rest is kept: an address that
            // starts with the second host gets the property value in front of its unchanged path
            // and query.
            if (url.startsWith(host)) return server + url.substring(host.length());
        }
        return url;
    }
}
