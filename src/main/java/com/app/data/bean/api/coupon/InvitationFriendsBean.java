/*
 * Pairs a PageBean with a list of InvitationFriendsItemBean entries for one page of results. Both
 * setters return this so they can be chained, and the getters return the stored references as they
 * are, not copies.
 */
package com.app.data.bean.api.coupon;

import com.app.data.bean.api.PageBean;
import com.app.framework.data.AbsJavaBean;

import java.util.List;

public class InvitationFriendsBean extends AbsJavaBean {
    private PageBean page;

    private List<InvitationFriendsItemBean> dataList;

    public PageBean getPage() {
        return page;
    }

    public InvitationFriendsBean setPage(PageBean page) {
        this.page = page;
        return this;
    }

    public List<InvitationFriendsItemBean> getDataList() {
        return dataList;
    }

    public InvitationFriendsBean setDataList(List<InvitationFriendsItemBean> dataList) {
        this.dataList = dataList;
        return this;
    }
}
