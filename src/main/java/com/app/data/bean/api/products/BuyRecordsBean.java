/*
 * Describes one purchase record: which member bought which product, under which order id and for
 * what amount, with the add and modify times carried as ready-made strings rather than date types.
 * Every setter returns this, so a record can be built in one chained expression. It holds the same
 * nine fields as ProductPurchaseNumBean, but the two types are unrelated, so a list of one cannot
 * stand in for a list of the other.
 */
package com.app.data.bean.api.products;

import com.app.framework.data.AbsJavaBean;

import java.math.BigDecimal;

public class BuyRecordsBean extends AbsJavaBean {

  /**
   * Kept as text, with no parsing or format check here, so ordering records by time needs parsing
   * elsewhere.
   */
  private String addTimeString;
  private String modifyTimeString;
  private String orderId;
  private String memberId;
  private String productId;
  private String productName;
  /**
   * BigDecimal keeps exact decimal digits for money; equals also compares scale, so 5.0 and 5.00
   * are unequal while compareTo finds them equal. The field is null until set.
   */
  private BigDecimal amount;
  private String memberName;
  private String memberMobile;

  public String getAddTimeString() {
    return addTimeString;
  }

  public BuyRecordsBean setAddTimeString(String addTimeString) {
    this.addTimeString = addTimeString;
    return this;
  }

  public String getModifyTimeString() {
    return modifyTimeString;
  }

  public BuyRecordsBean setModifyTimeString(String modifyTimeString) {
    this.modifyTimeString = modifyTimeString;
    return this;
  }

  public String getOrderId() {
    return orderId;
  }

  public BuyRecordsBean setOrderId(String orderId) {
    this.orderId = orderId;
    return this;
  }

  public String getMemberId() {
    return memberId;
  }

  public BuyRecordsBean setMemberId(String memberId) {
    this.memberId = memberId;
    return this;
  }

  public String getProductId() {
    return productId;
  }

  public BuyRecordsBean setProductId(String productId) {
    this.productId = productId;
    return this;
  }

  public String getProductName() {
    return productName;
  }

  public BuyRecordsBean setProductName(String productName) {
    this.productName = productName;
    return this;
  }

  public BigDecimal getAmount() {
    return amount;
  }

  public BuyRecordsBean setAmount(BigDecimal amount) {
    this.amount = amount;
    return this;
  }

  public String getMemberName() {
    return memberName;
  }

  public BuyRecordsBean setMemberName(String memberName) {
    this.memberName = memberName;
    return this;
  }

  public String getMemberMobile() {
    return memberMobile;
  }

  public BuyRecordsBean setMemberMobile(String memberMobile) {
    this.memberMobile = memberMobile;
    return this;
  }
}
