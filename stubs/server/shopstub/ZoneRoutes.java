// Stand-in of the shop's server: the promotion-zone endpoints (zone menus, zone goods, set meals,
// coupons, group buying) with the cart and orders they fill, on the seed's zone keys. Cart, claimed
// coupons and orders live in one server instance.
package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

class ZoneRoutes {
    private final ShopServer s;
    private final JsonObject seed;
    /** "type:id" → {goodsId, type, number}; type 9 is a set meal. */
    final Map<String, JsonObject> cart = new LinkedHashMap<>();
    final Set<Integer> claimed = new HashSet<>();
    /** Newest first. */
    final List<JsonObject> orders = new ArrayList<>();

    private ZoneRoutes(ShopServer s, JsonObject seed) {
        this.s = s;
        this.seed = seed;
    }

    static void register(ShopServer s, JsonObject seed) {
        ZoneRoutes z = new ZoneRoutes(s, seed);
        s.zones = z;
        String p = "/api/promotion/";
        s.routes.put(p + "getMenus", r -> seed.get("zoneMenus"));
        s.routes.put(p + "getMenusById", r -> z.objs("zoneItems", o -> o.get("group").getAsInt() == r.num("groupId", -1)));
        s.routes.put(p + "autoGoodsList", r -> {
            int tag = r.num("tag_id", 0);
            return z.goodsPage(r, g -> tag <= 0 || ShopServer.contains(g.getAsJsonArray("customizedLabels"), tag));
        });
        s.routes.put(p + "GiftList", r -> z.goodsPage(r, z.inZone(r.str("GiftType"), "mz")));
        s.routes.put(p + "specialList", r -> z.goodsPage(r, z.inZone(r.str("SpecialType"), "tj")));
        s.routes.put(p + "CouponGoodsList", r -> z.goodsPage(r, z.inZone("coupon", "coupon")));
        s.routes.put(p + "combinationList", r ->
                ShopServer.page(z.objs("combinations", o -> true), r.num("pageNumber", 1), r.num("pageSize", 10), o -> o));
        s.routes.put(p + "Coupon/List", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : z.objs("coupons", o -> true)) {
                JsonObject o = c.deepCopy();
                o.addProperty("is_receive", z.claimed.contains(c.get("id").getAsInt()));
                out.add(o);
            }
            return out;
        });
        s.routes.put(p + "coupon/getCoupon", z::getCoupon);
        s.routes.put(p + "groupPurchase/listActivityNew", r -> seed.get("groupActivities"));
        s.routes.put(p + "groupPurchase/listGoodsNew", r -> ShopServer.page(
                z.objs("groupGoods", o -> o.get("activity").getAsInt() == r.num("id", -1)),
                r.num("page", 1), r.num("page_size", 30), z::groupRow));
        s.routes.put(p + "groupPurchase/joinGroup", z::joinGroup);
        s.routes.put("/api/goods/cart/addCart", z::addCart);
        s.routes.put("/api/user/transaction/getGoodsOrderList", r -> {
            int type = r.num("type", 0);
            List<JsonObject> hit = new ArrayList<>();
            for (JsonObject o : z.orders) if (type == 0 || o.get("status").getAsInt() == type) hit.add(o);
            return ShopServer.page(hit, r.num("pageNumber", 1), r.num("pageSize", 20), o -> o);
        });
    }

    private List<JsonObject> objs(String key, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    /** Goods of one zone list of "zoneGoods"; without a type, of every list whose name starts with prefix. */
    private Predicate<JsonObject> inZone(String type, String prefix) {
        Set<Integer> ids = new HashSet<>();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("zoneGoods").entrySet()) {
            boolean take = type == null || type.isEmpty() ? e.getKey().startsWith(prefix) : e.getKey().equals(type);
            if (take) for (JsonElement id : e.getValue().getAsJsonArray()) ids.add(id.getAsInt());
        }
        return g -> ids.contains(g.get("id").getAsInt());
    }

    /** Catalogue goods that pass keep and whose name or maker holds keyWords, one page. */
    private Object goodsPage(Req r, Predicate<JsonObject> keep) {
        String kw = r.str("keyWords") == null ? "" : r.str("keyWords").trim().toLowerCase();
        List<JsonObject> hit = new ArrayList<>();
        for (JsonObject g : s.goods) {
            if (!keep.test(g)) continue;
            if (!kw.isEmpty() && !ShopServer.str(g, "name").toLowerCase().contains(kw)
                    && !ShopServer.str(g, "manufacturerName").toLowerCase().contains(kw)) continue;
            hit.add(g);
        }
        return ShopServer.page(hit, r.num("pageNumber", 1), r.num("pageSize", 20), g -> g);
    }

    private JsonObject groupRow(JsonObject gg) {
        JsonObject g = s.goodsById.get(gg.get("goods_id").getAsInt());
        JsonObject o = gg.deepCopy();
        for (String k : new String[]{"name", "specification", "img"}) o.add(k, g.get(k));
        return o;
    }

    private Object getCoupon(Req r) {
        for (String id : r.list("couponId")) {
            int c = ShopServer.toInt(id);
            if (objs("coupons", o -> o.get("id").getAsInt() == c).isEmpty()) throw new ShopServer.Refuse(400, "优惠券不存在");
            if (!claimed.add(c)) throw new ShopServer.Refuse(400, "已领取过该优惠券");
        }
        return null;
    }

    private Object addCart(Req r) {
        int id = r.num("goodsId", 0), type = r.num("type", 0);
        double n = number(r);
        JsonObject item = type == 9
                ? objs("combinations", o -> o.get("id").getAsInt() == id).stream().findFirst().orElse(null)
                : s.goodsById.get(id);
        if (item == null) throw new ShopServer.Refuse(400, "商品不存在");
        String key = type + ":" + id;
        double total = n + (cart.containsKey(key) ? cart.get(key).get("number").getAsDouble() : 0);
        limit(n, item.get("minimum").getAsDouble(), item.get("maximum").getAsDouble());
        if (total > item.get("maximum").getAsDouble()) throw new ShopServer.Refuse(400, "超出限购" + fmt(item.get("maximum").getAsDouble()));
        if (item.has("stock") && total > item.get("stock").getAsDouble()) throw new ShopServer.Refuse(400, "库存不足");
        JsonObject line = new JsonObject();
        line.addProperty("goodsId", id);
        line.addProperty("type", type);
        line.addProperty("number", total);
        cart.put(key, line);
        return null;
    }

    private Object joinGroup(Req r) {
        int gid = r.num("group_purchase_goods_id", 0);
        List<JsonObject> found = objs("groupGoods", o -> o.get("group_purchase_goods_id").getAsInt() == gid);
        if (found.isEmpty()) throw new ShopServer.Refuse(400, "拼团商品不存在");
        JsonObject gg = groupRow(found.get(0));
        double n = number(r), min = gg.get("minimum").getAsDouble();
        limit(n, min, gg.get("maximum").getAsDouble());
        if (gg.get("is_doubling").getAsInt() == 1 && n % min != 0)
            throw new ShopServer.Refuse(400, "购买数量须为" + fmt(min) + "的倍数");
        JsonObject o = new JsonObject();
        o.addProperty("order_number", "PT" + (10001 + orders.size()));
        o.addProperty("goods_name", gg.get("name").getAsString() + " ×" + fmt(n));
        o.addProperty("total_price", new BigDecimal(gg.get("price").getAsString()).multiply(BigDecimal.valueOf(n)).setScale(2, RoundingMode.HALF_UP).toPlainString());
        o.addProperty("status", 1);
        o.addProperty("status_name", "待支付");
        orders.add(0, o);
        JsonObject ok = new JsonObject();
        ok.add("order_number", o.get("order_number"));
        return ok;
    }

    private static double number(Req r) {
        try {
            return Double.parseDouble(r.str("number"));
        } catch (RuntimeException e) {
            throw new ShopServer.Refuse(400, "数量错误");
        }
    }

    private static void limit(double n, double min, double max) {
        if (n < min) throw new ShopServer.Refuse(400, "最少购买" + fmt(min));
        if (n > max) throw new ShopServer.Refuse(400, "最多购买" + fmt(max));
    }

    private static String fmt(double d) {
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }
}
