// Stand-in of the shop's server: the ad positions of a page (/api/promotion/ad/indexChineseHerb),
// grouped by position from the seed's "herbAds"; a recommend ad lists the seed goods it names.
package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class HerbRoutes {
    /** The ads of the running stand-in, in seed order (a test may take some away). */
    public static JsonArray ads;

    static void register(ShopServer s, JsonObject seed) {
        ads = seed.getAsJsonArray("herbAds");
        s.routes.put("/api/promotion/ad/indexChineseHerb", r -> {
            JsonObject out = new JsonObject();
            for (JsonElement e : ads) {
                JsonObject ad = e.getAsJsonObject().deepCopy();
                if (!ShopServer.str(ad, "page").equals(r.str("page_name"))) continue;
                ad.remove("page");
                String pos = ad.remove("position").getAsString();
                JsonElement ids = ad.remove("goodsIds");
                if (ids == null) {
                    if (!out.has(pos)) out.add(pos, new JsonArray());
                    out.getAsJsonArray(pos).add(ad);
                    continue;
                }
                // 推介位: 一个对象, list 为所列商品 (指向商品详情)
                JsonArray list = new JsonArray();
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject g = s.goodsById.get(id.getAsInt());
                    if (g == null) continue;
                    JsonObject b = new JsonObject();
                    b.add("img", g.get("img"));
                    b.add("title", g.get("name"));
                    b.addProperty("type", 1);
                    b.addProperty("id", g.get("id").getAsString());
                    list.add(b);
                }
                ad.add("list", list);
                if (!out.has(pos)) out.add(pos, ad);
            }
            return out;
        });
    }
}
