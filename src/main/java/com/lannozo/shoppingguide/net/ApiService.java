/*
 * A Retrofit interface in which every method GETs "." relative to the base URL, so all calls reach
 * the same address. They differ only by the query map from ApiParamCodec.params, where r carries
 * the encoded route. The declared return type decides how Gson parses the body, so a caller picks
 * the method whose type matches its route's answer. Two methods return their own response types
 * rather than ApiResponse. Each returns an Observable whose request is sent on subscribe. Callers
 * compose ApiServiceFactory.onMain.
 */
package com.lannozo.shoppingguide.net;

import com.lannozo.shoppingguide.model.NormGoodsBean;
import com.lannozo.shoppingguide.model.RushBuyRoundBean;
import com.lannozo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.lannozo.shoppingguide.model.db.Today_Classify;
import com.lannozo.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.lannozo.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.lannozo.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.lannozo.shoppingguide.page.index.home.bean.HomePickGoods;
import com.lannozo.shoppingguide.page.index.home.bean.ResponseGetCouponTimes;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The API: one address; the route is the parameter r (see ApiParamCodec). Methods are named by
 * what they return; several routes share one.
 */
public interface ApiService {

    /**
     * "." resolves to the base URL itself. Retrofit requires that URL to end in "/".
     */
    @GET(".")
    Observable<ResponseCategoryPro> getIndexCategoryPro(@QueryMap Map<String, String> params);

    @GET(".")
    Observable<ApiResponse<List<Today_Classify>>> getClassify(@QueryMap Map<String, String> params);

    @GET(".")
    Observable<ApiResponse<List<Goods_Search_Hot_New>>> getHotWords(@QueryMap Map<String, String> params);

    /**
     * Also used for collect/delete, where the caller ignores the data.
     */
    @GET(".")
    Observable<ApiResponse<List<String>>> getWords(@QueryMap Map<String, String> params);

    /**
     * Used by AppConfigCache for app/config.
     */
    @GET(".")
    Observable<ApiResponse<Map<String, String>>> getMap(@QueryMap Map<String, String> params);

    @GET(".")
    Observable<ApiResponse<List<Map<String, String>>>> getMapList(@QueryMap Map<String, String> params);

    /**
     * Used for both collect/list and goods/by-ids. getTotal gives the full count for lists.
     */
    @GET(".")
    Observable<ApiResponse<List<NormGoodsBean>>> getGoods(@QueryMap Map<String, String> params);

    @GET(".")
    Observable<ApiResponse<List<HomePageModulesListBean>>> getHomeModules(@QueryMap Map<String, String> params);

    @GET(".")
    Observable<ApiResponse<HomePickGoods>> getHomePickGoods(@QueryMap Map<String, String> params);

    @GET(".")
    Observable<ResponseGetCouponTimes> getCouponTimes(@QueryMap Map<String, String> params);

    @GET(".")
    Observable<ApiResponse<List<RushBuyRoundBean>>> getRounds(@QueryMap Map<String, String> params);

    @GET(".")
    Observable<ApiResponse<DdqNewDataBean>> getRoundGoods(@QueryMap Map<String, String> params);
}
