/*
 * Carries one product's data: names and labels, prices, gram weights and costs as BigDecimal,
 * stock and sales counts, quota and prompt settings, audit and shelf codes, and two boolean flags.
 * Every field is stored as given through a setter that returns this bean, so several values can be
 * set in one chained call. No method computes, validates or relates fields to each other.
 */
package com.app.data.bean.api.mall;

import com.app.framework.data.AbsBean;

import java.math.BigDecimal;
import java.util.List;

public class GoodsBean extends AbsBean {
    /**
     * 是否更多
     */
    private boolean more;

    /**
     * 是否第一个
     */
    private boolean first;

    /**
     * 市场价
     */
    private BigDecimal marketPrice;

    /**
     * 售卖价
     */
    private BigDecimal sellingPrice;

    /**
     * 标签
     */
    private List<String> labelList;
    /**
     * 标签
     */
    private List<String> labels;

    /**
     * 产品名称
     */
    private String name;

    /**
     * 商品名
     */
    private String title;

    /**
     * 标签
     */
    private String label;

    /**
     * 品牌id
     */
    private int brandId;

    /**
     * 分类id
     */
    private int categoryId;

    /**
     * 工艺id
     */
    private int processId;

    /**
     * 工艺费
     */
    private BigDecimal processCost;

    /**
     * 类型 1标准商品，2非标商品，3虚拟商品
     */
    private int type;

    /**
     * 商品编码
     */
    private String goodsCode;

    /**
     * 商品主图
     */
    private String imgUrl;

    /**
     * 成色
     */
    private String quality;

    /**
     * 最小价格
     */
    private BigDecimal minPrice;

    /**
     * 最大价格
     */
    private BigDecimal maxPrice;

    /**
     * 最小市场价
     */
    private BigDecimal minMarketPrice;

    /**
     * 最大市场价
     */
    private BigDecimal maxMarketPrice;

    /**
     * 最小克重
     */
    private BigDecimal minGram;

    /**
     * 最大克重
     */
    private BigDecimal maxGram;

    /**
     * 库存
     */
    private int stock;

    /**
     * 限购 1是，2否
     */
    private int isQuota;

    /**
     * 限购数量
     */
    private int quotaNum;

    /**
     * 限购克重
     */
    private BigDecimal quotaWeight;

    /**
     * 售卖提示 1是，2否
     */
    private int isPrompt;

    /**
     * 预热开始提示 空不提示
     */
    private String startPrompt;

    /**
     * 预热结束提示 空倒计时显示
     */
    private String endPrompt;

    /**
     * 操作人id
     */
    private String operatorId;

    /**
     * 审核人id
     */
    private String auditorId;

    /**
     * 审核状态 0待审核 1已审核 2驳回
     */
    private int auditType;

    /**
     * 上架类型 1立即上架 2定时上架 3手动上架
     */
    private int shelveType;

    /**
     * 上架时间
     */
    private String shelveTime;

    /**
     * 下架时间
     */
    private String unShelveTime;

    private String downRemark;
    /**
     * 销量
     */
    private int sales;
    private String notice;
    private String hint;

    /**
     * BigDecimal getters return null when a value was never set, so callers must check for null
     * before arithmetic or formatting.
     */
    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    /**
     * labelList and labels are independent fields. Setting one leaves the other untouched, and
     * both getters return the stored list objects themselves.
     */
    public List<String> getLabelList() {
        return labelList;
    }

    public GoodsBean setLabelList(List<String> labelList) {
        this.labelList = labelList;
        return this;
    }

