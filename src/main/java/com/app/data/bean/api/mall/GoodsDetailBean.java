/*
 * Holds the full description of one goods entry as plain mutable state. It covers identity and
 * naming strings, price, market-price and gram ranges as BigDecimal, stock and sales counters,
 * shelving and audit fields, image lists, and its SKU and label lists. Every setter stores its
 * argument unchanged and returns this, so a whole entry can be filled in one chained expression
 * such as new GoodsDetailBean().setName(n).setStock(5). No method validates, derives or
 * cross-checks anything. Each getter hands back exactly what its setter last stored, or the Java
 * default (0 for int, null for objects) if that setter was never called.
 */
package com.app.data.bean.api.mall;

import com.app.framework.data.AbsBean;

import java.math.BigDecimal;
import java.util.List;

public class GoodsDetailBean extends AbsBean {

    /**
     * Amounts and weights use BigDecimal so decimal values stay exact. Compare them with
     * compareTo, because equals also compares scale and treats 1.0 and 1.00 as different.
     */
    private BigDecimal takeInMaxGram;
    /**
     * Int fields start at 0, so a value that was never set cannot be told apart from an explicit
     * 0.
     */
    private int takeInDiscount;
    private String typeVal;
    private String brandName;
    private BigDecimal freight;
    private int discount;
    private int auditType;
    /**
     * Kept apart from skuList. Nothing here checks that the chosen SKU is one of the entries in
     * skuList, and changing one does not update the other.
     */
    private SkuListBean selectSku;
    private String goodsCode;
    private String imgUrl;
    private String label;
    private String name;
    private String title;
    private String hint;

    /**
     * Id fields are plain ints with no lookup. categoryId, processId and brandId are not resolved
     * into names here, so brandName and typeVal are set on their own.
     */
    private int categoryId;
    private int processId;
    private BigDecimal processCost;
    private int stock;
    /**
     * Shelving times are stored as raw strings; this class does no parsing or format check.
     */
    private String shelveTime;
    private String unShelveTime;
    private String downRemark;
    private int sales;

    /**
     * The min/max pairs are independent fields and nothing here keeps min at or below max. A
     * caller that sets only one end leaves the other null.
     */
    private BigDecimal minPrice;
    private BigDecimal maxPrice;
    private BigDecimal minGram;
    private BigDecimal maxGram;

    /**
     * Two separate lists of image strings; neither is derived from imgUrl or from the other.
     */
    private List<String> imgList;
    private List<String> pictureList;

    private String notice;
    private String operatorId;
    private String quality;
    private String auditorId;
    /**
     * Each SKU entry is a SkuListBean. The list may be null, empty or hold duplicates, since
     * nothing here filters it.
     */
    private List<SkuListBean> skuList;
    private int shelveType;
    private int type;
    private int brandId;
    private String startPrompt;
    private String endPrompt;
    /**
     * The is-prefixed fields are plain ints, not booleans, so any int value is accepted and
     * stored.
     */
    private int isPrompt;
    private int isQuota;
    private BigDecimal minMarketPrice;
    private BigDecimal maxMarketPrice;

    /**
     * A count limit as int and a weight limit as BigDecimal, each set on its own; no code here
     * ties them to isQuota.
     */
    private int quotaNum;
    private BigDecimal quotaWeight;

    private List<LabelListBean> labelList;

    public BigDecimal getTakeInMaxGram() {
        return takeInMaxGram;
    }

    /**
     * A null BigDecimal is stored as is, and the getter will then return null rather than zero.
     */
    public GoodsDetailBean setTakeInMaxGram(BigDecimal takeInMaxGram) {
        this.takeInMaxGram = takeInMaxGram;
        return this;
    }

    public int getTakeInDiscount() {
        return takeInDiscount;
    }

    public GoodsDetailBean setTakeInDiscount(int takeInDiscount) {
        this.takeInDiscount = takeInDiscount;
        return this;
    }

    public SkuListBean getSelectSku() {
        return selectSku;
    }

    /**
     * Stores the reference given, not a copy, so later changes to that SkuListBean object show up
     * through getSelectSku.
     */
    public GoodsDetailBean setSelectSku(SkuListBean selectSku) {
        this.selectSku = selectSku;
        return this;
    }

    public int getDiscount() {
        return discount;
    }

    public GoodsDetailBean setDiscount(int discount) {
        this.discount = discount;
        return this;
    }

    public BigDecimal getFreight() {
        return freight;
    }

    public GoodsDetailBean setFreight(BigDecimal freight) {
        this.freight = freight;
        return this;
    }

    public String getTypeVal() {
        return typeVal;
    }

    public GoodsDetailBean setTypeVal(String typeVal) {
        this.typeVal = typeVal;
        return this;
    }

    public String getBrandName() {
        return brandName;
    }

    public GoodsDetailBean setBrandName(String brandName) {
        this.brandName = brandName;
        return this;
    }

    public String getName() {
        return name;
    }

    public GoodsDetailBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public GoodsDetailBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getLabel() {
        return label;
    }

    public GoodsDetailBean setLabel(String label) {
        this.label = label;
        return this;
    }

    public int getBrandId() {
        return brandId;
    }

