/*
 * Coupon data: discount money, spend threshold full, and whether it was already received.
 */
package com.quadenex.qtt.main.page_home.zone_all.bean;

/**
 * 领券专区的优惠券
 */
public class ZCouponBean {
    public int id;
    public String name;
    public double money;
    public double full;
    public boolean is_receive;
}
