/*
 * Join result that holds only the created order number string.
 */
package com.quadenex.qtt.main.page_home.zone_all.bean;

/**
 * 参团结果: 生成的待支付订单
 */
public class ZpOkBean {
    public String order_number;
}
