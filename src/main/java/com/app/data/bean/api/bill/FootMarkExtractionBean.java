/*
 * One footprint entry for taking gold out: delivery method, request and completion times, and the
 * fees and actual amount paid, all read-only.
 */
package com.app.data.bean.api.bill;

import com.app.framework.data.AbsJavaBean;

/**
 * 提单足迹：提金
 */
public class FootMarkExtractionBean extends AbsJavaBean {

    /**
     * An unset type of 0 also falls under the store case.
     */
    private int type;//1 快递 其他 门店
    private String addTime;
    private String successTime;
    /**
     * Amounts are doubles, so format them before display to hide binary rounding such as 0.1 +
     * 0.2.
     */
    private double courierFee;//快递费
    private double fee;//手续费
    private double processingFee;//加工费
    private double actualAmount;//实付金额

    public int getType() {
        return type;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getSuccessTime() {
        return successTime;
    }

    public double getCourierFee() {
        return courierFee;
    }

    public double getFee() {
        return fee;
    }

    public double getProcessingFee() {
        return processingFee;
    }

    public double getActualAmount() {
        return actualAmount;
    }
}
