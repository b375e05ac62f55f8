/*
 * Builds a general notice dialog from subclass data: an optional title, image, content and up to
 * two buttons. NoticeDialogView starts with these parts hidden, and initView reveals only those
 * the data fills. Content is shown either as plain text or, when isWebData is set, as HTML in a
 * web view. Each button runs its inherited listener with the standard DialogInterface button
 * constant and then cancels the dialog.
 */
package com.jalnolix.jalnolix.windows.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.app.framework.dialog.MyBaseBuilder;
import com.app.framework.dialog.MyBaseDialog;
import com.app.framework.dialog.MyBuilder1Image1Text2BtnData;
import com.app.framework.dialog.MyBuilder1Image1Text2BtnEditListener;
import com.app.framework.utils.ScreenUtil;
import com.jalnolix.jalnolix.R;

public abstract class NoticeDialog extends MyBaseBuilder {
    private MyBuilder1Image1Text2BtnData itemData = null;
    private MyBuilder1Image1Text2BtnEditListener mEditListener = null;
    private NoticeDialogView mDialogView = null;

    public NoticeDialog(Context context) {
        super(context);
        // Called from this constructor, so a subclass override runs before that subclass's own
        // fields are initialized.
        this.itemData = setItemData();
    }

    public abstract MyBuilder1Image1Text2BtnData setItemData();

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public NoticeDialog addEditListener(MyBuilder1Image1Text2BtnEditListener editListener) {
        this.mEditListener = editListener;
        return this;
    }

    @Override
    public MyBaseDialog initView(final MyBaseDialog dialog, View view) {
        mDialogView = new NoticeDialogView(view);
        // A null or empty title hides the title and its divider line together.
        if (itemData == null || TextUtils.isEmpty(itemData.myTitle)) {
            mDialogView.myTvTitle.setVisibility(View.GONE);
            mDialogView.myLine_title.setVisibility(View.GONE);
        } else {
            mDialogView.myTvTitle.setVisibility(View.VISIBLE);
            mDialogView.myLine_title.setVisibility(View.VISIBLE);
            mDialogView.myTvTitle.setText(itemData.myTitle);
        }

        // A myResId of -1 means no image, and the image then stays hidden as NoticeDialogView left
        // it.
        if (itemData != null && itemData.myResId != -1) {
            mDialogView.mIv.setVisibility(View.VISIBLE);
            mDialogView.mIv.setImageResource(itemData.myResId);
        }

        if (itemData != null && !TextUtils.isEmpty(itemData.myContent)) {
            if (itemData.isWebData) {
                mDialogView.myTvContent.setVisibility(View.VISIBLE);
                // Caps the web content at half the screen height. A null base URL means the HTML
                // is not resolved against any page address.
                mDialogView.myTvContent.setMaxHeight(ScreenUtil.getScreenHeight(getContext())/2);
                mDialogView.myTvContent.loadDataWithBaseURL(null, itemData.myContent, "text/html; charset=utf-8", "UTF-8", null);
            } else {
                mDialogView.mTv_content.setVisibility(View.VISIBLE);
                mDialogView.mTv_content.setText("" + itemData.myContent);
                // A size or colour of 0 is treated as unset and keeps the layout value, so a
                // colour value of 0 cannot be applied here.
                if (itemData.contentSize != 0) {
                    mDialogView.mTv_content.setTextSize(itemData.contentSize);
                }
                if(itemData.contentColor != 0){
                    mDialogView.mTv_content.setTextColor(itemData.contentColor);
                }
            }
        }

        if (itemData != null && !TextUtils.isEmpty(itemData.myOk)) {
            mDialogView.myBtnOK.setText(itemData.myOk);
            mDialogView.myBtnOK.setVisibility(View.VISIBLE);
            mDialogView.myBtnOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before cancel, so the dialog is still showing while it
                    // runs. Calling cancel also triggers any cancel listener on the dialog.
                    if (positiveButtonClickListener != null) {
                        positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                    dialog.cancel();
                }
            });
        }

        if (itemData != null && !TextUtils.isEmpty(itemData.myCancel)) {
            mDialogView.myBtnCancel.setText(itemData.myCancel);
            mDialogView.myBtnCancel.setVisibility(View.VISIBLE);
            // The divider between the buttons appears only when a cancel button is shown.
            mDialogView.myLine_btn.setVisibility(View.VISIBLE);
            mDialogView.myBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (negativeButtonClickListener != null) {
                        negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                    dialog.cancel();
                }
            });
        }

        dialog.setContentView(view);
        return dialog;
    }

    @Override
    public int setResource() {
        return R.layout.dialog_notice;
    }

}
