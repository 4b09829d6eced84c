/*
 * Binds each zone bean to the same row layout the gallery uses. The row takes the bean's title
 * image resource and the title and picture of its single banner.
 */
package com.quadenex.qtt.main.page_home.chinese_herb.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadenex.qtt.R;
import com.quadenex.qtt.main.page_home.chinese_herb.bean.ChZqBean;
import com.quadenex.qtt.tools.ImgDown;

import java.util.List;

//专区栏目: 栏目标题图 + 栏目的第一个广告
public class ChRecoAdapter extends BaseQuickAdapter<ChZqBean, BaseViewHolder> {

    public ChRecoAdapter(List<ChZqBean> list) {
        super(R.layout.re_ch_zq, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChZqBean item) {
        helper.setImageResource(R.id.rechz_title, item.nameImg);
        // homeBanner is read without a null check, so every bean needs a banner before it is
        // bound.
        helper.setText(R.id.rechz_name, item.homeBanner.title);
        ImgDown.load((ImageView) helper.getView(R.id.rechz_img), item.homeBanner.img);
    }
}
