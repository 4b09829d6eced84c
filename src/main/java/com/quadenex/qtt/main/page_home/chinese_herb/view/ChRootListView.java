/*
 * Root list of the herb home page, built on a base list group that supplies the adapter and the
 * load hooks. Each load fetches one payload. On success, the six header views are created once and
 * added to the adapter, their visibility and data are set from the payload, and the recommend
 * items become the list rows. The header views are kept in fields and reused on later loads, so
 * only their content changes. The loading indicator is hidden in onFinish whether the request
 * succeeded or failed.
 */
package com.quadenex.qtt.main.page_home.chinese_herb.view;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.quadenex.qtt.R;
import com.quadenex.qtt.base.xxbase.BaseLitsViewGroup;
import com.quadenex.qtt.base.xxbase.http.OKHttp;
import com.quadenex.qtt.base.xxbase.http.bean.HttpRoot;
import com.quadenex.qtt.base.xxbase.http.call.StringCallBack;
import com.quadenex.qtt.main.page_home.chinese_herb.adapter.ChRootListAdapter;
import com.quadenex.qtt.main.page_home.chinese_herb.bean.ChRootBean;
import com.quadenex.qtt.main.page_home.chinese_herb.bean.ChZqBean;
import com.quadenex.qtt.main.page_home.home.bean.HomeBanner;
import com.quadenex.qtt.tools.ListUtils;
import com.quadenex.qtt.tools.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//主页
public class ChRootListView extends BaseLitsViewGroup {
    public ChRootListView(Context context) {
        super(context);
    }

    public ChRootListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChRootListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ChRootListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private ChBannerView ch_banner_view;
    private ChShortcutView ch_short_view;
    private ChGalleryView ch_gallery_view;
    private ChRecoView ch_reco_view;
    private ChRootTop1View ch_root_top_view;
    private ChRootTop2View ch_root_top2_view;

    @Override
    protected BaseQuickAdapter setAdapter() {
        return  new ChRootListAdapter(new ArrayList<>());
    }

    @Override
    protected void httpRequestData(int page) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("page_name","ChineseHerb");
        params.put("client_type",1);
        OKHttp.get(params, "http://www.hospital.example/api/promotion/ad/indexChineseHerb", new StringCallBack<HttpRoot<ChRootBean>>(getContext()) {
            @Override
            public void onSuccess(Response<HttpRoot<ChRootBean>> response) {
                ChRootBean bean = response.body().content;
                // Headers are added only while the adapter has none, so a refresh does not stack a
                // second copy of each header.
                if (getAdapter().getHeaderLayoutCount()==0){
                    setTopView();
                }
                // A missing recommend block is replaced by an empty one, so the checks below and
                // simpleRequestData get an empty list instead of null.
                if (bean.ChineseHerbRecommendData==null){
                    bean.ChineseHerbRecommendData =new HomeBanner();
                    bean.ChineseHerbRecommendData.list = new ArrayList<>();
                }
                if (!ListUtils.isEmpty(bean.ChineseHerbRecommendData.list)){
                    // The first top bar is shown only when there are recommend rows beneath it.
                    ch_root_top_view.isShow(true);
                }else {
                    ch_root_top_view.isShow(false);
                }
                ch_root_top2_view.isShow(true);

                setTopData(bean);
                // The recommend list is handed to the base class as the list rows.
                simpleRequestData(bean.ChineseHerbRecommendData.list,0,0);
            }

            @Override
            public void onError(Response<HttpRoot<ChRootBean>> response) {
                super.onError(response);
                // The error message is shown to the user as a toast.
                ToastUtils.show(response.getException().getMessage());
            }

            @Override
            public void onFinish() {
                // Runs after both success and error, so the loading state is always cleared.
                hideLoading();
            }
        });
    }

    //设置头部控件
    private void setTopView(){
        if (ch_banner_view==null){
            ch_banner_view = new ChBannerView(getContext());
        }
        if (ch_short_view==null){
            ch_short_view = new ChShortcutView(getContext());
        }
        if (ch_gallery_view==null){
            ch_gallery_view = new ChGalleryView(getContext());
        }
        if (ch_reco_view==null){
            ch_reco_view = new ChRecoView(getContext());
        }
        if (ch_root_top_view==null){
            ch_root_top_view = new ChRootTop1View(getContext());
        }
       if (ch_root_top2_view==null){
            ch_root_top2_view = new ChRootTop2View(getContext());
        }
        // These indexes fix the on-screen order: banner, navigation, second top bar, gallery,
        // recommend columns, then the first top bar, which sits directly above the list rows.
        getAdapter().addHeaderView(ch_banner_view,0);
        getAdapter().addHeaderView(ch_short_view,1);
        getAdapter().addHeaderView(ch_root_top2_view,2);
        getAdapter().addHeaderView(ch_gallery_view,3);
        getAdapter().addHeaderView(ch_reco_view,4);
        getAdapter().addHeaderView(ch_root_top_view,5);
    }

    //设置头部数据
    private void setTopData(ChRootBean bean){

        ch_banner_view.setAdvDatas(bean.ChineseHerbBanner);
        ch_short_view.setData(bean.ChineseHerbNavigation);

        // Only the first item of each of the three blocks is used, each tagged with its own title
        // drawable. Empty blocks are skipped, so the recommend view gets zero to three rows and
        // hides itself when it gets none.
        List<ChZqBean> list = new ArrayList<>();
      if (!ListUtils.isEmpty(bean.ChineseHerbPureData)){
          list.add(new ChZqBean(R.drawable.icon_ch_ccdd,bean.ChineseHerbPureData.get(0)));
      }
      if (!ListUtils.isEmpty(bean.ChineseHerbAdvData)){
          list.add(new ChZqBean(R.drawable.icon_ch_yspz,bean.ChineseHerbAdvData.get(0)));
      }
      if (!ListUtils.isEmpty(bean.ChineseHerbFeatureData)){
          list.add(new ChZqBean(R.drawable.icon_ch_tszy,bean.ChineseHerbFeatureData.get(0)));
      }
      ch_reco_view.setData(list);

    }

    @Override
    protected boolean isRefresh() {
        // Returning true opts into the base class's refresh behaviour.
        return true;
    }
}
