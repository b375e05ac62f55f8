/*
 * Models one row of the invitation reward records: the invited friend's id, name and mobile, when
 * the record was added, the bound-card value, the reward amount, a type code and the related trade
 * amount. InvitationRewordsBean carries a list of these rows next to its page data. Every setter
 * returns this, so a row can be filled in one chained expression.
 */
package com.app.data.bean.api.coupon;

import com.app.framework.data.AbsJavaBean;

/**
 * 邀请的好友奖励记录
 */
public class InvitationRecordsItemBean extends AbsJavaBean {
    private String memberId;
    private String friendName;
    private String friendMobile;
    /**
     * addTime is kept as a raw string; no date parsing happens here, so whatever text is set comes
     * back unchanged.
     */
    private String addTime;
    private int bindedCard;
    /**
     * amount and tradeAmount are plain doubles that default to 0.0, so a zero can mean either an
     * unset value or a real zero.
     */
    private double amount;
    /**
     * type is an int code; this class defines no constants for its values and stores whatever is
     * set.
     */
    private int type;
    private double tradeAmount;

    public double getTradeAmount() {
        return tradeAmount;
    }

    public InvitationRecordsItemBean setTradeAmount(double tradeAmount) {
        this.tradeAmount = tradeAmount;
        return this;
    }

    public String getMemberId() {
        return memberId;
    }

    public InvitationRecordsItemBean setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public String getFriendName() {
        return friendName;
    }

    public InvitationRecordsItemBean setFriendName(String friendName) {
        this.friendName = friendName;
        return this;
    }

    public String getFriendMobile() {
        return friendMobile;
    }

    public InvitationRecordsItemBean setFriendMobile(String friendMobile) {
        this.friendMobile = friendMobile;
        return this;
    }

    public String getAddTime() {
        return addTime;
    }

    public InvitationRecordsItemBean setAddTime(String addTime) {
        this.addTime = addTime;
        return this;
    }

    public double getAmount() {
        return amount;
    }

    public InvitationRecordsItemBean setAmount(double amount) {
        this.amount = amount;
        return this;
    }

    public int getType() {
        return type;
    }

    public InvitationRecordsItemBean setType(int type) {
        this.type = type;
        return this;
    }

    public int getBindedCard() {
        return bindedCard;
    }

    public InvitationRecordsItemBean setBindedCard(int bindedCard) {
        this.bindedCard = bindedCard;
        return this;
    }
}
