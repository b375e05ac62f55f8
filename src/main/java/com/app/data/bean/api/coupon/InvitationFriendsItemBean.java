/*
 * Holds one entry of the invited-friends list: the friend's mobile, registration date and
 * bound-card value. Each setter returns this, so an entry can be filled in one chained expression.
 */
package com.app.data.bean.api.coupon;

import com.app.framework.data.AbsJavaBean;

/**
 * 邀请的好友列表
 */
public class InvitationFriendsItemBean extends AbsJavaBean {
    private String mobile;
    private String registerDate;
    /**
     * Kept as an int rather than a boolean, and no range is enforced here; it reads 0 until set.
     */
    private int bindedCard;

    private String tradeTime;
    private  double tradeTotalAmount;

    public String getMobile() {
        return mobile;
    }

    public InvitationFriendsItemBean setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public InvitationFriendsItemBean setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
        return this;
    }

    public int getBindedCard() {
        return bindedCard;
    }

    public InvitationFriendsItemBean setBindedCard(int bindedCard) {
        this.bindedCard = bindedCard;
        return this;
    }
}
