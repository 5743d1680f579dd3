/*
 * Holds the layout settings of one home-page module: title texts, background colour and image,
 * outer margins, button paddings, widths and heights, buttons per row, button spacing,
 * close-button flags and a logo. Each getter returns its field, and each setter overwrites it with
 * no check on range or null. String fields start as empty strings and numeric ones at 0 (the three
 * without initializers get Java's default 0), so an instance that was never filled reads "" and 0
 * rather than null. HomePageModulesListBean carries one of these as its module_info.
 */
package com.lannozo.shoppingguide.page.index.home.bean;

/**
 * 首页模块信息Bean
 */

public class HomePageModulesInfoBean {
    //  模块标题

    private String title = "";
    //  模块副标题
    private String subtitle = "";

    //  标题是否显示

    private int title_visible = 0;
    //  模块背景色
    private String bg_color = "";
    //  模块背景图
    private String bg_image = "";
    //  模块与上方间距
    private int margin_top = 0;
    //  模块与下方间距
    private int margin_bottom = 0;
    //  模块与左侧间距
    private int margin_left = 0;
    //  模块与右侧间距
    private int margin_right = 0;
    //  按钮左侧间隔
    private int padding_left = 0;
    //  按钮右侧间隔
    private int padding_right = 0;
    //  按钮上方间隔
    private int padding_top = 0;
    //  按钮下方间隔
    private int padding_bottom = 0;
    //  宽度单位
    private int width_unit = 0;
    //  模块内元素宽度
    private int module_width = 0;
    //  单个元素高度
    private int module_height = 0;
    //  按钮每行个数
    private int row_quantity = 0;
    //  按钮间的间隔
    private int btn_interval;
    //  是否显示关闭按钮
    private int close_btn;
    //  关闭后是否持续关闭
    private int after_close;
    //  logo地址
    private String logo = "";

    /**
     * after_close, close_btn and title_visible are whether-style settings kept as int; no value is
     * mapped to true or false here, so any int passes through unchanged.
     */
    public int getAfter_close() {
        return after_close;
    }

    public void setAfter_close(int after_close) {
        this.after_close = after_close;
    }

    public int getClose_btn() {
        return close_btn;
    }

    public void setClose_btn(int close_btn) {
        this.close_btn = close_btn;
    }

    public String getBg_color() {
        return bg_color;
    }

    /**
     * Takes the colour as a raw String; nothing here parses or validates it, and passing null
     * replaces the "" default.
     */
    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public String getBg_image() {
        return bg_image;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }

    public int getMargin_bottom() {
        return margin_bottom;
    }

    public void setMargin_bottom(int margin_bottom) {
        this.margin_bottom = margin_bottom;
    }

    public int getMargin_left() {
        return margin_left;
    }

    public void setMargin_left(int margin_left) {
        this.margin_left = margin_left;
    }

    public int getMargin_right() {
        return margin_right;
    }

    public void setMargin_right(int margin_right) {
        this.margin_right = margin_right;
    }

    public int getMargin_top() {
        return margin_top;
    }

    public void setMargin_top(int margin_top) {
        this.margin_top = margin_top;
    }

    public int getModule_height() {
        return module_height;
    }

    /**
     * Height and width are stored as plain ints with no unit attached; width_unit is kept as a
     * separate field, and nothing in this class combines them.
     */
    public void setModule_height(int module_height) {
        this.module_height = module_height;
    }

    public int getModule_width() {
        return module_width;
    }

    public void setModule_width(int module_width) {
        this.module_width = module_width;
    }

    public int getPadding_bottom() {
        return padding_bottom;
    }

    public void setPadding_bottom(int padding_bottom) {
        this.padding_bottom = padding_bottom;
    }

    public int getPadding_left() {
        return padding_left;
    }

    public void setPadding_left(int padding_left) {
        this.padding_left = padding_left;
    }

    public int getPadding_right() {
        return padding_right;
    }

    public void setPadding_right(int padding_right) {
        this.padding_right = padding_right;
    }

    public int getPadding_top() {
        return padding_top;
    }

    public void setPadding_top(int padding_top) {
        this.padding_top = padding_top;
    }

    public int getRow_quantity() {
        return row_quantity;
    }

    /**
     * Zero or negative counts are stored as given, so code that spreads buttons over rows cannot
     * rely on getting a positive value from here.
     */
    public void setRow_quantity(int row_quantity) {
        this.row_quantity = row_quantity;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitle_visible() {
        return title_visible;
    }

    public void setTitle_visible(int title_visible) {
        this.title_visible = title_visible;
    }

    public int getWidth_unit() {
        return width_unit;
    }

    public void setWidth_unit(int width_unit) {
        this.width_unit = width_unit;
    }

    public void setBtn_interval(int btn_interval) {
        this.btn_interval = btn_interval;
    }

    public int getBtn_interval() {
        return btn_interval;
    }

    /**
     * Passing null stores null, so getLogo can return null only after such a call; before any call
     * it returns "".
     */
    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogo() {
        return logo;
    }
}
