/*
 * Wraps one page of purchase records, a PageBean beside the list of BuyRecordsBean items, and both
 * stay null until set; the setters return this and can be chained.
 */
package com.app.data.bean.api.products;

import com.app.data.bean.api.PageBean;
import com.app.framework.data.AbsJavaBean;

import java.util.List;

public class BuyRecordsListBean extends AbsJavaBean {

  private PageBean page;
  private List<BuyRecordsBean> dataList;


  public PageBean getPage() {
    return page;
  }

  public BuyRecordsListBean setPage(PageBean page) {
    this.page = page;
    return this;
  }

  public List<BuyRecordsBean> getDataList() {
    return dataList;
  }

  public BuyRecordsListBean setDataList(List<BuyRecordsBean> dataList) {
    this.dataList = dataList;
    return this;
  }
}
