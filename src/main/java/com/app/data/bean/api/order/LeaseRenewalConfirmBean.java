/*
 * Data for confirming a lease renewal: order, product, grams, close type, price, period, total
 * rent and two contracts. The amounts and times are strings, read-only, and no arithmetic is done
 * on them.
 */
package com.app.data.bean.api.order;

import com.app.data.bean.api.products.ProductContractBean;
import com.app.framework.data.AbsJavaBean;

/**
 * 续租确认信息
 */
public class LeaseRenewalConfirmBean extends AbsJavaBean {

    private String orderNo;
    private String productId;
    private String totalGram;
    private String closeTypeName;
    private String goldPrice;
    private String startTime;
    private String endTime;
    private String totalRent;//租金
    /**
     * Both contracts use ProductContractBean and are null when absent.
     */
    private ProductContractBean leaseContract;//黄金加工合同
    private ProductContractBean goldRentContract;//黄金租赁合同

    public String getOrderNo() {
        return orderNo;
    }

    public String getProductId() {
        return productId;
    }

    public String getTotalGram() {
        return totalGram;
    }

    public String getCloseTypeName() {
        return closeTypeName;
    }

    public String getGoldPrice() {
        return goldPrice;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTotalRent() {
        return totalRent;
    }

    public ProductContractBean getLeaseContract() {
        return leaseContract;
    }

    public ProductContractBean getGoldRentContract() {
        return goldRentContract;
    }
}
