/*
 * Models a response carrying a status code, paging numbers (total, size, page), a server time, a
 * cac_id string and a DataBean payload. The payload holds a list of TotalSavingBean entries, each
 * pairing a coupon count with a timestamp, both as long. Every accessor just reads or writes its
 * field with no checks; object and list fields stay null until set, and numbers start at 0.
 */
package com.lannozo.shoppingguide.page.index.home.bean;

import java.util.List;

public class ResponseGetCouponTimes {

    private int status;
    private DataBean data;
    private int total;
    private int size;
    private int page;
    private long server_time;
    private String cac_id;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public String getCac_id() {
        return cac_id;
    }

    public void setCac_id(String cac_id) {
        this.cac_id = cac_id;
    }

    /**
     * DataBean is a static nested class, so it can be created without a ResponseGetCouponTimes
     * instance.
     */
    public static class DataBean {
        private List<TotalSavingBean> total_saving;

        public List<TotalSavingBean> getTotal_saving() {
            return total_saving;
        }

        public void setTotal_saving(List<TotalSavingBean> total_saving) {
            this.total_saving = total_saving;
        }

        /**
         * Also static; each entry is one count-and-time pair, and entries keep whatever order the
         * list holding them has.
         */
        public static class TotalSavingBean {
            /**
             * 优惠人次
             */

            private long coupon_num;
            /**
             * 时间戳
             */

            private long time;

            public long getCoupon_num() {
                return coupon_num;
            }

            public void setCoupon_num(long coupon_num) {
                this.coupon_num = coupon_num;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }
}
