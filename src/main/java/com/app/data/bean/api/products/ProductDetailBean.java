/*
 * Carries the detail data of one product: name and labels, rate settings, gram limits and prices,
 * protocol text, store and stock data, and several image and info lists. The class only stores
 * values and checks none against another, so callers must keep gramNum within gramMin and gramMax
 * and keep sellingPrice in step with gramNum themselves. Its info list holds ProductInfoNewBean
 * sections, each of which holds ProductIntroduceBean entries, giving a two-level info section.
 */
package com.app.data.bean.api.products;

import com.app.data.bean.api.bill.BillLeaseDay;
import com.app.data.bean.api.mall.LabelListBean;
import com.app.framework.data.AbsJavaBean;

import java.util.List;

public class ProductDetailBean extends AbsJavaBean {
    private String label; //标签
    private String name; //名称
    /**
     * The meaning of the int codes in type and settingPriceType is set by callers, since no
     * constants are defined here; both default to 0 until set.
     */
    private int type; //类型
    private int interestAccrualDay; //利息起算天数
    private int settingPriceType; //设定利率类型
    /**
     * Held as a double like the other prices here, unlike the BigDecimal amounts in the record
     * beans, so values carry binary rounding.
     */
    private double settingPrice; //设定年化（利率）
    private String img; //图片
    /**
     * gramMin and gramMax are doubles while gramNum is an int, so a chosen weight is always whole
     * grams even when a limit is fractional; nothing here keeps gramMin at or below gramMax.
     */
    private double gramMin; //最低克重
    private double gramMax; //最大克重
    private String subhead; //副标题
    private double marketPrice; //市价
    private double raiseGram; //加价
    private double repertoryGram; //库存克重
    /**
     * Starts at 0 until set, which lies below any positive gramMin.
     */
    private int gramNum; //选定克重
    /**
     * Stored, not computed: setGramNum does not touch it, so a caller that changes the weight must
     * set this as well.
     */
    private double sellingPrice; //选定克重-> 卖出金额
    private String protocolId; //协议ID
    private String protocolName; //协议名称
    private String protocolContent; //协议内容
    private String specification; // 规格
    /**
     * stock is an int count while repertoryGram is a double weight; they are stored apart, and
     * nothing here keeps them consistent.
     */
    private int stock; //库存
    private String storeName; //门店名称
    private String storeExplain; //门店备注
    private double processingFee; //加工费
    private int maxDiscountNum; //最大折扣数
    /**
     * Typed as List<Object>, so its elements carry no known type and callers must cast them or
     * only pass them through.
     */
    private List<Object> productPublicityBeans; // 详情宣传图
    private List<String> imgDetails; // 产品详情图
    /**
     * Each entry is a ProductInfoNewBean with its own title, image id and list of
     * ProductIntroduceBean.
     */
    private List<ProductInfoNewBean> productInfoBeanNewList; // 产品详情-信息介绍

    private List<BillLeaseDay> leaseDayList;//存期(天)

    private List<LabelListBean> labelList;//标签列表

    public int getMaxDiscountNum() {
        return maxDiscountNum;
    }

    /**
     * Returns void, as does setLeaseDayList, so neither can be chained with the other setters,
     * which return this.
     */
    public void setMaxDiscountNum(int maxDiscountNum) {
        this.maxDiscountNum = maxDiscountNum;
    }

    public List<BillLeaseDay> getLeaseDayList() {
        return leaseDayList;
    }

    public void setLeaseDayList(List<BillLeaseDay> leaseDayList) {
        this.leaseDayList = leaseDayList;
    }

    public List<Object> getProductPublicityBeans() {
        return productPublicityBeans;
    }

    public ProductDetailBean setProductPublicityBeans(List<Object> productPublicityBeans) {
        this.productPublicityBeans = productPublicityBeans;
        return this;
    }

    public List<ProductInfoNewBean> getProductInfoBeanNewList() {
        return productInfoBeanNewList;
    }

    public ProductDetailBean setProductInfoBeanNewList(List<ProductInfoNewBean> productInfoBeanNewList) {
        this.productInfoBeanNewList = productInfoBeanNewList;
        return this;
    }

    public int getGramNum() {
        return gramNum;
    }

