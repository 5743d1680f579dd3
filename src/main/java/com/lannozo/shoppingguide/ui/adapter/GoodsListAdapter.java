/*
 * Binds goods beans of any NormGoodsBean subtype into a row layout the caller chooses. Price and
 * coupon are formatted through PriceFormatter, and any field whose view the layout lacks is left
 * out. The list can be replaced whole with updateData or grown with addData. Row taps go to one
 * optional listener, which openDetailOnClick sets to open the tapped goods' detail with a from
 * type.
 */
package com.lannozo.shoppingguide.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.model.IntentGoodsDetailBean;
import com.lannozo.shoppingguide.model.NormGoodsBean;
import com.lannozo.shoppingguide.util.format.PriceFormatter;
import com.lannozo.shoppingguide.util.intent.GoodsDetailNavigator;
import com.lannozo.shoppingguide.util.picload.PicLoader;

import java.util.List;

/**
 * The goods of a goods list, each in the given item layout: picture, title, price, coupon and
 * sales, as far as the layout has them.
 */
public class GoodsListAdapter<T extends NormGoodsBean> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Activity activity;
    /**
     * Not final: updateData swaps in a new list, and addData writes into whichever list is
     * current, so that list must accept additions.
     */
    protected List<T> goods;
    private final int layoutId;
    /**
     * Read when a row is tapped, not when it is bound, so setting it after rows are shown still
     * takes effect; null makes taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public GoodsListAdapter(Activity activity, List<T> goods, int layoutId) {
        this.activity = activity;
        this.goods = goods;
        this.layoutId = layoutId;
    }

    public void updateData(List<T> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    public void addData(List<T> more) {
        // The insert range starts at the old size; for example, 20 items plus 10 more notifies 10
        // items inserted from position 20.
        int start = goods.size();
        goods.addAll(more);
        notifyItemRangeInserted(start, more.size());
    }

    public T getItem(int position) {
        return goods.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * A click opens the goods' detail, marked as opened from the given list.
     */
    public void openDetailOnClick(final int fromType) {
        // Replaces any listener set before.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                IntentGoodsDetailBean detail = new IntentGoodsDetailBean();
                detail.setId(getItem(position).getId());
                detail.setFromType(fromType);
                GoodsDetailNavigator.toGoodsDetail(activity, detail);
            }
        });
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous subclass is enough, since rows are read by id on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(layoutId, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        T item = goods.get(position);
        View itemView = holder.itemView;
        setText(itemView, R.id.tv_goods_title, item.getTitle());
        setText(itemView, R.id.tv_goods_price, PriceFormatter.formatPrice(item.getPrice()));
        setText(itemView, R.id.tv_goods_coupon, PriceFormatter.formatPrice(item.getCoupon_value()));
        setText(itemView, R.id.tv_goods_sales, String.valueOf(item.getSell_num()));
        ImageView picture = (ImageView) itemView.findViewById(R.id.img_goods_pic);
        if (picture != null) {
            PicLoader.loadImage(activity, item.getImage(), picture);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is taken from the holder at tap time, so rows shifted by later
                    // inserts still open the goods they now show.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    private static void setText(View itemView, int id, String text) {
        TextView textView = (TextView) itemView.findViewById(id);
        // A layout without a given view skips that field instead of failing.
        if (textView != null) {
            textView.setText(text);
        }
    }
}
