/*
 * Query holder: a keyword string plus an int special-district id.
 */
package com.quadenex.qtt.main.page_home.diy_room.bean;

//定制化活动专区的查询条件
public class PostDiy {
    public String keyWords;
    public int specialDistrictId;
}
