/*
 * One entry in my order list: number, type, status and close codes with their names, submit time,
 * paid amount, read flag and goods lines. Only the read flag can be changed, through setReaded,
 * and isRead turns it into a boolean.
 */
package com.app.data.bean.api.order;

import com.app.framework.data.AbsJavaBean;

import java.util.List;

/**
 * 我的订单条目
 */
public class MyOrderItemBean extends AbsJavaBean {

    private String orderNo;
    private int orderType;//1 黄金订单 2 商城订单
    private String orderTypeName;
    private int status;//OrderStatusEnum
    private String statusName;
    private int closeType;//CloseTypeEnum
    private String submitTime;
    private String payAmount;//实付金额
    private int readed;//1 已读
    private List<OrderItemGoodsBean> items;

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getCloseType() {
        return closeType;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getPayAmount() {
        return payAmount;
    }

    /**
     * 是否已读
     */
    public boolean isRead() {
        // Only exactly 1 counts as read; 0, 2 or an unset field give false.
        return readed == 1;
    }

    /**
     * Lets a caller mark an item read locally, e.g. setReaded(1) makes isRead return true.
     */
    public void setReaded(int readed) {
        this.readed = readed;
    }

    /**
     * The list is returned directly, with no copy, and is null if absent.
     */
    public List<OrderItemGoodsBean> getItems() {
        return items;
    }
}
