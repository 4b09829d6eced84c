/*
 * Binds each banner to a recommendation row showing its title and picture. The picture goes
 * through the goods-image loader, while the other herb-zone adapters use the plain loader.
 */
package com.quadenex.qtt.main.page_home.chinese_herb.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadenex.qtt.R;
import com.quadenex.qtt.main.page_home.home.bean.HomeBanner;
import com.quadenex.qtt.tools.ImgDown;

import java.util.List;

//推介列表: 图片 + 标题
public class ChRootListAdapter extends BaseQuickAdapter<HomeBanner, BaseViewHolder> {

    public ChRootListAdapter(List<HomeBanner> list) {
        super(R.layout.re_ch_root, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBanner item) {
        helper.setText(R.id.rechr_name, item.title);
        ImgDown.loadGoods((ImageView) helper.getView(R.id.rechr_img), item.img);
    }
}
