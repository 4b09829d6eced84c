/*
 * Bottom popup that lets the user pick one gift from a PlaceGift's gift list. iniCreateData
 * expects the PlaceGift as its first argument, initCreate wraps the gift list in a SurePopAdapter,
 * and initView and initListener use the adapter and PlaceGift set by those steps. The choice is
 * stored in each GiftList's select field, and the whole list goes back through the listener with
 * code 100.
 */
package com.quadenex.qtt.module.place.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadenex.qtt.R;
import com.quadenex.qtt.base.xxbase.BaseXPopup;
import com.quadenex.qtt.module.place.adapter.SurePopAdapter;
import com.quadenex.qtt.module.place.bean.GiftList;
import com.quadenex.qtt.module.place.bean.PlaceGift;
import com.quadenex.qtt.tools.ListUtils;
import com.quadenex.qtt.tools.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class SureGiftPop extends BaseXPopup {

    private ImageView pop_gift_clear;
    private TextView pop_gift_ok;
    private RecyclerView pop_gift_re;
    private TextView pop_gift_title;

    private List<GiftList> beanList;

    private SurePopAdapter adapter;

    private PlaceGift placeGift;

    public SureGiftPop(Context context, Object... objects) {
        super(context, TYPE_BOTTOM, objects);
    }

    @Override
    public void iniCreateData(Object... objects) {
        super.iniCreateData(objects);
        try {
            placeGift = (PlaceGift) objects[0];
            beanList = placeGift.discount_gift_arr;
        } catch (Exception e) {
            // Reached when the first argument is missing or is not a PlaceGift; the popup hides
            // instead of throwing.
            hide();
        }
    }

    @Override
    protected void initCreate() {
        super.initCreate();
        // When ListUtils reports the list empty, a new empty list replaces it before the adapter
        // is built.
        if (ListUtils.isEmpty(beanList)) {
            beanList = new ArrayList<>();
        }
        adapter = new SurePopAdapter(beanList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_gift;
    }

    @Override
    protected void initView() {
        super.initView();

        pop_gift_clear = (ImageView) findViewById(R.id.pop_gift_clear);
        pop_gift_title = (TextView) findViewById(R.id.pop_gift_title);
        pop_gift_ok = (TextView) findViewById(R.id.pop_gift_ok);
        pop_gift_title.setText(placeGift.name);

        pop_gift_re = (RecyclerView) findViewById(R.id.pop_gift_re);
        pop_gift_re.setAdapter(adapter);
        pop_gift_re.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    @Override
    protected void initListener() {
        super.initListener();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping the gift that is already selected changes nothing and skips the redraw.
                if (beanList.get(position).select == 1) return;

                // Clears every flag first, so exactly one gift has select 1 afterward; for
                // example, tapping row 2 while row 0 is chosen leaves only row 2 at 1.
                for (int i = 0; i < beanList.size(); i++) {
                    beanList.get(i).select = 0;
                }

                beanList.get(position).select = 1;

                SureGiftPop.this.adapter.notifyDataSetChanged();
            }
        });

        pop_gift_ok.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {

                // Returns the whole list, not the chosen item, so the receiver must find the entry
                // with select 1. The list may hold no such entry if nothing was selected.
                getListener().onCallback(100, beanList);

                hide();
            }
        });

        pop_gift_clear.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {

                // The clear icon hides the popup without calling the listener, so no choice is
                // reported.
                hide();

            }
        });

    }

}
