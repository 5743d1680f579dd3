/*
 * Robolectric tests of the home pick page: a super-brand module, a recommend header with the
 * server's sales total, and picked goods in a two-column grid. They also cover which goods open a
 * detail, rebinding a super-brand holder, and pull-to-refresh and reload when the server fails.
 * Rows are read through their view holders, which exist only once laid out, so most reads sit
 * inside waitFor.
 */
package com.lannozo.shoppingguide;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1159838.R;
import com.google.gson.Gson;
import com.lannozo.shoppingguide.page.index.aindex.IndexActivity;
import com.lannozo.shoppingguide.page.index.home.HomePickFragment;
import com.lannozo.shoppingguide.page.index.home.IndexHomeFragment;
import com.lannozo.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleSuperBrandVH;
import com.lannozo.shoppingguide.page.index.home.bean.HomePageModulesListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home pick page.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePickTest extends ServerTestBase {
    /**
     * Set by startPickPage and read by pickPage, which finds the pick page again after the home
     * page is rebuilt.
     */
    private IndexActivity activity;

    /** Starts the app and waits until the home page's pick page lists the server's rows. */
    private HomePickFragment startPickPage() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Row 2 is the first picked goods after the two modules, so waiting for it means the goods
        // are listed.
        waitFor(() -> pickPage() != null && row(pickPage().getRecyclerView(), 2) != null);
        return pickPage();
    }

    private HomePickFragment pickPage() {
        // The pick page is a child of the home fragment, so pickPage looks for it in each
        // IndexHomeFragment's child fragment manager. It returns null until one exists.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof IndexHomeFragment) {
                for (Fragment child : page.getChildFragmentManager().getFragments()) {
                    if (child instanceof HomePickFragment) {
                        return (HomePickFragment) child;
                    }
                }
            }
        }
        return null;
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null while the position has no laid-out holder, which lets the waits poll with it.
        return holder == null ? null : holder.itemView;
    }

    private static TextView text(View row, int id) {
        return (TextView) row.findViewById(id);
    }

    @Test
    public void showsTheModulesTheTotalAndThePickedGoods() {
        RecyclerView list = startPickPage().getRecyclerView();
        // the super-brand title has only a start colour: the text gets that colour
        waitFor(() -> text(row(list, 0), R.id.tv_super_brand_title).getCurrentTextColor() == Color.parseColor("#FF2D55"));
        View brand = row(list, 0);
        assertEquals("大牌好货", text(brand, R.id.tv_super_brand_title).getText().toString());
        assertEquals("品牌直降", text(brand, R.id.tv_super_brand_subtitle).getText().toString());
        // The super-brand module shows four goods in its own nested list.
        assertEquals(4, ((RecyclerView) brand.findViewById(R.id.recycler_super_bran_goods)).getAdapter().getItemCount());
        assertEquals("今日精选", text(row(list, 1), R.id.tv_home_modules_recommend_title).getText().toString());
        // the server's total: the sales of all goods on sale
        assertEquals("75227", text(row(list, 1), R.id.tv_modules_home_recommend_title_total_hold).getText().toString());
        // two modules over the whole width, then the 8 picked goods on sale in two columns
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("女装连衣裙1号", text(row(list, 2), R.id.tv_goods_title).getText().toString());
        // Module rows span both columns and goods rows span one, which gives the two-column grid.
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup();
        assertEquals(2, spans.getSpanSize(1));
        assertEquals(1, spans.getSpanSize(2));
        assertEquals("10", IndexHomeFragment.getTvFloatBtnNumTotal().getText().toString());
    }

    @Test
    public void superBrandGoodsOpenTheirDetailOnlyWhenOverdueAndPickedGoodsOpenTheirs() {
        RecyclerView list = startPickPage().getRecyclerView();
        RecyclerView brandGoods = (RecyclerView) row(list, 0).findViewById(R.id.recycler_super_bran_goods);
        waitFor(() -> row(brandGoods, 1) != null);
        ShadowActivity shadow = shadowOf(activity);
        // Clears intents started while loading, so each check below sees only the click before it.
        shadow.clearNextStartedActivities();
        row(brandGoods, 0).performClick(); // goods 101, overdue 0
        assertNull(shadow.getNextStartedActivity());
        row(brandGoods, 1).performClick(); // goods 102, overdue 1
        assertEquals(server.getBaseUrl() + "goods/102", shadow.getNextStartedActivity().getDataString());
        row(list, 2).performClick(); // picked goods 101: opens whatever its overdue
        assertEquals(server.getBaseUrl() + "goods/101", shadow.getNextStartedActivity().getDataString());
    }

    @Test
    public void aSuperBrandHolderBoundAgainShowsTheNewSubtitle() {
        RecyclerView list = startPickPage().getRecyclerView();
        HomeModuleSuperBrandVH holder = (HomeModuleSuperBrandVH) list.findViewHolderForAdapterPosition(0);
        Gson gson = new Gson();
        // Gson accepts the unquoted names and single quotes because fromJson reads leniently. The
        // first bind has no subtitle and sets the countdown flag. The second has a subtitle, which
        // must show again, so a bind must not keep the state of the one before.
        holder.bindData(gson.fromJson("{module_info: {}, module_data: [{show_count_down: 1}]}", HomePageModulesListBean.class));
        holder.bindData(gson.fromJson("{module_info: {}, module_data: [{subtitle: {text: '品牌直降'}}]}", HomePageModulesListBean.class));
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.tv_super_brand_subtitle).getVisibility());
    }

    /**
     * Calls serverDown, pulls, and waits until the error layout shows and the refresh has stopped.
     * The finally brings the server back even if that wait fails.
     */
    private static void failedPull(SwipeToLoadLayout swipe, View error) throws Exception {
        serverDown();
        try {
            swipe.setRefreshing(true);
            waitFor(() -> error.getVisibility() == View.VISIBLE && !swipe.isRefreshing());
        } finally {
            serverUp();
        }
    }

    @Test
    public void pullToRefreshReloadsAndAFailedLoadOffersTheReload() throws Exception {
        HomePickFragment pick = startPickPage();
        RecyclerView list = pick.getRecyclerView();
        RecyclerView.Adapter<?> first = list.getAdapter();
        SwipeToLoadLayout swipe = pick.getSwipeLayout();
        swipe.setRefreshing(true);
        // A successful pull puts in a new adapter, so the wait compares it by identity with the
        // first one.
        waitFor(() -> list.getAdapter() != first && !swipe.isRefreshing());
        assertEquals(10, list.getAdapter().getItemCount());

        View error = pick.getView().findViewById(R.id.linear_error_reload);
        failedPull(swipe, error);
        // a pull with the server back lists the goods without the error layout
        swipe.setRefreshing(true);
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(View.GONE, error.getVisibility());
        // The successful pull hid the error layout, so a second failure is needed before the
        // reload button can be pressed.
        failedPull(swipe, error);
        // the reload loads the home page again, with a new pick page
        error.findViewById(R.id.btn_error_reload).performClick();
        // The reload builds the home page anew, so the wait needs a pick page other than the old
        // one, with its goods listed.
        waitFor(() -> pickPage() != pick && pickPage() != null && row(pickPage().getRecyclerView(), 2) != null);
    }
}
