package com.quadenex.qtt.main.page_home.home.bean;

import java.util.List;

/**
 * 广告位: 图片和标题; type 为指向 (见 SkipTools.newSkipAdv), id / url 为指向的参数;
 * 推介位的 list 为其下的推荐项
 */
public class HomeBanner {
    public String img;
    public String title;
    // 1 商品详情 (id 商品id), 2 单个专区 (url 专区类型, id 专区id), 3 全部专区 (id 选中的专区id), 4 跨境专区
    public int type;
    public String id;
    public String url;
    public List<HomeBanner> list;
}
