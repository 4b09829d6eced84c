/*
 * Plain data for one chosen gift: its ids, discount type, name, double quantity and gift price.
 */
package com.quadenex.qtt.main.page_cart.bean;

//满赠选择的赠品
public class CartZhInfoBean {
    public int combinationId;
    public int discountId;
    public int goodsId;
    public int discountType;
    public String name;
    public double number;
    public double giftPrice;
}
