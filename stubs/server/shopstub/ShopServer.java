// Stand-in of the shop's HTTP server for the tests: serves the app's /api endpoints from the seed
// in stubs/server/shop-seed.json (state lives in one instance only) and draws goods images.
package shopstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.function.Function;
import javax.imageio.ImageIO;

public class ShopServer {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    /** An endpoint: returns the envelope's content, or a byte[] PNG. */
    interface Handler {
        Object handle(Req r) throws IOException;
    }

    /** A business refusal, answered as the envelope with this code and message. */
    static class Refuse extends RuntimeException {
        final int code;

        Refuse(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    /** Path → endpoint; a key ending in "*" serves every path under it. */
    final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Deque<Req> log = new ConcurrentLinkedDeque<>();
    /** The seed as loaded; endpoints that read it per request see a test's changes. */
    public final JsonObject seed;
    /** Catalogue order as in the seed. */
    final List<JsonObject> goods = new ArrayList<>();
    final Map<Integer, JsonObject> goodsById = new LinkedHashMap<>();
    /** The zone routes, whose cart the settlement reads. */
    ZoneRoutes zones;

    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private ShopServer(int port) throws IOException {
        String text = Files.readString(Path.of("stubs/server/shop-seed.json"));
        seed = JsonParser.parseString(text).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            goods.add(g);
            goodsById.put(g.get("id").getAsInt(), g);
        }

        routes.put("/img/*", r -> png(r.path));
        routes.put("/api/goods/search/onCondition", this::search);
        routes.put("/api/goods/goodsInfo/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String id : r.list("goodsIdList")) {
                JsonObject g = goodsById.get(toInt(id));
                if (g != null) out.add(g);
            }
            return out;
        });
        routes.put("/api/goods/goodsInfo/detail", r -> {
            JsonObject g = goodsById.get(r.num("goodsId", 0));
            if (g == null) throw new Refuse(400, "未查询到商品信息");
            return g;
        });
        HerbRoutes.register(this, seed);
        SeckillRoutes.register(this, seed);
        ZoneRoutes.register(this, seed);
        PlaceRoutes.register(this, seed);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The most recent request whose path ends with pathEnd, or null. */
    public Req last(String pathEnd) {
        String end = pathEnd.replaceAll("/{2,}", "/");
        for (Req r : log) if (r.path.endsWith(end)) return r;
        return null;
    }

    public void clear() {
        log.clear();
    }

    // ---------------- endpoints ----------------

    /** Goods ids of one page: keyWords in name or maker, customizedLabel > 0 as a label id. */
    private Object search(Req r) {
        String kw = r.str("keyWords") == null ? "" : r.str("keyWords").trim().toLowerCase();
        int label = r.num("customizedLabel", 0);
        List<JsonObject> hit = new ArrayList<>();
        for (JsonObject g : goods) {
            if (label > 0 && !contains(g.getAsJsonArray("customizedLabels"), label)) continue;
            if (!kw.isEmpty() && !str(g, "name").toLowerCase().contains(kw)
                    && !str(g, "manufacturerName").toLowerCase().contains(kw)) continue;
            hit.add(g);
        }
        return page(hit, r.num("pageNumber", 1), r.num("pageSize", 40),
                g -> Map.of("goodsId", g.get("id").getAsInt()));
    }

    // ---------------- helpers ----------------

    /** One page (1-based) as {"list":[…],"pageNumber":P,"totalPage":N,"total":T}. */
    static <T> JsonObject page(List<T> all, int pageNumber, int pageSize, Function<T, ?> row) {
        int p = Math.max(1, pageNumber), size = Math.max(1, pageSize);
        JsonArray list = new JsonArray();
        long from = (long) (p - 1) * size;
        for (long i = from; i < Math.min(all.size(), from + size); i++) {
            list.add(GSON.toJsonTree(row.apply(all.get((int) i))));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("pageNumber", p);
        o.addProperty("totalPage", (all.size() + size - 1) / size);
        o.addProperty("total", all.size());
        return o;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean contains(JsonArray a, int v) {
        if (a != null) for (JsonElement e : a) if (e.getAsInt() == v) return true;
        return false;
    }

    static int toInt(String s) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return Integer.MIN_VALUE;
        }
    }

    /** A small solid PNG, its colour taken from the file name. */
    static byte[] png(String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1).replaceFirst("\\.\\w+$", "");
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor(((name.hashCode() * 0x9E3779B1) >>> 16) / 65536f, 0.45f, 0.9f));
        g.fillRect(0, 0, 48, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---------------- transport ----------------

    private void serve(HttpExchange ex) throws IOException {
        try {
            String raw = ex.getRequestURI().toString(); // toString keeps a leading "//" as sent
            int q = raw.indexOf('?');
            String path = URLDecoder.decode(q < 0 ? raw : raw.substring(0, q), StandardCharsets.UTF_8)
                    .replaceAll("/{2,}", "/");
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Req r = new Req(ex.getRequestMethod(), path, q < 0 ? null : raw.substring(q + 1),
                    ex.getRequestHeaders().getFirst("Content-Type"), body);
            log.addFirst(r);

            Handler h = routes.get(path);
            if (h == null) {
                for (Map.Entry<String, Handler> e : routes.entrySet()) {
                    String k = e.getKey();
                    if (k.endsWith("*") && path.startsWith(k.substring(0, k.length() - 1))) h = e.getValue();
                }
            }
            if (h == null) {
                send(ex, 404, envelope(404, "接口不存在: " + path, null));
                return;
            }
            try {
                Object content = h.handle(r);
                if (content instanceof byte[]) {
                    ex.getResponseHeaders().set("Content-Type", "image/png");
                    ex.sendResponseHeaders(200, ((byte[]) content).length);
                    ex.getResponseBody().write((byte[]) content);
                } else {
                    send(ex, 200, envelope(200, "操作成功", content));
                }
            } catch (Refuse f) {
                send(ex, 200, envelope(f.code, f.getMessage(), null));
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(ex, 500, envelope(500, "服务器错误: " + e, null));
            }
        } finally {
            ex.close();
        }
    }

    private static String envelope(int code, String message, Object content) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("content", GSON.toJsonTree(content));
        return GSON.toJson(o);
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
    }
}
