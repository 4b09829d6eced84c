/*
 * Holds one gift combination in the cart: its id and a gift pool whose openStatus is a raw int.
 */
package com.quadenex.qtt.main.page_cart.bean;

//购物车中的满赠组合
public class CartItem {
    private int combinationId;
    private GiftPool giftPool;

    public int getCombinationId() {
        return combinationId;
    }

    public GiftPool getGiftPool() {
        return giftPool;
    }

    public static class GiftPool {
        public int openStatus;
    }
}
