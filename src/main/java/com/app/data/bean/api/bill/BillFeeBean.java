/*
 * Carries two charges, freight and processing fee, as doubles with chaining setters; both read 0.0
 * until set, and the bean never adds them together.
 */
package com.app.data.bean.api.bill;

import com.app.framework.data.AbsJavaBean;

public class BillFeeBean extends AbsJavaBean {

    private double freight;
    private double processingFee;

    public double getFreight() {
        return freight;
    }

    public BillFeeBean setFreight(double freight) {
        this.freight = freight;
        return this;
    }

    public double getProcessingFee() {
        return processingFee;
    }

    public BillFeeBean setProcessingFee(double processingFee) {
        this.processingFee = processingFee;
        return this;
    }
}
