package com.quadenex.qtt.tools;

import android.content.Context;

import com.quadenex.qtt.main.page_home.home.bean.HomeBanner;
import com.quadenex.qtt.main.page_home.show_goods.ShowGoodsActivity;

//广告跳转
public class SkipTools {

    /**
     * 按广告的 type 打开它指向的页面; 未知的 type 不跳转
     */
    public static void newSkipAdv(Context context, HomeBanner banner) {
        if (banner == null) return;
        switch (banner.type) {
            case 4://跨境专区
                ShowGoodsActivity.start(context);
                break;
        }
    }
}
