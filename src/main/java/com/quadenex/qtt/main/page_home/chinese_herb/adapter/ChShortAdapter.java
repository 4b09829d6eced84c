/*
 * Binds each banner to a navigation cell with its title text and an icon loaded by url through the
 * plain image loader. The caller supplies the list and the base adapter holds it.
 */
package com.quadenex.qtt.main.page_home.chinese_herb.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadenex.qtt.R;
import com.quadenex.qtt.main.page_home.home.bean.HomeBanner;
import com.quadenex.qtt.tools.ImgDown;

import java.util.List;

//导航: 图标 + 名称
public class ChShortAdapter extends BaseQuickAdapter<HomeBanner, BaseViewHolder> {

    public ChShortAdapter(List<HomeBanner> list) {
        super(R.layout.re_ch_short, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBanner item) {
        helper.setText(R.id.rechs_name, item.title);
        ImgDown.load((ImageView) helper.getView(R.id.rechs_img), item.img);
    }
}
