/*
 * Fetches the half-fare round list once and turns it into the screen's pager: each round becomes
 * one goods page fragment, and its title becomes the matching tab. The loading layout is shown
 * before the request and hidden only when the rounds arrive. The view supplies the activity, the
 * pager, the tab layout and the loading layout.
 */
package com.lannozo.shoppingguide.page.mrbj.presenter;

import android.support.v4.app.Fragment;
import android.view.View;

import com.lannozo.shoppingguide.model.RushBuyRoundBean;
import com.lannozo.shoppingguide.net.ApiParamCodec;
import com.lannozo.shoppingguide.net.ApiResponse;
import com.lannozo.shoppingguide.net.ApiServiceFactory;
import com.lannozo.shoppingguide.page.mrbj.HalfFareActivityView;
import com.lannozo.shoppingguide.page.mrbj.HalfFareNewGoodsListFragment;
import com.lannozo.shoppingguide.ui.adapter.FragmentPagesAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Loads the half-fare rounds: one goods page per round in the pager, with the round titles as tabs.
 */
public class HalfFareActivityPresenterImpl implements HalfFareActivityPresenter {
    private final HalfFareActivityView view;

    public HalfFareActivityPresenterImpl(HalfFareActivityView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        // A failure goes only to the logger, so the loading layout stays visible and no pages are
        // made.
        ApiServiceFactory.create().getRounds(ApiParamCodec.params(view.getActivity(), "half/rounds"))
                .compose(ApiServiceFactory.<ApiResponse<List<RushBuyRoundBean>>>onMain())
                .subscribe(new Action1<ApiResponse<List<RushBuyRoundBean>>>() {
                    @Override
                    public void call(ApiResponse<List<RushBuyRoundBean>> response) {
                        // Pages and titles are filled in the same loop, so index i of both lists
                        // describes the same round, and the pager adapter pairs each page with its
                        // title by that index.
                        List<Fragment> pages = new ArrayList<>();
                        List<String> titles = new ArrayList<>();
                        for (RushBuyRoundBean round : response.getData()) {
                            pages.add(HalfFareNewGoodsListFragment.newInstance(round));
                            titles.add(round.getTitle());
                        }
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getViewPager().setAdapter(new FragmentPagesAdapter(view.getActivity().getSupportFragmentManager(), pages, titles));
                        // The pager gets its adapter first, and only then is the tab layout tied
                        // to that pager.
                        view.getTabLayout().setViewPager(view.getViewPager());
                    }
                }, ApiServiceFactory.logError("HalfFareActivityPresenterImpl-init"));
    }
}
