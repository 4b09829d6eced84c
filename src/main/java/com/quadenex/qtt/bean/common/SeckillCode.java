/*
 * Public pair of a code string and a goods record that reuses SeckillItem.Goods.
 */
package com.quadenex.qtt.bean.common;

/**
 * 待查询结果的秒杀下单: 下单码及其商品
 */
public class SeckillCode {
    public String code;
    public SeckillItem.Goods goods;
}
