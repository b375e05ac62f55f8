/*
 * An invoice already requested for an order: type, title, tax number, email, content and mailing
 * details.
 */
package com.app.data.bean.api.mall;

import com.app.data.bean.api.order.LogisticsInfoBean;
import com.app.framework.data.AbsJavaBean;

/**
 * 订单已申请的发票
 */
public class InvoiceHistoryBean extends AbsJavaBean {

    /**
     * Only invoiceType has a setter; with the rule here, its default 0 counts as company.
     */
    private int invoiceType;//1 个人 其他 单位
    private String invoiceTitle;//发票抬头
    private String dutyParagraph;//税号
    private String email;
    private String content;//发票内容
    /**
     * Reuses the order logistics type, whose toAddress turns the mailing details into an
     * AddressBean.
     */
    private LogisticsInfoBean logisticsInfo;//发票寄送信息

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public String getDutyParagraph() {
        return dutyParagraph;
    }

    public String getEmail() {
        return email;
    }

    public String getContent() {
        return content;
    }

    public LogisticsInfoBean getLogisticsInfo() {
        return logisticsInfo;
    }
}
