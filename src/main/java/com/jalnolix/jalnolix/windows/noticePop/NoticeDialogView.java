/*
 * Holds the five views of the bank-limit dialog, looked up once from the inflated root so
 * NoticeBuyDialog can fill them directly. Any id not found under the given view leaves its field
 * null.
 */
package com.jalnolix.jalnolix.windows.noticePop;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnolix.jalnolix.R;

public class NoticeDialogView {
    public TextView mTv_bank_ins = null;
    public TextView mTv_bank_name = null;
    public TextView mTv_buy_ins = null;
    public Button mBtn = null;
    public SimpleDraweeView mIv = null;

    public NoticeDialogView(View view) {
        mTv_bank_ins = view.findViewById(R.id.dialog_notice_buy_bank_ins);
        mTv_bank_name = view.findViewById(R.id.dialog_notice_buy_bank_name);
        mTv_buy_ins = view.findViewById(R.id.dialog_notice_buy_ins_tv);
        mBtn = view.findViewById(R.id.dialog_notice_buy_insure_btn);
        mIv = view.findViewById(R.id.dialog_notice_buy_iv);
    }
}
