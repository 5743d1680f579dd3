/*
 * Builds a three-column grid page from one CategoryLevel2Base. newInstance stores the category in
 * the argument bundle, and onCreateView reads it back, wraps its items in a CategoryLevel2Adapter
 * and lets each item's view type decide its width.
 */
package com.lannozo.shoppingguide.page.index.category1;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.page.index.category1.adapter.CategoryLevel2Adapter;
import com.lannozo.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

/**
 * One category page: its heading and banner across the width, its sub-classes three to a row.
 */
public class CategoryLevel2Fragment extends Fragment {

    public static CategoryLevel2Fragment newInstance(CategoryLevel2Base category) {
        Bundle args = new Bundle();
        // Bundle arguments come back with the fragment when it is recreated, so the category must
        // be Serializable and stored under the same key that onCreateView reads.
        args.putSerializable("category_level2", category);
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recycler = (RecyclerView) inflater.inflate(R.layout.fragment_category_level2, container, false);
        CategoryLevel2Base category = (CategoryLevel2Base) getArguments().getSerializable("category_level2");
        final CategoryLevel2Adapter adapter = new CategoryLevel2Adapter(getActivity(), category.getCategoryLevel2());
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Type 1 sub-classes take one of the three columns, so three share a row; every
                // other type, such as 4 or 2, takes all three. Example: item types 4, 1, 1, 1, 1
                // give a heading row, a row of three and a row of one.
                return adapter.getItemViewType(position) == 1 ? 1 : 3;
            }
        });
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        return recycler;
    }
}
