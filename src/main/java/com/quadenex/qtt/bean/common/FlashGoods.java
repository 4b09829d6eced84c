/*
 * Pairs a flash-sale id with a goods id. quantity has no setter, so it stays 0 in instances built
 * with this constructor and is filled only by deserialization.
 */
package com.quadenex.qtt.bean.common;

/**
 * 秒杀库存查询: 按活动 id 和商品 id 对应
 */
public class FlashGoods {
    private int flash_sale_info_id;
    private long goods_id;
    private int quantity;

    public FlashGoods(int flash_sale_info_id, long goods_id) {
        this.flash_sale_info_id = flash_sale_info_id;
        this.goods_id = goods_id;
    }

    public int getInfoId() {
        return flash_sale_info_id;
    }

    public long getGoodsId() {
        return goods_id;
    }

    public int getQuantity() {
        return quantity;
    }
}
