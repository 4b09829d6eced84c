/*
 * Horizontal menu bar plus a keyword box, both reporting to the listener. Tapping a menu entry
 * makes it the only checked one, redraws the bar and sends callback 100 with that bean. Tapping
 * the search button sends callback 101 with the trimmed text. The adapter is built in iniView, and
 * initListener attaches its item click handler to it.
 */
package com.quadenex.qtt.main.page_home.zone_all.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadenex.qtt.R;
import com.quadenex.qtt.base.xxbase.BaseXViewGroup;
import com.quadenex.qtt.main.page_home.zone_all.adapter.ZoneTitleAdapter;
import com.quadenex.qtt.main.page_home.zone_all.bean.ZTitleItemBean;

import java.util.List;

/**
 * 专区菜单条 + 关键字搜索; 回调 100: 点中的菜单 (ZTitleItemBean), 101: 关键字
 */
public class ZoneSearchView extends BaseXViewGroup {

    private EditText zone_search_edt;
    /**
     * Created in iniView; initListener and setData both depend on it already existing.
     */
    private BaseQuickAdapter<ZTitleItemBean, BaseViewHolder> adapter;

    public ZoneSearchView(Context context) {
        super(context);
    }

    public ZoneSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_zone_search;
    }

    @Override
    public void iniView() {
        super.iniView();
        zone_search_edt = findViewById(R.id.zone_search_edt);
        RecyclerView re = findViewById(R.id.zone_search_re);
        // Horizontal layout, so the menu entries scroll sideways in a single row.
        re.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new BaseQuickAdapter<ZTitleItemBean, BaseViewHolder>(R.layout.re_zone_title, null) {
            @Override
            protected void convert(BaseViewHolder helper, ZTitleItemBean item) {
                ZoneTitleAdapter.setTitle(helper, item.name, item.isCheck);
            }
        };
        re.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // Single selection: every flag is cleared before the tapped one is set, and then
                // the whole list is redrawn because both the old and the new entry change.
                // Example: with A checked among A, B and C, tapping C leaves only C checked.
                for (ZTitleItemBean b : adapter.getData()) b.isCheck = false;
                adapter.getData().get(position).isCheck = true;
                adapter.notifyDataSetChanged();
                getListener().onCallback(100, adapter.getData().get(position));
            }
        });
        findViewById(R.id.zone_search_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is still sent, as an empty string after trim.
                getListener().onCallback(101, zone_search_edt.getText().toString().trim());
            }
        });
    }

    //菜单 (同一列表, 选中标记直接显示)
    public void setData(List<ZTitleItemBean> menus) {
        // Replaces all entries. Any bean already flagged isCheck is drawn as selected without a
        // click.
        adapter.setNewData(menus);
    }
}
