/*
 * One introduction entry of a product: title, name and content strings, the owning product id and
 * an int sort key. The class orders nothing itself, so callers wanting a set order must sort by
 * getSort; an unset key defaults to 0. Setters return this for chaining.
 */
package com.app.data.bean.api.products;

import com.app.framework.data.AbsJavaBean;

public class ProductIntroduceBean extends AbsJavaBean {

  private String title;
  private String productId;
  private String name;
  private String content;
  private int sort;

  public String getProductId() {
    return productId;
  }

  public ProductIntroduceBean setProductId(String productId) {
    this.productId = productId;
    return this;
  }

  public String getName() {
    return name;
  }

  public ProductIntroduceBean setName(String name) {
    this.name = name;
    return this;
  }

  public String getContent() {
    return content;
  }

  public ProductIntroduceBean setContent(String content) {
    this.content = content;
    return this;
  }

  public int getSort() {
    return sort;
  }

  public ProductIntroduceBean setSort(int sort) {
    this.sort = sort;
    return this;
  }


  public String getTitle() {
    return title;
  }

  public ProductIntroduceBean setTitle(String title) {
    this.title = title;
    return this;
  }

}
