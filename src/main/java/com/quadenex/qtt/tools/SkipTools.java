/*
 * Routes a home banner to a screen by its type. Type 1 opens goods detail, 2 a single zone built
 * from the banner's title, url and id, 3 the all-zones screen with the numeric id, and 4
 * ShowGoodsActivity. A null banner or any other type does nothing.
 */
package com.quadenex.qtt.tools;

import android.content.Context;

import com.quadenex.qtt.main.page_home.home.bean.HomeBanner;
import com.quadenex.qtt.main.page_home.show_goods.ShowGoodsActivity;
import com.quadenex.qtt.main.page_home.zone_all.ZoneAllActivity;
import com.quadenex.qtt.main.page_home.zone_all.ZoneApartActivity;
import com.quadenex.qtt.main.page_home.zone_all.bean.ZoneApartBean;
import com.quadenex.qtt.module.goods.GoodsDetailActivity;

//广告跳转
public class SkipTools {

    /**
     * 按广告的 type 打开它指向的页面; 未知的 type 不跳转, id 不是数字的按 0
     */
    public static void newSkipAdv(Context context, HomeBanner banner) {
        if (banner == null) return;
        switch (banner.type) {
            case 1://商品详情
                GoodsDetailActivity.start(context, toInt(banner.id));
                break;
            case 2://单个专区
                ZoneApartBean bean = new ZoneApartBean();
                bean.title = banner.title;
                bean.url = banner.url;
                // Here id is passed as the raw string, not through toInt.
                bean.id = banner.id;
                ZoneApartActivity.start(context, bean);
                break;
            case 3://全部专区, 选中 id
                ZoneAllActivity.start(context, toInt(banner.id));
                break;
            case 4://跨境专区
                ShowGoodsActivity.start(context);
                break;
        }
    }

    /**
     * Null or non-numeric text gives 0, so "12a" becomes 0; Integer.parseInt throws
     * NumberFormatException for null as well.
     */
    private static int toInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
