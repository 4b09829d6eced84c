/*
 * Plain holder that pairs a goods id and type with an int selection flag.
 */
package com.quadenex.qtt.main.page_cart.bean;

//购物车商品的选中状态
public class CheckGoods {
    public int goodsId;
    public int type;
    public int isSelect;
}
