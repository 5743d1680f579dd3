/*
 * Shows a home-page section heading with a title and a money total in a recycler row. The
 * constructor binds the views through ButterKnife and keeps the activity and its application
 * context. bind stores the list bean, reads its module info and the total string, and runs
 * updateTitleLayout before refreshTotal. The title step sets visibility, text and margins from the
 * module info, while the total step formats the string into one text view and animates the number
 * in the other.
 */
package com.lannozo.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.lannozo.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.lannozo.shoppingguide.util.NumberAnimator;
import com.lannozo.shoppingguide.util.base.DensityUtils;
import com.lannozo.shoppingguide.util.base.LogUtil;
import com.lannozo.shoppingguide.util.format.PriceFormatter;

/**
 * 首页精选推荐，标题，金额
 */
public final class HomeModuleRecommendTitleNewVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Holds the raw total string, and each bind overwrites it with the caller's value.
     */
    private String totalMoneyText = "2048";
    @Bind(R.id.linear_home_modules_recommend_title_base)
    LinearLayout linear_home_modules_recommend_title_base;
    @Bind(R.id.tv_home_modules_recommend_title)
    TextView tv_home_modules_recommend_title;
    @Bind(R.id.tv_modules_home_recommend_title_total_hold)
    TextView tv_modules_home_recommend_title_total_hold;
    @Bind(R.id.tv_modules_home_recommend_title_total)
    TextView tv_modules_home_recommend_title_total;
    private Context appContext;
    private Activity activity;
    private HomePageModulesInfoBean moduleInfo;
    private HomePageModulesListBean listBean;

    public HomeModuleRecommendTitleNewVH(View itemView, Activity mActivity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        appContext = mActivity.getApplicationContext();
        activity = mActivity;

    }

    /**
     * 更新总金额
     */
    private void updateTotalMoney() {
            LogUtil.debug("HomeModuleRecommendTitleNewVH--setTotalMoney-NumAnim-totalStr-->" + totalMoneyText);
            // The raw string is shown first so that, if parsing fails below, this view keeps the
            // unformatted text and the animated view stays as it was. For an input of "12.5", the
            // parsed 12.5f replaces it with the formatter's output and is handed to the animator
            // with 350L.
            tv_modules_home_recommend_title_total_hold.setText(totalMoneyText);
            try {
                float totalMoney = Float.parseFloat(totalMoneyText);
                tv_modules_home_recommend_title_total_hold.setText(PriceFormatter.formatPrice(totalMoney));
                NumberAnimator.animateNumber(tv_modules_home_recommend_title_total, totalMoney, 350L);

            } catch (Throwable ignored) {

            }
    }

    @Override
    public void onClick(View view) {

    }

    private void updateTitleLayout() {
        if (moduleInfo != null) {
            // Only a title_visible of exactly 1 shows the heading, and any other value hides it
            // with GONE so it takes no space. A null moduleInfo changes nothing, so the row keeps
            // whatever a previous bind set.
            if (moduleInfo.getTitle_visible() == 1) {
                linear_home_modules_recommend_title_base.setVisibility(View.VISIBLE);
                String title = moduleInfo.getTitle();
                // An empty title leaves the text from the previous bind in place rather than
                // clearing it.
                if (!TextUtils.isEmpty(title)) {
                    tv_home_modules_recommend_title.setText(title);
                }
                //设置边距

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linear_home_modules_recommend_title_base.getLayoutParams();
                // The cast above needs the base layout's parent to be a LinearLayout. Height is
                // fixed at 50 dp, width fills the parent, and only the top and bottom margins come
                // from the module info, converted from dp to pixels.
                params.height = DensityUtils.dp2px(50.0);
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                int marTop = DensityUtils.dp2px(moduleInfo.getMargin_top());
                int marBottom = DensityUtils.dp2px(moduleInfo.getMargin_bottom());

                params.setMargins(0, marTop, 0, marBottom);
                linear_home_modules_recommend_title_base.setLayoutParams(params);
            } else {
                linear_home_modules_recommend_title_base.setVisibility(View.GONE);
            }
        }
    }

    private void refreshTotal() {
        updateTotalMoney();
    }

    public void bind(HomePageModulesListBean listBean,String totalStr) {
        this.listBean = listBean;
        moduleInfo = listBean.getModule_info();

        totalMoneyText=totalStr;

        updateTitleLayout();

        refreshTotal();
    }
}
