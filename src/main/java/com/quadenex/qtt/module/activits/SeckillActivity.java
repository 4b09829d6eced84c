/*
 * Hosts SeckillFragment and feeds it one seckill response. initView attaches the fragment.
 * initData requests the activity data and hands the content to the fragment on success. Otherwise
 * it shows the server message, or a network toast when the request fails.
 */
package com.quadenex.qtt.module.activits;

import android.content.Context;
import android.content.Intent;

import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.quadenex.qtt.R;
import com.quadenex.qtt.base.dao.CommonApi;
import com.quadenex.qtt.base.xxbase.BaseXActivity;
import com.quadenex.qtt.bean.base.ResponseData;
import com.quadenex.qtt.bean.common.SeckillItem;
import com.quadenex.qtt.module.activits.fragment.SeckillFragment;
import com.quadenex.qtt.tools.ToastUtils;

/**
 * 秒杀活动页: 加载活动及商品, 交给 SeckillFragment
 */
public class SeckillActivity extends BaseXActivity {

    /**
     * Starts the screen with no extras; all of its data comes from the request.
     */
    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, SeckillActivity.class));
    }

    private SeckillFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activits_seckill;
    }

    @Override
    protected void initView() {
        setTitleText("限时秒杀");
        fragment = SeckillFragment.newInstance();
        // commitNow runs the transaction synchronously, so the fragment is attached by the time
        // initView returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.seckill_content, fragment).commitNow();
    }

    @Override
    protected void initData() {
        CommonApi.buildActiivitsSeckillApi().submit(new RequestBack<ResponseData<SeckillItem>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<SeckillItem> data) {
                // A code other than 200, or missing content, shows the server message instead and
                // leaves the fragment untouched.
                if (data.getCode() == 200 && data.getContent() != null) {
                    fragment.setSeckillData(data.getContent());
                } else {
                    ToastUtils.show(data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                ToastUtils.show("加载失败,请检查网络是否通畅");
            }
        });
    }
}
