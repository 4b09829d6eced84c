/*
 * Mutable search criteria with public fields. keyWords starts as an empty string rather than null,
 * and both category ids start at -1, while every other number starts at 0.
 */
package com.quadenex.qtt.bean.common;

/**
 * 商品搜索条件; 分类 id 为 -1、定制标签和诊所分类为 0 时不作为条件发送
 */
public class GoodsWords {
    public int columnType;
    public int searchType;
    public String keyWords = "";
    public int sortType;
    public int sortOrder;
    public String brandId;
    public String manufacturer;
    public int preferential;
    public String specification;
    public String dosageForm;
    public int containEphedra;
    public int pharmaCategoryId = -1;
    public int newCategoryLabelId = -1;
    public int specialSale;
    public String label;
    public int chineseHerb;
    public String categoryLabel;
    public int customizedLabel;
    public int clinicCategoryId;
    //满赠/特价专区的类型
    public String spwName;
}
