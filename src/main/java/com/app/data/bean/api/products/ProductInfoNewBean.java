/*
 * Groups introduction entries under one title and an int image id, giving one section of
 * ProductDetailBean's info list; the nested list starts null and is stored as given.
 */
package com.app.data.bean.api.products;

import com.app.framework.data.AbsJavaBean;

import java.util.List;

public class ProductInfoNewBean extends AbsJavaBean {

  /**
   * An int image id, unlike the String img in ProductDetailBean.
   */
  private int imgRes;
  private String title;
  private List<ProductIntroduceBean> productIntroduceList;

  public int getImgRes() {
    return imgRes;
  }

  public ProductInfoNewBean setImgRes(int imgRes) {
    this.imgRes = imgRes;
    return this;
  }

  public String getTitle() {
    return title;
  }

  public ProductInfoNewBean setTitle(String title) {
    this.title = title;
    return this;
  }

  public List<ProductIntroduceBean> getProductIntroduceList() {
    return productIntroduceList;
  }

  public ProductInfoNewBean setProductIntroduceList(List<ProductIntroduceBean> productIntroduceList) {
    this.productIntroduceList = productIntroduceList;
    return this;
  }
}
