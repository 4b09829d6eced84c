/*
 * Shares one Gson instance, used both to write request JSON and to parse replies in
 * StringCallBack.
 */
package com.quadenex.qtt.base.xxbase.http.call;

import com.google.gson.Gson;

public class JSONTools {
    private static final Gson GSON = new Gson();

    public static String toJSON(Object o) {
        return GSON.toJson(o);
    }

    public static Gson gson() {
        return GSON;
    }
}
