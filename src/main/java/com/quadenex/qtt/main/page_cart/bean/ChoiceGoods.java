/*
 * Plain holder that names one cart entry by its goods id and type.
 */
package com.quadenex.qtt.main.page_cart.bean;

//结算/删除时选中的购物车商品
public class ChoiceGoods {
    public int goodsId;
    public int type;
}
