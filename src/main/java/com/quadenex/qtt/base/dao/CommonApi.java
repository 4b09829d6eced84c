/*
 * Builds request descriptions for the shop and live-room back ends. Each static method creates a
 * fresh CommonModel and sets its HTTP method, sometimes a JSON content type or a tag, the endpoint
 * URL and named parameters, then returns it as NetApi for another component to send. The class has
 * no fields, so calls share no state and may run in any order. The only change made to an argument
 * is in buildGoodsList1Api and buildGoodsList1Api2, which can rewrite words.columnType. Paging
 * differs by method: many add 1 to a zero-based page index, while others pass the caller's number
 * through unchanged.
 */
package com.quadenex.qtt.base.dao;

import android.text.TextUtils;

import com.enjoy.xbase.qk.impi.NetApi;
import com.enjoy.xbase.qk.model.CommonModel;
import com.hezong.live.bean.RedYuData;
import com.quadenex.qtt.bean.common.DemandData;
import com.quadenex.qtt.bean.common.FeedbackBean;
import com.quadenex.qtt.bean.common.FlashGoods;
import com.quadenex.qtt.bean.common.GoodsWords;
import com.quadenex.qtt.main.page_cart.bean.CartGoods;
import com.quadenex.qtt.main.page_cart.bean.CartItem;
import com.quadenex.qtt.main.page_cart.bean.CartZhInfoBean;
import com.quadenex.qtt.main.page_cart.bean.CheckGoods;
import com.quadenex.qtt.main.page_cart.bean.ChoiceGoods;
import com.quadenex.qtt.main.page_home.diy_room.bean.PostDiy;
import com.quadenex.qtt.tools.Tools;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 一次请求对应一个封装类
 **/
public class CommonApi {
    /*---------------补全定制化活动标签-----------------*/
    public static NetApi buildDiyGoodsList(int pageNumber, PostDiy diy){
        // Builds a GET for the custom-district goods list with the page size fixed at 30.
        // pageNumber is passed through unchanged, with no +1 shift, so the caller supplies the
        // value the server expects. keyWords and specialDistrictId are read straight from diy,
        // which must therefore be non-null.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/promotion/specialDistrictList");
        model.put("pageSize",30);
        model.put("pageNumber",pageNumber);
        model.put("keyWords",diy.keyWords);
        model.put("specialDistrictId",diy.specialDistrictId);
        return model;
    }
    /*---------------获取满赠活动详情-----------------*/
    public static NetApi buildFullCombinationInfo(int id,int pageNumber){
        // Fetches one full-gift combination by id, paged at 40 per page. The page number is sent
        // exactly as given, unlike the many builders further down that add 1 to a zero-based
        // index.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/promotion/fullCombinationInfo");
        model.put("id",id);
        model.put("pageNumber",pageNumber);
        model.put("pageSize",40);
        return model;
    }
    public static NetApi buildFullCombinationList(int pageNumber){
        // Lists full-gift combinations five per page. The same page number passes straight
        // through, so page 1 here means whatever the caller passes as 1.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/promotion/fullCombinationList");
        model.put("pageNumber",pageNumber);
        model.put("pageSize",5);
        return model;
    }
    /*---------------抽奖-----------------*/
    public static NetApi buildPrize(int draw_id){
        // Builds the draw request for one draw_id. channel is fixed at 1, the same value buildIty,
        // buildDraw and buildMy send, so all four draw calls carry an identical channel entry.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/draw/prize_draw");
        model.put("draw_id",draw_id);
        model.put("channel",1);
        return model;
    }
    /**
     * Uses the same two parameters as buildPrize, draw_id and a fixed channel of 1, but targets a
     * different draw endpoint. Only the URL separates the two requests.
     */
    public static NetApi buildIty(int draw_id){
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/draw/award_publicity");
        model.put("draw_id",draw_id);
        model.put("channel",1);
        return model;
    }
    /**
     * Selects draws by an integer type that is forwarded untouched, with the fixed channel value
     * added beside it.
     */
    public static NetApi buildDraw(int type){
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/draw");
        model.put("type",type);
        model.put("channel",1);
        return model;
    }
    public static NetApi buildMy(int page){
        // Pages the caller's draw results under the key "page" with pageSize 20. Most other paged
        // builders use a "pageNumber" key instead. page is sent as given.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/draw/my_award");
        model.put("channel",1);
        model.put("page",page);
        model.put("pageSize",20);
        return model;
    }
    /*---------------套餐专区-----------------*/
    public static NetApi buildCombinationList(int pageNumber){
        // The only builder in this promotion group that uses POST for a plain paged list. It takes
        // five entries per page and sends the page number unchanged.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/promotion/combinationList");
        model.put("pageNumber",pageNumber);
        model.put("pageSize",5);
        return model;
    }
    /*---------------拼团-----------------*/
    public static NetApi buildJoinGroup(int group_purchase_goods_id,double number){
        // The quantity arrives as a double and goes through Tools.subZeroAndDot before it is
        // stored. The parameter therefore carries that helper's result rather than the raw double.
        // buildAddCartApi with a double quantity does the same.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/promotion/groupPurchase/joinGroup");
        model.put("number", Tools.subZeroAndDot(number));
        model.put("group_purchase_goods_id",group_purchase_goods_id);
        return model;
    }
    public static NetApi buildListGoodsNew(int page,int id){
        // Uses snake-case keys here, page and page_size. The page size is fixed at 30, and the
        // activity id travels alongside them.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/promotion/groupPurchase/listGoodsNew");
        model.put("page",page);
        model.put("page_size",30);
        model.put("id",id);
        return model;
    }
    public static NetApi buildgroupPurchaseTime(){
        // A parameterless GET. It returns the group-purchase activity list that callers presumably
        // pair with buildListGoodsNew through an id.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/promotion/groupPurchase/listActivityNew");
        return model;
    }
    /*----------------------优惠券专区-----------------*/
    public static NetApi buildCouponGoodsList(int pageNumber){
        // Pages coupon-linked goods at 20 per page, sending the caller's page number without
        // adjustment.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/promotion/CouponGoodsList");
        model.put("pageNumber",pageNumber);
        model.put("pageSize",20);
        return model;
    }
    public static NetApi buildProCoupenList(){
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/promotion/Coupon/List");
        return model;
    }
    /*----------------------获取提交意见菜单-----------------*/
    public static NetApi buildGetMenus(){
        // A parameterless menu fetch. buildGetMenusById below narrows the result to one group
        // through a string groupId.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/promotion/getMenus");
        return model;
    }
    public static NetApi buildGetMenusById(String groupId){
        // groupId is forwarded as a string, so whatever formatting the caller uses reaches the
        // server unchanged.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/promotion/getMenusById");
        model.put("groupId",groupId);
        return model;
    }
    /*----------------------获取自定义标签对应商品-----------------*/
    public static NetApi buildGetGoodsList(int pageNumber, GoodsWords words){
        // Posts a custom-label goods query. words.customizedLabel is sent under the key tag_id
        // rather than its own name, and the page size is fixed at 30. words must be non-null
        // because four of its fields are read.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/promotion/autoGoodsList");
        model.put("tag_id",words.customizedLabel);
        model.put("pageSize", 30);
        model.put("pageNumber",pageNumber);
        model.put("keyWords",words.keyWords);
        return model;
    }
    /*----------------------获取满赠/特价商品-----------------*/
    public static NetApi buildGetMzGoodsList(int pageNumber, GoodsWords words){
        // Builds the gift-goods list as a GET. The two words fields are optional: each is added
        // only when non-empty, so the server never receives an empty GiftType or keyWords entry.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/promotion/GiftList");
        // TextUtils.isEmpty is true for both null and zero-length strings. For example, a null
        // spwName leaves GiftType out of the request entirely.
        if(!TextUtils.isEmpty(words.spwName))
            model.put("GiftType",words.spwName);
        model.put("pageSize", 30);
        model.put("pageNumber",pageNumber);
        if(!TextUtils.isEmpty(words.keyWords))
            model.put("keyWords",words.keyWords);
        return model;
    }
    public static NetApi buildGetTjGoodsList(int pageNumber, GoodsWords words){
        // Mirrors buildGetMzGoodsList step for step against a different endpoint. The one other
        // difference is that spwName goes out under SpecialType instead of GiftType.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/promotion/specialList");
        // The same emptiness rule applies here: SpecialType and keyWords appear only when the
        // corresponding words field has text.
        if(!TextUtils.isEmpty(words.spwName))
            model.put("SpecialType",words.spwName);
        model.put("pageSize", 30);
        model.put("pageNumber",pageNumber);
        if(!TextUtils.isEmpty(words.keyWords))
            model.put("keyWords",words.keyWords);
        return model;
    }
    /*----------------------新人领取接口-----------------*/
    public static NetApi buildnewPerson(){
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/goods/newPerson");
        return model;
    }
    /*----------------------获取活动消息栏-----------------*/
    public static NetApi messageNotification(){
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/activity/message/messageNotification");
        return model;
    }
    /*-----------------------获取其他页面广告------------------*/
    public static NetApi otherIndex(){
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/common/otherIndex");
        return model;
    }
    /*----------------------增加满赠选择赠品-----------------*/
    public static NetApi addDiscountGift(CartZhInfoBean zb){
        // Posts a gift selection as JSON. Seven fields of zb are copied one to one into the body,
        // so zb must be fully filled in before the call, because nothing here defaults a missing
        // value.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.shop.example/api/goods/combinations/addDiscountGift");
        model.put("combinationId", zb.combinationId);
        model.put("discountId", zb.discountId);
        model.put("goodsId", zb.goodsId);
        model.put("discountType", zb.discountType);
        model.put("name", zb.name);
        model.put("number", zb.number);
        model.put("giftPrice", zb.giftPrice);
        return model;
    }

