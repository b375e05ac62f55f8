/*
 * Data for the gold investment page: title, subtitle, background, hint text, an optional order
 * hint, a rent broadcast list and platform totals. Everything is read-only, and the nested
 * RentItemsBean describes one broadcast line.
 */
package com.app.data.bean.api.jalnolix;

import com.app.data.bean.api.mine.MineInfoBean;
import com.app.framework.data.AbsJavaBean;

import java.util.List;

/**
 * 黄金投资页信息：标题、背景图、出租播报、提示和平台数据
 */
public class GoldInvestmentInfoBean extends AbsJavaBean {

    private String title;
    private String subtitle;
    private String background;//背景图
    private String hint;
    /**
     * Reuses the nested HintMsgBean type from MineInfoBean rather than a type of its own.
     */
    private MineInfoBean.HintMsgBean hintMsg;//订单提示，为空不显示
    /**
     * Null when absent, so check before iterating.
     */
    private List<RentItemsBean> rentItems;//出租播报
    /**
     * Platform totals are strings and are kept exactly as set, with no number formatting here.
     */
    private String totalGram;//平台克重
    private String totalMember;//平台人数

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getBackground() {
        return background;
    }

    public String getHint() {
        return hint;
    }

    public MineInfoBean.HintMsgBean getHintMsg() {
        return hintMsg;
    }

    public List<RentItemsBean> getRentItems() {
        return rentItems;
    }

    public String getTotalGram() {
        return totalGram;
    }

    public String getTotalMember() {
        return totalMember;
    }

    /**
     * 出租播报条目
     */
    public static class RentItemsBean {

        /**
         * Unlike the outer class, RentItemsBean extends nothing; it is a plain static nested class
         * with read-only fields.
         */
        private String mobile;
        private String title;
        /**
         * rentAmount is a string, so it is shown as given, with no number parsing.
         */
        private String rentAmount;

        public String getMobile() {
            return mobile;
        }

        public String getTitle() {
            return title;
        }

        public String getRentAmount() {
            return rentAmount;
        }
    }
}
