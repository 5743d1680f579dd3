/*
 * Describes one configured home-page module as a type string and a name string, a list of
 * HomePageModulesDataBean items and one HomePageModulesInfoBean with its layout settings. No field
 * has an initializer, so each getter returns null until its setter runs.
 */
package com.lannozo.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * 配置服务-Bean
 */

public class HomePageModulesListBean {

    // 模块类型
    private String module_type;
    // 模块名称
    private String module_name;
    //  模块数据
    private List<HomePageModulesDataBean> module_data;
    //  模块信息
    private HomePageModulesInfoBean module_info;


    /**
     * Returns the stored list itself, so any change a caller makes to it is seen by this bean.
     */
    public List<HomePageModulesDataBean> getModule_data() {
        return module_data;
    }

    public void setModule_data(List<HomePageModulesDataBean> module_data) {
        this.module_data = module_data;
    }

    public HomePageModulesInfoBean getModule_info() {
        return module_info;
    }

    public void setModule_info(HomePageModulesInfoBean module_info) {
        this.module_info = module_info;
    }

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public String getModule_type() {
        return module_type;
    }

    public void setModule_type(String module_type) {
        this.module_type = module_type;
    }
}
