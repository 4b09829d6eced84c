/*
 * One pager page listing group-purchase goods for a single time title, with quantity editing and a
 * join request per item. The title bean travels through the fragment arguments, and its id loads
 * the list in ZonePtListView. Add, remove and typed input all change the item's num in place, pass
 * it through numPd to keep it within minimum and maximum, and then refresh the adapter. The
 * confirm button sends the current num to the join-group call and, on success, offers to go to the
 * order screen.
 */
package com.quadenex.qtt.main.page_home.zone_all;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.quadenex.qtt.R;
import com.quadenex.qtt.base.dao.CommonApi;
import com.quadenex.qtt.base.xxbase.BaseXFragment;
import com.quadenex.qtt.base.xxbase.XXPopup;
import com.quadenex.qtt.bean.base.ResponseData;
import com.quadenex.qtt.main.page_home.zone_all.bean.ZPtListBean;
import com.quadenex.qtt.main.page_home.zone_all.bean.ZPtTopListBean;
import com.quadenex.qtt.main.page_home.zone_all.bean.ZpOkBean;
import com.quadenex.qtt.main.page_home.zone_all.pop.XInputNumPop;
import com.quadenex.qtt.main.page_home.zone_all.view.ZonePtListView;
import com.quadenex.qtt.module.order.OrderMangerActivity;
import com.quadenex.qtt.tools.NoDoubleClickListener;
import com.quadenex.qtt.tools.OnAppListener;
import com.quadenex.qtt.tools.ToastUtils;
import com.quadenex.qtt.tools.Tools;

public class ZonePtItemFragment extends BaseXFragment {

    /**
     * Read from the arguments in initCreate; it stays null if the fragment was created without
     * newInstance.
     */
    private ZPtTopListBean titleBean;

    public static ZonePtItemFragment newInstance(ZPtTopListBean bean) {
        Bundle args = new Bundle();
        // The key must match the one read back in initCreate.
        args.putSerializable("titleList", bean);
        ZonePtItemFragment fragment = new ZonePtItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private ZonePtListView view_zpt_list;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zone_pt_item;
    }

    @Override
    protected void initCreate(View layoutView) {
        super.initCreate(layoutView);
        Bundle bundle = getArguments();
        if (bundle != null) {
            titleBean = (ZPtTopListBean) bundle.getSerializable("titleList");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        view_zpt_list = (ZonePtListView) findViewById(R.id.view_zpt_list);
        // Needs initCreate to have set titleBean; the list loads only the goods for this title's
        // id.
        view_zpt_list.upData(titleBean.id);
    }

    @Override
    protected void initListener() {
        super.initListener();
        view_zpt_list.getAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's bean is edited directly, so the adapter shows the new num
                // after notifyDataSetChanged.
                ZPtListBean zpBean = (ZPtListBean) view_zpt_list.getAdapter().getData().get(position);
                switch (view.getId()) {
                    case R.id.re_zpt_add:
                        numAdd(zpBean);
                        view_zpt_list.getAdapter().notifyDataSetChanged();

                        break;
                    case R.id.re_zpt_remove:
                        numRemove(zpBean);
                        view_zpt_list.getAdapter().notifyDataSetChanged();

                        break;
                    case R.id.re_zpt_edt:
                        // Same step rule as numAdd, handed to the input popup along with the
                        // current quantity.
                        double step = zpBean.is_doubling == 0 ? 1 : zpBean.minimum;
                        XInputNumPop popNum = new XInputNumPop(getContext(), zpBean.num, step);
                        popNum.setOnViewChangeListener(new OnAppListener.OnViewChangeListener() {
                            @Override
                            public void onCallback(int type, Object... value) {
                                // The popup returns the typed value as a String; it is parsed and
                                // then clamped by numPd like the button changes.
                                zpBean.num = Double.parseDouble((String) value[0]);
                                numPd(zpBean);
                                view_zpt_list.getAdapter().notifyDataSetChanged();
                            }
                        });
                        popNum.show();

                        break;
                    case R.id.re_zpt_ok:
                        getPtok(zpBean);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Items with is_doubling 0 move by 1; others move by their minimum. With minimum 5, maximum 20
     * and is_doubling 1, num 5 becomes 10.
     */
    private void numAdd(ZPtListBean bean) {
        double step = bean.is_doubling == 0 ? 1 : bean.minimum;
        bean.num = bean.num + step;
        numPd(bean);
    }

    private void numRemove(ZPtListBean bean) {
        // From num 5 with step 5 the result is 0, which numPd raises back to 5 with a toast.
        double step = bean.is_doubling == 0 ? 1 : bean.minimum;
        bean.num = bean.num - step;
        numPd(bean);
    }

    /**
     * Clamps num into [minimum, maximum] and shows a toast with the limit it hit, formatted by
     * Tools.subZeroAndDot. The maximum is checked first, so num 25 with maximum 20 becomes 20; if
     * minimum exceeded maximum, the minimum check runs last and wins.
     */
    private void numPd(ZPtListBean bean) {
        if (bean.num > bean.maximum) {
            bean.num = bean.maximum;
            ToastUtils.show("最多购买" + Tools.subZeroAndDot(bean.maximum));
        }
        if (bean.num < bean.minimum) {
            bean.num = bean.minimum;
            ToastUtils.show("至少需要购买" + Tools.subZeroAndDot(bean.minimum));
        }
    }

    private void getPtok(ZPtListBean bean) {
        // The loading view is hidden in both onSuccess and onFailed, so it never stays up after
        // the request ends.
        showLoadingView();
        CommonApi.buildJoinGroup(bean.group_purchase_goods_id, bean.num).submit(new RequestBack<ResponseData<ZpOkBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<ZpOkBean> response) {
                hideLoadingView();
                if (response.getCode() == 200) {
                    XXPopup popup = new XXPopup(getContext(), "拼团成功！是否立即支付?", "立即支付", "暂不支付", new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            // The confirm button opens the order manager with argument 0; the
                            // other button's handler does nothing.
                            OrderMangerActivity.start(getContext(), 0);
                        }
                    }, new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {

                        }
                    });
                    popup.show();
                } else {
                    // Non-200 replies show the server message, while onFailed only hides the
                    // loading view without telling the user.
                    ToastUtils.show(response.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                hideLoadingView();
            }
        });
    }
}
