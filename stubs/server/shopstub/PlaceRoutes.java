// Stand-in of the shop's server: the settlement of chosen cart goods (goods/cart/settleAccount) on
// the cart kept by ZoneRoutes and the seed's "settle" rules: gifts per goods (every N bought), a
// coupon per goods, full-gift promotions and order gifts by the order's total.
package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;

class PlaceRoutes {
    static void register(ShopServer s, JsonObject seed) {
        JsonObject rules = seed.getAsJsonObject("settle");
        s.routes.put("/api/goods/cart/settleAccount", r -> settle(s, rules, r));
    }

    private static Object settle(ShopServer s, JsonObject rules, Req r) {
        if (r.list("list").isEmpty()) throw new ShopServer.Refuse(400, "请选择商品");
        JsonArray goods = new JsonArray();
        double total = 0;
        for (String c : r.list("list")) {
            JsonObject choice = JsonParser.parseString(c).getAsJsonObject();
            int id = choice.get("goodsId").getAsInt();
            JsonObject line = s.zones.cart.get(choice.get("type").getAsInt() + ":" + id);
            JsonObject g = s.goodsById.get(id);
            if (line == null || g == null) throw new ShopServer.Refuse(400, "购物车中没有该商品");
            double n = line.get("number").getAsDouble(), price = g.get("sellingPrice").getAsDouble();
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "name", "manufacturerName", "specification", "expirationDate", "thumbnail"}) o.add(k, g.get(k));
            o.addProperty("price", price);
            o.addProperty("cartNumber", n);
            JsonArray gifts = new JsonArray();
            JsonObject after = rule(rules, "coupons", id);
            for (JsonElement e : rules.getAsJsonArray("goodsGifts")) {
                JsonObject rule = e.getAsJsonObject();
                if (rule.get("goodsId").getAsInt() != id) continue;
                int times = (int) (n / rule.get("every").getAsDouble());
                for (JsonElement x : rule.getAsJsonArray("gifts")) {
                    JsonObject gift = x.getAsJsonObject().deepCopy();
                    gift.addProperty("giveawayQuantity", times * gift.remove("num").getAsInt());
                    gifts.add(gift);
                }
            }
            o.add("giftGoodsViews", gifts);
            boolean cut = after != null && price * n >= after.get("full").getAsDouble();
            o.addProperty("show_after_coupon_price", cut ? 1 : 0);
            o.addProperty("after_coupon_price", cut ? round((price * n - after.get("minus").getAsDouble()) / n) : price);
            goods.add(o);
            total += price * n;
        }
        JsonObject out = new JsonObject();
        out.add("goodsList", goods);
        out.add("fullGifts", reached(rules, "fullGifts", total));
        JsonArray zp = new JsonArray();
        for (JsonElement e : reached(rules, "orderGifts", total)) {
            JsonObject z = e.getAsJsonObject(), g = s.goodsById.get(z.get("goods_id").getAsInt());
            z.addProperty("goods_name", ShopServer.str(g, "name"));
            z.addProperty("specification", ShopServer.str(g, "specification"));
            z.addProperty("manufacturer_name", ShopServer.str(g, "manufacturerName"));
            JsonObject img = new JsonObject();
            img.add("thumbnail", g.get("thumbnail"));
            z.add("img", new JsonArray());
            z.getAsJsonArray("img").add(img);
            zp.add(z);
        }
        out.add("orderGifts", zp);
        return out;
    }

    private static JsonObject rule(JsonObject rules, String key, int goodsId) {
        for (JsonElement e : rules.getAsJsonArray(key)) if (e.getAsJsonObject().get("goodsId").getAsInt() == goodsId) return e.getAsJsonObject();
        return null;
    }

    /** Copies of the entries of key whose "full" the order total reaches. */
    private static JsonArray reached(JsonObject rules, String key, double total) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rules.getAsJsonArray(key)) if (total >= e.getAsJsonObject().get("full").getAsDouble()) out.add(e.deepCopy());
        return out;
    }

    private static double round(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
