/*
 * Holds one product's task state: the product id and name, plus integer codes for the task type
 * and for the finish and receive flags. Every setter returns this, so calls can be chained.
 */
package com.app.data.bean.api.operate;

import com.app.framework.data.AbsJavaBean;

public class OperateStatusBean extends AbsJavaBean {

    private String productId;

    private String productName;

    private int taskType;

    /**
     * isFinish and isReceive are plain ints, not booleans, and this class gives their values no
     * meaning, so callers must compare them against whatever codes the data uses.
     */
    private int isFinish;

    private int isReceive;

    public int getTaskType() {
        return taskType;
    }

    public OperateStatusBean setTaskType(int taskType) {
        this.taskType = taskType;
        return this;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public OperateStatusBean setIsFinish(int isFinish) {
        this.isFinish = isFinish;
        return this;
    }

    public int getIsReceive() {
        return isReceive;
    }

    public OperateStatusBean setIsReceive(int isReceive) {
        this.isReceive = isReceive;
        return this;
    }

    public String getProductId() {
        return productId;
    }

    public OperateStatusBean setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public String getProductName() {
        return productName;
    }

    public OperateStatusBean setProductName(String productName) {
        this.productName = productName;
        return this;
    }
}
