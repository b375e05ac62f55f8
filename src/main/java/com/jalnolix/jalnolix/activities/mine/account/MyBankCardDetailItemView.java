/*
 * Row view for one bank card, inflated from bank_info, that shows the bank name and the card
 * number. Only the bank_card_item view is registered for clicks. onClick forwards the row's stored
 * data and position through onTagDataClick, which the adapter listens to.
 */
package com.jalnolix.jalnolix.activities.mine.account;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.data.bean.api.mine.BankBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnolix.jalnolix.R;

/**
 * @Description: 我的银行卡详情
 */

public class MyBankCardDetailItemView extends AbsView<AbsListenerTag, BankBean> {

  private TextView mTv_bank_name;
  private TextView mTv_bank_num;
  private SimpleDraweeView mIv_bank;

  public MyBankCardDetailItemView(Activity activity) {
    super(activity);
  }

  @Override protected void onInitView() {
    findViewByIdOnClick(R.id.bank_card_item);
    mTv_bank_num = (TextView) findViewByIdNoClick(R.id.item_close_account_bank_number);
    mTv_bank_name = (TextView) findViewByIdNoClick(R.id.item_close_account_bank_title);
    mIv_bank = (SimpleDraweeView) findViewByIdNoClick(R.id.activity_recharge_bank_iv);
    onFormatView();
  }

  @Override public void setData(BankBean itemData, int position) {
    super.setData(itemData, position);
    // onFormatView clears the bank image first, so a reused row never keeps the previous card's
    // picture.
    onFormatView();
    // With null data the row keeps its previous texts; only the image has been cleared.
    if (itemData == null) return;

    mTv_bank_name.setText(itemData.getBankName());
    mTv_bank_num.setText(itemData.getCardNo());
  }

  @Override public void onFormatView() {
    mIv_bank.setImageDrawable(null);

  }

  @Override protected void onClickView() {

  }

  @Override public void onClick(View v) {
    if(v.getId() == R.id.bank_card_item){
      onTagDataClick(mData, mPosition, AbsListenerTag.Default);
    }
  }

  @Override protected int getConvertViewId() {
    return R.layout.bank_info;
  }
}
