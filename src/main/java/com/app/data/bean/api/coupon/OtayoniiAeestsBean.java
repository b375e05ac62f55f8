/*
 * Holds one member's snapshot of bean and gram figures: identity fields, income and outgo totals
 * in both beans and grams, the usable amounts, and a nested OperateGoldBean. Bean counts are ints
 * and gram amounts are doubles, except otayoniiGram, which is a String. Each setter returns this,
 * so a whole snapshot can be built in one chain. Fields that are never set stay at 0, 0.0 or null.
 */
package com.app.data.bean.api.coupon;

import com.app.data.bean.api.assets.OperateGoldBean;
import com.app.framework.data.AbsJavaBean;

public class OtayoniiAeestsBean extends AbsJavaBean {
	/**
	 * index is a plain int stored as given; this class gives it no meaning and does no bounds
	 * check.
	 */
	private int index;
	private String memberId;
	private String mobile;
	private String name;
	private String addTime;
	private int otayoniiNum;
	/**
	 * Unlike the other gram fields this one is a String, so it is passed through as text and a
	 * caller must parse it before doing arithmetic.
	 */
	private String otayoniiGram;
	/**
	 * The usable, income and outgo figures are each set on their own, and none is derived from the
	 * others here, so a usable value is whatever the caller supplies.
	 */
	private double usableGram;
	private int incomeBean;
	private double incomeGram;
	private int outgoBean;
	private double outgoGram;
	private int usableBean;
	/**
	 * The nested OperateGoldBean is held by reference and stays null until setOperateGoldBean is
	 * called.
	 */
	private OperateGoldBean operateGoldBean;

	public double getUsableGram() {
		return usableGram;
	}

	public OtayoniiAeestsBean setUsableGram(double usableGram) {
		this.usableGram = usableGram;
		return this;
	}

	public String getOtayoniiGram() {
		return otayoniiGram;
	}

	public OtayoniiAeestsBean setOtayoniiGram(String otayoniiGram) {
		this.otayoniiGram = otayoniiGram;
		return this;
	}

	public int getOtayoniiNum() {
		return otayoniiNum;
	}

	public OtayoniiAeestsBean setOtayoniiNum(int otayoniiNum) {
		this.otayoniiNum = otayoniiNum;
		return this;
	}

	public OperateGoldBean getOperateGoldBean() {
		return operateGoldBean;
	}

	public OtayoniiAeestsBean setOperateGoldBean(OperateGoldBean operateGoldBean) {
		this.operateGoldBean = operateGoldBean;
		return this;
	}

	public int getIndex() {
		return index;
	}

	public OtayoniiAeestsBean setIndex(int index) {
		this.index = index;
		return this;
	}

	public String getMemberId() {
		return memberId;
	}

	public OtayoniiAeestsBean setMemberId(String memberId) {
		this.memberId = memberId;
		return this;
	}

	public String getMobile() {
		return mobile;
	}

	public OtayoniiAeestsBean setMobile(String mobile) {
		this.mobile = mobile;
		return this;
	}

	public String getName() {
		return name;
	}

	public OtayoniiAeestsBean setName(String name) {
		this.name = name;
		return this;
	}

	public int getOutgoBean() {
		return outgoBean;
	}

	public OtayoniiAeestsBean setOutgoBean(int outgoBean) {
		this.outgoBean = outgoBean;
		return this;
	}

	public double getOutgoGram() {
		return outgoGram;
	}

	public OtayoniiAeestsBean setOutgoGram(double outgoGram) {
		this.outgoGram = outgoGram;
		return this;
	}

	public int getIncomeBean() {
		return incomeBean;
	}

	public OtayoniiAeestsBean setIncomeBean(int incomeBean) {
		this.incomeBean = incomeBean;
		return this;
	}

	public double getIncomeGram() {
		return incomeGram;
	}

	public OtayoniiAeestsBean setIncomeGram(double incomeGram) {
		this.incomeGram = incomeGram;
		return this;
	}

	public int getUsableBean() {
		return usableBean;
	}

	public OtayoniiAeestsBean setUsableBean(int usableBean) {
		this.usableBean = usableBean;
		return this;
	}

	public String getAddTime() {
		return addTime;
	}

	public OtayoniiAeestsBean setAddTime(String addTime) {
		this.addTime = addTime;
		return this;
	}

}
