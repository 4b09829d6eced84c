/*
 * Gson-filled record for one line of an order being placed, read through getters only. It holds
 * the price, cart count, optional gifts, and a coupon price that applies only when its flag says
 * so.
 */
package com.quadenex.qtt.bean.goods;

import java.util.List;

/**
 * 下单(结算)商品: 购物车数量、赠品, show_after_coupon_price 为 1 时显示到手价
 */
public class PlaceGoods {
    private int id;
    private String name;
    private String manufacturerName;
    private String specification;
    private String expirationDate;
    private String thumbnail;
    private double price;
    /**
     * A double, so a count of 3 reads back as 3.0.
     */
    private double cartNumber;
    /**
     * Null when the JSON has no gift list.
     */
    private List<GiftGoods> giftGoodsViews;
    /**
     * An int flag; after_coupon_price is parsed whatever this value is, so check the flag before
     * using it.
     */
    private int show_after_coupon_price;
    private double after_coupon_price;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public String getSpecification() {
        return specification;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public double getPrice() {
        return price;
    }

    public double getCartNumber() {
        return cartNumber;
    }

    public List<GiftGoods> getGiftGoodsViews() {
        return giftGoodsViews;
    }

    public int getShow_after_coupon_price() {
        return show_after_coupon_price;
    }

    public double getAfter_coupon_price() {
        return after_coupon_price;
    }

    //赠品
    public static class GiftGoods {
        private String name;
        private int giveawayQuantity;
        private double giftPrice;

        public String getName() {
            return name;
        }

        public int getGiveawayQuantity() {
            return giveawayQuantity;
        }

        public double getGiftPrice() {
            return giftPrice;
        }
    }
}
