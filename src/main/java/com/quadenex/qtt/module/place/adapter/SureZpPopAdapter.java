/*
 * Binds order-gift rows from SureZpBean. The checkbox icon follows the boolean checked flag, and
 * the name, spec, maker and quantity texts come straight from the bean.
 */
package com.quadenex.qtt.module.place.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadenex.qtt.R;
import com.quadenex.qtt.module.place.bean.SureZpBean;
import com.quadenex.qtt.tools.ImgDown;

import java.util.List;

//订单赠品行: 勾选、图片、名称、规格、厂家、数量
public class SureZpPopAdapter extends BaseQuickAdapter<SureZpBean, BaseViewHolder> {

    public SureZpPopAdapter(List<SureZpBean> data) {
        super(R.layout.re_sure_zp, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SureZpBean item) {
        // Quantity shows as X followed by number, so number 3 shows X3.
        helper.setImageResource(R.id.reszp_check, item.checked ? R.drawable.icon_checkbox_regist_h : R.drawable.icon_checkbox_cart_un)
                .setText(R.id.reszp_name, item.goods_name)
                .setText(R.id.reszp_gg, "规格：" + item.specification)
                .setText(R.id.reszp_cj, item.manufacturer_name)
                .setText(R.id.reszp_num, "X" + item.number);
        // The image comes from getImg and is loaded with the goods placeholder.
        ImgDown.loadGoods((ImageView) helper.getView(R.id.reszp_img), item.getImg());
    }
}
