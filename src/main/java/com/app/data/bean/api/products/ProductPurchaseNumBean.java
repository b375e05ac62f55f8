/*
 * Describes one purchase entry by member, product, order id, amount and time strings; its nine
 * fields match BuyRecordsBean one to one, though the two types are unrelated. Every setter returns
 * this, so an entry can be filled in one chain. Nothing is checked: ids and the mobile number are
 * plain strings, and any field may stay null.
 */
package com.app.data.bean.api.products;

import com.app.framework.data.AbsJavaBean;

import java.math.BigDecimal;

public class ProductPurchaseNumBean extends AbsJavaBean {

  /**
   * Times arrive as ready-made strings, so sorting entries by these compares text, not instants,
   * unless callers parse them first.
   */
  private String addTimeString;
  private String modifyTimeString;
  private String orderId;
  private String memberId;
  private String productId;
  private String productName;
  /**
   * BigDecimal keeps exact decimal digits; use compareTo rather than equals to compare amounts,
   * since equals also checks scale and treats 1.0 and 1.00 as different.
   */
  private BigDecimal amount;
  private String memberName;
  /**
   * Kept exactly as given, with no format check or masking applied here.
   */
  private String memberMobile;

  public String getAddTimeString() {
    return addTimeString;
  }

  public ProductPurchaseNumBean setAddTimeString(String addTimeString) {
    this.addTimeString = addTimeString;
    return this;
  }

  public String getModifyTimeString() {
    return modifyTimeString;
  }

  public ProductPurchaseNumBean setModifyTimeString(String modifyTimeString) {
    this.modifyTimeString = modifyTimeString;
    return this;
  }

  public String getOrderId() {
    return orderId;
  }

  public ProductPurchaseNumBean setOrderId(String orderId) {
    this.orderId = orderId;
    return this;
  }

  public String getMemberId() {
    return memberId;
  }

  public ProductPurchaseNumBean setMemberId(String memberId) {
    this.memberId = memberId;
    return this;
  }

  public String getProductId() {
    return productId;
  }

  public ProductPurchaseNumBean setProductId(String productId) {
    this.productId = productId;
    return this;
  }

  public String getProductName() {
    return productName;
  }

  public ProductPurchaseNumBean setProductName(String productName) {
    this.productName = productName;
    return this;
  }

  public BigDecimal getAmount() {
    return amount;
  }

  public ProductPurchaseNumBean setAmount(BigDecimal amount) {
    this.amount = amount;
    return this;
  }

  public String getMemberName() {
    return memberName;
  }

  public ProductPurchaseNumBean setMemberName(String memberName) {
    this.memberName = memberName;
    return this;
  }

  public String getMemberMobile() {
    return memberMobile;
  }

  public ProductPurchaseNumBean setMemberMobile(String memberMobile) {
    this.memberMobile = memberMobile;
    return this;
  }
}
