package com.quadenex.qtt.bean.common;

/**
 * 秒杀列表的分组标题: type 1 / 其他, desc 说明
 */
public class SeckilTitle {
    public int type;
    public String desc;
}
