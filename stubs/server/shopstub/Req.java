// Stand-in of the shop's server: one recorded request, with its params read the same way
// whether they came in the query, as a form, or as a JSON body.
package shopstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Req {
    public final String method, path, contentType, body;
    /** Query params, form fields, or the top-level keys of a JSON body (arrays flattened). */
    public final Map<String, List<String>> params = new LinkedHashMap<>();

    Req(String method, String path, String query, String contentType, String body) {
        this.method = method;
        this.path = path;
        this.contentType = contentType;
        this.body = body;
        form(query);
        String ct = contentType == null ? "" : contentType.toLowerCase();
        String b = body.trim();
        if (ct.contains("json") || (ct.isEmpty() && b.startsWith("{"))) json(b);
        else if (ct.isEmpty() || ct.contains("x-www-form-urlencoded")) form(body);
    }

    private void form(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = dec(eq < 0 ? pair : pair.substring(0, eq));
            // "ids[]" and "ids[0]" count as "ids"
            add(k.replaceAll("\\[\\d*]$", ""), eq < 0 ? "" : dec(pair.substring(eq + 1)));
        }
    }

    private void json(String s) {
        JsonElement root;
        try {
            root = JsonParser.parseString(s);
        } catch (JsonParseException e) {
            return; // kept as raw body only
        }
        if (!root.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonArray()) {
                params.computeIfAbsent(e.getKey(), k -> new ArrayList<>());
                for (JsonElement x : v.getAsJsonArray()) add(e.getKey(), text(x));
            } else if (!v.isJsonNull()) add(e.getKey(), text(v));
        }
    }

    private static String text(JsonElement x) {
        return x.isJsonPrimitive() ? x.getAsString() : x.toString();
    }

    private void add(String k, String v) {
        params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** First value, or null. */
    public String str(String k) {
        List<String> l = params.get(k);
        return l == null || l.isEmpty() ? null : l.get(0);
    }

    public int num(String k, int def) {
        String v = str(k);
        try {
            return v == null || v.trim().isEmpty() ? def : (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** All values; a single value holding a JSON array is taken apart. */
    public List<String> list(String k) {
        List<String> l = params.getOrDefault(k, new ArrayList<>());
        if (l.size() == 1 && l.get(0).trim().startsWith("[")) {
            List<String> out = new ArrayList<>();
            try {
                for (JsonElement x : JsonParser.parseString(l.get(0)).getAsJsonArray()) out.add(text(x));
                return out;
            } catch (RuntimeException e) {
                return l;
            }
        }
        return l;
    }

    @Override
    public String toString() {
        return method + " " + path + " " + params;
    }
}
