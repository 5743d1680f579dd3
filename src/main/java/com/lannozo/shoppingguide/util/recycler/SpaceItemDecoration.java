package com.lannozo.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lannozo.shoppingguide.util.common.DensityUtils;

/**
 * Space between list items, by the list's kind: 10005 a two-column grid, 10021 a horizontal row,
 * any other a vertical list.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int type;
    private final int space;

    public SpaceItemDecoration(Context context, int type, int spaceDp) {
        this.type = type;
        this.space = DensityUtils.dp2px(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (type == 10021) {
            outRect.set(0, 0, space, 0);
        } else if (type == 10005) {
            outRect.set(space / 2, 0, space / 2, space);
        } else {
            outRect.set(0, 0, 0, space);
        }
    }
}
