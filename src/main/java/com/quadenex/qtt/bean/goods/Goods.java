/*
 * Gson-filled product record read through getters only. Field names mix snake_case and camelCase
 * and carry no naming annotations, so each must stay identical to its JSON key or it silently
 * stays at its default.
 */
package com.quadenex.qtt.bean.goods;

import java.util.List;

/**
 * 商品; 售价为字符串, 原价可为空; minimum/maximum 为起购与限购数量
 */
public class Goods {
    private int id;
    private String name;
    private String manufacturerName;
    private String specification;
    private String expirationDate;
    private String is_jy;
    private String yb;
    private boolean is_new_price;
    /**
     * sellingPrice and after_discount_price are strings, so arithmetic needs parsing first, unlike
     * retailPrice.
     */
    private String sellingPrice;
    /**
     * Boxed Double, so a missing retail price stays null rather than 0.0; unboxing the getter's
     * result without a check throws NullPointerException.
     */
    private Double retailPrice;
    private boolean priceEnable;
    private String after_discount_price;
    private String img;
    private List<String> label;
    /**
     * Counts stored as doubles, so a 5 in the JSON reads back as 5.0.
     */
    private double minimum;
    private double maximum;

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

    public String getIs_jy() {
        return is_jy;
    }

    public String getYb() {
        return yb;
    }

    public boolean isIs_new_price() {
        return is_new_price;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public Double getRetailPrice() {
        return retailPrice;
    }

    public boolean isPriceEnable() {
        return priceEnable;
    }

    public String getAfter_discount_price() {
        return after_discount_price;
    }

    public String getImg() {
        return img;
    }

    public List<String> getLabel() {
        return label;
    }

    public double getMinimum() {
        return minimum;
    }

    public double getMaximum() {
        return maximum;
    }
}