    /*----------------------满赠开关-----------------*/
    public static NetApi cartOpen(CartItem item){
        // Sends the gift-pool switch as JSON. status is read through
        // item.getGiftPool().openStatus, so the item must carry a gift pool or the call fails with
        // a NullPointerException before any request exists.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.shop.example/api/goods/combinations/open");
        model.put("combinationId",item.getCombinationId());
        model.put("status",item.getGiftPool().openStatus);

        return model;
    }
    /*----------------------物流-----------------*/
    public static NetApi buildgetOrderLogistics(String orderNo){
        // A logistics lookup keyed by orderNo. This is the one builder that places its parameter
        // before setting the URL.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.put("orderNo", orderNo);
        model.setUrl("http://www.shop.example/api/user/logistics");
        return model;
    }
    /*----------------------活动切片-----------------*/
    public static NetApi buildPackList(int pageNumber){
        // Pages activity packs five per page, sending pageNumber unchanged.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/goods/pack/list");
        model.put("pageNumber",pageNumber);
        model.put("pageSize",5);
        return model;
    }

    /*----------------------直播间详情----------------*/
    public static NetApi getliveinfo(String room_id){
        // Starts the live-room section. These builders target the live host rather than the main
        // shop host, so both hosts must be reachable. This one fetches a single room's details by
        // room_id.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://live.shop.example/api/addons/live/live/info");
        model.put("room_id",room_id);
        return model;
    }
    /*----------------------直播间列表----------------*/
    public static NetApi getlivelist(){
        // Requests page 1 with rows fixed at 1000. Callers get no paging control, and a single
        // response is expected to hold the whole room list.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://live.shop.example/api/addons/live/live/list");
        model.put("page",1);
        model.put("rows",1000);
        return model;
    }
    /*----------------------回播间列表----------------*/
    public static NetApi getreplaylist(){
        // Uses the same fixed paging as getlivelist, page 1 and 1000 rows, against the replay
        // list.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://live.shop.example/api/addons/live/replay/list");
        model.put("page",1);
        model.put("rows",1000);
        return model;
    }
    /*----------------------抢红包-----------------*/
    public static NetApi getGrab(String live_packet_id, String live_id){
        // Grabs one red packet. Both identifiers are strings and are forwarded as given.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://live.shop.example/api/addons/live/redPacket/grab");
        model.put("live_packet_id",live_packet_id);
        model.put("live_id",live_id);
        return model;
    }
    /*----------------------抢红包雨-----------------*/
    public static NetApi getYuGrab(RedYuData data,String live_id){
        // Posts a red-rain grab. The packet id, type and click count come from data.redRain, so
        // data and its redRain member must both be non-null. The count field goes out under the
        // name clicks.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://live.shop.example/api/addons/live/redRain/grab");
        model.put("live_packet_id",data.redRain.live_packet_id);
        model.put("live_id",live_id);
        model.put("type",data.redRain.type);
        model.put("clicks",data.redRain.count);
        return model;
    }
    /*----------------------检测商品是否下架----------------*/
    public static NetApi getgoodsquantitylist(String  liveRoomId, List<String> goodsIds){
        // Posts a stock check. The whole goodsIds list is stored as one parameter value under
        // goodsId, not as separate entries.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://live.shop.example/api/addons/live/goods/quantity");
        model.put("liveRoomId",liveRoomId);
        model.put("goodsId",goodsIds);
        return model;
    }
    /*----------------------加购-----------------*/
    public static NetApi getliveaddCart(String id, String liveRoomId, String quantity, String goodsId){
        // Adds a live-room item to the cart. All four values are strings, including quantity, and
        // none is converted here.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://live.shop.example/api/addons/live/goods/addCart");
        model.put("id",id);
        model.put("liveRoomId",liveRoomId);
        model.put("quantity",quantity);
        model.put("goodsId",goodsId);
        return model;
    }
    /*----------------------加购----appMain-------------*/
    public static NetApi getliveaddCart(String id, String liveRoomId, String quantity, String goodsId, int number){
        // Overload of the live add-cart builder. It sends the same four strings to the same
        // endpoint plus an integer number entry, so callers choose the overload by whether they
        // have a count to send.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://live.shop.example/api/addons/live/goods/addCart");
        model.put("id",id);
        model.put("liveRoomId",liveRoomId);
        model.put("quantity",quantity);
        model.put("goodsId",goodsId);
        model.put("number",number);
        return model;
    }
    /*----------------------商品列表----------------*/
    public static NetApi getgoodslist(String room_id){
        // The caller's room_id is sent under the key liveRoomId, the same key getRecommendApi
        // uses.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://live.shop.example/api/addons/live/goods/list");
        model.put("liveRoomId",room_id);
        return model;
    }

    /*----------------------推荐----------------*/
    public static NetApi getRecommendApi(String roomId){
        // Fetches recommended goods for a room, with roomId renamed to liveRoomId exactly as in
        // getgoodslist.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://live.shop.example/api/addons/live/goods/recommend");
        model.put("liveRoomId",roomId);
        return model;
    }
    public static NetApi BuildIndexButApi(){
        // Asks the ad-by-position endpoint for a single entry: position is "indexPopup", page 1
        // and page size 1. newBuildIndexButApi targets the same endpoint with a caller-chosen
        // position and 40 per page.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/goods/ad/adIndexByPosition");
        model.put("position","indexPopup");
        model.put("pageNumber",1);
        model.put("pageSize",1);
        return model;
    }
    /*-----------------------银联----------------*/
    public static NetApi unionpay(String orderId,int pay_type){
        // Starts a payment through the unionpay endpoint over HTTPS. The string orderId and
        // integer pay_type are forwarded unchanged.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("https://www.shop.example/api/pay/unionpay");
        model.put("orderId",orderId);
        model.put("pay_type",pay_type);
        return model;
    }
    /*-----------------------获取支付方式----------------*/
    public static NetApi buildgetPayChannel(){
        // A parameterless fetch of available payment channels, also over HTTPS.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("https://www.shop.example/api/pay/getPayChannel");
        return model;
    }
    /*-----------------------支付宝支付----------------*/
    public static NetApi buildzjAppPay(String orderNumber,int payType){
        // Posts orderNumber and payType to the bestPayAli endpoint.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("https://www.shop.example/api/pay/bestPayAli");
        model.put("orderNumber",orderNumber);
        model.put("payType",payType);
        return model;
    }
    /*-----------------------支付接口----------------*/
    public static NetApi buildpayOrder(String orderNumber,double price,int orderType,String remarks){
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("https://www.shop.example/api/pay/bestPayAli");
        model.put("orderNumber",orderNumber);
        return model;
    }
    public static NetApi buildadPromotionByApp(){
        // Fetches promotion ads with client_type fixed at 1. This key uses snake case, while the
        // page-ad builders use clientType.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/promotion/ad/adPromotion");
        model.put("client_type",1);
        return model;
    }

