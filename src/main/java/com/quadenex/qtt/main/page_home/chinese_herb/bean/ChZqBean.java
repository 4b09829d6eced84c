/*
 * Pairs a drawable resource id with one HomeBanner, and ChRootListView builds these as the rows of
 * ChRecoView.
 */
package com.quadenex.qtt.main.page_home.chinese_herb.bean;

import com.quadenex.qtt.main.page_home.home.bean.HomeBanner;

public class ChZqBean {
    public int nameImg;
    public HomeBanner homeBanner;

    public ChZqBean(int nameImg, HomeBanner homeBanner) {
        this.nameImg = nameImg;
        this.homeBanner = homeBanner;
    }
}
