/*
 * Binds the views of one seckill goods row to the fields of a SeckillFragment.GoodsViewHolder, in
 * the style ButterKnife uses. The constructor looks up fifteen views by id in the row's source
 * view and assigns each to the matching holder field; Utils.findRequiredViewAsType throws if a
 * view is absent or has another type, so the layout must contain all fifteen ids. unbind nulls the
 * same fields, which lets the holder drop its view references.
 */
package com.quadenex.qtt.module.activits.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadenex.qtt.R;

public class SeckillFragment$GoodsViewHolder_ViewBinding implements Unbinder {
    private SeckillFragment.GoodsViewHolder target;

    /**
     * Runs when ButterKnife.bind(this, itemView) is called in the GoodsViewHolder constructor.
     * After it returns, every annotated field is non-null. The field names in the quoted strings
     * are only used in the error message.
     */
    public SeckillFragment$GoodsViewHolder_ViewBinding(SeckillFragment.GoodsViewHolder target, View source) {
        this.target = target;

        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPrice0 = Utils.findRequiredViewAsType(source, R.id.tv_price_0, "field 'tvPrice0'", TextView.class);
        target.tvBtnBuy = Utils.findRequiredViewAsType(source, R.id.tv_btn_buy, "field 'tvBtnBuy'", TextView.class);
        target.tv_num_text = Utils.findRequiredViewAsType(source, R.id.tv_num_text, "field 'tv_num_text'", TextView.class);
        target.tv_price_lyout = Utils.findRequiredViewAsType(source, R.id.tv_price_lyout, "field 'tv_price_lyout'", LinearLayout.class);
        target.im_num_min = Utils.findRequiredViewAsType(source, R.id.im_num_min, "field 'im_num_min'", ImageView.class);
        target.im_num_add = Utils.findRequiredViewAsType(source, R.id.im_num_add, "field 'im_num_add'", ImageView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", EditText.class);
        target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
    }

    @Override
    public void unbind() {
        SeckillFragment.GoodsViewHolder target = this.target;
        // The holder is dropped before the fields are cleared, so a second unbind call fails here
        // rather than silently clearing an already-cleared holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImg = null;
        target.tvName = null;
        target.tvModel = null;
        target.tvCompany = null;
        target.tvDate = null;
        target.tvStock = null;
        target.tvPrice = null;
        target.tvPrice0 = null;
        target.tvBtnBuy = null;
        target.tv_num_text = null;
        target.tv_price_lyout = null;

        target.im_num_min = null;
        target.im_num_add = null;
        target.tvNum = null;
        target.tvNum2 = null;
    }
}
