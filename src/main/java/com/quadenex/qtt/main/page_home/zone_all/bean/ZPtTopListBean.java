/*
 * Serializable group-buy title whose isClick flag marks the highlighted entry locally.
 */
package com.quadenex.qtt.main.page_home.zone_all.bean;

import java.io.Serializable;

/**
 * 拼团活动标题
 */
public class ZPtTopListBean implements Serializable {
    public int id;
    public String title;
    public boolean isClick;
}
