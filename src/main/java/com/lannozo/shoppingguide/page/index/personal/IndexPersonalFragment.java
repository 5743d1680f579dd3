/*
 * Runs the personal tab. It inflates its layout, binds the views with ButterKnife, wires click
 * handling, and exposes the bound views to a presenter through the IndexPersonalView getters.
 * initPresenter must create the presenter before initListeners, onClick or onVisible run, because
 * each of them uses it directly; initListeners also needs the bound fields. initListeners ends by
 * setting isPrepared and calling loadData, which asks the presenter for data only when the
 * fragment is also visible. Visibility changes start and end page statistics, notify the
 * presenter, and open the login screen at most once, and onDestroyView unbinds so the views become
 * null.
 */
package com.lannozo.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.page.index.personal.presenter.IndexPersonalPresenter;
import com.lannozo.shoppingguide.page.index.personal.presenter.IndexPersonalPresenterImpl;
import com.lannozo.shoppingguide.page.personal.login.UserLoginActivity;
import com.lannozo.shoppingguide.page.personal.setting.UserSettingActivity;
import com.lannozo.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.lannozo.shoppingguide.ui.widget.NotifyingScrollView;
import com.lannozo.shoppingguide.util.CollectTracker;
import com.lannozo.shoppingguide.util.TitleScrollHelper;
import com.lannozo.shoppingguide.util.common.LogUtil;
import com.lannozo.shoppingguide.util.common.LoginChecker;
import com.xckj.stat.sdk.page.PageStatistics;

/**
 * Acts both as the click listener for every row registered in initListeners and as the view that
 * the presenter drives.
 */
public class IndexPersonalFragment extends BaseChildFragment implements View.OnClickListener, IndexPersonalView {