    /*-----------------------分类标签----------------*/
    public static NetApi buildCateLabelChild(int id,int level){
        // Requests child category labels. id and level are both integers here, whereas
        // buildAppIndexMenu below takes them as strings.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/goodsCate/cateLabelChild");
        model.put("id",id);
        model.put("level",level);
        return model;
    }
    public static NetApi buildAppIndexMenu(String id,String level,int pageNumber){
        // Pages the index menu at 40 per page with the page number unchanged. id and level are
        // forwarded as strings exactly as the caller formatted them.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/goodsCate/appIndexMenu");
        model.put("id",id);//标签id
        model.put("level",level);//标签级别
        model.put("pageNumber",pageNumber);
        model.put("pageSize",40);
        return model;
    }
    /*-----------------------版本升级----------------*/
    public static NetApi buildVersionApi(){
        // A parameterless GET for the app information that upgrade checks read.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/common/getAndroidAppInfo");
        return model;
    }
    /*-----------------------登录----------------*/
    public static NetApi buildLoginApi(String account, String pwd) {
        // Posts the username and password for an account login over HTTPS, with a timeout value
        // added.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("https://www.shop.example/api/user/login/userLogin");
        model.put("username", account);
        model.put("password", pwd);
        // The product 60*60*24*30 is computed at compile time to 2592000. It is written as factors
        // so each multiplier stays visible.
        model.put("timeout", 60*60*24*30);
        return model;
    }
    /*---------------微信登录----------------*/
    public static NetApi buildLoginWxApi(String code){
        // Exchanges a WeChat authorization code for a login, passing the code through as its only
        // parameter.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("https://www.shop.example/api/user/login/wxLogin");
        model.put("code",code);
        return model;
    }
    /*---------------tag数据----------------*/
    public static NetApi buildTagApi(){
        // A parameterless fetch of the tag list.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api//ContactInfo/getTagList");
        return model;
    }
    /*---------------微信账号绑定----------------*/
    public static NetApi buildLoginWxBindApi(String account, String pwd, Map<String,String> maps) {
        // Binds a WeChat identity to an account. Credentials are always sent, while the four
        // identity fields are copied from maps only when maps is non-null.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("https://www.shop.example/api/user/login/wxBind");
        model.put("username", account);
        model.put("password", pwd);
        // Map.get returns null for an absent key, so a map lacking, for example, unionid still
        // produces a unionid entry whose value is null. What happens to that null depends on
        // CommonModel.put.
        if (maps != null) {
            model.put("openid",maps.get("openid"));
            model.put("nickname",maps.get("nickname"));
            model.put("profilePicture",maps.get("profilePicture"));
            model.put("unionid",maps.get("unionid"));
        }
        // channel is placed after the optional block, so it is present whether or not maps was
        // null.
        model.put("channel",1);
        return model;
    }
    /*---------------解除微信绑定----------------*/
    public static NetApi buildUnWxBindApi() {
        // Posts an unbind request with no parameters. The server decides which account to unbind.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/user/info/wxUnbind");
        return model;
    }
    /*---------------微信扫码绑定----------------*/
    public static NetApi buildWxBindApi(String code) {
        // Binds by a scanned code over HTTPS. Compare buildLoginWxApi, which posts the same code
        // key to the login endpoint instead.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("https://www.shop.example/api/user/info/wxBind");
        model.put("code", code);
        return model;
    }
    /*---------------检测微信创建的账号是否可以登陆----------------*/
    public static NetApi buildUserApi(String account){
        // The account is concatenated directly onto the URL path. An account of "abc" makes the
        // path end in "/find/abc", and nothing here escapes special characters.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/login/find/"+account);
        return model;
    }
    /*---------------账号查询----------------*/
    public static NetApi buildAccountApi(){
        // Lists the accounts available to the current user, which buildAccountChangeApi then
        // switches between by username.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/multiple/members");
        return model;
    }
    /*---------------账号切换----------------*/
    public static NetApi buildAccountChangeApi(String username){
        // Switches the active account, posting the target username.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/user/multiple/changeMember");
        model.put("username", username);
        return model;
    }
    /*-----------------------注销----------------*/
    public static NetApi buildLogoutApi(String access_token) {
        // Uses DELETE with the access token appended to the path, so no parameters are placed in
        // the model.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.DELETE);
        model.setUrl("http://www.shop.example/api/user/login/logout/" + access_token);
        return model;
    }
    /*-----------------------注册验证码----------------*/
    public static NetApi buildRegistCodeApi(String phone) {
        // The phone number is wrapped in a one-element list by Arrays.asList, so the server
        // receives a list even for a single number. The check step in buildRegistCodeCheckApi
        // sends the phone as a plain string.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/user/register/sendSms");
        model.put("phone", Arrays.asList(phone));
        return model;
    }
    /*-----------------------注册验证码校验----------------*/
    public static NetApi buildRegistCodeCheckApi(String phone,String code) {
        // Verifies a registration code by posting the phone and code as plain strings, in the
        // order the check endpoint reads them.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/user/register/verification");
        model.put("phone", phone);
        model.put("code", code);
        return model;
    }
    /*-----------------------注册----------------*/
    public static NetApi buildRegistApi(String phone,String account, String pwd, String name, String license, int prov, int city, int dist, String addr, Map<String,String> maps) {
        // Posts a full registration. Province, city and district are integer ids, and the address
        // text is free-form. The optional WeChat identity block follows the same null-map rule as
        // buildLoginWxBindApi, except that no channel entry is added afterwards.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("https://www.shop.example/api/user/register/userRegister");
        model.put("username", account);
        model.put("mobile", phone);
        model.put("password", pwd);
        model.put("legalEntity", license);
        model.put("name", name);
        model.put("province", prov);
        model.put("city", city);
        model.put("district", dist);
        model.put("address", addr);
        // A null maps skips all four identity entries, giving a plain account registration.
        if (maps != null) {
            model.put("openid",maps.get("openid"));
            model.put("nickname",maps.get("nickname"));
            model.put("profilePicture",maps.get("profilePicture"));
            model.put("unionid",maps.get("unionid"));
        }
        return model;
    }
    /*-----------------------注册保存资质----------------*/
    public static NetApi buildQualifiedApi() {
        // Fetches the list of qualifications a new account must supply, with no parameters.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/qualification/getNeedQualification");
        return model;
    }
    /*-----------------------地址列表----------------*/
    public static NetApi buildAddessApi(int pid) {
        // pid is built into the query string by concatenation, with a trailing "&". For example,
        // pid 0 gives "?pid=0&", so no pid entry is placed in the model.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/common/district?pid="+pid+"&");
        return model;
    }
    /*-----------------------未读消息数量----------------*/
    public static NetApi buildMsgCount() {
        // A parameterless unread-message count.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/message/getUnreadMessageNumber");
        return model;
    }
    /*-----------------------启动广告----------------*/
    public static NetApi buildAdvApi(String pageName) {
        // Fetches page ads with clientType fixed at 1. The overload below sends to the same
        // endpoint but lets the caller choose clientType.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api//promotion/ad/byPage");
        model.put("clientType",1);
        model.put("pageName",pageName);
        return model;
    }
    /*#####################################################首页################################################*/

