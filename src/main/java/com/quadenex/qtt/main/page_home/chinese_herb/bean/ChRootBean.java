/*
 * Payload of the herb home page. ChRootListView sends each list to one header view and uses only
 * the first item of the pure, advantage and feature lists. The recommend item's own list becomes
 * the main list rows.
 */
package com.quadenex.qtt.main.page_home.chinese_herb.bean;

import com.quadenex.qtt.main.page_home.home.bean.HomeBanner;

import java.util.List;

public class ChRootBean {

    // 轮播
    public List<HomeBanner>ChineseHerbBanner;
    // 导航
    public List<HomeBanner>ChineseHerbNavigation;
    // 纯中医
    public List<HomeBanner>ChineseHerbPureData;
    // 优势
    public List<HomeBanner>ChineseHerbAdvData;
    // 特色专业
    public List<HomeBanner>ChineseHerbFeatureData;
    // 推介
    public HomeBanner ChineseHerbRecommendData;

}
