/*
 * An invoice title or invoice details that can be picked from a list. getTitle returns
 * invoiceTitle, so the list shows each entry under its title. Every field has a getter and a
 * setter for filling in a form.
 */
package com.app.data.bean.api.order;

import com.app.data.bean.base.BaseItemSelectBean;

/**
 * 发票抬头/发票信息；在抬头列表里以发票抬头为标题
 */
public class InvoiceItemBean extends BaseItemSelectBean {

    private int id;
    /**
     * Because the field starts at 1, new InvoiceItemBean().getInvoiceType() returns 1.
     */
    private int invoiceType = 1;//1 个人 其他 单位；新填的发票默认个人
    private String invoiceTitle;//发票抬头
    private String dutyParagraph;//税号
    private String email;
    private String invoiceContent;//发票内容

    /**
     * The empty constructor keeps the field defaults, including invoiceType 1 and a null title.
     */
    public InvoiceItemBean() {
    }

    /**
     * 列表标题即发票抬头
     */
    @Override
    public String getTitle() {
        // Returns null until setInvoiceTitle is called, so the list title is null for a fresh
        // item.
        return invoiceTitle;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getDutyParagraph() {
        return dutyParagraph;
    }

    public void setDutyParagraph(String dutyParagraph) {
        this.dutyParagraph = dutyParagraph;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }
}
