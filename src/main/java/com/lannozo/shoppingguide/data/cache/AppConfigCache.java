package com.lannozo.shoppingguide.data.cache;

import android.content.Context;

import com.lannozo.shoppingguide.net.ApiParamCodec;
import com.lannozo.shoppingguide.net.ApiResponse;
import com.lannozo.shoppingguide.net.ApiServiceFactory;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * The app config from the API (page links, share text, versions), as last loaded.
 */
public class AppConfigCache {
    private static Map<String, String> config = new HashMap<>();

    public static String get(String key) {
        return config.get(key);
    }

    /**
     * Loads the config again; the result, on the main thread, is the new config.
     */
    public static Observable<Map<String, String>> load(Context context) {
        return ApiServiceFactory.create().getMap(ApiParamCodec.params(context, "app/config"))
                .map(new Func1<ApiResponse<Map<String, String>>, Map<String, String>>() {
                    @Override
                    public Map<String, String> call(ApiResponse<Map<String, String>> response) {
                        config = response.getData();
                        return config;
                    }
                })
                .compose(ApiServiceFactory.<Map<String, String>>onMain());
    }
}
