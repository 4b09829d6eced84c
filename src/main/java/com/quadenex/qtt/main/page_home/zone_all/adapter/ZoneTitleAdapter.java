/*
 * Binds promotion titles to a title row. The shared static setTitle styles a row from just a name
 * and a checked flag, and the group-buy title adapter uses it too.
 */
package com.quadenex.qtt.main.page_home.zone_all.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadenex.qtt.R;
import com.quadenex.qtt.main.page_home.zone_all.bean.ZTitleBean;

import java.util.List;

/**
 * 促销专区标题条: 选中的标题主色加粗, 下方有色条
 */
public class ZoneTitleAdapter extends BaseQuickAdapter<ZTitleBean, BaseViewHolder> {

    public ZoneTitleAdapter(List<ZTitleBean> data) {
        super(R.layout.re_zone_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZTitleBean item) {
        setTitle(helper, item.name, item.isCheck);
    }

    //标题行共用: 文字及选中样式
    public static void setTitle(BaseViewHolder helper, String name, boolean check) {
        // Every style property is set on every bind, in both the checked and unchecked case, so a
        // recycled row never keeps an old highlight.
        TextView tv = helper.getView(R.id.re_ztitle_name);
        tv.setText(name);
        tv.setTextColor(ContextCompat.getColor(tv.getContext(), check ? R.color.main_color : R.color.txt_black));
        tv.setTypeface(check ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // The underline shows only for the checked title.
        helper.setVisible(R.id.re_ztitle_line, check);
    }
}
