/*
 * List adapter for bank cards. It creates one MyBankCardDetailItemView per row, fills that row
 * with its BankBean and turns the row's click into the adapter's tag click.
 */
package com.jalnolix.jalnolix.activities.mine.account;

import android.app.Activity;

import com.app.data.bean.api.mine.BankBean;
import com.app.framework.abs.AbsAdapter.pagerAdapter.AbsLAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;

/**
 * @Description: 我的银行卡详情Adapter
 */
public class MyBankCardDetailAdapter extends AbsLAdapter<BankBean, MyBankCardDetailItemView, AbsListenerTag> {

  public MyBankCardDetailAdapter(Activity activity) {
    super(activity);
  }

  @Override public MyBankCardDetailItemView getItemView() {
    return new MyBankCardDetailItemView(getActivity());
  }

  @Override protected void setViewData(MyBankCardDetailItemView itemView, BankBean itemData, int position) {
    itemView.setData(itemData, position);
  }

  @Override protected void setOnClick(MyBankCardDetailItemView itemView, final BankBean itemData, final int position) {
    itemView.setDatListener(new AbsTagDataListener<BankBean, AbsListenerTag>() {
      @Override
      public void onClick(BankBean bean, int clickPosition, AbsListenerTag tag) {
        // Reports the itemData captured for this row rather than the bean passed to the listener;
        // the position comes from the click, and the tag is always Default.
        MyBankCardDetailAdapter.this.onTagClick(itemData, clickPosition, AbsListenerTag.Default);
      }
    });
  }
}
