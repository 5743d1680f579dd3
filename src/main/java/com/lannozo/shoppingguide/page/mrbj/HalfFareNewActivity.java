/*
 * Hosts the half-fare screen. It binds its views, builds the tab strip, and hands itself to a
 * HalfFareActivityPresenterImpl that drives the tabs, pager and loading state through the getters
 * below. The floating button views are kept in static fields so list pages can reach them through
 * the static getters, and onDestroy clears them. The back button finishes the activity, and each
 * resume records a tracking event.
 */
package com.lannozo.shoppingguide.page.mrbj;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.page.mrbj.presenter.HalfFareActivityPresenter;
import com.lannozo.shoppingguide.page.mrbj.presenter.HalfFareActivityPresenterImpl;
import com.lannozo.shoppingguide.ui.activity.base.BaseActivity;
import com.lannozo.shoppingguide.ui.widget.HackyViewPager;
import com.lannozo.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.lannozo.shoppingguide.util.CollectTracker;

public class HalfFareNewActivity extends BaseActivity implements HalfFareActivityView {

    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    /**
     * Not bound by ButterKnife. initViews finds it inside the layout inflated into indicatorBase,
     * so it stays null until then.
     */
    CustomTabLayout tabLayout;

    @Bind(R.id.viewpager)
    HackyViewPager viewpager;

    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_title)
    ImageView imgTitle;

    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * initViews replaces this with the intent extra, even when that extra is absent and the value
     * becomes null.
     */
    private String title = "Title";


    // 悬浮按钮控件，列表页通过静态方法获取
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatBtnNumLayout, floatToTopLayout;
    private static TextView floatBtnNumCurrent, floatBtnNumTotal;

    /**
     * These getters return the views stored by the most recent initViews. They return null before
     * any instance has run it and after onDestroy, and a later instance overwrites an earlier one's
     * views.
     */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static TextView getFloatBtnNumCurrent() {
        return floatBtnNumCurrent;
    }

    public static TextView getFloatBtnNumTotal() {
        return floatBtnNumTotal;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    private HalfFareActivityPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_half_fare_new;
    }

    @Override
    public void initPresenter() {
        // Created with this activity as its view. initViews calls its init, so this must run
        // before initViews.
        presenter = new HalfFareActivityPresenterImpl(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        title = intent.getStringExtra("intent_title");

        // Inflates with attachToRoot false so the layout params come from indicatorBase, then adds
        // the result explicitly. The lookup on the next line depends on the view already being in
        // the tree.
        indicatorBase.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_half_fare, indicatorBase, false));
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab_half_fare);

        tabLayout.setTextSizes(17.0F, 20.0F);
        tabLayout.setScrollOffset(35);

        // These are looked up directly rather than through ButterKnife, and stored in the static
        // fields that the list pages' getters read.
        floatBtnNumCurrent = (TextView) this.findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = (TextView) this.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = (LinearLayout) this.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) this.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) this.findViewById(R.id.relative_float_btn);

        tvTitle.setText(title);
        // This activity is the click listener, and onClick below acts only on this back layout's
        // id.
        linearLeftBack.setOnClickListener(this);

        // Runs last, after the tab layout and title are set, so the view getters return
        // initialized views by the time init runs.
        presenter.init();

    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initListener() {

    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public RelativeLayout getTabBackLayout() {
        return relativeTabBac;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_left_back:
                goBack();
                break;
        }
    }

    public void goBack() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields after super.onCreate. initViews reads indicatorBase, tvTitle and
        // linearLeftBack, so they must be bound before it runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static float button references so they do not keep this activity's views
        // after it is destroyed; the static getters then return null.
        floatBtnLayout = null;
        floatBtnNumLayout = floatToTopLayout = null;
        floatBtnNumCurrent = floatBtnNumTotal = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends the same event name as the list fragment's onPageShow, once per resume.
        CollectTracker.onEvent(getApplicationContext(), "\u6bcf\u65e5\u534a\u4ef7");
    }
}
