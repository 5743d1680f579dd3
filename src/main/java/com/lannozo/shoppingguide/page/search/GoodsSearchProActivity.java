package com.lannozo.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.ui.activity.base.BaseActivity;
import com.lannozo.shoppingguide.ui.adapter.FragmentPagesAdapter;
import com.lannozo.shoppingguide.ui.widget.HackyViewPager;

import java.util.Arrays;

/**
 * The search page: the start page with hot words, categories and history, and the results page.
 * It is started with the hot keyword to offer as intent_search_data_from.
 */
public class GoodsSearchProActivity extends BaseActivity {
    private HackyViewPager viewPager;
    private AllSearchFragment resultsPage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_search_pro;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        resultsPage = AllSearchFragment.newInstance("all");
        viewPager.setAdapter(new FragmentPagesAdapter(getSupportFragmentManager(),
                Arrays.<Fragment>asList(DtkSearchFragment.newInstance("dtk"), resultsPage), Arrays.asList("", "")));
    }

    /**
     * Shows the results page and searches there for the keyword.
     */
    public void showResults(String keyword) {
        viewPager.setCurrentItem(1, false);
        resultsPage.setSearchKeyword(keyword);
    }
}
