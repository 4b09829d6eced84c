/*
 * Plain row holder; every field is a string, total_price included.
 */
package com.quadenex.qtt.module.order.bean;

/**
 * 订单列表的一行
 */
public class OrderBean {
    public String order_number;
    public String goods_name;
    public String total_price;
    public String status_name;
}
