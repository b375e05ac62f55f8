/*
 * Builds a non-cancelable gold discount dialog from the dialog_discount_gold layout. The
 * constructor pulls display data from the subclass's setItemData. initView binds the layout
 * through DiscountGoldDialogView, fills the title, content and button text, and wires the two
 * buttons. The bottom button reports a positive click and the close icon a negative click to the
 * listeners held by MyBaseBuilder, and each then cancels the dialog.
 */
package com.jalnolix.jalnolix.windows.dialog.discountGold;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.app.framework.dialog.MyBaseBuilder;
import com.app.framework.dialog.MyBaseDialog;
import com.app.framework.dialog.MyBuilder1Image1Text2BtnData;
import com.app.framework.dialog.MyBuilder1Image1Text2BtnEditListener;
import com.jalnolix.jalnolix.R;

public abstract class DiscountGoldDialog extends MyBaseBuilder {

    /* ============ 3. View ============ */
    private DiscountGoldDialogView           mDialogView   = null;

    /* ============ 1. DATA ============ */
    private MyBuilder1Image1Text2BtnData itemData       = null;
    /* ============ 2. Listener ============ */
    private MyBuilder1Image1Text2BtnEditListener mEditListener = null;
    /**
     * Called once from the constructor, before subclass field initializers run, so implementations
     * must not depend on their own instance fields; a null return leaves every text as the layout
     * defines it.
     */
    public abstract MyBuilder1Image1Text2BtnData setItemData();

    @Override
    public int setResource() {
        return R.layout.dialog_discount_gold;
    }

    //构造方法
    public DiscountGoldDialog(Context context) {
        super(context);
        itemData = setItemData();
    }

    //Listener
    public DiscountGoldDialog addEditListener(MyBuilder1Image1Text2BtnEditListener listener){
        mEditListener=listener;
        return this;
    }

    @Override
    public MyBaseDialog initView(final MyBaseDialog dialog, View layout) {
        mDialogView =new DiscountGoldDialogView(layout);

        // Each text is replaced only when the data holds a non-empty value, so a blank title,
        // content or button label keeps the text set in the layout.
        if(itemData!=null&&!TextUtils.isEmpty(itemData.myTitle)) mDialogView.mTv_title.setText(""+itemData.myTitle);
        if(itemData!=null&&!TextUtils.isEmpty(itemData.myContent)) mDialogView.mTv_content.setText(""+itemData.myContent);
        if(itemData!=null&&!TextUtils.isEmpty(itemData.myOk)) mDialogView.mTv_bottom.setText(""+itemData.myOk);
        //底部按钮
        mDialogView.mTv_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (positiveButtonClickListener != null) {
                    // -1 is the value of DialogInterface.BUTTON_POSITIVE.
                    positiveButtonClickListener.onClick(dialog, -1);
                }
                dialog.cancel();
            }
        });
        //关闭按钮
        mDialogView.mIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (negativeButtonClickListener != null) {
                    negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
                dialog.cancel();
            }
        });

        dialog.setContentView(layout);
        //不可取消
        dialog.setCancelable(false);
        return dialog;
    }

}
