/*
 * Builds a dialog that shows a bank card's payment limits. A subclass supplies a BillPayStatusBean
 * through setItemData, and the constructor stores it. initView later fills the window_notice_buy
 * layout from that bean through NoticeDialogView: the bank name with the card's last four digits,
 * the single and monthly limits, and the bank image. The button, the back key or a tap outside
 * closes the dialog.
 */
package com.jalnolix.jalnolix.windows.noticePop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.app.data.bean.api.bill.BillPayStatusBean;
import com.app.framework.dialog.MyBaseBuilder;
import com.app.framework.dialog.MyBaseDialog;
import com.app.framework.imageLoad.ImageLoad;
import com.app.framework.utils.ScreenUtil;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;

/**
 * 银行卡限额弹框构造类
 */

public abstract class NoticeBuyDialog extends MyBaseBuilder {
    // 数据
    private BillPayStatusBean itemData = null;
    // 视图
    private NoticeDialogView mDialogView = null;


    public NoticeBuyDialog(Context context) {
        super(context);
        // This runs before any subclass constructor body or field initialiser, so an override must
        // not read subclass fields. It must also return non-null, because initView reads it
        // without a check.
        itemData = setItemData();
    }


    @Override
    public int setResource() {
        return R.layout.window_notice_buy;
    }

    @Override
    public MyBaseDialog initView(final MyBaseDialog dialog, View v) {

        mDialogView = new NoticeDialogView(v);
        String id = itemData.getCardNo();
        // Keeps only the last four characters, so 6222021234567890 becomes 7890. A number of four
        // or fewer characters is shown whole.
        if (!TextUtils.isEmpty(id) && id.length() > 4)
            id = id.substring(id.length() - 4, id.length());

        // Only status 2 replaces the prompt text; for any other status the layout's own text
        // stays. Product type 9 gets the shorter text, without the request to edit and resubmit.
        if (itemData.getStatus() == 2) {
            if (itemData.getProductType() == 9) {
                mDialogView.mTv_buy_ins.setText("支付金额已超过银行卡单月限额");
            } else {
                mDialogView.mTv_buy_ins.setText("支付金额已超过银行卡单月限额，请修改后重新提交");
            }
        }
        mDialogView.mTv_bank_name.setText(itemData.getBankName() + "(尾号" + id + ")");
        mDialogView.mTv_bank_ins.setText("限额：单笔" + NumberUtils.keepNoDigits(itemData.getAmountOnce()) + "元，单月" + NumberUtils.keepNoDigits(itemData.getAmountMonth()) + "元");
        // The image height is 40, converted with ScreenUtil.dip2px for this context.
        ImageLoad.getImageLoad_All().setImageHeight(itemData.getImg(), mDialogView.mIv, ScreenUtil.dip2px(getContext(), 40));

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


    public abstract BillPayStatusBean setItemData();
}
