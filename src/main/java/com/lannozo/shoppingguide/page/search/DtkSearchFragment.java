/*
 * Hosts the Dtk search page: the search header, a related-word list, and hot-word, category and
 * history sections. A DtkSearchPresenterImpl fills these sections through the DtkSearchView
 * getters. Hot words and categories load once, on the first lazyLoad that finds the page visible
 * and its view set up. History is refreshed on every resume. Page statistics start when the page
 * is shown and end when it is hidden.
 */
package com.lannozo.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.lannozo.shoppingguide.page.search.presenter.DtkSearchPresenter;
import com.lannozo.shoppingguide.page.search.presenter.DtkSearchPresenterImpl;
import com.lannozo.shoppingguide.ui.fragment.base.BaseFragment;
import com.lannozo.shoppingguide.ui.widget.CleanableEditText;
import com.lannozo.shoppingguide.util.system.KeyboardUtils;
import com.xckj.stat.sdk.api.PageStatistics;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DtkSearchFragment extends BaseFragment
        implements com.aspsine.swipetoloadlayout.OnLoadMoreListener, OnItemClickListener, DtkSearchView {
    /**
     * Also used as the page name reported to PageStatistics.
     */
    private static String TAG = DtkSearchFragment.class.getSimpleName();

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
    @Bind(R.id.linear_right_icon_search)
    LinearLayout linearRightIconSearch;
    @Bind(R.id.layout_search_word_relative)
    RelativeLayout layout_search_word_relative;
    @Bind(R.id.list_relative_search_word)
    ListView list_relative_search_word;
    @Bind(R.id.search_history_scrollview)
    ScrollView searchHistoryScrollview;
    @Bind(R.id.linear_hot_list)
    LinearLayout linearHotList;
    @Bind(R.id.tv_search_hot)
    TextView tvSearchHot;
    @Bind(R.id.flowlayout_search_hot)
    TagFlowLayout flowlayoutSearchHot;
    @Bind(R.id.linear_category_list)
    LinearLayout linearCategoryList;
    @Bind(R.id.tv_search_category)
    TextView tvSearchCategory;
    @Bind(R.id.flowlayout_search_category)
    TagFlowLayout flowlayoutSearchCategory;
    @Bind(R.id.linear_history_list)
    LinearLayout linearHistoryList;
    @Bind(R.id.tv_search_history)
    TextView tvSearchHistory;
    @Bind(R.id.flowlayout_search_history)
    TagFlowLayout flowlayoutSearchHistory;
    @Bind(R.id.linear_clear_history)
    LinearLayout linearClearHistory;

    /**
     * Created in initPresenter. onResume, lazyLoad and setSearchKeyword dereference it unchecked,
     * so initPresenter must run first.
     */
    private DtkSearchPresenter presenter;
    /**
     * Set true by lazyLoad and never reset in this class, so hot words and categories load at most
     * once per fragment object.
     */
    private boolean dataLoaded = false;

    public static DtkSearchFragment newInstance(String category) {
        Bundle args = new Bundle();
        args.putString("category_tag", category);
        DtkSearchFragment fragment = new DtkSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Not guarded by dataLoaded, so the history is reloaded on each resume while hot words and
        // categories are not.
        presenter.refreshHistory();
    }

    @Override
    protected void onPageHidden() {
        super.onPageHidden();
        // Statistics end only if the inherited isPageStarted flag is set; dataLoaded is left
        // unchanged here.
        if (isPageStarted) {
            PageStatistics.onPageEnd();
        }
    }

    @Override
    protected void lazyLoad() {
        // Example: if the page becomes visible before its view is set up, that call is skipped.
        // The call from initListeners then loads, and later calls are stopped by dataLoaded.
        if (isVisibleToUser && isViewInitialized && !dataLoaded) {
            presenter.loadHotWords();
            presenter.loadCategories();
            // Set as soon as both requests are made, so later calls do not repeat them, whatever
            // their outcome.
            dataLoaded = true;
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
        presenter = new DtkSearchPresenterImpl(this);
    }

    public String getSearchKeyword() {
        if (edtSearchKeyword != null) {
            String s = "" + edtSearchKeyword.getText().toString();
            // Trimming drops outer spaces: "  tea " becomes "tea". An unbound field gives an empty
            // string.
            return s.trim();
        }
        return "";
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public Intent getIntent() {
        // Dereferences mActivity unchecked, so call this only while the fragment is attached.
        return mActivity.getIntent();
    }

    @Override
    public CleanableEditText getSearchEditText() {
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
        return linearRightIconSearch;
    }

    /**
     * These container and flow-layout getters return null before binding and after onDestroyView
     * unbinds.
     */
    @Override
    public LinearLayout getHotListContainer() {
        return linearHotList;
    }

    @Override
    public LinearLayout getCategoryListContainer() {
        return linearCategoryList;
    }

    @Override
    public LinearLayout getHistoryListContainer() {
        return linearHistoryList;
    }

    @Override
    public TagFlowLayout getHotFlowLayout() {
        return flowlayoutSearchHot;
    }

    @Override
    public TagFlowLayout getCategoryFlowLayout() {
        return flowlayoutSearchCategory;
    }

    @Override
    public TagFlowLayout getHistoryFlowLayout() {
        return flowlayoutSearchHistory;
    }

    @Override
    public LinearLayout getClearHistoryView() {
        return linearClearHistory;
    }

    @Override
    public RelativeLayout getRelativeWordLayout() {
        return layout_search_word_relative;
    }

    @Override
    public ListView getRelativeWordList() {
        return list_relative_search_word;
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
        // Unlike the all-search page, showing this page runs no clipboard check.
        PageStatistics.onPageStart(TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_dtk, container, false);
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
        // Pairs with the bind in onCreateView and nulls all nineteen view fields.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
