// Stand-in of the shop's server: the flash sale. One sale from the seed's "flashSale": its start
// and end lie startSeconds / endSeconds from the server's start; its rows (goods of the catalogue
// at a sale price) keep their stock, which buying takes from.
package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class SeckillRoutes {
    private static final Map<ShopServer, JsonObject> SALES = Collections.synchronizedMap(new WeakHashMap<>());

    /** The sale's data of that server (tests change times, stock or "qualified" here). */
    public static JsonObject sale(ShopServer s) {
        return SALES.get(s);
    }

    static void register(ShopServer s, JsonObject seed) {
        final JsonObject sale = seed.getAsJsonObject("flashSale");
        final long t0 = System.currentTimeMillis();
        final Map<String, String> results = new HashMap<>();
        SALES.put(s, sale);
        String p = "/api/promotion/flashSale/";
        s.routes.put(p + "getGroupAndGoods", r -> {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            JsonObject o = new JsonObject();
            o.addProperty("now", System.currentTimeMillis());
            o.addProperty("startTime", f.format(new Date(t0 + sale.get("startSeconds").getAsLong() * 1000)));
            o.addProperty("endTime", f.format(new Date(t0 + sale.get("endSeconds").getAsLong() * 1000)));
            JsonArray types = new JsonArray();
            for (JsonElement e : sale.getAsJsonArray("types")) {
                JsonArray list = new JsonArray();
                JsonElement goods = e.getAsJsonObject().get("goods");
                for (JsonElement x : goods == null ? new JsonArray() : goods.getAsJsonArray()) {
                    JsonObject row = x.getAsJsonObject().deepCopy(), g = s.goodsById.get(row.get("goodsId").getAsInt());
                    row.add("name", g.get("name"));
                    row.add("picture", g.get("img"));
                    for (String k : new String[]{"specification", "manufacturerName", "expirationDate", "packages"}) row.add(k, g.get(k));
                    row.addProperty("originalPrice", g.get("sellingPrice").getAsDouble());
                    list.add(row);
                }
                JsonObject t = new JsonObject(), result = new JsonObject();
                result.add("goodsList", goods == null ? null : list); // a type without goods: goodsList null
                t.add("type", e.getAsJsonObject().get("type"));
                t.add("result", result);
                types.add(t);
            }
            o.add("typeList", types);
            return o;
        });
        // "1": 抢到, 库存减少; "0": 库存不足; "2": 无资质
        s.routes.put(p + "addFlashSaleBasket", r -> {
            synchronized (sale) {
                JsonObject row = row(sale, r.num("flash_sale_info_id", 0), r.num("goods_id", 0));
                int q = r.num("quantity", 0), stock = row == null ? 0 : row.get("quantity").getAsInt();
                if (row == null || q <= 0) throw new ShopServer.Refuse(400, "参数错误");
                if (!sale.get("qualified").getAsBoolean()) return "2";
                if (stock < q) return "0";
                row.addProperty("quantity", stock - q);
                results.put(r.str("flash_sale_info_id") + "-" + r.str("goods_id"), "1");
                return "1";
            }
        });
        // 下单结果: "1" 已抢到, "" 无记录
        s.routes.put("/api/flashSale/result/*", r -> {
            synchronized (sale) {
                return results.getOrDefault(r.path.substring(r.path.lastIndexOf('/') + 1), "");
            }
        });
        // 当前库存: 按活动 id 和商品 id
        s.routes.put(p + "getFlashSaleGoodQuantity", r -> {
            List<JsonObject> out = new ArrayList<>();
            synchronized (sale) {
                for (String d : r.list("data")) {
                    JsonObject q = JsonParser.parseString(d).getAsJsonObject();
                    JsonObject row = row(sale, q.get("flash_sale_info_id").getAsInt(), q.get("goods_id").getAsInt());
                    if (row == null) continue;
                    q.add("quantity", row.get("quantity"));
                    out.add(q);
                }
            }
            return out;
        });
    }

    private static JsonObject row(JsonObject sale, int infoId, int goodsId) {
        for (JsonElement e : sale.getAsJsonArray("types")) {
            for (JsonElement x : e.getAsJsonObject().getAsJsonArray("goods")) {
                JsonObject row = x.getAsJsonObject();
                if (row.get("flashSaleInfoId").getAsInt() == infoId && row.get("goodsId").getAsInt() == goodsId) return row;
            }
        }
        return null;
    }
}
