package com.lannozo.shoppingguide.net;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * The API's parameter encoding: each value is sent as URL-safe Base64 of its UTF-8 bytes, and every
 * request names the app it comes from.
 */
public class ApiParamCodec {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String encode(String value) {
        return Base64.encodeToString(value.getBytes(UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /**
     * The request's query: the given (already encoded) values, and the app's package.
     */
    public static Map<String, String> encodeParams(Map<String, Object> params, Context context) {
        Map<String, String> query = new HashMap<>();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            query.put(param.getKey(), String.valueOf(param.getValue()));
        }
        query.put("app", encode(context.getPackageName()));
        return query;
    }

    /**
     * The query for a route and its parameters, given as name, value, name, value...
     */
    public static Map<String, String> params(Context context, String route, Object... namesAndValues) {
        Map<String, Object> map = new HashMap<>();
        map.put("r", encode(route));
        for (int i = 0; i < namesAndValues.length; i += 2) {
            map.put((String) namesAndValues[i], encode(String.valueOf(namesAndValues[i + 1])));
        }
        return encodeParams(map, context);
    }
}
