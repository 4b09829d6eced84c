/*
 * Holds a drawable resource id together with a list of HomeBanner items, and ChGalleryView hands
 * lists of these cells to its grid adapter.
 */
package com.quadenex.qtt.main.page_home.chinese_herb.bean;

import com.quadenex.qtt.main.page_home.home.bean.HomeBanner;

import java.util.List;

//画廊
public class ChGalleryBean {
    public int nameImg;
    public List<HomeBanner> galleryList;

    public ChGalleryBean(int nameImg, List<HomeBanner> galleryList) {
        this.nameImg = nameImg;
        this.galleryList = galleryList;
    }
}
