/*
 * Bottom popup listing SureZpBean gifts, where the user checks any number of items and then
 * confirms. iniCreateData takes the list as its first argument, initCreate builds the
 * SureZpPopAdapter on it, and initView and initListener rely on that adapter. An item tap flips
 * one checked flag. The select-all row clears every flag when any is checked and sets them all
 * when none is. After each change the adapter redraws and stateAllCheck updates the select-all
 * icon. Confirming passes the same list back with code 100.
 */
package com.quadenex.qtt.module.place.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadenex.qtt.R;
import com.quadenex.qtt.base.xxbase.BaseXPopup;
import com.quadenex.qtt.module.place.adapter.SureZpPopAdapter;
import com.quadenex.qtt.module.place.bean.SureZpBean;
import com.quadenex.qtt.tools.ListUtils;
import com.quadenex.qtt.tools.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class SureZpPop extends BaseXPopup {

    private ImageView pop_gift_allno;

    private ImageView pop_gift_clear;

    private LinearLayout pop_gift_lyout;

    private TextView pop_gift_ok;

    private RecyclerView pop_gift_re;

    private List<SureZpBean> beanList;

    private SureZpPopAdapter adapter;

    public SureZpPop(Context context, Object... objects) {
        super(context, TYPE_BOTTOM, objects);
    }

    @Override
    public void iniCreateData(Object... objects) {
        super.iniCreateData(objects);
        try {
            // The generic cast is unchecked, so only a missing or non-List argument fails here and
            // hides the popup; a list of other element types passes.
            beanList = (List<SureZpBean>) objects[0];
        } catch (Exception e) {
            hide();
        }
    }

    @Override
    protected void initCreate() {
        super.initCreate();
        // When ListUtils reports the list empty, an empty list replaces it, so the adapter and the
        // loops below have a list to work on.
        if (ListUtils.isEmpty(beanList)) {
            beanList = new ArrayList<>();
        }
        adapter = new SureZpPopAdapter(beanList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_sure_zp;
    }

    @Override
    protected void initView() {
        super.initView();

        pop_gift_allno = (ImageView) findViewById(R.id.pop_gift_allno);

        pop_gift_clear = (ImageView) findViewById(R.id.pop_gift_clear);

        pop_gift_lyout = (LinearLayout) findViewById(R.id.pop_gift_lyout);

        pop_gift_ok = (TextView) findViewById(R.id.pop_gift_ok);

        pop_gift_re = (RecyclerView) findViewById(R.id.pop_gift_re);
        pop_gift_re.setAdapter(adapter);
        pop_gift_re.setLayoutManager(new LinearLayoutManager(getContext()));

        // Sets the select-all icon from the incoming flags, since beans may arrive already
        // checked.
        stateAllCheck();
    }

    @Override
    protected void initListener() {
        super.initListener();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles only the tapped item; the others keep their state.
                beanList.get(position).checked = !beanList.get(position).checked;

                SureZpPop.this.adapter.notifyDataSetChanged();

                stateAllCheck();
            }
        });

        pop_gift_lyout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // With none checked, all become checked; with some or all checked, all are
                // cleared. For example, with 3 items and 1 checked, a tap clears all, and a second
                // tap checks all 3.
                if (isAllNoCheck()) {
                    for (int i = 0; i < beanList.size(); i++) {
                        beanList.get(i).checked = true;
                    }
                } else {
                    for (int i = 0; i < beanList.size(); i++) {
                        beanList.get(i).checked = false;
                    }
                }

                adapter.notifyDataSetChanged();

                stateAllCheck();
            }
        });

        pop_gift_ok.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {

                // Sends the whole list with its checked flags, and the receiver filters it. The
                // clear icon below hides the popup without this callback.
                getListener().onCallback(100, beanList);

                hide();
            }
        });

        pop_gift_clear.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {

                hide();

            }
        });

    }

    private void stateAllCheck() {
        boolean noCheck = isAllNoCheck();
        // Unchecked when none are checked, checked when some are; all checked looks the same as
        // some.
        pop_gift_allno.setImageResource(noCheck ? R.drawable.icon_checkbox_cart_un : R.drawable.icon_checkbox_regist_h);
    }

    /**
     * Returns true for an empty list too, so an empty popup shows the unchecked icon and the
     * select-all tap changes nothing.
     */
    private boolean isAllNoCheck() {
        for (int i = 0; i < beanList.size(); i++) {
            if (beanList.get(i).checked) {
                return false;
            }
        }

        return true;
    }


}
