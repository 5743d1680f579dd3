/*
 * Builds the home pick list from three requests that Observable.zip runs together: home modules,
 * picked goods and coupon times. On the first load it installs an empty HomePickAdapter and a span
 * lookup on the view's grid manager. When all three answers are in, a new adapter built from them
 * replaces the current one, and the float button gets its item count. setCurrentPosition creates
 * the float button, so it must run before the data comes back. If any one request fails, the whole
 * zip fails, and the error layout next to the swipe layout is shown with a reload button.
 */
package com.lannozo.shoppingguide.page.index.home.presenter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.model.NormGoodsBean;
import com.lannozo.shoppingguide.net.ApiParamCodec;
import com.lannozo.shoppingguide.net.ApiResponse;
import com.lannozo.shoppingguide.net.ApiService;
import com.lannozo.shoppingguide.net.ApiServiceFactory;
import com.lannozo.shoppingguide.page.index.home.IndexRecyclerView;
import com.lannozo.shoppingguide.page.index.home.adapter.HomePickAdapter;
import com.lannozo.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.lannozo.shoppingguide.page.index.home.bean.HomePickGoods;
import com.lannozo.shoppingguide.page.index.home.bean.ResponseGetCouponTimes;
import com.lannozo.shoppingguide.ui.widget.ListFloatButton;
import com.lannozo.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func3;

/**
 * Loads the home pick page: the home modules, the picked goods and the total saving, and the
 * float button over its list.
 */
public class HomePickPresenterImpl implements HomePickPresenter {
    /**
     * Supplies the activity, the list, its grid manager, the swipe layout and the float button
     * widgets.
     */
    private final IndexRecyclerView view;
    /**
     * Null until the first setCurrentPosition call creates it.
     */
    private ListFloatButton floatButton;

    public HomePickPresenterImpl(IndexRecyclerView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
        // Built only once; later calls only move the position.
        if (floatButton == null) {
            floatButton = new ListFloatButton(view.getRecyclerView(), view.getFloatButtonLayout(), view.getTopLayout(),
                    view.getTitleView(), view.getSubtitleView(), view.getBottomLayout());
        }
        floatButton.setCurrentPosition(position);
    }

    /**
     * An empty list is set at once, so the page does not start a second load; the answers come
     * together in a new list. A failure shows the error layout, whose button reloads the home page.
     */
    @Override
    public void loadHomeData() {
        final Activity activity = view.getHostActivity();
        final RecyclerView list = view.getRecyclerView();
        // Only the first load sets up the placeholder and the span lookup; on a refresh the old
        // adapter stays on screen until the new one replaces it.
        if (list.getAdapter() == null) {
            list.setAdapter(new HomePickAdapter(activity, new ArrayList<HomePageModulesListBean>(), new ArrayList<NormGoodsBean>(), ""));
            // The lookup calls list.getAdapter() every time, so it reads view types from whichever
            // adapter is current, including each replacement set later.
            view.getGridLayoutManager().setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // the modules span both columns
                    return list.getAdapter().getItemViewType(position) == HomePickAdapter.TYPE_GOODS ? 1 : 2;
                }
            });
        }
        ApiService api = ApiServiceFactory.create();
        // zip emits once, after all three requests have answered, and fails as soon as any one of
        // them fails.
        Observable.zip(api.getHomeModules(ApiParamCodec.params(activity, "home/modules")),
                api.getHomePickGoods(ApiParamCodec.params(activity, "home/pick-goods")),
                api.getCouponTimes(ApiParamCodec.params(activity, "home/coupon-times")),
                new Func3<ApiResponse<List<HomePageModulesListBean>>, ApiResponse<HomePickGoods>, ResponseGetCouponTimes, HomePickAdapter>() {
                    @Override
                    public HomePickAdapter call(ApiResponse<List<HomePageModulesListBean>> modules,
                                                ApiResponse<HomePickGoods> pickGoods, ResponseGetCouponTimes couponTimes) {
                        // the latest entry holds the total
                        List<ResponseGetCouponTimes.DataBean.TotalSavingBean> saving = couponTimes.getData().getTotal_saving();
                        // The last entry is used; for example, with three entries the index is 2.
                        // An empty total_saving list makes get(-1) throw inside the zip function,
                        // and RxJava passes that to the error action below.
                        String total = String.valueOf(saving.get(saving.size() - 1).getCoupon_num());
                        return new HomePickAdapter(activity, modules.getData(), pickGoods.getData().getList(), total);
                    }
                })
                .compose(ApiServiceFactory.<HomePickAdapter>onMain(list))
                .subscribe(new Action1<HomePickAdapter>() {
                    @Override
                    public void call(HomePickAdapter adapter) {
                        // The whole adapter is swapped out rather than updated in place.
                        list.setAdapter(adapter);
                        // The float button's total is the adapter's full item count.
                        floatButton.setTotal(adapter.getItemCount());
                        view.getSwipeLayout().setRefreshing(false);
                        errorLayout().setVisibility(View.GONE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("HomePickPresenterImpl-loadHomeData-->" + throwable);
                        view.getSwipeLayout().setRefreshing(false);
                        View errorLayout = errorLayout();
                        errorLayout.setVisibility(View.VISIBLE);
                        // The listener is set again on every failure; its click goes through the
                        // view's reload, not straight back to this method.
                        errorLayout.findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                view.reload();
                            }
                        });
                    }
                });
    }

    /**
     * The error layout beside the page's pull-to-refresh layout.
     */
    private View errorLayout() {
        // Looked up through the swipe layout's parent on each call, so that parent must be a View
        // containing linear_error_reload.
        return ((View) view.getSwipeLayout().getParent()).findViewById(R.id.linear_error_reload);
    }
}