    @Bind(R.id.linear_personal_title_base)
    LinearLayout linear_personal_title_base;
    @Bind(R.id.linear_personal_to_setting)
    LinearLayout linear_personal_to_setting;
    @Bind(R.id.scroll_personal)
    NotifyingScrollView scrollPersonal;
    @Bind(R.id.img_personal_user_logo)
    ImageView img_personal_user_logo;
    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;
    @Bind(R.id.tv_personal_user_name)
    TextView tv_personal_user_name;
    @Bind(R.id.linear_personal_save_money_base)
    LinearLayout linear_personal_save_money_base;
    @Bind(R.id.tv_personal_save_money_value)
    TextView tv_personal_save_money_value;
    @Bind(R.id.linear_to_my_order)
    LinearLayout linearToMyOrder;
    @Bind(R.id.linear_to_my_car)
    LinearLayout linearToMyCar;
    @Bind(R.id.linear_personal_favorite)
    LinearLayout linear_personal_favorite;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_help)
    LinearLayout linear_personal_help;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update_old)
    LinearLayout linearPersonalUpdateOld;
    @Bind(R.id.linear_version_name_old)
    LinearLayout linearVersionNameOld;
    @Bind(R.id.tv_personal_version_name_remind_old)
    TextView tvPersonalVersionNameRemindOld;
    @Bind(R.id.tv_personal_version_name_old)
    TextView tvPersonalVersionNameOld;
    @Bind(R.id.tv_personal_version_name_notification_old)
    TextView tvPersonalVersionNameNotificationOld;
    @Bind(R.id.linear_personal_update_pro)
    LinearLayout linearPersonalUpdatePro;
    @Bind(R.id.linear_version_name_pro)
    LinearLayout linearVersionNamePro;
    @Bind(R.id.tv_personal_version_name_remind_pro)
    TextView tvPersonalVersionNameRemindPro;
    @Bind(R.id.tv_personal_version_name_pro)
    TextView tvPersonalVersionNamePro;
    @Bind(R.id.tv_personal_version_name_notification_pro)
    TextView tvPersonalVersionNameNotificationPro;
    @Bind(R.id.linear_download_status)
    LinearLayout linearDownloadStatusPro;
    @Bind(R.id.tv_personal_app_update_download_status)
    TextView tv_personal_app_update_download_status;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;

    /**
     * Created in initPresenter. initListeners, onClick, loadData and onVisible all use it without a
     * null check.
     */
    private IndexPersonalPresenter presenter;

    /**
     * Set to true on the first checkLogin whether or not the user is logged in. As a result, the
     * login screen opens at most once per fragment instance, even if the user leaves it without
     * logging in.
     */
    private boolean loginPromptShown = false;


    /**
     * getActivity returns null while the fragment is not attached, so the presenter gets null from
     * this method at those times.
     */
    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    /**
     * Only the new and previous vertical offsets reach TitleScrollHelper, together with the title
     * bar layout; the horizontal offsets are ignored.
     */
    private void initScrollListener() {
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                TitleScrollHelper.handleScroll(getContext(), t, oldt, linear_personal_title_base);
            }
        });
    }

    /**
     * When the user is not logged in, this starts UserLoginActivity from the host activity and
     * does not wait for a result.
     */
    private void checkLogin() {
        if (!loginPromptShown) {
            if (!LoginChecker.isLoggedIn(getContext())) {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginPromptShown = true;
            } else {
                loginPromptShown = true;
            }
        }

    }

    /**
     * Starts UserSettingActivity from the host activity. Unlike checkLogin, it does not consult
     * the login state.
     */
    private void openSettings() {
        Intent intent = new Intent(getActivity(), UserSettingActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * Returns true for every key code except KEYCODE_BACK; the event argument is not read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return !(keyCode == KeyEvent.KEYCODE_BACK);
    }

    /**
     * Stores tag under the key "tag" in the arguments bundle. Android keeps that bundle when it
     * recreates the fragment, so read the tag from getArguments rather than from a field.
     */
    public static IndexPersonalFragment newInstance(String tag) {
        //Bundle用于传输值
        Bundle mBundle = new Bundle();
        mBundle.putString("tag", tag);
        IndexPersonalFragment indexPersonalFragment = new IndexPersonalFragment();
        indexPersonalFragment.setArguments(mBundle);//设置参数
        return indexPersonalFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isViewCreated) {
        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    /**
     * Passing this gives the presenter the fragment as its IndexPersonalView.
     */
    @Override
    public void initPresenter() {
        presenter = new IndexPersonalPresenterImpl(this);
    }

    /**
     * Does nothing until isPrepared and isVisible are both true. Exceptions from the
     * presenter are logged and not rethrown, so a failed load leaves the page as it was.
     */
    @Override
    protected void loadData() {
        if (isVisible && isPrepared) {
            try {
                presenter.loadData();
                isVisible = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    /**
     * Everything here depends on isViewCreated, so a visibility change before the view exists only
     * reaches the base class.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (isViewCreated) {
            // The presenter is told about visibility before the login check, so it runs even when
            // checkLogin then opens the login screen.
            presenter.onVisible();
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            // This page name string must match the one given to StatService.onPageEnd in
            // onInvisible for the two calls to pair up.
            StatService.onPageStart(getActivity(), "我的页面");
            // PageStatistics names the page by the simple class name plus a suffix, while its
            // onPageEnd call takes no name.
            PageStatistics.onPageStart(getClass().getSimpleName() + "_我的页面");
            checkLogin();
            CollectTracker.track(getContext(), "我的");
        }

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewCreated) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
            // A failure in either statistics call is logged and swallowed, so hiding the page goes
            // on. onPageStart in onVisible has no such guard.
            try {
                StatService.onPageEnd(getActivity(), "我的页面");
                PageStatistics.onPageEnd();

            } catch (Exception ex) {
                LogUtil.debug("IndexPersonalFragment-->" + ex.toString());

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds against the view returned by the base class; every @Bind field stays null until
        // this line runs.
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        //ButterKnife
        ButterKnife.bind(this, inflate);

        return inflate;

    }


    @Override
    protected void initListeners() {

        // Twelve rows become clickable. The title bar, scroll view, logo and text views are not
        // registered, so clicks on them never reach onClick.
        linear_personal_to_setting.setOnClickListener(this);

        linearToMyOrder.setOnClickListener(this);
        linearToMyCar.setOnClickListener(this);

        linear_personal_favorite.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);

        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linear_personal_help.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdateOld.setOnClickListener(this);
        linearPersonalUpdatePro.setOnClickListener(this);

        // The presenter sets up its views before the scroll listener is attached and before any
        // data load.
        presenter.initView();

        initScrollListener();

        // isPrepared is set only after the listeners and the presenter setup are done, so loadData
        // cannot run against half-initialised views. The call below then loads at once if the page
        // is already visible.
        isPrepared = true;

        loadData();
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: container only supplies layout parameters, and rootView is not
        // added to it here.
        rootView = inflater.inflate(R.layout.fragment_index_personal_new, container, false);
    }

    /**
     * Only views registered in initListeners reach this method. Any other id matches no case and does
     * nothing. Each numeric argument selects a page inside the presenter, so keep it paired with
     * its row.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_personal_to_setting:
                openSettings();
                break;
            case R.id.linear_personal_favorite:
                presenter.openPersonalPage(20005);
                break;
            case R.id.linear_personal_foot:
                presenter.openPersonalPage(20006);
                break;
            case R.id.linear_personal_suggestion:
                presenter.openPersonalPage(20007);
                break;
            case R.id.linear_personal_service:
                presenter.openPersonalPage(20008);
                break;
            case R.id.linear_personal_help:
                presenter.openPersonalPage(20010);
                break;
            case R.id.linear_personal_share:
                presenter.share();
                break;
            case R.id.linear_personal_update_old:
                presenter.updateOldVersion();
                break;
            case R.id.linear_personal_update_pro:
                presenter.updateProVersion();
                break;
            case R.id.linear_personal_about_us:
                presenter.openPersonalPage(20009);
                break;

            // The order and cart rows use openShopPage rather than openPersonalPage, each with its
            // own number.
            case R.id.linear_to_my_order:
                presenter.openShopPage(30002);

                break;
            case R.id.linear_to_my_car:

                presenter.openShopPage(30001);

                break;
        }
    }

    /**
     * This getter and the ones below return the bound fields unchanged, so they return null after
     * onDestroyView until the views are bound again.
     */
    @Override
    public ImageView getUserLogoView() {
        return img_personal_user_logo;
    }

    @Override
    public TextView getLoginRegisterView() {
        return tv_personal_login_register;
    }

    @Override
    public TextView getUserNameView() {
        return tv_personal_user_name;
    }

    @Override
    public LinearLayout getSaveMoneyBaseLayout() {
        return linear_personal_save_money_base;
    }

    @Override
    public TextView getSaveMoneyValueView() {
        return tv_personal_save_money_value;
    }

    @Override
    public LinearLayout getShareLayout() {
        return linearPersonalShare;
    }

    @Override
    public LinearLayout getUpdateOldLayout() {
        return linearPersonalUpdateOld;
    }

    @Override
    public LinearLayout getUpdateProLayout() {
        return linearPersonalUpdatePro;
    }

    @Override
    public LinearLayout getVersionNameProLayout() {
        return linearVersionNamePro;
    }

    @Override
    public TextView getVersionNameProView() {
        return tvPersonalVersionNamePro;
    }

    @Override
    public TextView getVersionNameNotificationProView() {
        return tvPersonalVersionNameNotificationPro;
    }

    @Override
    public TextView getVersionNameNotificationOldView() {
        return tvPersonalVersionNameNotificationOld;
    }

    @Override
    public LinearLayout getDownloadStatusLayout() {
        return linearDownloadStatusPro;
    }

    @Override
    public TextView getAppUpdateDownloadStatusView() {
        return tv_personal_app_update_download_status;
    }

    @Override
    public TextView getVersionNameRemindOldView() {
        return tvPersonalVersionNameRemindOld;
    }

    @Override
    public TextView getVersionNameRemindProView() {
        return tvPersonalVersionNameRemindPro;
    }

    /**
     * Runs the binder's unbind, which releases all 29 view references so the fragment holds
     * nothing from the destroyed hierarchy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public TextView getVersionNameOldView() {
        return tvPersonalVersionNameOld;
    }
}
