/*
 * Shows favourites with item_collect_goods rows through GoodsListAdapter. The checked ids are kept
 * in a set apart from the items, and each bind sets the row's checkbox from that set, so checks
 * survive scrolling and rebinds. Manage mode only decides whether the checkboxes are visible.
 */
package com.lannozo.shoppingguide.page.favorite.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.model.NormGoodsBean;
import com.lannozo.shoppingguide.ui.adapter.GoodsListAdapter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The favourites list: goods items, each with a checkbox shown in manage mode.
 */
public class CollectGoodsAdapter extends GoodsListAdapter<NormGoodsBean> {
    /**
     * No duplicates, and insertion order is kept, so getCheckedIds lists ids in the order they
     * were checked.
     */
    private final Set<String> checkedIds = new LinkedHashSet<>();
    private boolean manageMode;

    public CollectGoodsAdapter(Activity activity) {
        super(activity, new ArrayList<NormGoodsBean>(), R.layout.item_collect_goods);
    }

    public void setManageMode(boolean manageMode) {
        this.manageMode = manageMode;
        // Rebinds every row so the checkboxes appear or hide at once.
        notifyDataSetChanged();
    }

    /** Checks or unchecks all the goods, or only the invalid ones. */
    public void checkAll(boolean checked, boolean onlyInvalid) {
        for (NormGoodsBean item : goods) {
            // With onlyInvalid false every item matches. With true, only items whose invalid is 1
            // match; for example, flags [0,1,1] check the last two.
            if (!onlyInvalid || item.getInvalid() == 1) {
                check(item.getId(), checked);
            }
        }
        notifyDataSetChanged();
    }

    public String getCheckedIds() {
        // Gives an empty string when nothing is checked.
        return TextUtils.join(",", checkedIds);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final String id = getItem(position).getId();
        CheckBox checkBox = (CheckBox) holder.itemView.findViewById(R.id.checkbox_collect_goods);
        checkBox.setVisibility(manageMode ? View.VISIBLE : View.GONE);
        // Set on each bind because rows are recycled, so a reused row never keeps another item's
        // check.
        checkBox.setChecked(checkedIds.contains(id));
        // Replaced on each bind so the listener captures this row's id.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the state after the click has already toggled the box.
                check(id, ((CheckBox) v).isChecked());
            }
        });
    }

    private void check(String id, boolean checked) {
        if (checked) {
            checkedIds.add(id);
        } else {
            checkedIds.remove(id);
        }
    }
}
