/*
 * Pairs a whole-gram weight with a selected flag, so a list of these can mark which weight options
 * are chosen; the int type cannot hold fractional grams.
 */
package com.app.data.bean.api.products;

import com.app.framework.data.AbsJavaBean;

public class GoldGramBean extends AbsJavaBean {

  private int goldGram;
  private boolean selected;

  public int getGoldGram() {
    return goldGram;
  }

  public GoldGramBean setGoldGram(int goldGram) {
    this.goldGram = goldGram;
    return this;
  }

  public boolean isSelected() {
    return selected;
  }

  public GoldGramBean setSelected(boolean selected) {
    this.selected = selected;
    return this;
  }
}
