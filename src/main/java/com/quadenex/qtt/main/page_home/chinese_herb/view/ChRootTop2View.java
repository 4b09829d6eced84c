/*
 * Header whose content comes entirely from its layout. It starts hidden in iniCreate and is shown
 * through isShow; ChRootListView passes true on every successful load.
 */
package com.quadenex.qtt.main.page_home.chinese_herb.view;

import android.content.Context;
import android.util.AttributeSet;

import com.quadenex.qtt.R;
import com.quadenex.qtt.base.xxbase.BaseXViewGroup;

public class ChRootTop2View extends BaseXViewGroup {
    public ChRootTop2View(Context context) {
        super(context);
    }

    public ChRootTop2View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChRootTop2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ChRootTop2View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.re_ch_top2_item;
    }

    @Override
    public void iniCreate(Context context) {
        super.iniCreate(context);
        setVisibility(GONE);
    }

    /**
     * true maps to VISIBLE and false to GONE, so the hidden header takes no space in the list.
     */
    public void isShow(boolean isShow){
        setVisibility(isShow?VISIBLE:GONE);
    }
}
