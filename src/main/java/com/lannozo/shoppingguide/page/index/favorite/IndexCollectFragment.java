/*
 * Runs the collect-list screen as a child fragment. It inflates its layout, binds the views with
 * ButterKnife and exposes them through CollectView getters to a CollectPresenterImpl, which does
 * the loading and list handling. initPresenter must run before loadData, which sets the title,
 * registers pull-to-refresh, initialises the presenter and asks it to load with code 70002.
 * Whenever the fragment becomes visible, and on every pull-to-refresh, it asks the presenter to
 * reload with code 70001. Becoming visible also checks login at most once per instance and records
 * a page view. The bound views exist only between onCreateView and onDestroyView.
 */
package com.lannozo.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.page.favorite.CollectView;
import com.lannozo.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.lannozo.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.lannozo.shoppingguide.page.personal.login.UserLoginActivity;
import com.lannozo.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.lannozo.shoppingguide.util.CollectTracker;
import com.lannozo.shoppingguide.util.common.LogUtil;
import com.lannozo.shoppingguide.util.common.LoginChecker;

public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, CollectView {

    /**
     * Created anew in inflateView, so each view hierarchy gets its own container.
     */
    protected rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * Filled by the generated binder in onCreateView and reset to null in onDestroyView. They stay
     * package-visible so the binder in this package can assign them.
     */
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;
    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;
    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;
    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    com.aspsine.swipetoloadlayout.SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;
    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;
    /**
     * Stays "Title" until loadData runs. onVisible sends it to CollectTracker, so a visibility
     * change before loadData records that default.
     */
    private String pageTitle = "Title";
    /**
     * Set by the first checkLogin whatever its outcome, so the login screen opens at most once per
     * fragment instance.
     */
    private boolean loginChecked = false;
    /**
     * Null until initPresenter runs. loadData, onVisible and onRefresh use it without a check.
     */
    private CollectPresenter presenter;

    /**
     * Keeps tag in the arguments bundle under the key "tag". setArguments lets the value survive
     * when the fragment manager recreates the fragment, which a constructor parameter would not.
     */
    public static IndexCollectFragment newInstance(String tag) {

        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the view is built but left for the parent to add to container.
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);
        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    /**
     * Binds only after the base class has produced the view, since the binder searches that view
     * for each id; a missing id fails here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void loadData() {
        // Must be set before lazyLoad, which acts only when both this flag and isVisible
        // are true.
        isPrepared = true;
        // Registers this fragment as the pull-to-refresh listener, which makes swiping reach
        // onRefresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        pageTitle = "我的收藏";
        tvGoodsListTitle.setText(pageTitle);
        // init runs before the first loadCollect call; the view needs mSwipeToLoadLayout and
        // tvGoodsListTitle already bound.
        presenter.init();
        presenter.loadCollect(70002);
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (isVisible && isPrepared) {
            try {
                isVisible = true;
            } catch (Exception e) {
               LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        if (isVisible) {
            // Reloads each time the fragment is shown, then checks login and tracks the page under
            // the current pageTitle.
            presenter.loadCollect(70001);
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            checkLogin();
            CollectTracker.trackPage(getContext(), pageTitle);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

        if (isVisible) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every view field, so any presenter access through the getters after this
        // point gets null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisible) {
        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Uses the same reload code as onVisible; mSwipeToLoadLayout calls this because loadData
        // registered the fragment as its listener.
        presenter.loadCollect(70001);
    }

    /**
     * 检查登录状态
     */
    private void checkLogin() {

        // Both branches set loginChecked, so if the user logs out later the same instance does not
        // open the login screen again. getActivity must be non-null here, so the fragment has to
        // be attached.
        if (!loginChecked) {
            if (!LoginChecker.isLoggedIn(getContext())) {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            default:
                break;
        }
    }


    /**
     * These CollectView getters hand the presenter the bound views. Each one returns null before
     * onCreateView binds or after onDestroyView unbinds.
     */
    @Override
    public CheckBox getInvalidCheckBox() {
        return checkbox_collect_invalid;
    }

    @Override
    public CheckBox getCollectAllCheckBox() {
        return checkbox_collect_all;
    }

    @Override
    public RecyclerView getGoodsListView() {
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public void initPresenter() {
        // Passes this fragment as the CollectView, which is how the presenter reaches the views
        // returned by the getters below.
        presenter = new CollectPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        // Returns null while the fragment is detached, because Fragment.getActivity does.
        return getActivity();
    }

    @Override
    public LinearLayout getCollectManageLayout() {
        return linear_collect_manage;
    }

    @Override
    public TextView getCollectManageText() {
        return tv_collect_manage;
    }

    @Override
    public LinearLayout getInvalidBaseLayout() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getInvalidCbxLayout() {
        return linear_invalid_cbx;
    }

    @Override
    public TextView getInvalidRemindView() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getInvalidBracket1View() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getInvalidNumView() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getInvalidBracket2View() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getAllBaseLayout() {
        return linear_all_base;
    }

    @Override
    public LinearLayout getAllCbxLayout() {
        return linear_all_cbx;
    }

    @Override
    public TextView getCollectAllRemindView() {
        return tv_collect_all_remind;
    }

    @Override
    public TextView getAllBracket1View() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getAllNumView() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getAllBracket2View() {
        return tv_collect_all_bracket2;
    }

    @Override
    public LinearLayout getCollectDeleteLayout() {
        return linear_collect_delete;
    }

    /**
     * The error and loading getters give the presenter the views it switches between while a load
     * is running or has failed.
     */
    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public TextView getLoadingMessageView() {
        return tvLoadingMessage;
    }

    /**
     * Exposes the not-logged-in layout; btn_to_login inside it is bound but is not returned by any
     * getter.
     */
    @Override
    public LinearLayout getNotLoginLayout() {
        return linear_not_login;
    }

}
