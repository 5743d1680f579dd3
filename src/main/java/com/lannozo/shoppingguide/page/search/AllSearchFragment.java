/*
 * Hosts the all-products search page: a header with a back button, a keyword edit box and a
 * keyword label. Loading and searching are delegated to an AllSearchPresenter, which reads the
 * header through the SearchView getters. Once the view is set up, lazyLoad asks the presenter to
 * load whenever the page is visible. Each time the page is shown, and on resume while it stays
 * shown, clipboard text that differs from the last remembered keyword is offered in a dialog.
 * Confirming that dialog searches for the text. dataLoaded carries the shown state between
 * onPageShow, onPageHidden and onResume.
 */
package com.lannozo.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.data.cache.SearchKeywordCache;
import com.lannozo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.lannozo.shoppingguide.page.search.presenter.AllSearchPresenter;
import com.lannozo.shoppingguide.page.search.presenter.SearchPresenter;
import com.lannozo.shoppingguide.ui.fragment.base.BaseFragment;
import com.lannozo.shoppingguide.ui.widget.CleanableEditText;
import com.lannozo.shoppingguide.ui.widget.dialog.DialogBuilderHolder;
import com.lannozo.shoppingguide.util.system.ClipboardUtils;
import com.lannozo.shoppingguide.util.system.KeyboardUtils;
import com.xckj.stat.sdk.api.PageStatistics;

public class AllSearchFragment extends BaseFragment
        implements com.aspsine.swipetoloadlayout.OnLoadMoreListener, OnItemClickListener, SearchView {
    /**
     * Also used as the page name reported to PageStatistics when the page is shown.
     */
    private static String TAG = AllSearchFragment.class.getSimpleName();
    @Bind(R.id.edt_search_keyword)
    CleanableEditText edtSearchKeyword;
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.linear_search_keyword_bac)
    LinearLayout linearSearchEditBac;
    @Bind(R.id.linear_search_keyword_tv_bac)
    LinearLayout linearSearchTvBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearchKeyword;
    @Bind(R.id.linear_right_icon_search_all)
    LinearLayout linearRightIconSearchAll;

    /**
     * Created in initPresenter. lazyLoad and setSearchKeyword dereference it unchecked, so
     * initPresenter must run first.
     */
    private SearchPresenter presenter;
    /**
     * True from onPageShow until onPageHidden, so onResume checks the clipboard only while the
     * page is showing.
     */
    private boolean dataLoaded = false;

    // 首次进入以及每次获得焦点时，检查剪切板是否有关键词
    private void checkClipboardKeyword() {
        String tmpData = SearchKeywordCache.getLastKeyword();
        final String clipboardKeyword = ClipboardUtils.getClipboardText();
        // A null or empty clipboard never prompts. Example: with last keyword "bag" and clipboard
        // "shoes", the dialog is shown; with both "shoes", nothing happens.
        if (!tmpData.equals(clipboardKeyword) && clipboardKeyword != null && !clipboardKeyword.equals("")) {
            showKeywordDialog(clipboardKeyword);
            // Stored right after the dialog is shown, before the user answers, so dismissing it
            // also stops the same text being offered again.
            SearchKeywordCache.setLastKeyword(clipboardKeyword);
        }
    }

    public static AllSearchFragment newInstance(String category) {
        Bundle args = new Bundle();
        args.putString("category_tag", category);
        AllSearchFragment fragment = new AllSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showKeywordDialog(final String keyword) {
        // With no host activity the dialog is skipped, but the caller has still stored the keyword
        // as the last one.
        if (mActivity != null) {
            String tmpKeyword = "" + keyword + "";
            SpannableString spString = new SpannableString(tmpKeyword);
            spString.setSpan(new ForegroundColorSpan(Color.parseColor("")), 6, tmpKeyword.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            DialogBuilderHolder.KeywordDialogBuilder builder = new DialogBuilderHolder.KeywordDialogBuilder(mActivity);
            builder.setMessage(spString);
            builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();

                    // Confirming builds the search item the same way setSearchKeyword does: act 1,
                    // with the keyword as both name and describe.
                    Goods_Search_Hot_New item = new Goods_Search_Hot_New();
                    item.setAct(1);
                    item.setName(keyword);
                    item.setDescribe(keyword);

                    // If there is no presenter, confirming only closes the dialog.
                    if(presenter!=null)
                        presenter.searchClipboardKeyword(item);
                }
            });
            builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped before the first onPageShow and after onPageHidden; onPageShow runs the first
        // check itself.
        if (dataLoaded)
            checkClipboardKeyword();
    }

    @Override
    protected void onPageHidden() {
        super.onPageHidden();
        if (isPageStarted) {
            PageStatistics.onPageEnd();
        }
        // Reset so that a resume while the page is hidden does not prompt.
        dataLoaded = false;
    }

    @Override
    protected void lazyLoad() {
        // Both inherited flags must hold, so the load waits for whichever of visibility and view
        // setup comes last. There is no once-only guard, so each qualifying call loads again.
        if (isVisibleToUser && isViewInitialized) {
            presenter.loadData();
        }
    }

    @Override
    protected void initListeners() {
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtSearchKeyword != null)
                    KeyboardUtils.hideSoftInput(edtSearchKeyword, 0);
                mActivity.finish();
            }
        });
        // Set before calling lazyLoad, so a page that is already visible loads as soon as its
        // listener is in place.
        isViewInitialized = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new AllSearchPresenter(this);
    }

    public String getSearchKeyword() {
        if (edtSearchKeyword != null) {
            String s = "" + edtSearchKeyword.getText().toString();
            // Trimming drops outer spaces: "  red shoes " becomes "red shoes". Before binding, or
            // after unbind, the result is an empty string.
            return s.trim();
        }
        return "";
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public CleanableEditText getSearchEditText() {
        // These view getters return null before binding and after onDestroyView unbinds.
        return edtSearchKeyword;
    }

    @Override
    public LinearLayout getSearchTvBackground() {
        return linearSearchTvBac;
    }

    @Override
    public TextView getSearchKeywordTextView() {
        return tvSearchKeyword;
    }

    @Override
    public LinearLayout getRightIconContainer() {
        return linearRightIconSearchAll;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the returned root; until this runs, all of them are null.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onPageShow() {
        super.onPageShow();

        // Checks the clipboard before marking the page shown, then starts the statistics page
        // under TAG. onPageEnd in onPageHidden closes it.
        checkClipboardKeyword();

        dataLoaded = true;
        PageStatistics.onPageStart(TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_all, container, false);
    }

    public void setSearchKeyword(String content) {
        // Null or empty content does nothing. Otherwise the edit box and the label both show the
        // text, and the cursor moves to its end. The presenter then searches an item with act 1
        // and the text as name and describe.
        if (content != null && !content.equals("") && content.length() > 0) {
            Goods_Search_Hot_New item = new Goods_Search_Hot_New();
            item.setAct(1);
            item.setName(content);
            item.setDescribe(content);
            edtSearchKeyword.setText(content);
            tvSearchKeyword.setText(content);
            edtSearchKeyword.setSelection(content.length());
            presenter.search(item);
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView, so no view field is used after the view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
