/*
 * Binds a category page's items into three layouts chosen by item_type and turns each click into
 * navigation through the static jump method. The same list object is read for view types, counts
 * and binding, so it must not change without the adapter being notified.
 */
package com.lannozo.shoppingguide.page.index.category1.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.lannozo.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.lannozo.shoppingguide.page.mrbj.HalfFareNewActivity;
import com.lannozo.shoppingguide.page.search.GoodsSearchProActivity;
import com.lannozo.shoppingguide.util.picload.PicLoader;

import java.util.List;

/**
 * The items of a category page, by item_type: 4 a heading, 2 a banner, 1 a sub-class with its icon.
 * A click follows the item's jump: jump_type 1 opens the web link, 2 searches for the keyword,
 * 3 opens the half-fare page with the value as its title.
 */
public class CategoryLevel2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    private final List<CategoryLevel2> items;

    public CategoryLevel2Adapter(Activity activity, List<CategoryLevel2> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItem_type();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 4 or 2, not only 1, gets the sub-class item layout.
        int layout = viewType == 4 ? R.layout.item_category_level2_title
                : viewType == 2 ? R.layout.item_category_level2_banner : R.layout.item_category_level2_item;
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass serves here; binding
        // looks the views up by id each time instead of caching them.
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CategoryLevel2 item = items.get(position);
        TextView name = (TextView) holder.itemView.findViewById(R.id.tv_category_level2_name);
        ImageView pic = (ImageView) holder.itemView.findViewById(R.id.img_category_level2_pic);
        // A layout may lack either view; findViewById then returns null and that view is skipped.
        if (name != null) {
            name.setText(item.getTitle());
        }
        if (pic != null) {
            PicLoader.loadImage(activity, item.getPic(), pic);
        }
        // Set on every bind because holders are recycled across positions; the final item captured
        // here ties the click to the entry bound last.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump(activity, item.getJump_type(), item.getJump_value());
            }
        });
    }

    /**
     * Follows a jump; the 9.9 page's navigation items take it too.
     */
    public static void jump(Activity activity, int jumpType, String jumpValue) {
        // Any jumpType other than 1, 2 or 3 starts nothing.
        if (jumpType == 1) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(jumpValue)));
        } else if (jumpType == 2) {
            // The search page is handed a keyword object rather than a string, so the value
            // becomes both its name and its description, with act set to 1.
            Goods_Search_Hot_New keyword = new Goods_Search_Hot_New();
            keyword.setName(jumpValue);
            keyword.setDescribe(jumpValue);
            keyword.setAct(1);
            activity.startActivity(new Intent(activity, GoodsSearchProActivity.class)
                    .putExtra("intent_search_data_from", keyword));
        } else if (jumpType == 3) {
            activity.startActivity(new Intent(activity, HalfFareNewActivity.class).putExtra("intent_title", jumpValue));
        }
    }
}
