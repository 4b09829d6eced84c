/*
 * Promotion title with an id, a jump type in url and a local check flag.
 */
package com.quadenex.qtt.main.page_home.zone_all.bean;

/**
 * 促销专区: 标题及跳转类型 (url)
 */
public class ZTitleBean {
    public int id;
    public String name;
    public String url;
    public boolean isCheck;
}
