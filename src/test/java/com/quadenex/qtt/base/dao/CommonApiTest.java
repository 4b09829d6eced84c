/*
 * Checks that CommonApi's request builders send the right HTTP method, content type and fields to
 * the local shop server. It also checks that answers reach RequestBack parsed as the callback's
 * generic type. Each test submits requests, waits on a Back collector, then reads the recorded Req
 * from shop.server by path. Back stores "start" first and then the parsed data or the ERR, so two
 * entries mean a request has finished.
 */
package com.quadenex.qtt.base.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quadenex.qtt.ShopRule;
import com.quadenex.qtt.bean.base.ResponseData;
import com.quadenex.qtt.bean.common.GoodsWords;
import com.quadenex.qtt.bean.common.ListGoodsKey;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import shopstub.Req;

@RunWith(RobolectricTestRunner.class)
public class CommonApiTest {
    @Rule
    public ShopRule shop = new ShopRule();

    /** Collects what a request answers. */
    static class Back<T> implements RequestBack<T> {
        final List<Object> got = new ArrayList<>();

        @Override
        public void onStart() {
            got.add("start");
        }

        @Override
        public void onSuccess(T data) {
            got.add(data);
        }

        @Override
        public void onFailed(ERR err) {
            got.add(err);
        }
    }

    @Test
    public void formPostIsParsedIntoTheCallbackType() {
        GoodsWords words = new GoodsWords();
        words.customizedLabel = 54;
        words.keyWords = "swisse";
        // The empty {} makes an anonymous subclass, which keeps ResponseData<ListGoodsKey>
        // readable at run time through getGenericSuperclass. A plain new Back<>() would erase it.
        Back<ResponseData<ListGoodsKey>> back = new Back<ResponseData<ListGoodsKey>>() {
        };
        CommonApi.buildGoodsList1Api(0, words).submit(back);
        ShopRule.waitFor(() -> back.got.size() == 2);
        Req r = shop.server.last("/api/goods/search/onCondition");
        assertEquals("POST", r.method);
        assertTrue(r.contentType.startsWith("application/x-www-form-urlencoded"));
        // Page index 0 goes out as pageNumber 1.
        assertEquals("1", r.str("pageNumber"));
        assertEquals("swisse", r.str("keyWords"));
        // An unset pharmaCategoryId is left out of the form entirely.
        assertNull(r.str("pharmaCategoryId"));
        ResponseData<ListGoodsKey> data = (ResponseData<ListGoodsKey>) back.got.get(1);
        assertEquals(200, data.getCode());
        assertEquals(2, data.getContent().getList().size());
        assertEquals(50, data.getContent().getList().get(1).getGoodsId());

        // the second builder sends the pharma category under its own key
        words.pharmaCategoryId = 7;
        // Anonymous subclass again, so ResponseData<Object> survives erasure.
        Back<ResponseData<Object>> back2 = new Back<ResponseData<Object>>() {
        };
        CommonApi.buildGoodsList1Api2(0, words).submit(back2);
        ShopRule.waitFor(() -> back2.got.size() == 2);
        r = shop.server.last("/api/goods/search/onCondition");
        assertEquals("7", r.str("pharmaCategoryId"));
        assertNull(r.str("newCategoryLabelId"));
    }

    @Test
    public void getSendsQueryAndJsonPostSendsBody() {
        Back<ResponseData<Object>> get = new Back<ResponseData<Object>>() {
        };
        CommonApi.buildOrderListApi(2, 0).submit(get);
        Back<ResponseData<Object>> json = new Back<ResponseData<Object>>() {
        };
        CommonApi.buildAddCartApi(5, 2.0, 1).submit(json);
        // Both requests are in flight together, and the wait ends only when each has finished.
        ShopRule.waitFor(() -> get.got.size() == 2 && json.got.size() == 2);
        Req r = shop.server.last("/user/transaction/getGoodsOrderList");
        assertEquals("GET", r.method);
        assertEquals("2", r.str("type"));
        assertEquals("1", r.str("pageNumber"));
        // buildOrderListApi(2, 0) sends type=2 and pageNumber=1 with a fixed pageSize of 40.
        assertEquals("40", r.str("pageSize"));
        r = shop.server.last("/goods/cart/addCart");
        assertTrue(r.contentType.startsWith("application/json"));
        JsonObject body = JsonParser.parseString(r.body).getAsJsonObject();
        assertEquals(5, body.get("goodsId").getAsInt());
        // The number 2.0 reaches the JSON body as a value whose string form is "2", without the
        // .0.
        assertEquals("2", body.get("number").getAsString());
        assertEquals(1, body.get("type").getAsInt());
    }

    @Test
    public void unreachableServerReachesOnFailed() {
        // Points the app's hosts at loopback port 1 for this test only. ShopRule clears the
        // property afterwards.
        System.setProperty("shop.server", "http://127.0.0.1:1");
        Back<ResponseData<Object>> back = new Back<ResponseData<Object>>() {
        };
        CommonApi.buildGoodsDetailApi(3, "detail", new GoodsWords()).submit(back);
        // A failed request still calls onStart first and then delivers a single ERR.
        ShopRule.waitFor(() -> back.got.size() == 2);
        assertEquals("start", back.got.get(0));
        assertTrue(back.got.get(1) instanceof ERR);
    }
}
