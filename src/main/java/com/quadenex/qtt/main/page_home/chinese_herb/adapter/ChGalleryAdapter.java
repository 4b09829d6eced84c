/*
 * Binds each gallery bean to a row. The row shows the bean's title image resource plus the picture
 * and title of the first entry in its gallery list.
 */
package com.quadenex.qtt.main.page_home.chinese_herb.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadenex.qtt.R;
import com.quadenex.qtt.main.page_home.chinese_herb.bean.ChGalleryBean;
import com.quadenex.qtt.main.page_home.home.bean.HomeBanner;
import com.quadenex.qtt.tools.ImgDown;
import com.quadenex.qtt.tools.ListUtils;

import java.util.List;

//画廊: 标题图 + 第一项的图片和标题
public class ChGalleryAdapter extends BaseQuickAdapter<ChGalleryBean, BaseViewHolder> {

    public ChGalleryAdapter(List<ChGalleryBean> list) {
        super(R.layout.re_ch_zq, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChGalleryBean item) {
        // When ListUtils reports the gallery empty, first is null. The row then shows blank text
        // and passes a null url to the loader, so nothing is indexed into an empty list.
        HomeBanner first = ListUtils.isEmpty(item.galleryList) ? null : item.galleryList.get(0);
        helper.setImageResource(R.id.rechz_title, item.nameImg);
        helper.setText(R.id.rechz_name, first == null ? "" : first.title);
        ImgDown.load((ImageView) helper.getView(R.id.rechz_img), first == null ? null : first.img);
    }
}
