/*
 * Holds one logged-in user as plain fields, with setters that return the object so calls can be
 * chained. DBUserModelUtil fills it from a cursor or writes it into ContentValues. After saving,
 * it hands the same object to the application as the current user and puts a reloaded copy into a
 * broadcast Intent. That Intent extra is why the class is Serializable.
 */
package com.app.framework.db.model;

import java.io.Serializable;

/**
 * Every int flag is stored in a text column and read back with getInt, so only numeric values
 * survive the round trip.
 */
public class DBUserModel implements Serializable {

	/**
	 * Fixed so a serialized copy carried in a broadcast Intent still deserializes after fields are
	 * added.
	 */
	private static final long serialVersionUID = -4387546872464049440L;

	/**
	 * 用户id
	 */
	private String id;

	// 登录账号
	private String loginName;

	// 手机号
	private String mobile;

	// ip地址
	private String ip;

	// 注册主机
	private String hostName;

	// 登录时间
	private String loginTime;

	// 更新时间
	private String updateTimeMillis;

	//登录类型
	private int loginType;

	//注册来源
	private int loginSource;

	//是否在线
	private int onlineType;

	//是否绑定银行卡
	private int bindCard;

	//是否设置了交易密码
	private int bindPayPassword;

	//是否绑定了结算卡
	private int bindSettlementCard;

	//推荐码
	private String inviteCode;

	//是否绑定平台地址
	private int bindAddress;

	//用户头像
	private String headImage;

	// access_token
	private String accessToken;

	// refreshToken
	private String refreshToken;

	// 真实姓名（实名认证中）
	private String name;

	/**
	 * headImage is not among the columns DBUserModelUtil writes or reads, so it is lost when the
	 * user is reloaded from the database.
	 */
	public String getHeadImage() {
		return headImage;
	}

	/**
	 * Unlike the other setters, this one returns void, so it cannot sit inside a setter chain.
	 */
	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}

	/**
	 * Returns true only when bindSettlementCard is exactly 1; for example 0 or 2 both give false.
	 * That field is not loaded from the database.
	 */
	public boolean isBindCloseAccountCard() {
		return 1 == bindSettlementCard;
	}

	public int getBindAddress() {
		return bindAddress;
	}

	public DBUserModel setBindAddress(int bindAddress) {
		this.bindAddress = bindAddress;
		return this;
	}

	public String getInviteCode() {
		return inviteCode;
	}

	public DBUserModel setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
		return this;
	}

	public int getLoginType() {
		return loginType;
	}

	public DBUserModel setLoginType(int loginType) {
		this.loginType = loginType;
		return this;
	}

	public int getLoginSource() {
		return loginSource;
	}

	public DBUserModel setLoginSource(int loginSource) {
		this.loginSource = loginSource;
		return this;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public DBUserModel setAccessToken(String accessToken) {
		this.accessToken = accessToken;
		return this;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public DBUserModel setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
		return this;
	}

	public String getLoginName() {
		return loginName;
	}

	public DBUserModel setLoginName(String loginName) {
		this.loginName = loginName;
		return this;
	}

	public String getName() {
		return name;
	}

	public DBUserModel setName(String name) {
		this.name = name;
		return this;
	}

	public String getMobile() {
		return mobile;
	}

	public DBUserModel setMobile(String mobile) {
		this.mobile = mobile;
		return this;
	}

	public String getIp() {
		return ip;
	}

	public DBUserModel setIp(String ip) {
		this.ip = ip;
		return this;
	}

	public String getHostName() {
		return hostName;
	}

	public DBUserModel setHostName(String hostName) {
		this.hostName = hostName;
		return this;
	}

	public String getLoginTime() {
		return loginTime;
	}

	public DBUserModel setLoginTime(String loginTime) {
		this.loginTime = loginTime;
		return this;
	}

	/**
	 * On load this is filled from the user_lastLogin column, which updateLastLoginUserModel always
	 * overwrites with "1". A reloaded user therefore reads "1" here, not a time.
	 */
	public String getUpdateTimeMillis() {
		return updateTimeMillis;
	}

	public DBUserModel setUpdateTimeMillis(String updateTimeMillis) {
		this.updateTimeMillis = updateTimeMillis;
		return this;
	}

	public int getOnlineType() {
		return onlineType;
	}

	public DBUserModel setOnlineType(int onlineType) {
		this.onlineType = onlineType;
		return this;
	}

	public String getId() {
		return id;
	}

	public DBUserModel setId(String id) {
		this.id = id;
		return this;
	}

	public int getBindCard() {
		return bindCard;
	}

	public DBUserModel setBindCard(int bindCard) {
		this.bindCard = bindCard;
		return this;
	}

	public int getBindPayPassword() {
		return bindPayPassword;
	}

	public DBUserModel setBindPayPassword(int bindPayPassword) {
		this.bindPayPassword = bindPayPassword;
		return this;
	}

}
