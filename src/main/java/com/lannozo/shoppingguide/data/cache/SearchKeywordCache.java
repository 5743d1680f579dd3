/*
 * Holds two things. The clipboard keyword lives only in a static field for the process. The
 * history is a newline-joined string under "keywords" in the "search_history" preferences.
 */
package com.lannozo.shoppingguide.data.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The last keyword offered from the clipboard (for this run), and the search history, newest first.
 */
public class SearchKeywordCache {
    /**
     * Starts empty on each process start and is never persisted.
     */
    private static String lastKeyword = "";

    public static String getLastKeyword() {
        return lastKeyword;
    }

    public static void setLastKeyword(String keyword) {
        lastKeyword = keyword;
    }

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    public static List<String> getHistory(Context context) {
        String saved = store(context).getString("keywords", "");
        // A saved empty string reads as no history rather than one empty keyword.
        return saved.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(saved.split("\n")));
    }

    public static void addHistory(Context context, String keyword) {
        List<String> history = getHistory(context);
        // Moves a repeated keyword to the front instead of duplicating it. For example, ["a","b"]
        // plus "b" gives ["b","a"].
        history.remove(keyword);
        history.add(0, keyword);
        store(context).edit().putString("keywords", TextUtils.join("\n", history)).apply();
    }

    public static void clearHistory(Context context) {
        // Clears the whole preferences file, which holds only the keywords here.
        store(context).edit().clear().apply();
    }
}
