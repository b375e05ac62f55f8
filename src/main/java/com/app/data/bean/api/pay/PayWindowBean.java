/*
 * Holds what a payment dialog shows and collects: the amount, fee and pay price as doubles, flags
 * for showing the fee and for cancelling from the forgot-password step, the chosen bank card and
 * the entered password. No field is derived from another, so payPrice is not worked out from
 * account and fee here.
 */
package com.app.data.bean.api.pay;

import com.app.data.bean.api.mine.BankBean;
import com.app.framework.data.AbsJavaBean;

public class PayWindowBean extends AbsJavaBean {

  private String title; //标题
  private double account; //交易金额
  private double fee; //手续费
  private double payPrice; //支付金额
  private boolean showFee; //是否显示手续费
  private boolean cancelForget; //忘记密码取消标记
  private BankBean bankBean; //银行卡信息
  private String password; //支付密码

  public String getTitle() {
    return title;
  }

  /**
   * Returns void, unlike setAccount, setFee, setShowFee and setCancelForget, so it cannot sit in a
   * setter chain; setPayPrice, setBankBean and setPassword behave the same way.
   */
  public void setTitle(String title) {
    this.title = title;
  }

  public double getAccount() {
    return account;
  }

  public PayWindowBean setAccount(double account) {
    this.account = account;
    return this;
  }

  public double getFee() {
    return fee;
  }

  public PayWindowBean setFee(double fee) {
    this.fee = fee;
    return this;
  }

  public boolean isShowFee() {
    return showFee;
  }

  public PayWindowBean setShowFee(boolean showFee) {
    this.showFee = showFee;
    return this;
  }

  public double getPayPrice() {
    return payPrice;
  }

  /**
   * Callers must set this themselves, since nothing here keeps it in step with account or fee.
   */
  public void setPayPrice(double payPrice) {
    this.payPrice = payPrice;
  }

  public BankBean getBankBean() {
    return bankBean;
  }

  public void setBankBean(BankBean bankBean) {
    this.bankBean = bankBean;
  }

  public boolean isCancelForget() {
    return cancelForget;
  }

  public PayWindowBean setCancelForget(boolean cancelForget) {
    this.cancelForget = cancelForget;
    return this;
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }
}
