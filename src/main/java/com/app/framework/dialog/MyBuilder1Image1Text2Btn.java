/*
 * Builds a dialog from optional parts: an icon, a title, a divider, content text, an input field
 * and up to two buttons. A data object returned by the subclass's setItemData drives every part.
 * initView starts from a view holder where everything is hidden and reveals each part only when
 * its data is set. In the data, -1, empty strings and 0 mean "not set", which leaves the layout
 * default in place. OK runs the positive listener, passes the trimmed input to the edit listener,
 * then cancels. Cancel runs the negative listener and then cancels.
 */
package com.app.framework.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.app.framework.R;

/**
 * 弹出框:一个图片、文字和两个按钮
 */
public abstract class MyBuilder1Image1Text2Btn extends MyBaseBuilder {

    private MyBuilder1Image1Text2BtnData itemData = null;
    private MyBuilder1Image1Text2BtnView mMyBuilder1Image1Text2BtnView = null;
    private MyBuilder1Image1Text2BtnEditListener mEditListener = null;

    public MyBuilder1Image1Text2Btn(Context context) {
        super(context);
        this.itemData = setItemData();
    }

    /**
     * The edit listener both makes the input field appear and receives its text, so it has to be
     * registered before create().
     */
    public MyBuilder1Image1Text2Btn addEditListener(MyBuilder1Image1Text2BtnEditListener editListener) {
        this.mEditListener = editListener;
        return this;
    }

    @Override
    public int setResource() {
        return R.layout.dialog_item_1image_1text_2btn;
    }

