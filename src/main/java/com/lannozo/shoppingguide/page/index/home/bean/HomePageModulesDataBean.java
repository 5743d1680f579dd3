package com.lannozo.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * The data of one home module: title and subtitle with their colours, and its goods.
 */
public class HomePageModulesDataBean {
    private TitleBean title;
    private SubtitleBean subtitle;
    private int show_count_down;
    private List<NormGoodsBean> goods_list;

    public TitleBean getTitle() {
        return title;
    }

    public SubtitleBean getSubtitle() {
        return subtitle;
    }

    public int getShow_count_down() {
        return show_count_down;
    }

    public List<NormGoodsBean> getGoods_list() {
        return goods_list;
    }

    /**
     * Text with its text colours (start and end of a gradient) and background colours.
     */
    public static class TitleBean {
        private String text;
        private String color_start;
        private String color_end;
        private String bg_start;
        private String bg_end;

        public String getText() {
            return text;
        }

        public String getColor_start() {
            return color_start;
        }

        public String getColor_end() {
            return color_end;
        }

        public String getBg_start() {
            return bg_start;
        }

        public String getBg_end() {
            return bg_end;
        }
    }

    public static class SubtitleBean extends TitleBean {
    }

    public static class NormGoodsBean extends com.lannozo.shoppingguide.model.NormGoodsBean {
    }
}
