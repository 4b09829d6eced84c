/*
 * Gson-filled cart line read through getters. Besides its own id it carries a basket type and the
 * ids of a cart goods entry, a flash sale and a group purchase, each 0 when missing from the JSON.
 */
package com.quadenex.qtt.main.page_cart.bean;

//购物车商品
public class CartGoods {
    private int id;
    private int basketType;
    private int cartGoodsId;
    private int flash_sale_info_id;
    private int group_purchase_sale_id;

    public int getId() {
        return id;
    }

    public int getBasketType() {
        return basketType;
    }

    public int getCartGoodsId() {
        return cartGoodsId;
    }

    public int getFlash_sale_info_id() {
        return flash_sale_info_id;
    }

    public int getGroup_purchase_sale_id() {
        return group_purchase_sale_id;
    }
}
