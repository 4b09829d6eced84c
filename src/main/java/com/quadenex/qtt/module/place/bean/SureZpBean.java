/*
 * Serializable row for a gift item listed in SureZpPop, holding string fields, an image list and a
 * checked flag that the popup toggles.
 */
package com.quadenex.qtt.module.place.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class SureZpBean implements Serializable {
    public String complete_order_activity_id;
    public String gift_des;
    public String goods_bh;//货号
    public String goods_id;
    public String from;
    public String id;
    public String number;
    public String price;
    public String specification;
    public String goods_name;
    public String manufacturer_name;
    public List<Img> img;

    /**
     * Starts false; flipped per item by SureZpPop taps and set for every item by its select-all
     * row.
     */
    public boolean checked;

    /**
     * Uses only the first image, with Img's watermark fallback, and returns an empty string when
     * the list is null or empty.
     */
    public String getImg() {
        if (img != null && img.size() > 0) {
            return img.get(0).getThumbnail();
        }
        return "";
    }


    public static class Img implements Serializable {

        private String thumbnail;
        private String watermark;

        /**
         * Falls back to watermark when thumbnail is null or empty, so it can still return null or
         * empty if both are.
         */
        public String getThumbnail() {
            if (TextUtils.isEmpty(thumbnail)) {
                return watermark;
            }
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        /**
         * Mirror of getThumbnail: thumbnail stands in for a null or empty watermark.
         */
        public String getWatermark() {
            if (TextUtils.isEmpty(watermark)) {
                return thumbnail;
            }
            return watermark;
        }

        public void setWatermark(String watermark) {
            this.watermark = watermark;
        }
    }


}
