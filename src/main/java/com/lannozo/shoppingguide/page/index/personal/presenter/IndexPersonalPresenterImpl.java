/*
 * Fills the me page. initView saves the installed version name, which newerVersion compares
 * against, so initView should run before onVisible and the update actions. onVisible switches
 * between the logged-in and logged-out rows based on the session. When logged in it loads the
 * user's name, logo and saved money from the API. For the "old" and "pro" editions it shows a
 * remind text and a notice when the config lists a different version. Row taps open an activity, a
 * tab of IndexActivity, or a link from AppConfigCache. share sends text plus a URL through a
 * chooser.
 */
package com.lannozo.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.data.cache.AppConfigCache;
import com.lannozo.shoppingguide.net.ApiParamCodec;
import com.lannozo.shoppingguide.net.ApiResponse;
import com.lannozo.shoppingguide.net.ApiServiceFactory;
import com.lannozo.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.lannozo.shoppingguide.page.index.aindex.IndexActivity;
import com.lannozo.shoppingguide.page.index.personal.IndexPersonalView;
import com.lannozo.shoppingguide.util.common.LoginChecker;
import com.lannozo.shoppingguide.util.picload.PicLoader;

import java.util.Map;

import rx.functions.Action1;

/**
 * Fills the me page from the session, the API and the app config, and follows its rows.
 */
public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {
    private final IndexPersonalView view;
    /**
     * Null until initView runs; an empty string if the package lookup fails.
     */
    private String versionName;

    public IndexPersonalPresenterImpl(IndexPersonalView view) {
        this.view = view;
    }

    @Override
    public void initView() {
        Activity activity = view.getHostActivity();
        try {
            versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty value keeps the text views and the version comparison working when the
            // package cannot be found.
            versionName = "";
        }
        view.getVersionNameOldView().setText(versionName);
        view.getVersionNameProView().setText(versionName);
    }

    /**
     * The session's user from the API: name, logo and saved money.
     */
    @Override
    public void loadData() {
        Activity activity = view.getHostActivity();
        // The request sends the session token that LoginChecker holds.
        ApiServiceFactory.create().getMap(ApiParamCodec.params(activity, "user/info", "token", LoginChecker.getToken(activity)))
                .compose(ApiServiceFactory.<ApiResponse<Map<String, String>>>onMain())
                .subscribe(new Action1<ApiResponse<Map<String, String>>>() {
                    @Override
                    public void call(ApiResponse<Map<String, String>> response) {
                        // Only status 1 fills the views; any other status leaves them unchanged.
                        if (response.getStatus() == 1) {
                            Map<String, String> user = response.getData();
                            view.getUserNameView().setText(user.get("name"));
                            // The saved money is formatted into the money_value string resource.
                            view.getSaveMoneyValueView().setText(view.getHostActivity().getString(R.string.money_value, user.get("save_money")));
                            PicLoader.loadImage(view.getHostActivity(), user.get("logo"), view.getUserLogoView());
                        }
                    }
                }, ApiServiceFactory.logError("IndexPersonalPresenterImpl-loadData"));
    }

    @Override
    public void onVisible() {
        boolean loggedIn = LoginChecker.isLoggedIn(view.getHostActivity());
        // The login/register entry is always shown in the opposite state to the name and
        // saved-money rows.
        view.getLoginRegisterView().setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        view.getUserNameView().setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        view.getSaveMoneyBaseLayout().setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        if (loggedIn) {
            loadData();
        } else {
            // Logged out, the logo goes back to the default, so a previous user's picture is not
            // left on screen.
            view.getUserLogoView().setImageResource(R.drawable.ic_user_logo);
        }
        showVersion("old", view.getVersionNameRemindOldView(), view.getVersionNameNotificationOldView());
        showVersion("pro", view.getVersionNameRemindProView(), view.getVersionNameNotificationProView());
    }

    @Override
    public void openPersonalPage(int page) {
        Activity activity = view.getHostActivity();
        switch (page) {
            // A page code not listed here does nothing.
            case 20005:
                ((IndexActivity) activity).selectTab(4);
                break;
            case 20006:
                activity.startActivity(new Intent(activity, BrowseGoodsActivity.class));
                break;
            case 20007:
                openLink(AppConfigCache.get("suggestion_url"));
                break;
            case 20008:
                openLink(AppConfigCache.get("service_url"));
                break;
            case 20009:
                openLink(AppConfigCache.get("about_url"));
                break;
            case 20010:
                openLink(AppConfigCache.get("help_url"));
                break;
        }
    }

    @Override
    public void openShopPage(int page) {
        // 30001 opens cart_url; any other code opens order_url.
        openLink(AppConfigCache.get(page == 30001 ? "cart_url" : "order_url"));
    }

    @Override
    public void share() {
        Activity activity = view.getHostActivity();
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // Text and URL are joined with one space, for example "text url".
        send.putExtra(Intent.EXTRA_TEXT, AppConfigCache.get("share_text") + " " + AppConfigCache.get("share_url"));
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.personal_share)));
    }

    @Override
    public void updateOldVersion() {
        update("old");
    }

    @Override
    public void updateProVersion() {
        update("pro");
    }

    private void openLink(String url) {
        // Opens the link with ACTION_VIEW, so some other app handles it.
        view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * The config's newest version of the edition, when it is not the one running.
     */
    private String newerVersion(String edition) {
        String newest = AppConfigCache.get("version_" + edition);
        // Uses an exact string comparison: for example, config "2.2" with "2.1" running returns
        // "2.2", while "2.1" returns null. Any different value counts, not only a higher one.
        return newest == null || newest.equals(versionName) ? null : newest;
    }

    private void showVersion(String edition, TextView remind, TextView notification) {
        String newer = newerVersion(edition);
        // Both texts are cleared when there is no newer version, so nothing stale stays from an
        // earlier check.
        remind.setText(newer == null ? "" : view.getHostActivity().getString(R.string.version_remind, newer));
        notification.setText(newer == null ? "" : AppConfigCache.get("version_" + edition + "_notice"));
    }

    private void update(String edition) {
        String newer = newerVersion(edition);
        // The status layout is shown in both cases, with either the up-to-date text or the
        // download text.
        view.getDownloadStatusLayout().setVisibility(View.VISIBLE);
        if (newer == null) {
            view.getAppUpdateDownloadStatusView().setText(R.string.version_latest);
        } else {
            // The edition's download link is opened first, then the status shows the version being
            // fetched.
            openLink(AppConfigCache.get("version_" + edition + "_url"));
            view.getAppUpdateDownloadStatusView().setText(view.getHostActivity().getString(R.string.version_downloading, newer));
        }
    }
}
