package com.lannozo.shoppingguide.ui.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The float button over a list: shown once the list is scrolled past its first item, with the
 * position / total while the list moves and the back-to-top mark while it rests; a click scrolls
 * the list back to the top. Pages that share the float views each tie them to their own list.
 */
public class ListFloatButton {
    private final RecyclerView list;
    private final RelativeLayout button;
    private final TextView current;
    private final TextView total;

    public ListFloatButton(RecyclerView list, RelativeLayout button, final LinearLayout numLayout,
                           TextView current, TextView total, final LinearLayout toTop) {
        this.list = list;
        this.button = button;
        this.current = current;
        this.total = total;
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                boolean resting = newState == RecyclerView.SCROLL_STATE_IDLE;
                numLayout.setVisibility(resting ? View.GONE : View.VISIBLE);
                toTop.setVisibility(resting ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                setCurrentPosition(layoutManager.findLastVisibleItemPosition() + 1);
                ListFloatButton.this.button.setVisibility(layoutManager.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void setTotal(int count) {
        total.setText(String.valueOf(count));
    }

    /**
     * Shows the position and ties the button's click to this list.
     */
    public void setCurrentPosition(int position) {
        current.setText(String.valueOf(position));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.scrollToPosition(0);
                button.setVisibility(View.GONE);
            }
        });
    }
}
