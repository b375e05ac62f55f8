/*
 * Holds one shopping cart entry as plain state, read and written through chained setters that
 * return the same instance. Unlike the item and sku beans, amounts and weights here are double,
 * and the two times are long. No setter checks its input, so a zero or negative quantity is stored
 * as given.
 */
package com.app.data.bean.api.mall;

import com.app.framework.data.AbsBean;

public class ShoppingCartBean extends AbsBean {

    /**
     * deleteClose is a boolean held apart from the int deleted field; setting one never changes
     * the other.
     */
    public boolean isDeleteClose() {
        return deleteClose;
    }

    public ShoppingCartBean setDeleteClose(boolean deleteClose) {
        this.deleteClose = deleteClose;
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    public ShoppingCartBean setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public String getMemberId() {
        return memberId;
    }

    public ShoppingCartBean setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public int getSkuId() {
        return skuId;
    }

    public ShoppingCartBean setSkuId(int skuId) {
        this.skuId = skuId;
        return this;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public ShoppingCartBean setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public String getName() {
        return name;
    }

    public ShoppingCartBean setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * price is a binary double, so a decimal such as 0.1 is held only approximately; adding 0.1
     * and 0.2 gives 0.30000000000000004, not 0.3.
     */
    public double getPrice() {
        return price;
    }

    public ShoppingCartBean setPrice(double price) {
        this.price = price;
        return this;
    }

    public double getGram() {
        return gram;
    }

    public ShoppingCartBean setGram(double gram) {
        this.gram = gram;
        return this;
    }

    public int getQuantity() {
        return quantity;
    }

    public ShoppingCartBean setQuantity(int quantity) {
        this.quantity = quantity;
        return this;
    }

    public double getFreight() {
        return freight;
    }

    public ShoppingCartBean setFreight(double freight) {
        this.freight = freight;
        return this;
    }

    public double getProcessCost() {
        return processCost;
    }

    public ShoppingCartBean setProcessCost(double processCost) {
        this.processCost = processCost;
        return this;
    }

    public int getDiscount() {
        return discount;
    }

    public ShoppingCartBean setDiscount(int discount) {
        this.discount = discount;
        return this;
    }

    /**
     * Times are stored as long with no unit or conversion applied here; 0 is also what a bean
     * never given a time returns.
     */
    public long getAddTime() {
        return addTime;
    }

    public ShoppingCartBean setAddTime(long addTime) {
        this.addTime = addTime;
        return this;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public ShoppingCartBean setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
        return this;
    }

    /**
     * deleted is an int, not a boolean, and starts at 0 for a new bean; this class gives no
     * meaning to other values.
     */
    public int getDeleted() {
        return deleted;
    }

    public ShoppingCartBean setDeleted(int deleted) {
        this.deleted = deleted;
        return this;
    }

    private boolean deleteClose;

    private boolean selected;
    private int deleted;
    private String memberId;
    private int skuId;
    private String imgUrl;
    private String name;
    private double price;
    private double gram;
    private int quantity;
    private double freight;
    private double processCost;
    private int discount;
    private long addTime;
    private long modifyTime;
}
