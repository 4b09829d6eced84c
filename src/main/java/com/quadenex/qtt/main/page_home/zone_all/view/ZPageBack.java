/*
 * Page-response callback for zone lists. It hides the loader and hands the page's list, page
 * number and total pages to the list view, which replaces the rows on page 1 and appends them
 * later. Subclasses can adjust items in onList before the rows are bound.
 */
package com.quadenex.qtt.main.page_home.zone_all.view;

import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.other.CmToast;
import com.quadenex.qtt.base.xxbase.BaseLitsViewGroup;
import com.quadenex.qtt.bean.base.PageBean;
import com.quadenex.qtt.bean.base.ResponseData;

import java.util.List;

/**
 * 专区列表的一页应答: 交给列表 (第 1 页替换, 之后追加); 以 new ZPageBack<X>(view) {} 写出类型
 */
public abstract class ZPageBack<T> implements RequestBack<ResponseData<PageBean<T>>> {

    /**
     * The list view that receives every result and the loading and empty state.
     */
    private final BaseLitsViewGroup view;

    public ZPageBack(BaseLitsViewGroup view) {
        this.view = view;
    }

    //数据到达列表前的处理
    protected void onList(List<T> list) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(ResponseData<PageBean<T>> data) {
        view.hideLoading();
        // Both code 200 and non-null content are needed. Any other reply only shows the server
        // message, and the list keeps its current rows.
        if (data.getCode() == 200 && data.getContent() != null) {
            PageBean<T> page = data.getContent();
            // onList runs before the handoff, so changes made there show up in the bound rows. A
            // null list skips the hook but is still passed on.
            if (page.list != null) onList(page.list);
            view.simpleRequestData(page.list, page.pageNumber, page.totalPage);
        } else {
            CmToast.showLong(view.getContext(), data.getMessage());
        }
    }

    @Override
    public void onFailed(ERR err) {
        view.hideLoading();
        // Empty state is set only when the adapter has no rows, so a failed load-more keeps the
        // rows already shown.
        view.setIsEmpty(view.getAdapter().getData().isEmpty());
        CmToast.showLong(view.getContext(), "加载失败,请检查网络是否通畅");
    }
}
