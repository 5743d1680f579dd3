/*
 * Keeps the opened goods ids as one comma-joined string under "ids" in the "footprint"
 * preferences. add reads the list, moves or inserts the id at the front and writes it back.
 */
package com.lannozo.shoppingguide.data.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The ids of the goods whose detail was opened, newest first, each once.
 */
public class FootprintCache {

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences("footprint", Context.MODE_PRIVATE);
    }

    public static List<String> getIds(Context context) {
        String saved = store(context).getString("ids", "");
        // An empty string maps to an empty list, since "".split would give one empty id.
        return saved.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(saved.split(",")));
    }

    public static void add(Context context, String id) {
        List<String> ids = getIds(context);
        // For example, with ["7","3"], adding "3" gives ["3","7"].
        ids.remove(id);
        ids.add(0, id);
        store(context).edit().putString("ids", TextUtils.join(",", ids)).apply();
    }
}
