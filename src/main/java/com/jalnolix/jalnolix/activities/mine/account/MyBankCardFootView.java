/*
 * Footer view for the bank card list that only inflates activity_my_bank_card_footer. It accepts a
 * list of ItemListBean but draws nothing from it, and its onClick does nothing.
 */
package com.jalnolix.jalnolix.activities.mine.account;

import android.app.Activity;
import android.view.View;

import com.app.data.bean.api.mall.ItemListBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;

import java.util.List;

/**
 * @Description: 我的银行卡详情FootView
 */
public class MyBankCardFootView extends AbsView<AbsListenerTag, List<ItemListBean>> {

  public MyBankCardFootView(Activity activity) {
    super(activity);
  }

  @Override protected void onInitView() {

  }

  @Override public void setData(List<ItemListBean> itemData, int position) {
    super.setData(itemData, position);

  }

  @Override public void onFormatView() {

  }

  @Override protected void onClickView() {

  }

  @Override public void onClick(View v) {

  }

  @Override protected int getConvertViewId() {
    return R.layout.activity_my_bank_card_footer;
  }
}
