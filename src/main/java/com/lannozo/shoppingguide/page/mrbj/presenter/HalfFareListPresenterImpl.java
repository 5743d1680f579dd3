/*
 * Loads one round's goods into its page's RecyclerView and drives the page's state layouts around
 * that request. init must run before loadData, because it builds the float button that each
 * successful load updates with the goods count. It also wires the error layout's reload button to
 * a fresh first load. Each load, whether it succeeds or fails, ends in endLoad, which clears both
 * the loading layout and any pull-to-refresh spinner.
 */
package com.lannozo.shoppingguide.page.mrbj.presenter;

import android.view.View;

import com.lannozo.shoppingguide.net.ApiParamCodec;
import com.lannozo.shoppingguide.net.ApiResponse;
import com.lannozo.shoppingguide.net.ApiServiceFactory;
import com.lannozo.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.lannozo.shoppingguide.page.index.ddq.bean.DdqNewListBean;
import com.lannozo.shoppingguide.page.mrbj.HalfFareGoodsAdapter;
import com.lannozo.shoppingguide.page.mrbj.HalfFareListView;
import com.lannozo.shoppingguide.ui.widget.ListFloatButton;
import com.lannozo.shoppingguide.util.log.LogUtil;

import java.util.List;

import rx.functions.Action1;

/**
 * Loads one round's goods into its page's list: loading, empty and error layouts, the error
 * reload, the end of a pull-to-refresh and the float button.
 */
public class HalfFareListPresenterImpl implements HalfFareListPresenter {
    private final HalfFareListView view;
    private ListFloatButton floatButton;

    public HalfFareListPresenterImpl(HalfFareListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        floatButton = new ListFloatButton(view.getRecyclerView(), view.getFloatBtnLayout(), view.getFloatBtnNumLayout(),
                view.getFloatBtnNumCurrent(), view.getFloatBtnNumTotal(), view.getFloatToTopLayout());
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A reload after an error counts as a first load, so the loading layout comes back
                // while the request runs.
                loadData(70004);
            }
        });
    }

    /**
     * 70004 the first load (with the loading layout), 70001 a pull-to-refresh.
     */
    @Override
    public void loadData(int loadType) {
        if (loadType == 70004) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // The round number comes from the view's round bean and is sent as the "round" parameter
        // of the half/goods request.
        ApiServiceFactory.create().getRoundGoods(ApiParamCodec.params(view.getCurrentActivity(), "half/goods",
                "round", view.getRoundBean().getRound()))
                .compose(ApiServiceFactory.<ApiResponse<DdqNewDataBean>>onMain(view.getRecyclerView()))
                .subscribe(new Action1<ApiResponse<DdqNewDataBean>>() {
                    @Override
                    public void call(ApiResponse<DdqNewDataBean> response) {
                        List<DdqNewListBean> goods = response.getData().getList();
                        // Each success installs a fresh adapter over the new list instead of
                        // updating the old one, so a refresh replaces the rows outright.
                        view.getRecyclerView().setAdapter(new HalfFareGoodsAdapter(view.getCurrentActivity(), goods));
                        // An empty round shows the empty layout; for example, zero goods makes it
                        // visible and sets the float button's total to 0.
                        view.getEmptyLayout().setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
                        view.getErrorLayout().setVisibility(View.GONE);
                        floatButton.setTotal(goods.size());
                        endLoad();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("HalfFareListPresenterImpl-loadData-->" + throwable);
                        // A failure leaves the list as it was and shows the error layout.
                        view.getErrorLayout().setVisibility(View.VISIBLE);
                        endLoad();
                    }
                });
    }

    /**
     * Clears both states whichever load type ran, so one ending path serves first loads and
     * refreshes alike.
     */
    private void endLoad() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
    }

    /**
     * Before the first load there is no float button yet; the list ties it once it lays out.
     */
    @Override
    public void setCurrentPosition(int position) {
        if (floatButton != null) {
            floatButton.setCurrentPosition(position);
        }
    }
}
