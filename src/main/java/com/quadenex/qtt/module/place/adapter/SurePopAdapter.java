/*
 * Binds full-gift options in the gift pop. Each row shows the option name with " X" and its count.
 * The checked icon appears only when select is exactly 1; any other value shows the unchecked
 * icon.
 */
package com.quadenex.qtt.module.place.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadenex.qtt.R;
import com.quadenex.qtt.module.place.bean.GiftList;

import java.util.List;

//满赠选项: select 为 1 的显示选中
public class SurePopAdapter extends BaseQuickAdapter<GiftList, BaseViewHolder> {

    public SurePopAdapter(List<GiftList> data) {
        super(R.layout.re_sure_gift, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftList item) {
        helper.setImageResource(R.id.resg_check, item.select == 1 ? R.drawable.icon_checkbox_regist_h : R.drawable.icon_checkbox_cart_un)
                .setText(R.id.resg_name, item.name + " X" + item.num);
    }
}
