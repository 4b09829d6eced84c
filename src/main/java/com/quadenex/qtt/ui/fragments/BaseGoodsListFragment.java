/*
 * List fragment that uses one row type and one layout for every position. Binding is split so that
 * subclasses set the image in bindImg, fill the other views in bindViewHolder and react to taps in
 * onItemClick. Each hook receives the untyped item that getData returns for that position.
 */
package com.quadenex.qtt.ui.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.enjoy.xbase.ui.old.DataListFragment;
import com.quadenex.qtt.R;

/**
 * 商品列表: 一种商品行, 子类负责绑定与点击
 */
public abstract class BaseGoodsListFragment extends DataListFragment {

    public abstract void bindImg(ImageView imageView, Object goods);

    public abstract void bindViewHolder(GoodsViewHolder holder, Object goods);

    public abstract void onItemClick(Object goods);

    @Override
    protected int getRvItemViewType(int position) {
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_goods_list, parent, false));
    }

    @Override
    protected void onBindRvViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Captured as final so a tap hands over the item bound at this moment, not a later one.
        final Object goods = getData(position);
        GoodsViewHolder h = (GoodsViewHolder) holder;
        // bindImg always runs before bindViewHolder.
        bindImg(h.ivIcon, goods);
        bindViewHolder(h, goods);
        // Each bind of a recycled holder replaces its previous listener.
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(goods);
            }
        });
    }

    /**
     * Looks up every row view once per holder, so binding does not search the layout again.
     */
    public static class GoodsViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivIcon;
        public TextView tvName, tvCompany, tvModel, tvDate, tvMoney, tvNum, tv_price_dsj;
        public View vZpTop;
        public LinearLayout ll_zp_lyout;

        public GoodsViewHolder(View v) {
            super(v);
            ivIcon = v.findViewById(R.id.gl_icon);
            tvName = v.findViewById(R.id.gl_name);
            tvCompany = v.findViewById(R.id.gl_company);
            tvModel = v.findViewById(R.id.gl_model);
            tvDate = v.findViewById(R.id.gl_date);
            tvMoney = v.findViewById(R.id.gl_money);
            tvNum = v.findViewById(R.id.gl_num);
            vZpTop = v.findViewById(R.id.gl_zp_top);
            ll_zp_lyout = v.findViewById(R.id.ll_zp_lyout);
            tv_price_dsj = v.findViewById(R.id.tv_price_dsj);
        }
    }
}
