/*
 * Group-buy goods. num is local and bounded by minimum and maximum, and is_doubling 1 steps it in
 * multiples of minimum.
 */
package com.quadenex.qtt.main.page_home.zone_all.bean;

/**
 * 拼团商品; num 为本地选择的数量
 */
public class ZPtListBean {
    public int group_purchase_goods_id;
    public String name;
    public String specification;
    public String img;
    public String price;
    public double num;
    public double minimum;
    public double maximum;
    //1: 数量按 minimum 的倍数增减
    public int is_doubling;
}
