/*
 * Request body that carries goods ids as strings plus two int filter values.
 */
package com.quadenex.qtt.main.page_cate.new_cate.bean;

import java.util.List;

//按 id 取商品详情列表
public class PostGoods {
    public List<String> goodsIdList;
    public int columnType;
    public int customizedLabel;
}
