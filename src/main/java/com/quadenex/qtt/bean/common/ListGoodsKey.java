/*
 * Paged search result; Item's goodsId has no setter and is filled by Gson, and getList returns
 * null when the reply has no list.
 */
package com.quadenex.qtt.bean.common;

import java.util.List;

/**
 * 搜索结果: 一页商品 id 及分页
 */
public class ListGoodsKey {
    public List<Item> list;
    public int pageNumber;
    public int totalPage;

    public List<Item> getList() {
        return list;
    }

    public static class Item {
        private int goodsId;

        public int getGoodsId() {
            return goodsId;
        }
    }
}
