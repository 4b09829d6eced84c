package com.quadenex.qtt.main.page_home.zone_all.bean;

import java.io.Serializable;

/**
 * 单独打开一个专区: 标题, 类型 (url), 专区 id
 */
public class ZoneApartBean implements Serializable {
    public String title;
    public String url;
    public String id;
}
