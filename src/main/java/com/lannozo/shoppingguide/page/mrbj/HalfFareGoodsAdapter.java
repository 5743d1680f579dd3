/*
 * Shows a list of half-fare goods beans in the shared goods item layout, binding title, price,
 * coupon, sales and picture straight from each bean, and opens the goods detail screen for a
 * tapped row. The adapter keeps the list it is given and reads it on every count and bind, so a
 * later change to that list shows only after the RecyclerView is notified of it.
 */
package com.lannozo.shoppingguide.page.mrbj;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.model.IntentGoodsDetailBean;
import com.lannozo.shoppingguide.page.index.ddq.bean.DdqNewListBean;
import com.lannozo.shoppingguide.util.intent.GoodsDetailNavigator;
import com.lannozo.shoppingguide.util.picload.PicLoader;

import java.util.List;

/**
 * A half-fare round's goods in the goods item layout; a click opens the goods' detail.
 */
public class HalfFareGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    private final List<DdqNewListBean> goods;

    public HalfFareGoodsAdapter(Activity activity, List<DdqNewListBean> goods) {
        this.activity = activity;
        this.goods = goods;
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // row; the fields are looked up by id on each bind instead of being cached in the holder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_goods, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DdqNewListBean item = goods.get(position);
        View itemView = holder.itemView;
        ((TextView) itemView.findViewById(R.id.tv_goods_title)).setText(item.getTitle());
        ((TextView) itemView.findViewById(R.id.tv_goods_price)).setText(item.getPrice());
        ((TextView) itemView.findViewById(R.id.tv_goods_coupon)).setText(item.getCoupon_value());
        ((TextView) itemView.findViewById(R.id.tv_goods_sales)).setText(item.getSell_num());
        PicLoader.loadImage(activity, item.getImage(), (ImageView) itemView.findViewById(R.id.img_goods_pic));
        // The listener is set again on every bind because rows are reused; it captures this bind's
        // item, so a tap opens the goods the row shows now, passing only its id.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentGoodsDetailBean detail = new IntentGoodsDetailBean();
                detail.setId(item.getId());
                GoodsDetailNavigator.toGoodsDetail(activity, detail);
            }
        });
    }
}
