/*
 * Shows a flash-sale screen: a header with a countdown for the whole sale and a RecyclerView of
 * goods rows, each with a quantity stepper and a buy button. setSeckillData stores the sale, works
 * out the offset between server and device clocks, and fills the list. A repeating CountTimer
 * started in onResume then drives updateTime (header and per-goods phase), checkStatus (polling
 * pending order codes) and getStock (refreshing stock counts). buyGoods posts a purchase and
 * writes the result to the goods' cartBasketStatus, which GoodsViewHolder reads to choose the
 * button text and click behaviour. Changes to goods state are shown by calling
 * notifyDataSetChanged.
 */
package com.quadenex.qtt.module.activits.fragment;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.enjoy.xbase.plug.CountTimer;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.tools.CommitLock;
import com.enjoy.xbase.ui.old.DataListFragment;
import com.enjoy.xbase.ui.other.CmToast;
import com.quadenex.qtt.R;
import com.quadenex.qtt.base.dao.CommonApi;
import com.quadenex.qtt.base.xxbase.event.MyEvent;
import com.quadenex.qtt.bean.base.ResponseData;
import com.quadenex.qtt.bean.common.FlashGoods;
import com.quadenex.qtt.bean.common.SeckilTitle;
import com.quadenex.qtt.bean.common.SeckillCode;
import com.quadenex.qtt.bean.common.SeckillItem;
import com.quadenex.qtt.tools.BankTools;
import com.quadenex.qtt.tools.ImgDown;
import com.quadenex.qtt.tools.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SeckillFragment extends DataListFragment {
    private LinearLayout llStatusSoon;
    private LinearLayout llStatusGoing;

    private TextView tvSoonHH;
    private TextView tvSoonMM;
    private TextView tvSoonSS;
    private TextView tvGoingHH;
    private TextView tvGoingMM;
    private TextView tvGoingSS;
    private TextView tvStatusEnd;

    /**
     * Sale currently shown; null until setSeckillData runs. Its localStatus records the phase last
     * applied: 0 ended, 1 going, 2 not started.
     */
    private SeckillItem seckillItem;
    /**
     * Created in initView and restarted in each onResume; its ticks are the only caller of
     * updateTime, checkStatus and getStock shown here.
     */
    private CountTimer countTimer;
    /**
     * Milliseconds added to the device clock to approximate server time; set in setSeckillData.
     */
    private long dTime;

    public static SeckillFragment newInstance() {
        Bundle args = new Bundle();
        SeckillFragment fragment = new SeckillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflates the sale header and keeps references to its three status panels and countdown
     * digits. updateTime returns early until these exist.
     */
    @Override
    protected View onCreateTopView(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_activits_seckill_top, parent, false);
        tvStatusEnd = view.findViewById(R.id.tv_status_end);
        llStatusGoing = view.findViewById(R.id.ll_status_going);
        llStatusSoon = view.findViewById(R.id.ll_status_soon);
        tvGoingHH = view.findViewById(R.id.tv_going_hh);
        tvGoingMM = view.findViewById(R.id.tv_going_mm);
        tvGoingSS = view.findViewById(R.id.tv_going_ss);

        tvSoonHH = view.findViewById(R.id.tv_soon_hh);
        tvSoonMM = view.findViewById(R.id.tv_soon_mm);
        tvSoonSS = view.findViewById(R.id.tv_soon_ss);
        return view;
    }

    @Override
    protected int getBackgroundColor() {
        return Color.parseColor("#f1f2f6");
    }

    @Override
    public void onResume() {
        super.onResume();
        //刷新view
        if (countTimer != null) {
            // Any running timer is stopped before restarting, so resuming the fragment never
            // leaves two timers ticking.
            countTimer.stopCountTimer();
        }
        if (countTimer == null) {
            countTimer = new CountTimer();
        }
        // Each tick runs the three updates in this order. checkStatus and getStock limit how often
        // they actually send requests, so most ticks only refresh the countdown text.
        countTimer.startCountTimer(3600000 * 4, 200, new CountTimer.TimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                //处理时间
                updateTime();
                //下单状态
                checkStatus();
                //库存
                getStock();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Stops the ticks when the fragment is not visible, so no requests or view updates run in the
     * background. onResume starts them again.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (countTimer != null) {
            countTimer.stopCountTimer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countTimer != null) {
            countTimer.stopCountTimer();
        }
    }

    /**
     * Creates the timer early, so the null check in onResume normally finds one already there.
     */
    @Override
    protected void initView() {
        super.initView();
        setDataViewBackgroundColor(getContext().getColor(R.color.C6));
        countTimer = new CountTimer();
    }

    /**
     * Approximate server time in milliseconds. All phase, countdown and click-debounce checks use
     * it instead of the raw device clock.
     */
    public long getCurrentTime() {
        return System.currentTimeMillis() + dTime;
    }

    /**
     * Replaces the list with the goods of every type in itemData and resets each goods' chosen
     * quantity to its minimum step.
     */
    public void setSeckillData(SeckillItem itemData) {
        //提取商品
        this.seckillItem = itemData;
        // Offset = server now + 500 ms - device now. For example, server now 1,000,000 and device
        // now 999,000 give dTime 1,500, so getCurrentTime runs 1.5 s ahead of the device clock.
        dTime = seckillItem.getNow() + 500 - System.currentTimeMillis();
        List<Object> objects = new ArrayList<>();
        for (SeckillItem.TypeItem item : itemData.getTypeList()) {
            // Every goods starts at its minimum step from getMin; the stepper buttons change it
            // later.
            for (int i = 0; item.getResult().getGoodsList() != null && i < item.getResult().getGoodsList().size(); i++) {
                item.getResult().getGoodsList().get(i).setMynum(getMin(item.getResult().getGoodsList().get(i)));
            }

            List<SeckillItem.Goods> goodsList = new ArrayList<>();
            if (item.getResult().getGoodsList() != null) {
                goodsList.addAll(item.getResult().getGoodsList());
            }
            // Type 1 goods are inserted at the front, all others are appended. With types [2 (A),
            // 1 (B), 1 (C)] the list grows as [A], then [B, A], then [C, B, A], so a later type-1
            // group ends up before an earlier one.
            if (item.getType() == 1) {
                objects.addAll(0, goodsList);
            } else {
                objects.addAll(goodsList);
            }
        }
        // Only SeckillItem.Goods objects are put in the list here; getRvItemViewType also
        // recognises SeckilTitle entries.
        setData(objects);
    }

    /**
     * Start and end times must use this pattern. Otherwise parse throws, the catch below prints
     * it, and that tick changes nothing further.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Works out the sale phase from server-adjusted time, shows the matching header panel and its
     * countdown, and pushes the phase to every goods when it changes.
     */
    public void updateTime() {
        // Nothing to show before setSeckillData has run.
        if (seckillItem == null) return;
        // The header views come from onCreateTopView; ticks that arrive before it has run are
        // skipped.
        if (tvSoonMM == null) return;
        try {
            // Becomes 1 only when the phase differs from seckillItem's localStatus, so goods are
            // updated and the list redrawn once per transition, not on every tick.
            long statusChange = 0;
            //状态设置
            int status = 2;

            // Positive once server time has passed the end time. That moment counts as ended even
            // if the start time is never checked.
            long endTime = getCurrentTime() - simpleDateFormat.parse(seckillItem.getEndTime()).getTime();
            if (endTime > 0) {
                // 结束
                if (seckillItem.getLocalStatus() != 0) {
                    // localStatus and the goods' going status use different codes: ended is 0 here
                    // but status 2 for goods; not started is 2 here but status 0 for goods.
                    statusChange = 1;
                    seckillItem.setLocalStatus(0);
                }
                llStatusSoon.setVisibility(View.GONE);
                llStatusGoing.setVisibility(View.GONE);
                tvStatusEnd.setVisibility(View.VISIBLE);
            } else {
                long startTime = getCurrentTime() - simpleDateFormat.parse(seckillItem.getStartTime()).getTime();
                // Positive means the start time has passed and the end time has not, so the sale
                // is running.
                if (startTime > 0) {
                    //进行中
                    if (seckillItem.getLocalStatus() != 1) {
                        statusChange = 1;
                        seckillItem.setLocalStatus(1);
                    }
                    status = 1;

                    llStatusSoon.setVisibility(View.GONE);
                    tvStatusEnd.setVisibility(View.GONE);
                    llStatusGoing.setVisibility(View.VISIBLE);

                    // Milliseconds left until the end. For example, 3,725,400 gives dt 3725, so hh
                    // 1, mm 2, ss 5, shown as "01", "02", "05". Hours are not capped at 24.
                    long time = simpleDateFormat.parse(seckillItem.getEndTime()).getTime() - getCurrentTime();
                    long dt = time / 1000;
                    long hh = (dt / 60 / 60);
                    long mm = (dt / 60) % 60;
                    long ss = (dt % 60);
                    tvGoingHH.setText(getShowTime(hh));
                    tvGoingMM.setText(getShowTime(mm));
                    tvGoingSS.setText(getShowTime(ss));
                } else {
                    // 即将开始
                    if (seckillItem.getLocalStatus() != 2) {
                        statusChange = 1;
                        seckillItem.setLocalStatus(2);
                    }
                    // Status 0 makes GoodsViewHolder disable the button and show the not-started
                    // text.
                    status = 0;
                    llStatusSoon.setVisibility(View.VISIBLE);
                    tvStatusEnd.setVisibility(View.GONE);
                    llStatusGoing.setVisibility(View.GONE);

                    // Same split as above, but counting down to the start time.
                    long time = simpleDateFormat.parse(seckillItem.getStartTime()).getTime() - getCurrentTime();
                    long dt = time / 1000;
                    long hh = (dt / 60 / 60);
                    long mm = (dt / 60) % 60;
                    long ss = (dt % 60);
                    tvSoonHH.setText(getShowTime(hh));
                    tvSoonMM.setText(getShowTime(mm));
                    tvSoonSS.setText(getShowTime(ss));
                }
            }

            //状态通知
            if (statusChange == 1) {
                // Every goods gets the same phase; bindData reads it on the next redraw.
                for (Object data : getAllData()) {
                    if (data instanceof SeckillItem.Goods) {
                        ((SeckillItem.Goods) data).setGoingStatus(status);
                    }
                }
                notifyDataSetChanged();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pads to two digits: 9 gives "09" and 10 gives "10". Values of 100 or more are shown
     * unpadded.
     */
    public String getShowTime(long t) {
        if (t > 9) {
            return t + "";
        } else {
            return "0" + t;
        }
    }

    /**
     * Held while a stock request is in flight, so at most one runs at a time. Every exit after
     * taking it releases it, including the empty-list case.
     */
    private CommitLock commitLock = new CommitLock();
    /**
     * Time of the last stock refresh. getStock polls only once 10 s have passed since this value.
     */
    private long seekTime = -1;

    /**
     * Refreshes stock counts from the server while the sale is running, at most every 10 s after a
     * success and about 5 s after a failure.
     */
    public void getStock() {
        //如果不是进行中状态
        if (seckillItem == null) return;
        // Stock is only polled while localStatus is 1 (going).
        if (seckillItem.getLocalStatus() != 1) return;
        if (seekTime < -1) {
            seekTime = System.currentTimeMillis() - (int) (Math.random() * 5000);
        }
        // With seekTime at its initial -1 the difference is huge, so the first running tick polls
        // at once.
        if (System.currentTimeMillis() - seekTime < 10 * 1000) return;
        if (!commitLock.getCommitLock()) return;
        // Only goods that still have stock are queried; a goods at quantity 0 stays at 0 until
        // setSeckillData reloads the list.
        List<FlashGoods> goods = getHasStockGoods();
        if (goods.size() < 1) {
            commitLock.setCommitUnLock();
            return;
        }
        CommonApi.buildSeckillStockApi(goods).submit(new RequestBack<ResponseData<List<FlashGoods>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<List<FlashGoods>> data) {
                // The next poll waits a full 10 s from now.
                seekTime = System.currentTimeMillis();
                commitLock.setCommitUnLock();
                //成功获取到最新库存信息
                if (data.getCode() == 200) {
                    // Only a 200 code changes stock. Other codes still set seekTime and release
                    // the lock.
                    setGoodsStock(data.getContent());
                }
            }

            @Override
            public void onFailed(ERR err) {
                // Backdating by 5 s makes the 10 s gate open again 5 s after a failure.
                seekTime = System.currentTimeMillis() - 5000;
                commitLock.setCommitUnLock();
            }
        });
    }

    /**
     * Copies each returned quantity onto the goods with the same info id and goods id; goods
     * without a match keep their current quantity.
     */
    private void setGoodsStock(List<FlashGoods> content) {
        if (content == null) return;
        for (Object data : getAllData()) {
            if (data instanceof SeckillItem.Goods) {
                SeckillItem.Goods goods = (SeckillItem.Goods) data;
                FlashGoods flashGoods = getFlashGoods(content, goods);
                if (flashGoods != null) {
                    goods.setQuantity(flashGoods.getQuantity());
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the first entry whose info id and goods id both match goods, or null if none does.
     */
    private FlashGoods getFlashGoods(List<FlashGoods> content, SeckillItem.Goods goods) {
        if (content == null) return null;
        for (FlashGoods flashGoods : content) {
            if (flashGoods.getInfoId() == goods.getFlashSaleInfoId() && flashGoods.getGoodsId() == goods.getGoodsId()) {
                return flashGoods;
            }
        }
        return null;
    }

    /**
     * Builds one (flashSaleInfoId, goodsId) request entry per goods whose quantity is above 0,
     * keeping list order.
     */
    public List<FlashGoods> getHasStockGoods() {
        List<FlashGoods> goods = new ArrayList<>();
        for (Object data : getAllData()) {
            if (data instanceof SeckillItem.Goods) {
                SeckillItem.Goods newGoods = (SeckillItem.Goods) data;
                if (newGoods.getQuantity() > 0) {
                    goods.add(new FlashGoods(newGoods.getFlashSaleInfoId(), newGoods.getGoodsId()));
                }
            }
        }
        return goods;
    }

    /**
     * Info id of the first goods in the list, or -1 when the list holds no goods.
     */
    public int getFlashSaleInfoId() {
        for (Object data : getAllData()) {
            if (data instanceof SeckillItem.Goods) {
                return ((SeckillItem.Goods) data).getFlashSaleInfoId();
            }
        }
        return -1;
    }

    //每个 800ms 获取一次状态
    long checkStatusTime = 0;

    /**
     * Throttled to one round every 800 ms (1000 - 200), whatever the tick rate. Each round sends
     * one status request per pending code.
     */
    public void checkStatus() {
        if (System.currentTimeMillis() - checkStatusTime < 1000 - 200) return;
        checkStatusTime = System.currentTimeMillis();
        for (int i = 0; i < codes.size(); i++) {
            checkStatus(codes.get(i).code);
        }
    }

    //结算成功的 状态列表
    private List<SeckillCode> codes = new ArrayList<>();

    //自己的请求结果
    public void checkStatus(String code) {
        // Maps the server's answer for one order code. A 200 with "1" means success; "0", any
        // other non-empty text, or a non-200 code means failure; an empty content means not yet
        // processed and goes to toOutTime. A network failure changes nothing, so the code is
        // polled again in the next round.
        CommonApi.buildSeckillStatusApi(code).submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<String> data) {
                if (data.getCode() == 200) {
                    //下单状态(1成功 0失败 空未修改、未处理)
                    if ("1".equals(data.getContent())) {
                        // Success and explicit failure also show the server message; the other
                        // failure paths stay silent.
                        updateBuyStatus(code, true);
                        CmToast.showShort(getContext(), "" + data.getMessage());
                    } else if ("0".equals(data.getContent())) {
                        updateBuyStatus(code, false);
                        CmToast.showShort(getContext(), "" + data.getMessage());
                    } else {
                        // An empty content does not end the wait at once; the code stays pending
                        // until toOutTime finds it older than 5 s.
                        if (TextUtils.isEmpty(data.getContent())) {
                            toOutTime(code);
                        } else {
                            updateBuyStatus(code, false);
                        }
                    }
                } else {
                    updateBuyStatus(code, false);
                }
            }

            @Override
            public void onFailed(ERR err) {
            }
        });
    }


    /**
     * Sets the first entry with this code to bought (1) or idle (0), removes it from the pending
     * list and redraws. Codes not in the list are ignored.
     */
    private void updateBuyStatus(String code, boolean isSuccess) {
        if (isSuccess) {
            for (int i = 0; i < codes.size(); i++) {
                SeckillCode seckillCode = codes.get(i);
                if (seckillCode.code.equals(code)) {
                    seckillCode.goods.setCartBasketStatus(1);
                    codes.remove(seckillCode);
                    notifyDataSetChanged();
                    return;
                }
            }
        } else {
            for (int i = 0; i < codes.size(); i++) {
                SeckillCode seckillCode = codes.get(i);
                if (seckillCode.code.equals(code)) {
                    seckillCode.goods.setCartBasketStatus(0);
                    codes.remove(seckillCode);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }


    //结算超过5秒，就取消
    public void toOutTime(String code) {
        // The age is measured from the goods' clickTime in server-adjusted time. Clicked at T and
        // polled at T+6000, the goods goes back to 0 and the code is dropped; at T+4000 it stays
        // pending.
        for (int i = 0; i < codes.size(); i++) {
            SeckillCode seckillCode = codes.get(i);
            if (seckillCode.code.equals(code)) {
                if (getCurrentTime() - seckillCode.goods.getClickTime() > 5 * 1000) {
                    seckillCode.goods.setCartBasketStatus(0);
                    codes.remove(seckillCode);
                    notifyDataSetChanged();
                }
                break;
            }
        }
    }

    /**
     * Marks the goods as in progress (2) before the request, so the redraw disables its button and
     * shows the in-progress text until a response arrives. Every response path sets the status
     * back to 0 or to 1 and redraws.
     */
    public void buyGoods(SeckillItem.Goods goods) {
        goods.setCartBasketStatus(2);
        notifyDataSetChanged();
        CommonApi.buildAddCartSeckillApi(goods.getGoodsId(), goods.getMynum(), goods.getFlashSaleInfoId()).submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<String> data) {
                if (data.getCode() == 200) {
                    //0 已售罄， 1 抢购成功 2 暂无资质
                    if ("0".equals(data.getContent())) {
                        //售罄
                        goods.setCartBasketStatus(0);
                        // Quantity 0 makes setBtnStatus show the sold-out text, and
                        // getHasStockGoods stops querying this goods.
                        goods.setQuantity(0);
                        CmToast.showLong(getContext(), "已售罄");
                    } else if ("1".equals(data.getContent())) {
                        //加入抢购通知成功
                        goods.setCartBasketStatus(1);
                        CmToast.showLong(getContext(), "抢购成功");
                        // This event is sent only on the success path.
                        MyEvent.sendEvent(332133);
                    } else if ("2".equals(data.getContent())) {
                        goods.setCartBasketStatus(0);
                        CmToast.showLong(getContext(), "暂无相关资质");
                    } else {
                        goods.setCartBasketStatus(0);
                        CmToast.showLong(getContext(), data.getMessage());
                    }
                    notifyDataSetChanged();
                } else {
                    //加入抢购通知失败
                    goods.setCartBasketStatus(0);
                    notifyDataSetChanged();
                    CmToast.showLong(getContext(), data.getMessage());
                }

            }

            @Override
            public void onFailed(ERR err) {
                // A network failure resets the goods to 0, so the user can tap again after the 600
                // ms debounce.
                CmToast.showLong(getContext(), "加入购物车失败,请检查网络是否通畅");
                goods.setCartBasketStatus(0);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 1 for SeckilTitle, 2 for goods, 0 for anything else.
     */
    @Override
    protected int getRvItemViewType(int position) {
        Object data = getData(position);
        if (data instanceof SeckilTitle) {
            return 1;
        } else if (data instanceof SeckillItem.Goods) {
            return 2;
        }
        return 0;
    }


    /**
     * Only type 1 gets a title row; type 2 and type 0 both get a goods row.
     */
    @Override
    protected RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new TitleViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_activits_seckill_title, parent, false));
        }
        return new GoodsViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_activits_seckill_goods, parent, false));
    }

    /**
     * Binds only when the holder kind matches the data at position; on a mismatch it asks the
     * adapter to rebuild all rows.
     */
    @Override
    protected void onBindRvViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof TitleViewHolder) {
            Object data = getData(position);
            if (data instanceof SeckilTitle) {
                ((TitleViewHolder) viewHolder).bindData((SeckilTitle) data);
            } else {
                notifyDataSetChanged();
            }
        } else if (viewHolder instanceof GoodsViewHolder) {
            Object data = getData(position);
            if (data instanceof SeckillItem.Goods) {
                ((GoodsViewHolder) viewHolder).bindData((SeckillItem.Goods) data);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Header row for a group of goods: the icon depends on type, and the text is hidden when desc
     * is empty.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvTitle;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }

        public void bindData(SeckilTitle data) {
            // Type 1 picks the first icon; any other type value, not only 2, picks the second.
            if (data.type == 1) {
                ivImg.setImageResource(R.drawable.icon_activits_seckill_type_1);
                if (TextUtils.isEmpty(data.desc)) {
                    tvTitle.setVisibility(View.GONE);
                } else {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(data.desc  +"");
                }
            } else {
                ivImg.setImageResource(R.drawable.icon_activits_seckill_type_2);
                if (TextUtils.isEmpty(data.desc)) {
                    tvTitle.setVisibility(View.GONE);
                } else {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(data.desc + "");
                }
            }
        }
    }

    /**
     * One goods row. It holds the goods it last bound, and its click handlers read and change that
     * goods directly.
     */
    class GoodsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_stock)
        TextView tvStock;
        @BindView(R.id.tv_price_0)
        TextView tvPrice0;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_btn_buy)
        TextView tvBtnBuy;
        @BindView(R.id.tv_model)
        TextView tvModel;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_num_text)
        TextView tv_num_text;
        @BindView(R.id.tv_price_lyout)
        LinearLayout tv_price_lyout;

        @BindView(R.id.im_num_min)
        ImageView im_num_min;
        @BindView(R.id.im_num_add)
        ImageView im_num_add;
        @BindView(R.id.tv_num)
        EditText tvNum;
        @BindView(R.id.tv_num2)
        TextView tvNum2;

        /**
         * Set by bindData. The click listeners use it, so they act on whatever goods this recycled
         * row last showed.
         */
        SeckillItem.Goods data;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Strikes through the original price.
            tvPrice0.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvBtnBuy.setOnClickListener(this);
            // The quantity moves in steps of getMin(data), and the lower bound is one step.
            im_num_min.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Falls back to one step when the field is empty or not an integer; parseInt
                    // then throws and the catch keeps this default.
                    int num = getMin(data);
                    try {
                        num = Integer.parseInt(tvNum.getText().toString().trim());
                    } catch (Exception e) {

                    }
                    // With min 10: "30" becomes 20 and is accepted; "10" would become 0, which is
                    // below 10, so a toast is shown and nothing changes.
                    num = num -  getMin(data);
                    if (num < getMin(data)){
                        ToastUtils.show("该商品最少抢购" + getMin(data));
                        return;
                    }
                    tvNum.setText(num +"");
                    tvNum.setSelection((num +"").length());
                    tvNum2.setText(num +"");
                    data.setMynum(num);
                }
            });

            // Adds one step, bounded above by data.getMaximum().
            im_num_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int num = getMin(data);
                    try {
                        num = Integer.parseInt(tvNum.getText().toString().trim());
                    } catch (Exception e) {

                    }
                    // With min 10 and maximum 100: "90" becomes 100 and is accepted; "100" would
                    // become 110, so a toast is shown and the value stays.
                    num = num + getMin(data) ;
                    if (num > data.getMaximum()){
                        ToastUtils.show("该商品最多可抢" + data.getMaximum());
                        return;
                    }
                    tvNum.setText(num +"");
                    tvNum.setSelection((num +"").length());
                    tvNum2.setText(num +"");
                    data.setMynum(num);
                }
            });
        }

        /**
         * Chooses what a tap does from cartBasketStatus: 1 already bought, 0 may buy, any other
         * value (such as 2, in progress) only shows the in-progress toast.
         */
        @Override
        public void onClick(View view) {
            if (data.getCartBasketStatus() == 1) {
                CmToast.showLong(getContext(), "已抢购");
            } else if (data.getCartBasketStatus() == 0) {
                // Debounce: a second tap within 600 ms of the last purchase tap, in
                // server-adjusted time, only shows the in-progress toast.
                if (getCurrentTime() - data.getClickTime() < 600) {
                    CmToast.showLong(getContext(), "抢购中...");
                } else if (data.getLegalityStatus() == 1) {
                    // The click time is stored before buyGoods; toOutTime also measures its 5 s
                    // limit from it.
                    data.setClickTime(getCurrentTime());
                    buyGoods(data);
                } else if (data.getLegalityStatus() == 2) {
                    CmToast.showLong(getContext(), "仅限终端");
                } else if (data.getLegalityStatus() == 3) {
                    CmToast.showLong(getContext(), "资质失效");
                } else if (data.getLegalityStatus() == 4) {
                    CmToast.showLong(getContext(), "限购");
                } else {
                    CmToast.showLong(getContext(), "无资质");
                }
            } else {
                CmToast.showLong(getContext(), "抢购中...");
            }
        }

        /**
         * Fills the row from data and sets the button from the sale phase (getGoingStatus). The
         * stepper text shows the value kept in getMynum.
         */
        public void bindData(SeckillItem.Goods data) {
            this.data = data;
            ImgDown.loadGoods(ivImg, data.getPicture());
            tvName.setText("" + data.getName() + "");
            tvModel.setText("规格：" + data.getSpecification() + "");
            tvCompany.setText("厂家：" + data.getManufacturerName() + "");
            tvNum.setText(data.getMynum() + "");
            tvNum2.setText(data.getMynum() + "");
            tvDate.setText("效期：" + data.getExpirationDate() + "");
            tvStock.setText(data.getQuantity() + "");
            // INVISIBLE rather than GONE, so the row keeps its height when the price is hidden.
            tv_price_lyout.setVisibility(data.isShowPrice == 1 ? View.VISIBLE : View.INVISIBLE);
            tv_num_text.setText("抢购数量：" + getMin(data) + "~" + data.getMaximum() );
            // Phase codes: 0 not started, 1 going, 2 ended. Any other value leaves the button as
            // it was last set on this row.
            switch (data.getGoingStatus()) {
                case 0:
                    tvBtnBuy.setEnabled(false);
                    tvBtnBuy.setText("即将开始");
                    break;
                case 1:
                    setBtnStatus(data.getCartBasketStatus());
                    //根据此时此刻的抢购请求状态来确定显示效果
                    break;
                case 2:
                    tvBtnBuy.setEnabled(false);
                    tvBtnBuy.setText("已结束");
                    break;
            }

            // The original price is always made visible here, even when the price layout above is
            // hidden.
            tvPrice0.setText("原价 " + BankTools.showRmbMoney(data.getOriginalPrice()));
            tvPrice.setText(BankTools.showMoney(data.getPrice()));
            tvPrice0.setVisibility(View.VISIBLE);
        }

        /**
         * Button state during the sale. 2 means a request is in flight, 1 means already bought,
         * and 0 means idle, decided by stock first and then legality status. Legality statuses 2
         * to 5 disable the button; any other value enables it.
         */
        public void setBtnStatus(int status) {
            switch (status) {
                case 2:
                    tvBtnBuy.setEnabled(false);
                    tvBtnBuy.setText("抢购中");
                    break;
                case 0:
                    // Stock is checked before legality, so a sold-out goods shows the sold-out
                    // text whatever its legality.
                    if (data.getQuantity() > 0) {
                        if (data.getLegalityStatus() == 2) {
                            tvBtnBuy.setEnabled(false);
                            tvBtnBuy.setText("仅限终端");
                        } else if (data.getLegalityStatus() == 3) {
                            tvBtnBuy.setEnabled(false);
                            tvBtnBuy.setText("资质失效");
                        } else if (data.getLegalityStatus() == 4) {
                            tvBtnBuy.setEnabled(false);
                            tvBtnBuy.setText("限购");
                        } else if (data.getLegalityStatus() == 5) {
                            tvBtnBuy.setEnabled(false);
                            tvBtnBuy.setText("无资质");
                        } else {
                            tvBtnBuy.setEnabled(true);
                            tvBtnBuy.setText("立即抢购");
                        }
                    } else {
                        tvBtnBuy.setEnabled(false);
                        tvBtnBuy.setText("已售罄");
                    }
                    break;
                case 1:
                    tvBtnBuy.setEnabled(false);
                    tvBtnBuy.setText("已抢购");
                    break;
            }
        }
    }

    /**
     * Size of one quantity step, also used as the lowest amount. A minimum of 1 or less falls back
     * to the package size: minimum 1 with packages 6 gives 6, and minimum 12 gives 12.
     */
    private int getMin(SeckillItem.Goods item) {
        if (item.getMinimum() <= 1){
            return item.getPackages();
        } else {
            return item.getMinimum();
        }
    }
}
