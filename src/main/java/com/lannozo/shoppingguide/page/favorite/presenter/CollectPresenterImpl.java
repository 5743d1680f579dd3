/*
 * The presenter behind the favourites page; it implements OnClickListener, and one listener
 * dispatches all clicks by view id. init must run before loadCollect or any click, since it
 * creates the adapter. loadCollect checks login, fetches collect/list with the user's token, fills
 * the list and both counts, and then loadEnded clears the loading and refresh states. Delete sends
 * the checked ids to collect/delete, clears the selection and loads again with 70001.
 */
package com.lannozo.shoppingguide.page.favorite.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;

import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.model.NormGoodsBean;
import com.lannozo.shoppingguide.net.ApiParamCodec;
import com.lannozo.shoppingguide.net.ApiResponse;
import com.lannozo.shoppingguide.net.ApiServiceFactory;
import com.lannozo.shoppingguide.page.favorite.CollectView;
import com.lannozo.shoppingguide.page.favorite.adapter.CollectGoodsAdapter;
import com.lannozo.shoppingguide.page.personal.login.UserLoginActivity;
import com.lannozo.shoppingguide.util.common.LoginChecker;
import com.lannozo.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The favourites page's presenter: the user's favourites from the API, manage mode and delete.
 */
public class CollectPresenterImpl implements CollectPresenter, View.OnClickListener {
    private final CollectView view;
    private CollectGoodsAdapter adapter;
    /**
     * Kept in step with the adapter's flag by toggleManage.
     */
    private boolean manageMode;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
        adapter = new CollectGoodsAdapter(view.getHostActivity());
        adapter.openDetailOnClick(0);
        view.getGoodsListView().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        view.getGoodsListView().setAdapter(adapter);
        // btn_to_login sits inside the not-logged-in layout, so it is looked up there.
        view.getNotLoginLayout().findViewById(R.id.btn_to_login).setOnClickListener(this);
        view.getErrorReloadButton().setOnClickListener(this);
        view.getCollectManageLayout().setOnClickListener(this);
        view.getCollectAllCheckBox().setOnClickListener(this);
        view.getInvalidCheckBox().setOnClickListener(this);
        view.getCollectDeleteLayout().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks on other ids fall through and do nothing.
        switch (v.getId()) {
            case R.id.btn_to_login:
                v.getContext().startActivity(new Intent(v.getContext(), UserLoginActivity.class));
                break;
            case R.id.btn_error_reload:
                // Reloads with 70002, so the loading layout shows as on the first load.
                loadCollect(70002);
                break;
            case R.id.linear_collect_manage:
                toggleManage();
                break;
            case R.id.checkbox_collect_all:
            case R.id.checkbox_collect_invalid:
                // Both boxes share this branch. The second argument is true only for the invalid
                // box. The other box's own checked state is left as it is.
                adapter.checkAll(((CheckBox) v).isChecked(), v == view.getInvalidCheckBox());
                break;
            case R.id.linear_collect_delete:
                deleteChecked();
                break;
        }
    }

    /**
     * Logged out, the not-logged-in layout; else the favourites (the first load, 70002, behind the
     * loading layout).
     */
    @Override
    public void loadCollect(int loadType) {
        Activity activity = view.getHostActivity();
        // Login is read on every load, so a load after logging in shows the list.
        boolean loggedIn = LoginChecker.isLoggedIn(activity);
        view.getNotLoginLayout().setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        if (!loggedIn) {
            // When logged out, the list empties, the counts go blank and no request is sent.
            // loadEnded(GONE) hides the error and loading layouts and stops refreshing.
            adapter.updateData(new ArrayList<NormGoodsBean>());
            view.getAllNumView().setText("");
            view.getInvalidNumView().setText("");
            loadEnded(View.GONE);
            return;
        }
        // Only 70002 shows the loading layout. Other load types, such as 70001 after a delete,
        // leave it hidden.
        view.getLoadingLayout().setVisibility(loadType == 70002 ? View.VISIBLE : View.GONE);
        ApiServiceFactory.create().getGoods(ApiParamCodec.params(activity, "collect/list", "token", LoginChecker.getToken(activity)))
                .compose(ApiServiceFactory.<ApiResponse<List<NormGoodsBean>>>onMain())
                .subscribe(new Action1<ApiResponse<List<NormGoodsBean>>>() {
                    @Override
                    public void call(ApiResponse<List<NormGoodsBean>> response) {
                        // Sums the 0/1 flags over the returned items. For example, [0,1,1] gives
                        // 2.
                        int invalid = 0;
                        for (NormGoodsBean goods : response.getData()) {
                            invalid += goods.getInvalid();
                        }
                        adapter.updateData(response.getData());
                        // The all count is the server's total, while the invalid count comes only
                        // from the returned list.
                        view.getAllNumView().setText(String.valueOf(response.getTotal()));
                        view.getInvalidNumView().setText(String.valueOf(invalid));
                        loadEnded(View.GONE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("CollectPresenterImpl-loadCollect-->" + throwable);
                        // A failure shows the error layout with its reload button.
                        loadEnded(View.VISIBLE);
                    }
                });
    }

    /**
     * Always hides loading and stops the refresh indicator; only the error layout's visibility
     * varies.
     */
    private void loadEnded(int errorVisibility) {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getErrorReloadLayout().setVisibility(errorVisibility);
        view.getSwipeToLoadLayout().setRefreshing(false);
    }

    private void toggleManage() {
        manageMode = !manageMode;
        int shown = manageMode ? View.VISIBLE : View.GONE;
        view.getCollectManageText().setText(manageMode ? R.string.collect_done : R.string.collect_manage);
        // The two select-all rows and the delete row appear only in manage mode.
        view.getAllCbxLayout().setVisibility(shown);
        view.getInvalidCbxLayout().setVisibility(shown);
        view.getCollectDeleteLayout().setVisibility(shown);
        adapter.setManageMode(manageMode);
    }

    private void deleteChecked() {
        Activity activity = view.getHostActivity();
        // The checked ids go comma-joined in "ids", then ApiParamCodec encodes them.
        ApiServiceFactory.create().getWords(ApiParamCodec.params(activity, "collect/delete",
                "token", LoginChecker.getToken(activity), "ids", adapter.getCheckedIds()))
                .compose(ApiServiceFactory.<ApiResponse<List<String>>>onMain())
                .subscribe(new Action1<ApiResponse<List<String>>>() {
                    @Override
                    public void call(ApiResponse<List<String>> response) {
                        // On success the selection is cleared in the adapter and in both boxes
                        // before reloading with 70001, without the loading layout. The answer's
                        // data is ignored. On failure it is only logged, and the selection stays.
                        adapter.checkAll(false, false);
                        view.getCollectAllCheckBox().setChecked(false);
                        view.getInvalidCheckBox().setChecked(false);
                        loadCollect(70001);
                    }
                }, ApiServiceFactory.logError("CollectPresenterImpl-deleteChecked"));
    }
}
