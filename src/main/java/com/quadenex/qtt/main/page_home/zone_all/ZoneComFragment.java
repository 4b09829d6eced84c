/*
 * Shows a list of package items (ComBean) and lets the user pick a quantity for each one before
 * adding it to the cart. ZoneComListView loads the list itself, and this fragment only listens for
 * child clicks on its adapter. The plus, minus and number-popup handlers all write straight into
 * the tapped bean's num and then redraw the adapter. addCart therefore sends whatever quantity
 * those handlers last stored, held between the bean's minimum and maximum.
 */
package com.quadenex.qtt.main.page_home.zone_all;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.other.CmToast;
import com.quadenex.qtt.R;
import com.quadenex.qtt.base.dao.CommonApi;
import com.quadenex.qtt.base.xxbase.BaseXFragment;
import com.quadenex.qtt.bean.base.ResponseData;
import com.quadenex.qtt.main.page_home.combination.ComBean;
import com.quadenex.qtt.main.page_home.zone_all.pop.XInputNumPop;
import com.quadenex.qtt.main.page_home.zone_all.view.ZoneComListView;
import com.quadenex.qtt.tools.OnAppListener;
import com.quadenex.qtt.tools.ToastUtils;
import com.quadenex.qtt.tools.Tools;

public class ZoneComFragment extends BaseXFragment {

    private ZoneComListView view_zcom_list;

    public static ZoneComFragment newInstance() {
        return new ZoneComFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zone_com;
    }

    @Override
    protected void initView() {
        super.initView();
        view_zcom_list = (ZoneComListView) findViewById(R.id.view_zcom_list);
        // Starts the list's first load as soon as the view is bound.
        view_zcom_list.refreshLoading();
    }

    @Override
    protected void initListener() {
        super.initListener();
        view_zcom_list.getAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean comes from the adapter's current data at the tapped position, so the
                // changes below edit that list item in place.
                ComBean data = (ComBean) view_zcom_list.getAdapter().getData().get(position);

                switch (view.getId()) {
                    case R.id.re_zcom_add://加
                        // At or above the cap the value is reset to maximum instead of being
                        // raised. For example, num 5 with maximum 5 stays 5 and shows the maximum
                        // toast, while num 3 becomes 4; using >= also pulls a value that is
                        // already past the cap back down.
                        if (data.num >= data.maximum) {
                            data.num = data.maximum;

                            ToastUtils.show("最多购买" + Tools.subZeroAndDot(data.maximum) + "份");
                        } else {
                            data.num += 1;
                        }

                        // This full redraw is what makes the changed num appear on screen.
                        view_zcom_list.getAdapter().notifyDataSetChanged();
                        break;
                    case R.id.re_zcom_remove://减
                        // Mirrors the plus branch: num 3 with minimum 1 becomes 2, while num 1
                        // stays 1 and shows the minimum toast.
                        if (data.num > data.minimum) {
                            data.num -= 1;
                        } else {
                            data.num = data.minimum;

                            ToastUtils.show("最少购买" + Tools.subZeroAndDot(data.minimum) + "份");
                        }

                        view_zcom_list.getAdapter().notifyDataSetChanged();
                        break;
                    case R.id.re_zcom_edt://数量编辑
                        // The popup opens with the bean's current num as its starting value; 1.0
                        // is passed through as given.
                        XInputNumPop numPop = new XInputNumPop(getContext(), data.num, 1.0);
                        numPop.setOnViewChangeListener(new OnAppListener.OnViewChangeListener() {
                            @Override
                            public void onCallback(int TYPE, Object... p) {
                                // The popup's first extra value arrives as a String and is parsed
                                // as a double, so fractional entries survive the clamping below.
                                double num = Double.parseDouble((String) p[0]);

                                // Both bounds are checked in turn. With minimum 1 and maximum 10,
                                // an entry of 0.5 becomes 1 and 12 becomes 10, and each adjustment
                                // shows its own toast.
                                if (num < data.minimum) {
                                    num = data.minimum;

                                    ToastUtils.show("最少购买" + Tools.subZeroAndDot(data.minimum) + "份");
                                }

                                if (num > data.maximum) {
                                    num = data.maximum;

                                    ToastUtils.show("最多购买" + Tools.subZeroAndDot(data.maximum) + "份");
                                }

                                data.num = num;
                                view_zcom_list.getAdapter().notifyDataSetChanged();
                            }
                        });
                        numPop.show();
                        break;
                    case R.id.re_zcom_ok://加入购物车
                        // Sends the bean's num as it was left by the handlers above.
                        addCart(data);
                        break;
                }
            }
        });
    }

    //加入购物车-套餐
    private void addCart(ComBean item) {
        // The loading view shown here is hidden again in both onSuccess and onFailed, so every
        // outcome clears it.
        showLoadingView();

        // Submits the bean's id and current quantity; 9 is passed as given.
        CommonApi.buildAddCartApi(item.id, item.num, 9).submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<String> responseData) {
                hideLoadingView();

                // Only code 200 counts as success; any other code shows the message returned in
                // the response.
                if (responseData.getCode() == 200) {
                    CmToast.showLong(getContext(), "添加成功");
                } else {
                    CmToast.showLong(getContext(), responseData.getMessage());
                }


            }

            @Override
            public void onFailed(ERR err) {
                hideLoadingView();

                // Request or network failures show a fixed failure toast instead of any server
                // text.
                CmToast.showLong(getContext(), "加入购物车失败,请检查网络是否通畅");
            }
        });
    }

}