    /**
     * Sets only the weight; sellingPrice keeps its old value until it is set separately.
     */
    public ProductDetailBean setGramNum(int gramNum) {
        this.gramNum = gramNum;
        return this;
    }

    public String getName() {
        return name;
    }

    public ProductDetailBean setName(String name) {
        this.name = name;
        return this;
    }

    public int getType() {
        return type;
    }

    public ProductDetailBean setType(int type) {
        this.type = type;
        return this;
    }

    public int getInterestAccrualDay() {
        return interestAccrualDay;
    }

    public ProductDetailBean setInterestAccrualDay(int interestAccrualDay) {
        this.interestAccrualDay = interestAccrualDay;
        return this;
    }

    public int getSettingPriceType() {
        return settingPriceType;
    }

    public ProductDetailBean setSettingPriceType(int settingPriceType) {
        this.settingPriceType = settingPriceType;
        return this;
    }

    public double getSettingPrice() {
        return settingPrice;
    }

    public ProductDetailBean setSettingPrice(double settingPrice) {
        this.settingPrice = settingPrice;
        return this;
    }

    public double getGramMin() {
        return gramMin;
    }

    public ProductDetailBean setGramMin(double gramMin) {
        this.gramMin = gramMin;
        return this;
    }

    public double getGramMax() {
        return gramMax;
    }

    public ProductDetailBean setGramMax(double gramMax) {
        this.gramMax = gramMax;
        return this;
    }

    public String getLabel() {
        return label;
    }

    public ProductDetailBean setLabel(String label) {
        this.label = label;
        return this;
    }

    public String getProtocolId() {
        return protocolId;
    }

    public ProductDetailBean setProtocolId(String protocolId) {
        this.protocolId = protocolId;
        return this;
    }


    public String getProtocolName() {
        return protocolName;
    }

    public ProductDetailBean setProtocolName(String protocolName) {
        this.protocolName = protocolName;
        return this;
    }

    public String getProtocolContent() {
        return protocolContent;
    }

    public ProductDetailBean setProtocolContent(String protocolContent) {
        this.protocolContent = protocolContent;
        return this;
    }

    public double getRaiseGram() {
        return raiseGram;
    }

    public ProductDetailBean setRaiseGram(double raiseGram) {
        this.raiseGram = raiseGram;
        return this;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    public ProductDetailBean setSellingPrice(double sellingPrice) {
        this.sellingPrice = sellingPrice;
        return this;
    }

    public double getRepertoryGram() {
        return repertoryGram;
    }

    public ProductDetailBean setRepertoryGram(double repertoryGram) {
        this.repertoryGram = repertoryGram;
        return this;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public ProductDetailBean setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
        return this;
    }

    public String getSubhead() {
        return subhead;
    }

    public ProductDetailBean setSubhead(String subhead) {
        this.subhead = subhead;
        return this;
    }

    public String getImg() {
        return img;
    }

    public ProductDetailBean setImg(String img) {
        this.img = img;
        return this;
    }

    public String getSpecification() {
        return specification;
    }

    public ProductDetailBean setSpecification(String specification) {
        this.specification = specification;
        return this;
    }

    public int getStock() {
        return stock;
    }

    public ProductDetailBean setStock(int stock) {
        this.stock = stock;
        return this;
    }

    public String getStoreName() {
        return storeName;
    }

    public ProductDetailBean setStoreName(String storeName) {
        this.storeName = storeName;
        return this;
    }

    public String getStoreExplain() {
        return storeExplain;
    }

    public ProductDetailBean setStoreExplain(String storeExplain) {
        this.storeExplain = storeExplain;
        return this;
    }

    public double getProcessingFee() {
        return processingFee;
    }

    public ProductDetailBean setProcessingFee(double processingFee) {
        this.processingFee = processingFee;
        return this;
    }

    public List<String> getImgDetails() {
        return imgDetails;
    }

    /**
     * Lists are stored as the reference passed in, not copied, so later changes by the caller show
     * through here; a list never set stays null, and readers must check before iterating.
     */
    public ProductDetailBean setImgDetails(List<String> imgDetails) {
        this.imgDetails = imgDetails;
        return this;
    }

    public List<LabelListBean> getLabelList() {
        return labelList;
    }

    public ProductDetailBean setLabelList(List<LabelListBean> labelList) {
        this.labelList = labelList;
        return this;
    }
}
