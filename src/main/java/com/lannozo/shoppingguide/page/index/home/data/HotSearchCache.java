package com.lannozo.shoppingguide.page.index.home.data;

import android.content.Context;

import com.lannozo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.lannozo.shoppingguide.net.ApiParamCodec;
import com.lannozo.shoppingguide.net.ApiResponse;
import com.lannozo.shoppingguide.net.ApiServiceFactory;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * The hot search words from the API. The word with assign == 1 is the one the search boxes show.
 */
public class HotSearchCache {
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    /**
     * Loads the hot words again; the result, on the main thread, is the new list.
     */
    public static Observable<List<Goods_Search_Hot_New>> load(Context context) {
        return ApiServiceFactory.create().getHotWords(ApiParamCodec.params(context, "search/hot-words"))
                .map(new Func1<ApiResponse<List<Goods_Search_Hot_New>>, List<Goods_Search_Hot_New>>() {
                    @Override
                    public List<Goods_Search_Hot_New> call(ApiResponse<List<Goods_Search_Hot_New>> response) {
                        hotSearchList = response.getData();
                        return hotSearchList;
                    }
                })
                .compose(ApiServiceFactory.<List<Goods_Search_Hot_New>>onMain());
    }

    /**
     * The word to search for from a search box: the last word with assign == 1, or when there is
     * none the default word "搜索".
     */
    public static Goods_Search_Hot_New getSearchWord() {
        Goods_Search_Hot_New searchWord = new Goods_Search_Hot_New();
        searchWord.setName("搜索");
        searchWord.setDescribe("搜索");
        searchWord.setAssign(1);
        for (Goods_Search_Hot_New word : hotSearchList) {
            if (word.getAssign() == 1) {
                searchWord = word;
            }
        }
        return searchWord;
    }
}
