/*
 * Groups an order's total gold weight and total rent, both kept as strings, with the list of
 * per-item rent details. The totals are stored as given and are not computed from the list, and
 * getRentInfos returns the stored list reference, null when unset.
 */
package com.app.data.bean.api.order;

import com.app.data.bean.api.mine.GoldDetailsItemBean;

import java.util.List;

public class OrderGoldBean {
    private String totalGram;
    private String totalRentAmount;
    private List<GoldDetailsItemBean> rentInfos;

    public String getTotalGram() {
        return totalGram;
    }

    public void setTotalGram(String totalGram) {
        this.totalGram = totalGram;
    }

    public String getTotalRentAmount() {
        return totalRentAmount;
    }

    public void setTotalRentAmount(String totalRentAmount) {
        this.totalRentAmount = totalRentAmount;
    }

    public List<GoldDetailsItemBean> getRentInfos() {
        return rentInfos;
    }

    public void setRentInfos(List<GoldDetailsItemBean> rentInfos) {
        this.rentInfos = rentInfos;
    }
}
