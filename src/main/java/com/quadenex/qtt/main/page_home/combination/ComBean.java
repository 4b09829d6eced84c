/*
 * Combination data: num is not sent by the server, and the list view seeds it from minimum.
 */
package com.quadenex.qtt.main.page_home.combination;

/**
 * 套餐; num 为本地选择的数量
 */
public class ComBean {
    public int id;
    public String name;
    public String price;
    public double num;
    public double minimum;
    public double maximum;
}