    @Override
    public MyBaseDialog initView(final MyBaseDialog dialog, View view) {
        // The holder has hidden all views already; with null item data nothing is revealed and the
        // dialog shows no buttons at all.
        mMyBuilder1Image1Text2BtnView = new MyBuilder1Image1Text2BtnView(view);

        // ImageView：resId
        mMyBuilder1Image1Text2BtnView.myIvIcon.setVisibility(View.GONE);
        // -1 is the "no icon" marker; any other value is used as a drawable resource id.
        if (itemData != null && itemData.myResId != -1) {
            mMyBuilder1Image1Text2BtnView.myIvIcon.setVisibility(View.VISIBLE);
            mMyBuilder1Image1Text2BtnView.myIvIcon.setImageResource(itemData.myResId);
        }
        // TextView：Title
        if (itemData != null && !TextUtils.isEmpty(itemData.myTitle)) {
            mMyBuilder1Image1Text2BtnView.myTvTitle.setVisibility(View.VISIBLE);
            mMyBuilder1Image1Text2BtnView.myTvTitle.setText(itemData.myTitle);
            // Sizes go through setTextSize(float), which reads them as sp; 0 or a negative size
            // keeps the layout's size.
            if (itemData.titleSize > 0) {
                mMyBuilder1Image1Text2BtnView.myTvTitle.setTextSize(itemData.titleSize);
            }
            // 0 means "keep the layout color", so a fully transparent color can't be chosen
            // through this field.
            if (itemData.titleColor != 0) {
                mMyBuilder1Image1Text2BtnView.myTvTitle.setTextColor(itemData.titleColor);
            }
        }
        // line split
        if (itemData != null && itemData.titleSplit) {
            mMyBuilder1Image1Text2BtnView.myLine_split.setVisibility(View.VISIBLE);
        }
        // TextView：Content
        if (itemData != null && !TextUtils.isEmpty(itemData.myContent)) {
            mMyBuilder1Image1Text2BtnView.myTvContent.setVisibility(View.VISIBLE);
            if (itemData.contentSize > 0) {
                mMyBuilder1Image1Text2BtnView.myTvContent.setTextSize(itemData.contentSize);
            }
            if (itemData.lineExtra > 0) {
                // lineExtra is extra spacing in pixels added to each line, with the height
                // multiplier left at 1.0.
                mMyBuilder1Image1Text2BtnView.myTvContent.setLineSpacing(itemData.lineExtra, 1.0f);
            }
            if (itemData.contentColor != 0) {
                mMyBuilder1Image1Text2BtnView.myTvContent.setTextColor(itemData.contentColor);
            }

            // The first changeSize characters get changeColor; for content "Delete 3 items" and
            // changeSize 6, only "Delete" is tinted. changeSize must not exceed the content
            // length, or setSpan throws.
            if (itemData.changeSize > 0) {
                SpannableString red = new SpannableString(itemData.myContent);
                red.setSpan(new ForegroundColorSpan(itemData.changeColor),
                        0, itemData.changeSize,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                mMyBuilder1Image1Text2BtnView.myTvContent.setText(red);
            } else {
                mMyBuilder1Image1Text2BtnView.myTvContent.setText(itemData.myContent);
            }
        }

        if (itemData != null && mEditListener != null) {
            mMyBuilder1Image1Text2BtnView.myEditText.setVisibility(View.VISIBLE);
            // An empty hint falls back to the fixed default prompt.
            mMyBuilder1Image1Text2BtnView.myEditText.setHint(TextUtils.isEmpty(itemData.myEditHint) ? "请输入..." : itemData.myEditHint);
        }


        // Button：Ok
        if (itemData != null && !TextUtils.isEmpty(itemData.myOk)) {
            mMyBuilder1Image1Text2BtnView.myBtnOK.setText(itemData.myOk);
            mMyBuilder1Image1Text2BtnView.myBtnOK.setVisibility(View.VISIBLE);
            if (itemData.OKSize > 0) {
                mMyBuilder1Image1Text2BtnView.myBtnOK.setTextSize(itemData.OKSize);
            }
            if (itemData.OKColor != 0) {
                mMyBuilder1Image1Text2BtnView.myBtnOK.setTextColor(itemData.OKColor);
            }
            // Order on OK: positive listener, then the edit listener with the trimmed input, then
            // cancel.
            mMyBuilder1Image1Text2BtnView.myBtnOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (positiveButtonClickListener != null) {
                        // BUTTON1 has the same value as BUTTON_POSITIVE, so a listener can compare
                        // against either.
                        positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON1);
                    }
                    if (mEditListener != null) {
                        mEditListener.onEditResult(mMyBuilder1Image1Text2BtnView.myEditText.getText().toString().trim());
                    }
                    // cancel() rather than dismiss() means the base builder's OnCancelListener
                    // also fires after either button.
                    dialog.cancel();
                }
            });
        }
        // <Button>:Cancel
        if (itemData != null && !TextUtils.isEmpty(itemData.myCancel)) {
            mMyBuilder1Image1Text2BtnView.myBtnCancel.setText(itemData.myCancel);
            mMyBuilder1Image1Text2BtnView.myBtnCancel.setVisibility(View.VISIBLE);
            if (itemData.cancelSize > 0) {
                mMyBuilder1Image1Text2BtnView.myBtnCancel.setTextSize(itemData.cancelSize);
            }
            if (itemData.cancelColor != 0) {
                mMyBuilder1Image1Text2BtnView.myBtnCancel.setTextColor(itemData.cancelColor);
            }
            mMyBuilder1Image1Text2BtnView.myBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (negativeButtonClickListener != null) {
                        negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                    dialog.cancel();
                }
            });
        } else {
            // With no cancel text only OK is shown, so it gets the single-button background.
            mMyBuilder1Image1Text2BtnView.myBtnOK.setBackgroundResource(R.drawable.bg_jiaonang_d_yellow_r5_bottom);
        }

        // This runs after the single-button background, so a custom rightBtnBg takes precedence
        // over it.
        if(itemData!=null && itemData.rightBtnBg!=0){
            mMyBuilder1Image1Text2BtnView.myBtnOK.setBackgroundResource(itemData.rightBtnBg);
        }

        if(itemData!=null && itemData.leftBtnBg!=0){
            mMyBuilder1Image1Text2BtnView.myBtnCancel.setBackgroundResource(itemData.leftBtnBg);
        }

        //加入line_btn_top
        if (itemData != null && !TextUtils.isEmpty(itemData.myCancel) && !TextUtils.isEmpty(itemData.myOk)) {
            mMyBuilder1Image1Text2BtnView.myLine_btn.setVisibility(View.VISIBLE);
            mMyBuilder1Image1Text2BtnView.myLine_btn_top.setVisibility(View.VISIBLE);
        }

        //加入View
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * Called once from the constructor; the returned object is read only during initView, so later
     * edits to it affect only dialogs created afterwards.
     */
    public abstract MyBuilder1Image1Text2BtnData setItemData();

}
