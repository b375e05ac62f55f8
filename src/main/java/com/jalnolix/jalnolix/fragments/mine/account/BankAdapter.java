/*
 * Shows one bank card per row: bank name, card number and card image, plus one button per row. The
 * button's label depends on the card type, and its clicks are passed to the adapter's child-click
 * listener, which the owning fragment sets.
 */
package com.jalnolix.jalnolix.fragments.mine.account;

import android.content.Context;

import com.app.data.bean.api.mine.BankBean;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.template.adapter.CommonRvAdapter;
import com.jalnolix.jalnolix.template.adapter.CommonViewHolder;

/**
 * 银行卡
 */

public class BankAdapter extends CommonRvAdapter<BankBean> {

    public BankAdapter(Context context) {
        super(context, R.layout.item_close_account_bank);
    }

    @Override
    protected void convert(CommonViewHolder holder, BankBean bean) {
        // A card type of exactly 1 gets the unbind label, and every other value gets the
        // change-card label. Both labels share one view id, so the fragment cannot tell them apart
        // by id.
        holder.setText(R.id.item_close_account_bank_title, bean.getBankName())
                .setText(R.id.item_close_account_bank_number, bean.getCardNo())
                .loadImg(R.id.activity_recharge_bank_iv,bean.getImg())
                .addOnClickListener(R.id.item_close_account_bank_change)
                .setText(R.id.item_close_account_bank_change, bean.getCardType()==1 ? "解绑" : "换卡");

    }
}
