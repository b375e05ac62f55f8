/*
 * Builds the dialog shown for a failed order. A subclass returns an OrderStatusBean from
 * setItemData, which is stored at construction. initView writes its error code and a matching
 * message into window_notice_order through NoticeOrderDialogView. The confirm button, the back key
 * or a tap outside closes the dialog.
 */
package com.jalnolix.jalnolix.windows.noticePop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.app.data.bean.api.pay.OrderStatusBean;
import com.app.framework.dialog.MyBaseBuilder;
import com.app.framework.dialog.MyBaseDialog;
import com.jalnolix.jalnolix.R;

/**
 * 失败订单弹框构造类
 */

public abstract class NoticeOrderDialog extends MyBaseBuilder {
    // 数据
    private OrderStatusBean itemData = null;
    // 视图
    private NoticeOrderDialogView mDialogView = null;


    public NoticeOrderDialog(Context context) {
        super(context);
        // This runs before any subclass constructor body, and its result must be non-null because
        // initView reads it.
        itemData = setItemData();
    }

    @Override
    public int setResource() {
        return R.layout.window_notice_order;
    }

    @Override
    public MyBaseDialog initView(final MyBaseDialog dialog, View v) {

        mDialogView = new NoticeOrderDialogView(v);
        String errorcode = itemData.getErrorcode();

        // The code is printed in every case, and a null code shows as the text null.
        mDialogView.mTv_error_code.setText("（错误码：" + errorcode + "）");

        // Either of these two codes gets the insufficient-balance wording. Any other code, or an
        // empty one, shows the message from getErrorMsg instead.
        if (!TextUtils.isEmpty(errorcode) && ((errorcode.equals("TZ2010055") || errorcode.equals("TZ2010027")))) {
            mDialogView.mTv_error.setText("客官，您的银行卡余额不足");
            mDialogView.mTv_error_ins.setText("金额充足才能支付成功哦");
        } else {
            mDialogView.mTv_error.setText("失败原因：" + itemData.getErrorMsg());
            mDialogView.mTv_error_ins.setText("如有疑问，请联系客服");
        }

        mDialogView.mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        dialog.setContentView(v);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }


    public abstract OrderStatusBean setItemData();

}
