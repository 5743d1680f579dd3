/*
 * Renders a home-page brand section in a recycler row: a margined container with a background
 * image or color, a rounded store logo, a title and subtitle that can carry gradients, and a
 * horizontal list of goods. bindData stores the list bean and calls setSuperBrandInfo. That method
 * applies layout and background from the module info and then, using only the first data element,
 * calls setTitle, setSubtitle and setGoodsList in that order. Text colors are applied in layout
 * listeners because a left-to-right gradient needs the measured width. The goods adapter and item
 * decoration live as long as the holder and are reused across binds.
 */
package com.lannozo.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.model.IntentGoodsDetailBean;
import com.lannozo.shoppingguide.page.index.home.adapter.RecHomePickSuperBrandGoodsAdapter;
import com.lannozo.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.lannozo.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.lannozo.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.lannozo.shoppingguide.util.base.DensityUtils;
import com.lannozo.shoppingguide.util.base.LogUtil;
import com.lannozo.shoppingguide.util.intent.GoodsDetailNavigator;
import com.lannozo.shoppingguide.util.picload.PicLoader;
import com.lannozo.shoppingguide.util.picload.glide.GlideRoundTransform.CornerType;
import com.lannozo.shoppingguide.util.recycler.SpaceItemDecoration;

import java.util.List;

/**
 * 超级品牌
 */
public final class HomeModuleSuperBrandVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    @Bind(R.id.linear_home_modules_super_brand_base)
    LinearLayout linear_home_modules_super_brand_base;
    @Bind(R.id.linear_super_brand_bac)
    LinearLayout linear_super_brand_bac;
    @Bind(R.id.img_super_brand_bac)
    ImageView img_super_brand_bac;
    @Bind(R.id.img_super_brand_store_icon)
    ImageView img_super_brand_store_icon;
    @Bind(R.id.tv_super_brand_title)
    TextView tv_super_brand_title;
    @Bind(R.id.tv_super_brand_subtitle)
    TextView tv_super_brand_subtitle;
    @Bind(R.id.linear_super_brand_goods_rec_base)
    LinearLayout linear_super_brand_goods_rec_base;
    @Bind(R.id.recycler_super_bran_goods)
    RecyclerView recycler_super_bran_goods;


    private Activity activity;
    private Context context;
    private HomePageModulesInfoBean moduleInfo;
    private List<HomePageModulesDataBean> moduleData;
    private HomePageModulesListBean listBean;
    /**
     * Created once in the constructor and reused, so setGoodsList can remove and re-add the same
     * instance on every bind.
     */
    private SpaceItemDecoration itemDecoration;//间隔

    private LinearLayoutManager layoutManager;
    /**
     * Null until the first non-empty goods list arrives; after that, later binds only push new
     * data into it.
     */
    private RecHomePickSuperBrandGoodsAdapter goodsAdapter;

    public HomeModuleSuperBrandVH(View itemView, Activity mActivity) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        context = mActivity.getApplicationContext();
        activity = mActivity;

        itemDecoration = new SpaceItemDecoration(context, 10021, 5);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 设置大标题
     */
    private void setTitle(HomePageModulesDataBean dataBean, TextView tvTitle) {
        // When the data bean has no title object nothing is touched, so a recycled row keeps the
        // previous title's text, colors and background.
        HomePageModulesDataBean.TitleBean titleInfo = dataBean.getTitle();
        if (titleInfo != null) {
            String titleText = titleInfo.getText();
            tvTitle.setText(titleText);


            //监听布局变化，再设置
            tvTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    //移除监听
                    tvTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    //得到宽度
                    int textWidth = tvTitle.getWidth();
                    LogUtil.debug("HomeModuleCabinet4VH---tvTitle-width-->" + textWidth);
                    //渐变色
                    String color_start = titleInfo.getColor_start();
                    // With an empty color_start the paint keeps whatever shader or color it had.
                    // With only a start color the shader is cleared so the solid color shows, and
                    // a malformed color string is caught and logged.
                    if (!TextUtils.isEmpty(color_start)) {
                        try {
                            int strMinColor = Color.parseColor(color_start);

                            String strMaxColor = titleInfo.getColor_end();
                            if (!TextUtils.isEmpty(strMaxColor)) {

                                int endColor = Color.parseColor(strMaxColor);
                                LinearGradient linearGradient = new LinearGradient(0, 0,
                                        textWidth, 0,
                                        strMinColor, endColor, Shader.TileMode.REPEAT);
                                tvTitle.getPaint().setShader(linearGradient);
                                // Setting the text again after installing the shader triggers a
                                // redraw that uses it.
                                tvTitle.setText(titleText);
                            } else {
                                tvTitle.getPaint().setShader(null);
                                tvTitle.setTextColor(strMinColor);
                            }
                        } catch (Throwable e) {
                            LogUtil.error("HomeModuleCabinet4VH---Exception--->" + e.getMessage());
                        }
                    }
                }

            });

            //背景，纯色或者渐变色
            String bg_start = titleInfo.getBg_start();
            // The background follows the same pattern: two colors give a left-to-right
            // GradientDrawable, one gives a solid color, and an unparsable value is logged and
            // leaves the background unchanged.
            if (!TextUtils.isEmpty(bg_start)) {
                try {
                    int colorStart = Color.parseColor(bg_start);
                    String bg_end = titleInfo.getBg_end();
                    if (!TextUtils.isEmpty(bg_end)) {
                        int endColor = Color.parseColor(bg_end);
                        GradientDrawable mDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                                new int[]{colorStart, endColor});
                        tvTitle.setBackgroundDrawable(mDrawable);
                    } else {
                        tvTitle.setBackgroundColor(colorStart);
                    }
                } catch (Throwable e) {
                    LogUtil.error("HomeModuleCabinet4VH---Exception--->" + e.getMessage());
                }
            }
        }

    }

    /**
     * 热销商品列表
     */
    private void setGoodsList(List<HomePageModulesDataBean.NormGoodsBean> goodsList) {
        // A null or empty list leaves the recycler untouched, so it still shows the goods from the
        // previous bind.
        if (goodsList != null && goodsList.size() > 0) {
            layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycler_super_bran_goods.setLayoutManager(layoutManager);
            // Removing before adding keeps the shared decoration from being added twice when the
            // holder is bound again.
            recycler_super_bran_goods.removeItemDecoration(itemDecoration);
            recycler_super_bran_goods.addItemDecoration(itemDecoration);

            // The adapter is built only once per holder, and the click listener and setAdapter run
            // only on that first path. Later binds only call updateData.
            if (goodsAdapter != null) {
                LogUtil.debug("HomeModuleSuperBrandVH---setHotNewData---->mHotGoodsAdapter!=null");
                goodsAdapter.updateData(goodsList);
            } else {
                LogUtil.debug("HomeModuleSuperBrandVH---setHotNewData---->mHotGoodsAdapter==null");
                goodsAdapter = new RecHomePickSuperBrandGoodsAdapter(activity, goodsList);

                goodsAdapter.setOnItemClickListener(new RecHomePickSuperBrandGoodsAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The listener reads from goodsAdapter at click time, so it sees the list
                        // from the latest updateData. Only goods whose getOverdue() is non-zero
                        // open the detail page, passing the goods id and a from-type of 20011.
                        HomePageModulesDataBean.NormGoodsBean goodsBean = goodsAdapter.getItem(position);
                        if (goodsBean.getOverdue() != 0) {
                            IntentGoodsDetailBean goodsDetailInfo = new IntentGoodsDetailBean();
                            goodsDetailInfo.setId(goodsBean.getId());
                            goodsDetailInfo.setFromType(20011);
                            GoodsDetailNavigator.toGoodsDetail(activity, goodsDetailInfo);
                        }
                    }
                });
                recycler_super_bran_goods.setAdapter(goodsAdapter);
            }
        }
    }

    /**
     * 副标题
     */
    private void setSubtitle(HomePageModulesDataBean dataBean, TextView tvSubTitle) {
        HomePageModulesDataBean.SubtitleBean subtitleInfo = dataBean.getSubtitle();
        // A show_count_down of 1 hides the subtitle before its content is even read. A null
        // subtitle or empty text hides it too, and only non-empty text makes it visible.
        if (dataBean.getShow_count_down() == 1) {
            tvSubTitle.setVisibility(View.GONE);
        } else {
            if (subtitleInfo != null) {
                final String subText = subtitleInfo.getText();
                if (TextUtils.isEmpty(subText)) {
                    tvSubTitle.setVisibility(View.GONE);
                } else {
                    tvSubTitle.setText(subText);
                    tvSubTitle.setVisibility(View.VISIBLE);

                    //监听布局变化，再设置
                    tvSubTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            //移除监听
                            tvSubTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            //得到宽度
                            int width = tvSubTitle.getWidth();
                            LogUtil.debug("HomeModuleCabinet4VH---tvSubTitle-width-->" + width);
                            //渐变色
                            String colorStart = subtitleInfo.getColor_start();
                            if (!TextUtils.isEmpty(colorStart)) {
                                try {
                                    int strMinColor = Color.parseColor(colorStart);
                                    String strMaxColor = subtitleInfo.getColor_end();
                                    if (!TextUtils.isEmpty(strMaxColor)) {
                                        int endColor = Color.parseColor(strMaxColor);
                                        LinearGradient linearGradient = new LinearGradient(0, 0,
                                                width, 0,
                                                strMinColor, endColor, Shader.TileMode.REPEAT);
                                        tvSubTitle.getPaint().setShader(linearGradient);
                                        tvSubTitle.setText(subText);
                                    } else {
                                        tvSubTitle.getPaint().setShader(null);
                                        tvSubTitle.setTextColor(strMinColor);
                                    }
                                } catch (Throwable e) {
                                    LogUtil.error("HomeModuleCabinet4VH---Exception--->" + e.getMessage());
                                }
                            }
                        }

                    });

                    //背景，纯色或者渐变色
                    String bg_start = subtitleInfo.getBg_start();
                    if (!TextUtils.isEmpty(bg_start)) {
                        try {
                            int colorStart = Color.parseColor(bg_start);
                            String bg_end = subtitleInfo.getBg_end();
                            if (!TextUtils.isEmpty(bg_end)) {
                                int endColor = Color.parseColor(bg_end);
                                GradientDrawable mDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                                        new int[]{colorStart, endColor});
                                tvSubTitle.setBackgroundDrawable(mDrawable);
                            } else {
                                tvSubTitle.setBackgroundColor(colorStart);
                            }
                        } catch (Throwable e) {
                            LogUtil.error("HomeModuleCabinet4VH---Exception--->" + e.getMessage());
                        }
                    } else {
                        // An empty bg_start resets the background to transparent, so a recycled
                        // row does not keep the previous subtitle background.
                        tvSubTitle.setBackgroundColor(Color.TRANSPARENT);
                    }
                }
            } else {
                tvSubTitle.setVisibility(View.GONE);
            }
        }
    }

    private void setSuperBrandInfo() {
        if (moduleInfo != null) {
            // The cast requires the base layout's parent to be a FrameLayout. Height wraps
            // content, width fills the parent, and the top and bottom margins come from the module
            // info in dp converted to pixels. A null moduleInfo skips the whole method, including
            // title, subtitle and goods.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) linear_home_modules_super_brand_base.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            int marTop = DensityUtils.dp2px(moduleInfo.getMargin_top());
            int marBottom = DensityUtils.dp2px(moduleInfo.getMargin_bottom());
            params.setMargins(0, marTop, 0, marBottom);

            LogUtil.debug("HomeModuleSuperBrandVH-setSuperBrandInfo--top-->" + marTop);
            LogUtil.debug("HomeModuleSuperBrandVH-setSuperBrandInfo--bottom-->" + marBottom);


            linear_home_modules_super_brand_base.setLayoutParams(params);

            //设置背景图，背景色
            String bg_image = moduleInfo.getBg_image();
            String bg_color = moduleInfo.getBg_color();

            // Without an image the background becomes bg_color, or the white color resource when
            // bg_color is empty or fails to parse.
            if (TextUtils.isEmpty(bg_image)) {
                // A background image still loading from an earlier bind would cover the color.
                Glide.clear(linear_super_brand_bac);
                if (TextUtils.isEmpty(bg_color)) {
                    linear_super_brand_bac.setBackgroundColor(context.getResources().getColor(R.color.color_white));
                } else {
                    try {
                        linear_super_brand_bac.setBackgroundColor(Color.parseColor(bg_color));
                    } catch (Throwable e) {
                        e.printStackTrace();
                        linear_super_brand_bac.setBackgroundColor(context.getResources().getColor(R.color.color_white));

                    }
                }
            } else {
                // With an image, a custom ViewTarget sets the loaded drawable's current frame as
                // the background of linear_super_brand_bac rather than as an image source, since
                // that view is a LinearLayout. bg_color is ignored in this branch.
                Glide.with(context)
                        .load(bg_image)
                        .into(new ViewTarget<View, GlideDrawable>(linear_super_brand_bac) {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                view.setBackgroundDrawable(resource.getCurrent());
                            }
                        });
            }


            //设置logo
            String logo = moduleInfo.getLogo();
            // The logo gets 4 dp rounding on every corner, and the logo string is passed as it is,
            // even when empty.
            PicLoader.loadRoundedImage(context, DensityUtils.dp2px(4.0), 0,
                    CornerType.ALL, logo, img_super_brand_store_icon);

            //显示布局内容
            if (moduleData != null && moduleData.size() > 0) {
                // Only the first data bean is used and further elements are ignored. An empty or
                // null list, or a null first element, leaves the title, subtitle and goods from
                // the previous bind.
                HomePageModulesDataBean dataBean = moduleData.get(0);

                if (dataBean != null) {
                    //设置模块标题及背景

                    setTitle(dataBean, tv_super_brand_title);


                    //设置模块副标题
                    setSubtitle(dataBean, tv_super_brand_subtitle);

                    List<HomePageModulesDataBean.NormGoodsBean> mGoodsList = dataBean.getGoods_list();
                    //显示商品列表
                    setGoodsList(mGoodsList);
                }
            }

        }
    }

    public void bindData(HomePageModulesListBean listBean) {
        this.listBean = listBean;
        // listBean must be non-null. module_info and module_data are read fresh on every bind, and
        // everything is rendered from them.
        moduleInfo = listBean.getModule_info();
        moduleData = listBean.getModule_data();
        setSuperBrandInfo();
    }
}
