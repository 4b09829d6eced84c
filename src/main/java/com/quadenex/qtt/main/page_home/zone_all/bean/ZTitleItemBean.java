package com.quadenex.qtt.main.page_home.zone_all.bean;

import java.io.Serializable;

/**
 * 专区下的菜单: 普通专区按 tag_id 筛选, 买赠/特价专区按 url 筛选
 */
public class ZTitleItemBean implements Serializable {
    public int tag_id;
    public String url;
    public String name;
    public boolean isCheck;
}
