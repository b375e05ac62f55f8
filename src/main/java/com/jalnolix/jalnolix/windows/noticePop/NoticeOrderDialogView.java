/*
 * Looks up the four views of the failed-order dialog once from the inflated root, so
 * NoticeOrderDialog can set their text and click handler. An id not found leaves that field null.
 */
package com.jalnolix.jalnolix.windows.noticePop;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalnolix.jalnolix.R;

public class NoticeOrderDialogView {
    public TextView mTv_error_code = null;
    public TextView mTv_error = null;
    public Button mBtn = null;
    public TextView mTv_error_ins = null;

    public NoticeOrderDialogView(View view) {

        mTv_error = view.findViewById(R.id.dialog_notice_order_error_tv);
        mTv_error_ins = view.findViewById(R.id.dialog_notice_order_error_ins_tv);
        mTv_error_code = view.findViewById(R.id.dialog_notice_order_error_code_tv);
        mBtn = view.findViewById(R.id.dialog_notice_order_insure_btn);

    }
}