    public GoodsBean setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
        return this;
    }

    public BigDecimal getSellingPrice() {
        return sellingPrice;
    }

    public GoodsBean setSellingPrice(BigDecimal sellingPrice) {
        this.sellingPrice = sellingPrice;
        return this;
    }

    public List<String> getLabels() {
        return labels;
    }

    public GoodsBean setLabels(List<String> labels) {
        this.labels = labels;
        return this;
    }

    /**
     * Defaults to false. Like first, this flag is set by the caller and is not derived from any
     * list position or count.
     */
    public boolean isMore() {
        return more;
    }

    public GoodsBean setMore(boolean more) {
        this.more = more;
        return this;
    }

    public boolean isFirst() {
        return first;
    }

    public GoodsBean setFirst(boolean first) {
        this.first = first;
        return this;
    }

    public String getName() {
        return name;
    }

    public GoodsBean setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * name and title are separate fields, and label is a single string kept apart from both label
     * lists.
     */
    public String getTitle() {
        return title;
    }

    public GoodsBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getLabel() {
        return label;
    }

    public GoodsBean setLabel(String label) {
        this.label = label;
        return this;
    }

    /**
     * The ids are ints that read 0 when unset, and nothing here checks them against any range.
     */
    public int getBrandId() {
        return brandId;
    }

    public GoodsBean setBrandId(int brandId) {
        this.brandId = brandId;
        return this;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public GoodsBean setCategoryId(int categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public int getProcessId() {
        return processId;
    }

    public GoodsBean setProcessId(int processId) {
        this.processId = processId;
        return this;
    }

    /**
     * Process cost is its own BigDecimal, and no code here adds it to the selling price.
     */
    public BigDecimal getProcessCost() {
        return processCost;
    }

    public GoodsBean setProcessCost(BigDecimal processCost) {
        this.processCost = processCost;
        return this;
    }

    /**
     * Returns the raw type code. An unset field reads 0, outside the documented range 1 to 3, so
     * callers must branch on the value themselves.
     */
    public int getType() {
        return type;
    }

    public GoodsBean setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * The goods code is a string, stored and returned as given.
     */
    public String getGoodsCode() {
        return goodsCode;
    }

    public GoodsBean setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
        return this;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public GoodsBean setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public String getQuality() {
        return quality;
    }

    public GoodsBean setQuality(String quality) {
        this.quality = quality;
        return this;
    }

    /**
     * Min and max prices are separate fields: nothing ensures min is not above max, and either may
     * be null.
     */
    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public GoodsBean setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
        return this;
    }

    public BigDecimal getMaxPrice() {
        return maxPrice;
    }

    public GoodsBean setMaxPrice(BigDecimal maxPrice) {
        this.maxPrice = maxPrice;
        return this;
    }

    public BigDecimal getMinMarketPrice() {
        return minMarketPrice;
    }

    public GoodsBean setMinMarketPrice(BigDecimal minMarketPrice) {
        this.minMarketPrice = minMarketPrice;
        return this;
    }

    public BigDecimal getMaxMarketPrice() {
        return maxMarketPrice;
    }

    public GoodsBean setMaxMarketPrice(BigDecimal maxMarketPrice) {
        this.maxMarketPrice = maxMarketPrice;
        return this;
    }

    /**
     * The gram bounds are stored independently, like the price bounds, with no ordering check.
     */
    public BigDecimal getMinGram() {
        return minGram;
    }

    public GoodsBean setMinGram(BigDecimal minGram) {
        this.minGram = minGram;
        return this;
    }

    public BigDecimal getMaxGram() {
        return maxGram;
    }

    public GoodsBean setMaxGram(BigDecimal maxGram) {
        this.maxGram = maxGram;
        return this;
    }

    /**
     * Stock is a plain int, so a negative value is stored as given.
     */
    public int getStock() {
        return stock;
    }

    public GoodsBean setStock(int stock) {
        this.stock = stock;
        return this;
    }

    /**
     * The quota code uses 1 for yes and 2 for no, so an unset 0 is neither. quotaNum and
     * quotaWeight are separate limits, and this class never compares them with stock or with each
     * other.
     */
    public int getIsQuota() {
        return isQuota;
    }

    public GoodsBean setIsQuota(int isQuota) {
        this.isQuota = isQuota;
        return this;
    }

    public int getQuotaNum() {
        return quotaNum;
    }

    public GoodsBean setQuotaNum(int quotaNum) {
        this.quotaNum = quotaNum;
        return this;
    }

    /**
     * The weight limit is a BigDecimal and is null when unset, unlike the int count, which reads
     * 0.
     */
    public BigDecimal getQuotaWeight() {
        return quotaWeight;
    }

    public GoodsBean setQuotaWeight(BigDecimal quotaWeight) {
        this.quotaWeight = quotaWeight;
        return this;
    }

    /**
     * The prompt code follows the same 1/2 scheme as isQuota, and an unset 0 matches neither.
     */
    public int getIsPrompt() {
        return isPrompt;
    }

    public GoodsBean setIsPrompt(int isPrompt) {
        this.isPrompt = isPrompt;
        return this;
    }

    /**
     * Stored as given: this class does not tell null from an empty string, and both pass through
     * unchanged.
     */
    public String getStartPrompt() {
        return startPrompt;
    }

    public GoodsBean setStartPrompt(String startPrompt) {
        this.startPrompt = startPrompt;
        return this;
    }

    public String getEndPrompt() {
        return endPrompt;
    }

    public GoodsBean setEndPrompt(String endPrompt) {
        this.endPrompt = endPrompt;
        return this;
    }

    /**
     * The operator and auditor ids are strings, null when unset, and nothing checks that they
     * differ.
     */
    public String getOperatorId() {
        return operatorId;
    }

    public GoodsBean setOperatorId(String operatorId) {
        this.operatorId = operatorId;
        return this;
    }

    public String getAuditorId() {
        return auditorId;
    }

    public GoodsBean setAuditorId(String auditorId) {
        this.auditorId = auditorId;
        return this;
    }

    /**
     * An unset audit code reads 0, which is the documented pending state, so a bean whose audit
     * code was never set looks pending.
     */
    public int getAuditType() {
        return auditType;
    }

    public GoodsBean setAuditType(int auditType) {
        this.auditType = auditType;
        return this;
    }

    /**
     * An unset shelf type reads 0, which is outside the documented range 1 to 3.
     */
    public int getShelveType() {
        return shelveType;
    }

    public GoodsBean setShelveType(int shelveType) {
        this.shelveType = shelveType;
        return this;
    }

    /**
     * The shelf and unshelf times are strings with no parsing, and the order between them is not
     * checked.
     */
    public String getShelveTime() {
        return shelveTime;
    }

    public GoodsBean setShelveTime(String shelveTime) {
        this.shelveTime = shelveTime;
        return this;
    }

    public String getUnShelveTime() {
        return unShelveTime;
    }

    public GoodsBean setUnShelveTime(String unShelveTime) {
        this.unShelveTime = unShelveTime;
        return this;
    }

    public String getDownRemark() {
        return downRemark;
    }

    public GoodsBean setDownRemark(String downRemark) {
        this.downRemark = downRemark;
        return this;
    }

    public int getSales() {
        return sales;
    }

    /**
     * Setting sales does not change stock, since the two counts are independent.
     */
    public GoodsBean setSales(int sales) {
        this.sales = sales;
        return this;
    }

    /**
     * notice and hint are free text stored as given, with no link to the prompt fields.
     */
    public String getNotice() {
        return notice;
    }

    public GoodsBean setNotice(String notice) {
        this.notice = notice;
        return this;
    }

    public String getHint() {
        return hint;
    }

    public GoodsBean setHint(String hint) {
        this.hint = hint;
        return this;
    }
}