    public GoodsDetailBean setBrandId(int brandId) {
        this.brandId = brandId;
        return this;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public GoodsDetailBean setCategoryId(int categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public int getProcessId() {
        return processId;
    }

    public GoodsDetailBean setProcessId(int processId) {
        this.processId = processId;
        return this;
    }

    public BigDecimal getProcessCost() {
        return processCost;
    }

    public GoodsDetailBean setProcessCost(BigDecimal processCost) {
        this.processCost = processCost;
        return this;
    }

    public int getType() {
        return type;
    }

    public GoodsDetailBean setType(int type) {
        this.type = type;
        return this;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public GoodsDetailBean setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
        return this;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public GoodsDetailBean setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public String getQuality() {
        return quality;
    }

    public GoodsDetailBean setQuality(String quality) {
        this.quality = quality;
        return this;
    }

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    /**
     * Accepts any value, including one above maxPrice; keeping the range in order is left to the
     * caller.
     */
    public GoodsDetailBean setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
        return this;
    }

    public BigDecimal getMaxPrice() {
        return maxPrice;
    }

    public GoodsDetailBean setMaxPrice(BigDecimal maxPrice) {
        this.maxPrice = maxPrice;
        return this;
    }

    public BigDecimal getMinMarketPrice() {
        return minMarketPrice;
    }

    public GoodsDetailBean setMinMarketPrice(BigDecimal minMarketPrice) {
        this.minMarketPrice = minMarketPrice;
        return this;
    }

    public BigDecimal getMaxMarketPrice() {
        return maxMarketPrice;
    }

    public GoodsDetailBean setMaxMarketPrice(BigDecimal maxMarketPrice) {
        this.maxMarketPrice = maxMarketPrice;
        return this;
    }

    public BigDecimal getMinGram() {
        return minGram;
    }

    public GoodsDetailBean setMinGram(BigDecimal minGram) {
        this.minGram = minGram;
        return this;
    }

    public BigDecimal getMaxGram() {
        return maxGram;
    }

    public GoodsDetailBean setMaxGram(BigDecimal maxGram) {
        this.maxGram = maxGram;
        return this;
    }

    public int getStock() {
        return stock;
    }

    /**
     * Takes any int, negative included; stock is not decremented or checked against quotaNum here.
     */
    public GoodsDetailBean setStock(int stock) {
        this.stock = stock;
        return this;
    }

    public int getIsQuota() {
        return isQuota;
    }

    public GoodsDetailBean setIsQuota(int isQuota) {
        this.isQuota = isQuota;
        return this;
    }

    public int getQuotaNum() {
        return quotaNum;
    }

    public GoodsDetailBean setQuotaNum(int quotaNum) {
        this.quotaNum = quotaNum;
        return this;
    }

    public BigDecimal getQuotaWeight() {
        return quotaWeight;
    }

    public GoodsDetailBean setQuotaWeight(BigDecimal quotaWeight) {
        this.quotaWeight = quotaWeight;
        return this;
    }

    public int getIsPrompt() {
        return isPrompt;
    }

    public GoodsDetailBean setIsPrompt(int isPrompt) {
        this.isPrompt = isPrompt;
        return this;
    }

    public String getStartPrompt() {
        return startPrompt;
    }

    public GoodsDetailBean setStartPrompt(String startPrompt) {
        this.startPrompt = startPrompt;
        return this;
    }

    public String getEndPrompt() {
        return endPrompt;
    }

    public GoodsDetailBean setEndPrompt(String endPrompt) {
        this.endPrompt = endPrompt;
        return this;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public GoodsDetailBean setOperatorId(String operatorId) {
        this.operatorId = operatorId;
        return this;
    }

    public String getAuditorId() {
        return auditorId;
    }

    public GoodsDetailBean setAuditorId(String auditorId) {
        this.auditorId = auditorId;
        return this;
    }

    public int getAuditType() {
        return auditType;
    }

    public GoodsDetailBean setAuditType(int auditType) {
        this.auditType = auditType;
        return this;
    }

    public int getShelveType() {
        return shelveType;
    }

    public GoodsDetailBean setShelveType(int shelveType) {
        this.shelveType = shelveType;
        return this;
    }

    /**
     * Returns the string exactly as stored, or null if setShelveTime was never called.
     */
    public String getShelveTime() {
        return shelveTime;
    }

    public GoodsDetailBean setShelveTime(String shelveTime) {
        this.shelveTime = shelveTime;
        return this;
    }

    public String getUnShelveTime() {
        return unShelveTime;
    }

    public GoodsDetailBean setUnShelveTime(String unShelveTime) {
        this.unShelveTime = unShelveTime;
        return this;
    }

    public String getDownRemark() {
        return downRemark;
    }

    public GoodsDetailBean setDownRemark(String downRemark) {
        this.downRemark = downRemark;
        return this;
    }

    public int getSales() {
        return sales;
    }

    public GoodsDetailBean setSales(int sales) {
        this.sales = sales;
        return this;
    }

    public String getNotice() {
        return notice;
    }

    public GoodsDetailBean setNotice(String notice) {
        this.notice = notice;
        return this;
    }

    public String getHint() {
        return hint;
    }

    public GoodsDetailBean setHint(String hint) {
        this.hint = hint;
        return this;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this bean's list; null if never set.
     */
    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    /**
     * Keeps the caller's list reference, so a later change the caller makes to that list is seen
     * here too; passing null clears it.
     */
    public GoodsDetailBean setSkuList(List<SkuListBean> skuList) {
        this.skuList = skuList;
        return this;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public GoodsDetailBean setImgList(List<String> imgList) {
        this.imgList = imgList;
        return this;
    }

    public List<String> getPictureList() {
        return pictureList;
    }

    public GoodsDetailBean setPictureList(List<String> pictureList) {
        this.pictureList = pictureList;
        return this;
    }

    public List<LabelListBean> getLabelList() {
        return labelList;
    }

    /**
     * Like the other list setters, stores the reference unchanged. Null and empty lists are both
     * accepted and stay distinct.
     */
    public GoodsDetailBean setLabelList(List<LabelListBean> labelList) {
        this.labelList = labelList;
        return this;
    }
}
