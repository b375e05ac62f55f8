/*
 * Pages purchase entries: a PageBean next to a list of ProductPurchaseNumBean for that page. It
 * has the same shape as BuyRecordsListBean but a different item type, so the two cannot stand in
 * for each other.
 */
package com.app.data.bean.api.products;

import com.app.data.bean.api.PageBean;
import com.app.framework.data.AbsJavaBean;

import java.util.List;

public class ProductPurchaseBean extends AbsJavaBean {
  private PageBean page;
  private List<ProductPurchaseNumBean> dataList;

  public PageBean getPage() {
    return page;
  }

  public ProductPurchaseBean setPage(PageBean page) {
    this.page = page;
    return this;
  }

  public List<ProductPurchaseNumBean> getDataList() {
    return dataList;
  }

  public ProductPurchaseBean setDataList(List<ProductPurchaseNumBean> dataList) {
    this.dataList = dataList;
    return this;
  }
}