    /*-----------------------启动广告----------------*/
    public static NetApi buildAdvApi(int clientType,String pageName) {
        // Two-argument form of buildAdvApi. clientType comes from the caller instead of being
        // fixed, and pageName is forwarded unchanged.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api//promotion/ad/byPage");
        model.put("clientType",clientType);
        model.put("pageName",pageName);
        return model;
    }
    /*-----------------------首页----------------*/
    public static NetApi buildIndexApi() {
        // Home page ads. The same endpoint serves buildPromotionAreaApi and
        // buildGoodsDetailRecommendApi, and the three differ only in the fixed pageName: "index",
        // "promotional" and "detail".
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/goods/ad/byPage");
        model.put("clientType",1);
        model.put("pageName","index");
        return model;
    }
    public static NetApi newBuildIndexApi(){
        // A parameterless GET for the app's home layout.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/goods/ad/adIndexByApp");
        return model;
    }
    public static NetApi newBuildIndexButApi(String position,int pageNumber) {
        // General ad-by-position query. The position and page number come from the caller, the
        // page size is 40, and the page number is not shifted.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/goods/ad/adIndexByPosition");
        model.put("position",position);
        model.put("pageNumber",pageNumber);
        model.put("pageSize",40);
        return model;
    }
    /*-----------------------热词----------------*/
    public static NetApi buildHotWordApi() {
        // A parameterless fetch of hot search words.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/goods/search/hotWords");
        return model;
    }
    /*-----------------------诊所专区广告----------------*/
    public static NetApi buildClinicAreaApi() {
        // Uses the promotion ad path rather than the goods ad path used by buildIndexApi, with the
        // fixed pageName "clinic".
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/promotion/ad/byPage");
        model.put("clientType",1);
        model.put("pageName","clinic");
        return model;
    }
    /*-----------------------品牌推荐----------------*/
    public static NetApi buildBrandAreaApi(String keyWords, int pageNumber) {
        // pageNumber + 1 turns the caller's zero-based index into the one-based page sent; for
        // example, 0 becomes 1. The page size of 1000 lets a single page cover the brand list.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/goods/brandArea/brandByCondition");
        model.put("keyWords",keyWords);
        model.put("pageNumber",pageNumber + 1);
        model.put("pageSize",1000);
        return model;
    }
    /*-----------------------特价商城----------------*/
    public static NetApi buildPromotionAreaApi() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/goods/ad/byPage");
        model.put("clientType",1);
        model.put("pageName","promotional");
        return model;
    }
    /*-----------------------特价商城----------------*/
    public static NetApi buildPromotionLadderApi(String keyWords,int cartType) {
        // The flash-sale search sends the text under the singular key "keyword", while most
        // searches use keyWords. cartType is passed through.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api//ad/extend/flashSale");
        model.put("keyword",keyWords);
        model.put("cartType",cartType);
        return model;
    }
    /*-----------------------阶梯活动----------------*/
    public static NetApi buildActivitsLadderApi(int isChoose, String keyWords, int pageNumber) {
        // Ladder-price search with the usual zero-based shift: pageNumber 2 is sent as 3, and the
        // page size is 40. isChoose is forwarded unchanged.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/ladderPrice/searchList");
        model.put("isChoose",isChoose);
        model.put("keyWords",keyWords);
        model.put("pageSize",40);
        model.put("pageNumber",pageNumber + 1);
        return model;
    }
    /*-----------------------买赠活动----------------*/
    public static NetApi buildActivitsPromotionApi(String keywords, int drugType, int isChoose, int isActivityPromotion, int pageNumber) {
        // Posts a promotion search. isGift is fixed at 0, and no pageSize is set, so the server's
        // default applies. The page index is shifted by one.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/promotion/promotionActivity");
        model.put("keywords",keywords);
        model.put("drugType",drugType);
        model.put("isChoose",isChoose);
        model.put("isGift",0);
        model.put("pageNumber",pageNumber + 1);
        // isActivityPromotion is normalised to 0 or 1. Only an input of exactly 1 sends 1, and any
        // other value, such as 2 or -1, sends 0.
        model.put("isActivityPromotion",isActivityPromotion == 1 ? 1 : 0);
        return model;
    }
    /*-----------------------阶梯折扣----------------*/
    public static NetApi buildActivitsDiscountApi(int pageNumber, int drugType, int discount) {
        // Discount activities, paged at 40 with the page index shifted by one. drugType and
        // discount are forwarded as given.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api//promotion/discountActivityList");
        model.put("pageNumber",pageNumber + 1);
        model.put("pageSize",40);
        model.put("drugType",drugType);
        model.put("discount",discount);
        return model;
    }
    /*-----------------------充值优惠----------------*/
    public static NetApi buildActivitsDepositApi() {
        // A parameterless fetch of recharge packages. buildBuyDepositApi later buys one of them by
        // id.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/transaction/getRechargePackage");
        return model;
    }
    /*-----------------------优惠券活动----------------*/
    public static NetApi buildActivitsCouponApi() {
        // A parameterless list of purchasable coupons. buildBuyCouponApi buys one by id.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api//CouponCollectionCenter/purchaseList");
        return model;
    }
    /*-----------------------秒杀活动----------------*/
    public static NetApi buildActiivitsSeckillApi() {
        // A parameterless fetch of flash-sale groups and their goods.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/promotion/flashSale/getGroupAndGoods");
        return model;
    }
    /*-----------------------优惠券提示----------------*/
    public static NetApi buildCouponTipsApi() {
        // The first of two parameterless coupon tip calls. The next one targets the order-time
        // tips endpoint.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/promotion/coupon/notReceivedTips");
        return model;
    }
    /*-----------------------下单优惠券----------------*/
    public static NetApi buildCouponPlaceTipsApi() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/promotion/coupon/orderNotReceivedTips");
        return model;
    }
    /*-----------------------优惠券列表----------------*/
    public static NetApi buildCouponsApi(int couponType) {
        // Fetches the coupon home page with fixed paging, page 1 and page size 1000, so one
        // response carries the list.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/promotion/coupon/couponHomePage");
        model.put("pageSize",1000);
        model.put("pageNumber",1);
        return model;
    }
    /*-----------------------优惠券列表----------------*/
    public static NetApi buildCouponsApi(int status,int p) {
        // Two-argument coupon list from the user's assets. The status filter is forwarded, and p
        // is zero-based: p 0 asks for page 1, 40 per page.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/assets/getCoupon");
        model.put("pageSize",40);
        model.put("pageNumber",p+1);
        model.put("status",status);
        return model;
    }
    /*-----------------------领取优惠券信息----------------*/
    public static NetApi buildCouponUnreceiveApi() {
        // A parameterless fetch of coupons not yet received.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/coupon/notReceivedCoupon");
        return model;
    }
    /*-----------------------领取优惠券----------------*/
    public static NetApi buildCouponreceiveApi(String couponId) {
        // Claims one coupon. couponId is wrapped in a one-element list so the body matches the
        // list that buildCouponReceiveAllApi sends to the same endpoint.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/promotion/coupon/getCoupon");
        model.put("couponId",Arrays.asList(couponId));
        return model;
    }
    /*-----------------------领取全部优惠券----------------*/
    public static NetApi buildCouponReceiveAllApi(List<Integer> ids) {
        // Claims several coupons at once by passing the caller's integer id list under the same
        // couponId key.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/promotion/coupon/getCoupon");
        model.put("couponId",ids);
        return model;
    }

    /*#####################################################分类################################################*/
    /*-----------------------静态菜单----------------*/
    public static NetApi buildCateApi() {
        // A parameterless static category menu.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/GoodsCate/staticMenu/app");
        return model;
    }
    public static NetApi buildCateNewApi(int type,int parentId) {
        // Both filters use -1 as "omit". For example, type -1 with parentId 5 sends only parentId.
        // Any other value, including 0, is sent.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/GoodsCate/cateLabel");
        if(type!=-1){
            model.put("type",type);
        }
        if(parentId!=-1){
            model.put("parentId",parentId);
        }
        return model;
    }

    /*-----------------------规格----------------*/
    public static NetApi buildSpeApi() {
        // Posts a specification query with fixed channelType 1 and columnType 0. The caller can
        // influence neither value.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/goods/search/specification");
        model.put("channelType",1);
        model.put("columnType",0);
        return model;
    }
    /*-----------------------诊所菜单----------------*/
    public static NetApi buildClinicCateApi() {
        // A parameterless fetch of the clinic category menu.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/GoodsCate/clinicMenu");
        return model;
    }
    /*-----------------------商品列表----------------*/
    public static NetApi buildGoodsList1Api(int pageNumber, GoodsWords words) {
        // This changes the caller's GoodsWords. With clinicCategoryId 12 and columnType 3,
        // columnType becomes 0 and stays 0 after return, so later builders given the same words,
        // such as buildScreenCompany, also send 0.
        if(words.clinicCategoryId > 0) {
            words.columnType = 0;//按诊所分类查询时重置columnType
        }
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/goods/search/onCondition");
        // channelType is fixed at 2 and pageSize at 40. The incoming index is zero-based, so
        // pageNumber 0 is sent as 1.
        model.put("channelType",2);
        model.put("pageSize",40);
        model.put("pageNumber",pageNumber + 1);
        model.put("columnType",words.columnType);
        model.put("searchType",words.searchType);
        model.put("keyWords",words.keyWords);
        model.put("sortType",words.sortType);
        model.put("sortOrder",words.sortOrder);
        model.put("brandId",words.brandId);
        model.put("manufacturer",words.manufacturer);
        model.put("preferential",words.preferential);
        model.put("specification",words.specification);
        model.put("dosageForm",words.dosageForm);
        model.put("containEphedra",words.containEphedra);
        // pharmaCategoryId and newCategoryLabelId are sent when zero or positive and left out when
        // negative. For example, -1 omits the key while 0 sends it.
        if(words.pharmaCategoryId >= 0) model.put("pharmaCategoryId",words.pharmaCategoryId);
        if(words.newCategoryLabelId >= 0) model.put("newCategoryLabelId",words.newCategoryLabelId);
        model.put("specialSale",words.specialSale);
        model.put("label",words.label);
        model.put("chineseHerb",words.chineseHerb);
        model.put("categoryLabel",words.categoryLabel);
        // customizedLabel needs a strictly positive value here, so 0 is omitted. The two screen
        // builders below send it even when it is 0.
        if(words.customizedLabel > 0)
            model.put("customizedLabel",words.customizedLabel);
        // This is the same test as the columnType reset above, so a positive clinic id both zeroes
        // columnType and adds clinicCategoryId.
        if(words.clinicCategoryId > 0) {
            model.put("clinicCategoryId",words.clinicCategoryId); //分类id，非必填项
        }
        return model;
    }

    public static NetApi buildGoodsList1Api2(int pageNumber, GoodsWords words) {
        // The same search as buildGoodsList1Api, with the same columnType reset on the caller's
        // words.
        if(words.clinicCategoryId > 0) {
            words.columnType = 0;//按诊所分类查询时重置columnType
        }
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/goods/search/onCondition");
        model.put("channelType",2);
        model.put("pageSize",40);
        // The only difference from buildGoodsList1Api: pageNumber is sent as given rather than
        // shifted by one.
        model.put("pageNumber",pageNumber);
        model.put("columnType",words.columnType);
        model.put("searchType",words.searchType);
        model.put("keyWords",words.keyWords);
        model.put("sortType",words.sortType);
        model.put("sortOrder",words.sortOrder);
        model.put("brandId",words.brandId);
        model.put("manufacturer",words.manufacturer);
        model.put("preferential",words.preferential);
        model.put("specification",words.specification);
        model.put("dosageForm",words.dosageForm);
        model.put("containEphedra",words.containEphedra);
        if(words.pharmaCategoryId >= 0) model.put("pharmaCategoryId",words.pharmaCategoryId);
        if(words.newCategoryLabelId >= 0) model.put("newCategoryLabelId",words.newCategoryLabelId);
        model.put("specialSale",words.specialSale);
        model.put("label",words.label);
        model.put("chineseHerb",words.chineseHerb);
        model.put("categoryLabel",words.categoryLabel);
        if(words.customizedLabel > 0)
            model.put("customizedLabel",words.customizedLabel);
        if(words.clinicCategoryId > 0) {
            model.put("clinicCategoryId",words.clinicCategoryId); //分类id，非必填项
        }
        return model;
    }

    /*-----------------------按ID获取商品列表----------------*/
    public static NetApi buildGoodsList2Api(List<String> goodsIdList, boolean inVogue, GoodsWords words) {
        // Fetches goods by an explicit id list.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/goods/goodsInfo/list");
        model.put("goodsIdList",goodsIdList);
        // When inVogue is true, only inVogue 1 is added and words is never read, so words may be
        // null in that case. When it is false, words supplies columnType and customizedLabel and
        // must be non-null.
        if(inVogue) {
            model.put("inVogue", 1);
        } else {
            model.put("columnType", words.columnType);
            model.put("customizedLabel", words.customizedLabel);
        }
        return model;
    }
    /*-----------------------商品详情----------------*/
    public static NetApi buildGoodsDetailApi(int goodsId,String pageName, GoodsWords words) {
        CommonModel model = new CommonModel();
        // Posts a goods-detail request carrying goodsId.
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/goods/goodsInfo/detail");
        model.put("goodsId",goodsId);
        return model;
    }
    /*-----------------------商品推荐----------------*/
    public static NetApi buildGoodsDetailRecommendApi(int goodsId) {
        CommonModel model = new CommonModel();
        // Reads the page-ad endpoint with pageName "detail" and clientType 1.
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/goods/ad/byPage");
        model.put("clientType",1);
        model.put("pageName","detail");
        return model;
    }
    /*-----------------------商品说明书----------------*/
    public static NetApi buildGoodsSmsApi(int id, GoodsWords words) {
        // Fetches a product instruction by integer id as a GET parameter.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/goods/goodsInfo/instruction");
        model.put("id",id);
        return model;
    }
    /*-----------------------添加商品收藏----------------*/
    public static NetApi buildGoodsCollectApi(int id,int actionType,int collectType, GoodsWords words) {
        // Adds or removes one favourite, posted as JSON.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        // Only actionType 1 selects the add endpoint. Any other value, such as 0 or 2, selects
        // delete.
        if(actionType == 1) {
            model.setUrl("http://www.shop.example/api/goods/favorite/addGoods");
        } else {
            model.setUrl("http://www.shop.example/api/goods/favorite/delGoods");
        }
        // The single int id is boxed into a one-element List<Integer>, so the body has the same
        // shape as the list overload below.
        model.put("ids",Arrays.asList(id));
        model.put("type",collectType);
        return model;
    }
    /*-----------------------添加商品收藏[多个,如收藏同活动商品]----------------*/
    public static NetApi buildGoodsCollectApi(int actionType,int collectType, List<Integer> ids, GoodsWords words) {
        // List form of buildGoodsCollectApi. The same actionType rule picks add or delete, and the
        // caller's ids list is sent directly, with type written before ids.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        if(actionType == 1) {
            model.setUrl("http://www.shop.example/api/goods/favorite/addGoods");
        } else {
            model.setUrl("http://www.shop.example/api/goods/favorite/delGoods");
        }
        model.put("type",collectType);
        model.put("ids",ids);
        return model;
    }
    /*-----------------------筛选条件 生产厂商----------------*/
    public static NetApi buildScreenCompany(GoodsWords words) {
        // Fetches the manufacturer filter options for the current search. It copies the same words
        // fields as the goods search but sends no channelType or paging and no clinicCategoryId,
        // and customizedLabel is sent unconditionally.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/goods/search/manufacturers");
        model.put("columnType",words.columnType);
        model.put("searchType",words.searchType);
        model.put("keyWords",words.keyWords);
        model.put("sortType",words.sortType);
        model.put("sortOrder",words.sortOrder);
        model.put("brandId",words.brandId);
        model.put("manufacturer",words.manufacturer);
        model.put("preferential",words.preferential);
        model.put("specification",words.specification);
        model.put("dosageForm",words.dosageForm);
        model.put("containEphedra",words.containEphedra);
        // The same zero-or-positive rule as the goods search decides whether these two category
        // ids appear.
        if(words.pharmaCategoryId >= 0) model.put("pharmaCategoryId",words.pharmaCategoryId);
        if(words.newCategoryLabelId >= 0) model.put("newCategoryLabelId",words.newCategoryLabelId);
        model.put("specialSale",words.specialSale);
        model.put("label",words.label);
        model.put("chineseHerb",words.chineseHerb);
        model.put("categoryLabel",words.categoryLabel);
        model.put("customizedLabel",words.customizedLabel);
        return model;
    }
    /*-----------------------筛选条件 剂型----------------*/
    public static NetApi buildScreenJXApi(GoodsWords words) {
        // Fetches the dosage-form filter options. It is the same field copy as buildScreenCompany,
        // plus channelType 2 to match the goods search.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/goods/search/dosageForm");
        model.put("channelType",2);
        model.put("columnType",words.columnType);
        model.put("searchType",words.searchType);
        model.put("keyWords",words.keyWords);
        model.put("sortType",words.sortType);
        model.put("sortOrder",words.sortOrder);
        model.put("brandId",words.brandId);
        model.put("manufacturer",words.manufacturer);
        model.put("preferential",words.preferential);
        model.put("specification",words.specification);
        model.put("dosageForm",words.dosageForm);
        model.put("containEphedra",words.containEphedra);
        if(words.pharmaCategoryId >= 0) model.put("pharmaCategoryId",words.pharmaCategoryId);
        if(words.newCategoryLabelId >= 0) model.put("newCategoryLabelId",words.newCategoryLabelId);
        model.put("specialSale",words.specialSale);
        model.put("label",words.label);
        model.put("chineseHerb",words.chineseHerb);
        model.put("categoryLabel",words.categoryLabel);
        model.put("customizedLabel",words.customizedLabel);
        return model;
    }
    /*-----------------------提示搜索----------------*/
    public static NetApi buildHuntHintApi(int searchType, String keyWords) {
        // Builds search suggestions. The tag key depends on searchType, so suggestion requests for
        // type 0 and for other types get distinct tags while sharing the value 600.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        // Only searchType 0 gets "huntHint0". Every other value, such as 1 or 5, shares
        // "huntHint1".
        if(searchType == 0) {
            model.setTag("huntHint0",600);
        } else {
            model.setTag("huntHint1",600);
        }
        model.setUrl("http://www.shop.example/api/goods/search/suggest");
        model.put("channelType",2);//渠道类型
        model.put("searchType",searchType);//搜索类型
        model.put("keyWords",keyWords);//搜索关键字
        return model;
    }
    /*#####################################################购物车################################################*/

    /*-----------------------获取所有商品----------------*/
    public static NetApi buildCartApi() {
        // A parameterless GET of the full basket.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/goods/cart/getAllBasketApp");
        return model;
    }
    /*-----------------------添加购物车----------------*/
    public static NetApi buildAddCartApi(int goodsId,double number,int type) {
        // Adds a regular item to the cart as JSON. The double quantity goes through
        // Tools.subZeroAndDot, in the same way as buildJoinGroup.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.shop.example/api/goods/cart/addCart");
        model.put("goodsId",goodsId);
        model.put("type",type);//商品类型
        model.put("number", Tools.subZeroAndDot(number));
        return model;
    }
    /*-----------------------添加购物车[直播]----------------*/
    public static NetApi buildAddCartApi(String liveId,int goodsId,int number,int type) {
        // Live-room overload of buildAddCartApi. number is an int sent without conversion, and
        // liveId is added so the same cart endpoint receives the room identifier.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.shop.example/api/goods/cart/addCart");
        model.put("goodsId",goodsId);
        model.put("type",type);//商品类型
        model.put("number", number);
        model.put("liveId", liveId);//直播标识
        return model;
    }
    /*-----------------------购买预存----------------*/
    public static NetApi buildBuyDepositApi(int id) {
        // Buys a recharge package as JSON. channel is the string "1" here, while most builders put
        // the integer 1.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.shop.example/api//placeOrder/submitPrepaid");
        model.put("id",id);
        model.put("channel","1");
        return model;
    }
    /*-----------------------购买优惠券----------------*/
    public static NetApi buildBuyCouponApi(int id) {
        // Buys a coupon, with the same body shape as buildBuyDepositApi: an id plus channel "1" as
        // a string.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.shop.example/api//placeOrder/buyCoupons");
        model.put("id",id);
        model.put("channel","1");
        return model;
    }
    /*-----------------------兑换金币----------------*/
    public static NetApi buildExchangeGoldCoinsApi(int goldCoins) {
        // Exchanges a given number of gold coins, posted as JSON.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.shop.example/api//ExchangeGoldCoins/exchange");
        model.put("goldCoins",goldCoins);
        return model;
    }
    /*-----------------------秒杀加入购物车----------------*/
    public static NetApi buildAddCartSeckillApi(long goods_id,int quantity,int flash_sale_info_id) {
        // Adds a flash-sale item as JSON. goods_id is a long, unlike the int goodsId used by the
        // ordinary cart builders.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.shop.example/api/promotion/flashSale/addFlashSaleBasket");
        model.put("goods_id",goods_id);
        model.put("quantity",quantity);
        model.put("flash_sale_info_id",flash_sale_info_id);
        return model;
    }
    /*-----------------------秒杀查询进度----------------*/
    public static NetApi buildSeckillStatusApi(String sessionId) {
        // The sessionId is appended to the path to poll flash-sale progress, so the model holds no
        // parameters.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/flashSale/result/" + sessionId);
        return model;
    }
    /*--------------秒杀查询库存---------------*/
    public static NetApi buildSeckillStockApi(List<FlashGoods> bean) {
        // Sends the caller's FlashGoods list as one value under "data" to query remaining stock.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/promotion/flashSale/getFlashSaleGoodQuantity");
        model.put("data", bean);
        return model;
    }
    /*-------------------删除购物车商品--------------*/
    public static NetApi buildDellCartGoodsApi(List<ChoiceGoods> goods) {
        // Posts the chosen goods list as JSON under "list" to remove them from the basket.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.shop.example/api/goods/cart/delBasket");
        model.put("list",goods);
        return model;
    }
    /*-------------------修改购物车商品数量--------------*/
    public static NetApi buildUpdateCartGNumApi(CartGoods goods,double number) {
        // Updates one basket line's quantity as JSON.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        // The tag key joins basket type and id. For example, basketType 3 and id 42 give "3_42",
        // so each basket line gets its own key.
        model.setTag(goods.getBasketType() + "_" +goods.getId(),700);
        model.setUrl("http://www.shop.example/api/goods/cart/updateGoodsCart");
        model.put("type",goods.getBasketType());//购物车商品类型
        // For basket type 3 the cart goods id is sent as goodsId. For every other type, getId is
        // sent.
        if (goods.getBasketType() == 3){
            model.put("goodsId",goods.getCartGoodsId()); //套餐类型下使用购物车商品id
        }else {
            model.put("goodsId",goods.getId());
        }
        model.put("number", number);
        // oldBasketType comes from the same getter as type, so both entries always carry the same
        // value.
        model.put("oldBasketType", goods.getBasketType());
        model.put("flash_sale_info_id",goods.getFlash_sale_info_id());
        model.put("group_purchase_sale_id",goods.getGroup_purchase_sale_id());
        return model;
    }
    /*-------------------修改购物车商品选择状态--------------*/
    public static NetApi buildUpdateSelect(List<CheckGoods> goods) {
        // Posts selection states for the listed goods as JSON.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.shop.example/api/goods/cart/updateSelect");
        model.put("list",goods);
        return model;
    }
    /*-------------------提交订单--------------*/
    public static NetApi buildSubmitApi(List<ChoiceGoods> goods,int payType, List<String> gifts) {
        // Posts settlement as JSON. The goods list goes under "list", and the selected gift ids
        // under complete_order_gifts_ids.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.shop.example/api/goods/cart/settleAccount");
        model.put("paymentMethod",payType);
        model.put("list",goods);
        model.put("complete_order_gifts_ids",gifts);
        return model;
    }
    /*-------------------可用的优惠卷金额--------------*/
    public static NetApi buildgetCouponAmount(List<ChoiceGoods> goods) {
        // Asks for the usable coupon amount for a goods list, with the same "list" body key as
        // settlement.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.shop.example/api/goods/cart/getCouponAmount");
        model.put("list",goods);
        return model;
    }
    /*-------------------下单--------------*/
    public static NetApi buildPlaceApi(List<ChoiceGoods> goods, int invoice, int payType, String info, String code, List<String> gifts) {
        // Submits an order as JSON. The goods list is sent here under cartParams rather than
        // "list".
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.shop.example/api/user/order/submitOrder");
        model.put("cartParams",goods);
        model.put("invoice",invoice);
        // payType is written twice, as type and as paymentMethod, so both keys carry the same
        // number.
        model.put("type",payType);
        model.put("remark",info);
        model.put("referralCode",code);
        model.put("channel",1);
        model.put("paymentMethod",payType);
        model.put("complete_order_gifts_ids",gifts);
        return model;
    }
    /*-------------------微信支付--------------*/
    public static NetApi buildPayWxApi(String orderId,String orderNumber, double amount) {
        // Starts a WeChat payment over HTTPS. The amount is sent as a double under payableAmount,
        // and channel is fixed at 2 rather than the 1 used elsewhere.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("https://www.shop.example/api/pay/wechatPay");
        model.put("orderId",orderId);
        model.put("payableAmount",amount);
        model.put("orderNumber",orderNumber);
        model.put("channel",2);
        return model;
    }
    /*-------------------支付宝支付--------------*/
    public static NetApi buildPayZfbApi(String orderId, String orderNumber, double amount) {
        // Has the same parameter set as buildPayWxApi but targets the alipay endpoint. Only the
        // URL differs.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("https://www.shop.example/api/pay/alipay");
        model.put("orderId",orderId);
        model.put("payableAmount",amount);
        model.put("orderNumber",orderNumber);
        model.put("channel",2);
        return model;
    }
    /*-------------------支付状态--------------*/
    public static NetApi buildPayStatusApi(String orderId, String orderNumber) {
        // Polls payment status by orderNumber and orderId. The result is read after one of the
        // payment builders above has run.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("https://www.shop.example/api/pay/paymentStatus");
        model.put("orderNumber",orderNumber);
        model.put("orderId",orderId);
        return model;
    }
    /*#####################################################个人中心################################################*/
    /*----------------------配送地址----------------*/
    public static NetApi buildUserPostApi(){
        // A parameterless fetch of delivery addresses.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/info/deliveryAddress");
        return model;
    }
    /*----------------------个人中心----------------*/
    public static NetApi buildMyInfoApi(){
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/info/myHomePage");
        return model;
    }
    /*----------------------获取个人信息----------------*/
    public static NetApi buildPersonalApi(){
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/info/contactInfo");
        return model;
    }
    /*----------------------保存个人信息----------------*/
    public static NetApi buildPersonalSaveApi(String phone, String email, String QQ){
        // Posts contact details. The caller's QQ argument is sent under the lower-case key "qq".
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/user/info/updateContact");
        model.put("contactNumber",phone);
        model.put("email",email);
        model.put("qq",QQ);
        return model;
    }
    /*----------------------预存款----------------*/
    public static NetApi buildAccountBalanceApi(){
        // A parameterless prepaid balance fetch.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/account/getAccount");
        return model;
    }
    /*-----------------------资金流水----------------*/
    public static NetApi buildApiBut(int page, List<Integer> accountTypes){
        // Posts a fund log query. The list of account types is sent as one value, per_page is
        // fixed at 40, and page is the zero-based index plus one.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/user/assets/useLog");
        model.put("type",accountTypes);
        model.put("per_page",40);
        model.put("page",page + 1);
        return model;
    }
    /*-----------------------红包流水----------------*/
    public static NetApi buildRedPacketTop(){
        // This Top builder takes no parameters, while its But partner below carries paging. The
        // same Top/But pairing repeats for credit, vogue coin, gold coin, points and debit.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/assets/allAmount");
        return model;
    }
    /**
     * Pages red-packet entries. page 0 is sent as 1, with per_page 40 in snake case.
     */
    public static NetApi buildRedPacketBut(int page){
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/assets/getHongbao");
        model.put("page",page + 1);
        model.put("per_page",40);
        return model;
    }
    /*-----------------------信用金额----------------*/
    public static NetApi buildCreditMeansApiTop(){
        // A parameterless credit summary. Its entries come from buildCreditMeansApiBut below.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/account/getCredit");
        return model;
    }
    public static NetApi buildCreditMeansApiBut(int page){
        // Pages credit usage at 40 per page, with the index shifted by one.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/account/getCreditUse");
        model.put("pageSize",40);
        model.put("pageNumber",page + 1);
        return model;
    }
    /*-----------------------爆款币背景----------------*/
    public static NetApi buildExplosiveApiTop(){
        // A parameterless vogue-coin summary, paired with buildExplosiveApiBut below.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/account/getVogueCoin");
        return model;
    }
    /*-----------------------爆款币---------------*/
    public static NetApi buildExplosiveApiBut(int page){
        // Pages vogue-coin entries at 40 per page, with the index shifted by one.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/account/getVogueCoinItem");
        model.put("pageSize",40);
        model.put("pageNumber",page + 1);
        return model;
    }
    /*-----------------------信用流水----------------*/
    public static NetApi buildCreditMeansApi(int page){
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        // The page goes into the path instead of the parameters. page 0 makes the path end in
        // "/1", and the parentheses make the addition happen before string concatenation, so 0
        // does not become "01".
        model.setUrl("http://www.shop.example/api//Credit/creditAndItem/" + (page + 1));
        return model;
    }

    /*-----------------------刮刮卡金币----------------*/
    public static NetApi buildGoldCoinMeansApiTop(){
        // A parameterless gold coin summary, paired with the paged builder below.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/account/getGoldCoin");
        return model;
    }
    public static NetApi buildGoldCoinMeansApiBut(int page){
        // Pages gold coin usage at 40 per page, shifting the index by one.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/account/getGoldCoinUse");
        model.put("pageSize",40);
        model.put("pageNumber",page + 1);
        return model;
    }

    /*-----------------------刮刮卡红包----------------*/
    public static NetApi buildRedPacketMeansApi(int page){
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        // Same path-paging scheme as buildCreditMeansApi. The bracketed page + 1 is appended, so 2
        // becomes "/3".
        model.setUrl("http://www.shop.example/api//RedPacket/redPacketAndItem/" + (page + 1));
        return model;
    }
    /*-----------------------刮刮卡积分----------------*/
    public static NetApi buildMemberPointsMeansApiTop(){
        CommonModel model = new CommonModel();
        // A parameterless member points summary, paired with the paged builder below.
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/account/getMemberPoints");
        return model;
    }
    public static NetApi buildMemberPointsMeansApiBut(int page){
        // Pages member point usage at 40 per page, shifting the index by one.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/account/getMemberPointsUse");
        model.put("pageSize",40);
        model.put("pageNumber",page + 1);
        return model;
    }

    /*-----------------------刮刮卡优品券----------------*/
    public static NetApi buildBoutiqueMeansApi(int page){
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        // Path-paged again. The one-based page number is appended to the path, and no parameters
        // are set.
        model.setUrl("http://www.shop.example/api//HighQualityPoints/highQualityPointsAndItem/" + (page + 1));
        return model;
    }

    /*-----------------------刮刮卡充值优惠----------------*/
    public static NetApi buildRechargeMeansApiTop(){
        // A parameterless debit summary, paired with the paged builder below.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/account/getDebit");
        return model;
    }
    public static NetApi buildRechargeMeansApiBut(int page){
        // Pages debit usage at 40 per page, shifting the index by one.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/account/getDebitUse");
        model.put("pageSize",40);
        model.put("pageNumber",page + 1);
        return model;
    }
    /*----------------------提现记录----------------*/
    public static NetApi buildCashRecdApi(int pageNumber){
        // Pages withdrawal records at 40 per page, with pageNumber shifted by one.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/assets/getWithdrawalRecordApp");
        model.put("pageSize",40);
        model.put("pageNumber",pageNumber + 1);
        return model;
    }
    /*-----------------------提现----------------*/
    public static NetApi buildCashApi(double cash,String bank,String code,String name){
        // Posts a withdrawal over HTTPS. The amount is a double, and the three bank details are
        // plain strings forwarded as given.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("https://www.shop.example/api/user/assets/withdrawCash");
        model.put("amount",cash);
        model.put("bankName",bank);
        model.put("accountNumber",code);
        model.put("accountName",name);
        return model;
    }
    /*-----------------------通告列表----------------*/
    public static NetApi buildNoticeApi(int pageNumber){
        // Pages system notices at 40 per page, sending pageNumber + 1.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/message/systemMessage");
        model.put("pageNumber",pageNumber + 1);
        model.put("pageSize",40);
        return model;
    }
    /*-----------------------需求消息列表----------------*/
    public static NetApi buildMsgDemandApi(int p){
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        // Paging is written into the query string rather than the parameters. p 0 gives
        // pageNumber=1 with a fixed pageSize of 20, and "&&" separates the fields.
        model.setUrl("http://www.shop.example/api/user/message/proposalMessage?pageNumber="+(p + 1)+"&&pageSize=20&&");
        return model;
    }
    /*-----------------------反馈消息列表----------------*/
    public static NetApi buildMsgFeedbackpi(int p){
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        // Same query-string paging as buildMsgDemandApi, with page p + 1 and size 20, against the
        // feedback message list.
        model.setUrl("http://www.shop.example/api/user/message/feedbackMessage?pageNumber="+(p + 1)+"&&pageSize=20&&");
        return model;
    }
    /*-----------------------通告列表获取详情----------------*/
    public static NetApi buildSysMsgReadApi(String type,String id){
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        // type and id are concatenated into the query string as given. For example, type "1" and
        // id "9" produce "?type=1&&id=9&&".
        model.setUrl("http://www.shop.example/api/user/message/readSystemMessage?type="+type+"&&id="+id+"&&");
        return model;
    }
    /*-----------------------详情----------------*/
    public static NetApi buildMsgReadApi(int tp,int id){
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        // tp 0 reads a system message and tp 1 a proposal message. Any other value, such as 2 or
        // -1, falls through to the feedback message URL. id is appended in each case.
        if(tp == 0)
            model.setUrl("http://www.shop.example/api/user/message/readSystemMessage?id="+id+"&");
        else if (tp == 1)
            model.setUrl("http://www.shop.example/api/user/message/readProposalMessage?id="+id+"&");
        else
            model.setUrl("http://www.shop.example/api/user/message/readFeedbackMessage?id="+id+"&");
        return model;
    }
    public static NetApi buildCheckZpApi(){
        // A parameterless GET that finds the credit type of the account.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/account/findCreditType");
        return model;
    }
    /*----------------------我的常购商品----------------*/
    public static NetApi buildRegularApi(int pageNumber){
        // Pages frequently bought goods at 40 per page, shifting the index by one.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/transaction/frequentPurchase");
        model.put("pageSize",40);
        model.put("pageNumber",pageNumber + 1);
        return model;
    }
    /*---------------根据状态获取商品订单---------------*/
    public static NetApi buildOrderListApi(int type,int pageNumber){
        // Lists goods orders filtered by an integer type, paged at 40 per page with the index
        // shifted by one.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/transaction/getGoodsOrderList");
        model.put("type",type);
        model.put("pageSize",40);
        model.put("pageNumber",pageNumber + 1);
        return model;
    }
    /*----------------------检测绑定手机----------------*/
    public static NetApi buildCheckBindApi(){
        // A parameterless HTTPS lookup of the bound mobile number.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("https://www.shop.example/api/user/password/findMobile");
        return model;
    }
    /*------------------我的资质-----------------*/
    public static NetApi buildUserQualifyApi(){
        // The first of two parameterless qualification calls. buildQualifySureApi then confirms
        // them through a separate endpoint.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/qualification/getUserQualification");
        return model;
    }
    /*------------------确认资质-----------------*/
    public static NetApi buildQualifySureApi(){
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/qualification/confirm");
        return model;
    }
    /*------------------发送绑定验证码-----------------*/
    public static NetApi buildBindCodeApi(String phone){
        // Sends a binding SMS code. The phone is wrapped in a one-element list, in the same way as
        // the registration SMS.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("https://www.shop.example/api/user/password/mobileSendSms");
        model.put("phone", Arrays.asList(phone));
        return model;
    }
    /*------------------发送绑定验证码2-----------------*/
    public static NetApi buildBindCode2Api(String phone){
        // Produces a request identical to buildBindCodeApi, with the same endpoint, method and
        // one-element phone list.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("https://www.shop.example/api/user/password/mobileSendSms");
        model.put("phone", Arrays.asList(phone));
        return model;
    }
    /*------------------验证绑定验证码-----------------*/
    public static NetApi buildBindCheckCodeApi(String phone,String code){
        // Verifies a binding code, with the phone sent as a plain string rather than a list.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("https://www.shop.example/api/user/password/mobileVerification");
        model.put("phone", phone);
        model.put("code", code);
        return model;
    }
    /*------------------绑定手机-----------------*/
    public static NetApi buildBindPhoneApi(String oldPhone,String phone,String code){
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("https://www.shop.example/api/user/password/mobileChange");
        // An empty or null oldPhone is replaced by the fixed text "未绑定", so the server always
        // receives some oldPhone value.
        model.put("oldPhone", TextUtils.isEmpty(oldPhone)?"未绑定":oldPhone);
        model.put("newPhone", phone);
        model.put("code", code);
        return model;
    }
    /*------------------发送修改密码验证码-----------------*/
    public static NetApi buildUpdatePsdCodeApi(String phone){
        // Sends a password-change SMS code, again with the phone wrapped in a one-element list.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("https://www.shop.example/api/user/password/modifySendSms");
        model.put("phone", Arrays.asList(phone));
        return model;
    }
    /*------------------修改密码-----------------*/
    public static NetApi buildUpdatePsdApi(String phone,String code,String psd){
        // Posts phone, new password and code over HTTPS to complete a password change.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("https://www.shop.example/api/user/password/modifyVerification");
        model.put("phone", phone);
        model.put("password", psd);
        model.put("code", code);
        return model;
    }
    /*------------------忘记密码验证码-----------------*/
    public static NetApi buildForgetPsdCodeApi(String phone){
        // Sends a reset SMS code with the one-element phone list used by the other SMS builders.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("https://www.shop.example/api/user/password/resetSendSms");
        model.put("phone", Arrays.asList(phone));
        return model;
    }
    /*------------------忘记密码修改-----------------*/
    public static NetApi buildForgetPsdApi(String phone, String code, String newPsd){
        // Completes a password reset, posting the phone, the new password and the code.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("https://www.shop.example/api/user/password/verifyResetPassword");
        model.put("phone", phone);
        model.put("password", newPsd);
        model.put("code", code);
        return model;
    }



    /*-----------------------充值订单----------------*/
    public static NetApi buildOrderRechargeApi(int type, int pageNumber){
        // Lists recharge orders filtered by an integer type, paged at 40 per page with the index
        // shifted by one.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/transaction/rechargePackageOrder");
        model.put("type",type);
        model.put("pageSize",40);
        model.put("pageNumber",pageNumber + 1);
        return model;
    }
    /*-----------------------信用账期----------------*/
    public static NetApi buildOrderPeriodApi(int pageNumber){
        // Pages credit-period orders at 40 per page, shifting the index by one.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/account/getCreditOrders");
        model.put("pageSize",40);
        model.put("pageNumber",pageNumber + 1);
        return model;
    }
    /*-----------------------再次购买----------------*/
    public static NetApi buildOrderBuyApi(String orderNumber){
        // Reorders by posting only the orderNumber. The server rebuilds the cart lines from it.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/goods/cart/addGoods");
        model.put("orderNumber",orderNumber);
        return model;
    }
    /*-----------------------取消订单----------------*/
    public static NetApi buildOrderCancelApi(String orderNumber){
        // Cancels an order with orderType fixed at 0, so callers cannot vary it.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api//CancelOrder/cancel");
        model.put("orderNumber",orderNumber);
        model.put("orderType",0);
        return model;
    }
    /*-----------------------订单详情----------------*/
    public static NetApi buildOrderDetailApi(String orderNumber){
        // Fetches order items by orderNumber. buildOrderGoodsApi below reads a second view of the
        // same order.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/transaction/getOrderItem");
        model.put("orderNumber",orderNumber);
        return model;
    }
    /*-----------------------订单详情2----------------*/
    public static NetApi buildOrderGoodsApi(String orderNumber){
        // A second order detail view, also keyed only by orderNumber.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/transaction/goods");
        model.put("orderNumber",orderNumber);
        return model;
    }
    /*-----------------------订单预存款抵扣----------------*/
    public static NetApi buildOrderBalanceApi(String orderNumber,double amount){
        // Posts a prepaid balance deduction for an order. The amount is sent as a double.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api//DeductionAccount/deduction");
        model.put("orderNumber",orderNumber);
        model.put("amount",amount);
        return model;
    }
    /*-----------------------订单上传回单----------------*/
    public static NetApi buildOrderReceiptApi(String orderNumber,List<String> img){
        // Posts receipt image references as a string list under pictures. These are presumably the
        // strings returned by an upload call.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api//Receipt/upload");
        model.put("orderNumber",orderNumber);
        model.put("pictures",img);
        return model;
    }
    /*-----------------------订单抽奖次数----------------*/
    public static NetApi buildOrderLuckApi(){
        // A parameterless fetch of draw counts.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api//LuckyDraw/luckyDrawTimes");
        return model;
    }
    /*----------------------我要提需求----------------*/
    public static NetApi buildDemandListApi(int pageNumber){
        // Pages the user's requests at 40 per page, shifting the index by one.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/info/myProposal");
        model.put("pageSize",40);
        model.put("pageNumber",pageNumber + 1);
        return model;
    }
    /*----------------------提需求----------------*/
    public static NetApi buildAddDemandApi(DemandData d, List<String> imgs){
        // Posts a request for a product. Six fields come from d through getters, and
        // expirationTime is read directly from its field. The image list goes under picture.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/user/info/addProposal");
        model.put("name", d.getName());
        model.put("specification", d.getSpecification());
        model.put("manufacturer", d.getManufacturer());
        model.put("leaveMessage", d.getLeaveMessage());
        model.put("price", d.getPrice());
        model.put("quantity", d.getQuantity());
        model.put("picture", imgs);
        model.put("expirationTime",d.expirationTime);
        return model;
    }
    /*----------------------意见反馈----------------*/
    public static NetApi buildAddFeedbackApi(FeedbackBean b, List<String> imgs){
        // Posts feedback using three public fields of b plus the image list under picture.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/user/info/addFeedback");
        model.put("type", b.type);
        model.put("content", b.content);
        model.put("mobile", b.mobile);
        model.put("picture", imgs);
        return model;
    }
    /*----------------------电子合同信息----------------*/
    public static NetApi buildContractInfoApi(){
        // A parameterless fetch of contract information. Its signing steps follow in
        // buildUpSignImgApi, buildUpSignApi and buildSignApi.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api//Contract/getContract");
        return model;
    }
    /*####################################################收藏################################################*/
    /*----------------------收藏列表----------------*/
    public static NetApi buildCollectListApi(int pageNumber){
        // Pages favourite goods at 40 per page, shifting the index by one.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/info/myCollectionGoods");
        model.put("pageSize",40);
        model.put("pageNumber",pageNumber + 1);
        return model;
    }
    /*-----------------------删除收藏----------------*/
    public static NetApi buildCollectDellApi(List<Integer> ids){
        // Posts favourite removals with type fixed at 1. Unlike the buildGoodsCollectApi
        // overloads, no JSON content type is set.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/goods/favorite/delGoods");
        model.put("ids",ids);
        model.put("type",1);
        return model;
    }
    /*-----------------------收藏购买----------------*/
    public static NetApi buildCollectBuyApi(List<Integer> goodsId){
        // Adds several favourite goods to the cart in one post, sending the id list under goodsId.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/goods/cart/addGoodsCart");
        model.put("goodsId",goodsId);
        return model;
    }

    /*----------------------提交转账凭证----------------*/
    public static NetApi transferAccount(List<String> imgs, String orderId){
        // Posts transfer proof images under picture, together with the orderId.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/user/transaction/transferAccount");
        model.put("picture",imgs);
        model.put("orderId",orderId);
        return model;
    }
    public static NetApi buildGetBasketCount(){
        // A GET that still sets the JSON content type. It takes no parameters and returns the
        // basket count.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.shop.example/api/goods/cart/getBasketCount");
        return model;
    }
    /*----------------------上传图片----------------*/
    public static NetApi buildUpImgApi(File file,int tp){
        // Uploads one File under the array-style key "image[]", with an integer type alongside it.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/common/uploadPicture");
        model.put("image[]",file);
        model.put("type",tp);
        return model;
    }
    public static NetApi buildUpQualificationImgApi(int process,File file){
        // Uploads a qualification file together with the integer process step it belongs to.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api//Qualification/upLoadQualify");
        model.put("file",file);
        model.put("process",process);
        return model;
    }
    public static NetApi buildUpSignImgApi(File file){
        // Uploads one contract file under the key "file", with no other parameters.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api//Contract/upload");
        model.put("file",file);
        return model;
    }
    /*----------------------上传签名----------------*/
    public static NetApi buildUpSignApi(String cardF,String signF,String cardFS,String signFS,String mgF){
        // Posts contract edits. The two sponsor fields are always sent, while each of the three
        // spouse and marriage fields is added only when it has text.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api//Contract/edit");
        model.put("contract_sponsor_id_card_file",cardF);
        model.put("contract_sponsor_sign",signF);
        // TextUtils.isEmpty skips both null and zero-length values. A caller without a spouse can
        // pass null for cardFS and signFS, and neither key will appear.
        if(!TextUtils.isEmpty(cardFS))
            model.put("contract_sponsor_spouse_id_card_file", cardFS);
        if(!TextUtils.isEmpty(signFS))
            model.put("contract_sponsor_spouse_sign", signFS);
        if(!TextUtils.isEmpty(mgF))
            model.put("contract_marriage_file",mgF);
        return model;
    }
    public static NetApi buildSignApi(){
        // A parameterless GET that performs the contract signing step.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api//Contract/sign");
        return model;
    }
    public static NetApi buildQueryCodeApi(String barCode){
        // Looks up goods by a scanned bar code string sent as a GET parameter.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/goods/barCode");
        model.put("barCode",barCode);
        return model;
    }
    /*----------------------直播间----------------*/
    public static NetApi buildLiveRoom(int type, int p){
        // Selects among three room list endpoints by type: 1 and 2 each have their own path, and
        // every other value shares a third. In all cases the page index is sent plus one.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        if(type == 1){
            model.setUrl("http://www.shop.example/api//client/liveRoom/query");
        } else if(type == 2){
            model.setUrl("http://www.shop.example/api//client/liveRoom/preQuery");
        } else {
            model.setUrl("http://www.shop.example/api//ty");
        }
        model.put("pageNumber",p+1);
        return model;
    }
    public static NetApi buildLiveRoomDetail(String id){
        // The room id is concatenated onto the path to fetch one room's info.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api//client/liveRoom/info/"+id);
        return model;
    }
    public static NetApi buildLiveState(String state_ip){
        // The state_ip value is appended to the path, so the model holds no parameters.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api//client/liveRoom/stateQuery/" + state_ip);
        return model;
    }
    public static NetApi buildLiveInOut(int type,String id){
        // type 1 selects the path ending in "in" and every other value the path ending in "out".
        // The room id is appended to whichever is chosen.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        if(type == 1){
            model.setUrl("http://www.shop.example/api//client/liveRoom/in/"+id);
        } else {
            model.setUrl("http://www.shop.example/api//client/liveRoom/out/"+id);
        }
        return model;
    }
    public static NetApi buildLiveGoods(String id,int p){
        // Lists a room's goods with a large fixed page size of 200, shifting the page index by
        // one.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api//client/goods/query");
        model.put("roomId",id);
        model.put("pageNumber",p+1);
        model.put("pageSize",200);
        return model;
    }
    public static NetApi buildLiveRandomName(){
        // A parameterless request for a generated nickname.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api//client/liveRoom/get/nickName");
        return model;
    }
    /******************************************************直播间红包******************************************************/
    public static NetApi buildLiveRedContent(int redPackId, String nickname){
        // The "" + nickname concatenation turns a null nickname into the literal text "null"
        // instead of passing null to put.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api//client/liveRoom/redPack/get/");
        model.put("redPackId",redPackId);
        model.put("nickname","" + nickname);
        return model;
    }
    /******************************************************直播间关键字******************************************************/
    public static NetApi buildLiveKeyWord(String url){
        // The whole URL comes from the caller. Concatenating with "" turns a null url into the
        // text "null", so the model never holds a null URL.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("" + url);
        return model;
    }
    /******************************************************直播间关键字版本号******************************************************/
    public static NetApi buildLiveKeyWordVersion(){
        // Fetches the address of the sensitive keyword list, which buildLiveKeyWord can then load
        // by URL.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api//client/liveRoom/sensitive/addressQuery");
        return model;
    }
    /******************************************************商品关联分区******************************************************/
    /*-----------------------商品关联分区----------------*/
    public static NetApi buildRelationAreaApi() {
        // A parameterless list of combination-sale areas. Each area's goods come from
        // buildRelationDetailApi.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api//CombinationSale/list");
        return model;
    }
    /*-----------------------商品关联分区列表----------------*/
    public static NetApi buildRelationDetailApi(String combinationSaleId,String orderColumn,String orderRule,String keywords,int pageNumber) {
        // Posts a combination goods search. clientType is fixed at 3 here rather than 1, the page
        // size is 40, and the index is shifted by one.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api//api/goods/listCombinationGoods");
        model.put("combinationSaleId",combinationSaleId);
        model.put("orderColumn",orderColumn);
        model.put("orderRule",orderRule);//排序规则
        model.put("keywords",keywords);
        model.put("pageSize",40);
        model.put("clientType",3);//客户端类型
        model.put("pageNumber",pageNumber + 1);
        return model;
    }
    /*-----------------------买赠活动----------------*/
    public static NetApi buildPromotionAreaApi1(int pageNumber, String pageType, int columnType) {
        // Posts a paged goods list at 40 per page, with pageNumber sent unchanged. The keywords
        // entry is fixed in the code rather than taken from the caller.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/goods/goodsInfo/listGoods");
        model.put("pageSize",40);
        model.put("pageNumber",pageNumber);
        model.put("columnType",columnType);
        model.put("pageType",pageType);
        model.put("keywords","");
        return model;
    }
    /*-----------------------买赠活动获取优惠券----------------*/
    public static NetApi buildPromotionAreaCouponApi() {
        // A parameterless fetch of the coupon list shown beside the promotion goods.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/CouponCollectionCenter/getCouponList");
        return model;
    }
}
