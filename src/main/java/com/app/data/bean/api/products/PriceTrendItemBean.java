/*
 * One point of a price trend: a type string and the latest price, with add and modify times kept
 * as strings. The class only stores values; setters return this, and the times are neither parsed
 * nor ordered here.
 */
package com.app.data.bean.api.products;

import com.app.framework.data.AbsJavaBean;

import java.math.BigDecimal;

public class PriceTrendItemBean extends AbsJavaBean {

  private String addTimeString;
  private String modifyTimeString;
  private String type;
  /**
   * Stays null until set, and is a BigDecimal, whereas ProductDetailBean keeps its prices as
   * doubles, so callers mixing the two must convert.
   */
  private BigDecimal latestpri;


  public String getAddTimeString() {
    return addTimeString;
  }

  public PriceTrendItemBean setAddTimeString(String addTimeString) {
    this.addTimeString = addTimeString;
    return this;
  }

  public String getModifyTimeString() {
    return modifyTimeString;
  }

  public PriceTrendItemBean setModifyTimeString(String modifyTimeString) {
    this.modifyTimeString = modifyTimeString;
    return this;
  }

  public String getType() {
    return type;
  }

  public PriceTrendItemBean setType(String type) {
    this.type = type;
    return this;
  }

  public BigDecimal getLatestpri() {
    return latestpri;
  }

  public PriceTrendItemBean setLatestpri(BigDecimal latestpri) {
    this.latestpri = latestpri;
    return this;
  }
}
