/*
 * Holds one mall item row as plain state. Each field is read through a getter and written through
 * a setter that stores the value unchanged and returns the same instance, so calls chain, as in
 * new ItemListBean().setGoodsId(7).setNum(2). No method reads another field or checks its input,
 * so null, zero and negative values are kept as given. Money and weight values are BigDecimal and
 * start as null. Discounts, types, stock and count are int and start at 0, and the two identifiers
 * are long.
 */
package com.app.data.bean.api.mall;

import com.app.framework.data.AbsBean;

import java.math.BigDecimal;

public class ItemListBean extends AbsBean {

    /**
     * The end flag stays false until setEnd(true) is called; nothing in this class sets it on its
     * own.
     */
    public boolean isEnd() {
        return end;
    }

    public ItemListBean setEnd(boolean end) {
        this.end = end;
        return this;
    }

    public BigDecimal getTakeInMaxGram() {
        return takeInMaxGram;
    }

    public ItemListBean setTakeInMaxGram(BigDecimal takeInMaxGram) {
        this.takeInMaxGram = takeInMaxGram;
        return this;
    }

    public int getTakeInDiscount() {
        return takeInDiscount;
    }

    /**
     * Kept as an int with no range check, and 0 is both the default and a value a caller can set,
     * so the two cannot be told apart here.
     */
    public ItemListBean setTakeInDiscount(int takeInDiscount) {
        this.takeInDiscount = takeInDiscount;
        return this;
    }

    /**
     * Held apart from stock: setting stock leaves this flag unchanged and the reverse, so a caller
     * must set both.
     */
    public boolean isStockVisible() {
        return stockVisible;
    }

    public ItemListBean setStockVisible(boolean stockVisible) {
        this.stockVisible = stockVisible;
        return this;
    }

    public int getDiscount() {
        return discount;
    }

    public ItemListBean setDiscount(int discount) {
        this.discount = discount;
        return this;
    }

    public BigDecimal getFreight() {
        return freight;
    }

    public ItemListBean setFreight(BigDecimal freight) {
        this.freight = freight;
        return this;
    }

    public int getOrderType() {
        return orderType;
    }

    public ItemListBean setOrderType(int orderType) {
        this.orderType = orderType;
        return this;
    }

    public String getTypeVal() {
        return typeVal;
    }

    public ItemListBean setTypeVal(String typeVal) {
        this.typeVal = typeVal;
        return this;
    }

    public int getStock() {
        return stock;
    }

    public ItemListBean setStock(int stock) {
        this.stock = stock;
        return this;
    }

    public long getOrderId() {
        return orderId;
    }

    public ItemListBean setOrderId(long orderId) {
        this.orderId = orderId;
        return this;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public ItemListBean setGoodsId(long goodsId) {
        this.goodsId = goodsId;
        return this;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public ItemListBean setGoodsName(String goodsName) {
        this.goodsName = goodsName;
        return this;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public ItemListBean setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public ItemListBean setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
        return this;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public ItemListBean setGoodsType(int goodsType) {
        this.goodsType = goodsType;
        return this;
    }

    public BigDecimal getGoodsPrice() {
        return goodsPrice;
    }

    public ItemListBean setGoodsPrice(BigDecimal goodsPrice) {
        this.goodsPrice = goodsPrice;
        return this;
    }

    public BigDecimal getGoodsGram() {
        return goodsGram;
    }

    public ItemListBean setGoodsGram(BigDecimal goodsGram) {
        this.goodsGram = goodsGram;
        return this;
    }

    public int getNum() {
        return num;
    }

    public ItemListBean setNum(int num) {
        this.num = num;
        return this;
    }

    public BigDecimal getGram() {
        return gram;
    }

    public ItemListBean setGram(BigDecimal gram) {
        this.gram = gram;
        return this;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public ItemListBean setPrice(BigDecimal price) {
        this.price = price;
        return this;
    }

    public BigDecimal getProcessCost() {
        return processCost;
    }

    public ItemListBean setProcessCost(BigDecimal processCost) {
        this.processCost = processCost;
        return this;
    }

    private boolean stockVisible;
    private int discount;
    private int orderType;
    private int stock;
    /**
     * Both identifiers are long, so an id past the int range, such as 3000000000, fits without
     * overflow.
     */
    private long orderId;
    private long goodsId;
    private String goodsName;
    private String imgUrl;
    private String goodsCode;
    private int goodsType;
    /**
     * goodsPrice and price are separate fields with separate setters; neither is computed from the
     * other.
     */
    private BigDecimal goodsPrice;
    /**
     * Compare these weights with compareTo rather than equals, because for BigDecimal 1.0 and 1.00
     * are unequal under equals while compareTo returns 0.
     */
    private BigDecimal goodsGram;
    private int num;
    private BigDecimal gram;
    private BigDecimal price;
    private BigDecimal processCost;
    private BigDecimal freight;
    /**
     * typeVal is a String kept beside the int orderType and goodsType; no method here converts
     * between them.
     */
    private String typeVal;

    private boolean end;

    private int takeInDiscount;

    private BigDecimal takeInMaxGram;

}
