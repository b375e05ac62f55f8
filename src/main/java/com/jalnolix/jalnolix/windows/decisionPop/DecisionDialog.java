/*
 * Builds a two-button prompt whose text, image and actions are chosen by the integer myResId in
 * the data a subclass returns from setItemData. Codes 1 to 4 cover not logged in, no bank card, no
 * payment password and no address, and code 5 covers an unsigned contract. initView wraps the
 * inflated layout in DecisionDialogView, fills it for the code, and wires both bottom buttons.
 * Each button closes the dialog, may open a screen through IntentManage, and then passes the same
 * code to the listener inherited from MyBaseBuilder.
 */
package com.jalnolix.jalnolix.windows.decisionPop;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.app.framework.dialog.MyBaseBuilder;
import com.app.framework.dialog.MyBaseDialog;
import com.app.framework.dialog.MyBuilder1Image1Text2BtnData;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

/**
 * 选择性提示框封装
 */
public abstract class DecisionDialog extends MyBaseBuilder {
    /**
     * Read once in the constructor. Its myResId is used here only as a case code, never as a
     * resource id.
     */
    private MyBuilder1Image1Text2BtnData itemData = null;
    private DecisionDialogView mDialogView = null;

    public DecisionDialog(Context context) {
        super(context);
        // Runs inside this constructor, so a subclass override executes before that subclass's own
        // field initializers and constructor body.
        this.itemData = setItemData();
    }

    /**
     * 设置之后的view的内容
     */
    @Override
    public MyBaseDialog initView(final MyBaseDialog dialog, View view) {
        mDialogView = new DecisionDialogView(view);
        if (itemData != null) {
            // For any code other than 1 to 5, or when itemData is null, the layout's default text
            // and image are left unchanged.
            switch (itemData.myResId) {
                case 1://未登录
                    mDialogView.mTv_content.setText(getContext().getResources().getString(R.string.not_login_notice));
                    mDialogView.mTv_bottom_one.setText(getContext().getResources().getString(R.string.login));
                    mDialogView.mTv_bottom_two.setText(getContext().getResources().getString(R.string.register));
                    mDialogView.mIv.setImageResource(R.mipmap.zhuce_image);
                    break;
                case 2://未绑卡
                    mDialogView.mTv_content.setText(getContext().getResources().getString(R.string.not_bind_card_notice));
                    mDialogView.mTv_bottom_one.setText(getContext().getResources().getString(R.string.bind_card));
                    mDialogView.mTv_bottom_two.setText(getContext().getResources().getString(R.string.see_again));
                    mDialogView.mIv.setImageResource(R.mipmap.bangka_image);
                    break;
                case 3://未设置支付码
                    mDialogView.mTv_content.setText(getContext().getResources().getString(R.string.not_set_password_notice));
                    mDialogView.mTv_bottom_one.setText(getContext().getResources().getString(R.string.set_password));
                    mDialogView.mTv_bottom_two.setText(getContext().getResources().getString(R.string.see_again));
                    mDialogView.mIv.setImageResource(R.mipmap.mima_image);
                    break;
                case 4://地址管理未设置
                    mDialogView.mTv_content.setText(getContext().getResources().getString(R.string.not_set_address_notice));
                    mDialogView.mTv_bottom_one.setText(getContext().getResources().getString(R.string.set_address));
                    mDialogView.mTv_bottom_two.setText(getContext().getResources().getString(R.string.see_again));
                    mDialogView.mIv.setImageResource(R.mipmap.dizhi_image);
                    break;
                //未签订合同
                case 5:
                    SpannableStringBuilder builder = new SpannableStringBuilder("该订单未签合同\u2000查看合同");
                    //可点击的文字
                    ClickableSpan clickSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            if (positiveButtonClickListener != null) {
                                // The link passes 1 rather than the case code 5, and it does not
                                // dismiss the dialog.
                                positiveButtonClickListener.onClick(dialog, 1);
                            }
                        }
                    };
                    //设置文字的前景色
                    builder.setSpan(new ForegroundColorSpan(Color.BLUE), builder.length() - 4, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    builder.setSpan(clickSpan, builder.length() - 4, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    mDialogView.mTv_content.setText(builder);
                    // Without LinkMovementMethod the TextView does not pass taps to the
                    // ClickableSpan.
                    mDialogView.mTv_content.setMovementMethod(LinkMovementMethod.getInstance());
                    mDialogView.mTv_bottom_one.setText(getContext().getResources().getString(R.string.agree_contract));
                    mDialogView.mTv_bottom_two.setText(getContext().getResources().getString(R.string.see_again));
                    mDialogView.mIv.setImageResource(R.mipmap.mima_image);
                    break;
                default:
                    break;
            }
        }

        // The first button dismisses the dialog before it navigates. Codes 1 to 4 each open their
        // own screen, while code 5 opens none but still reaches the listener with 5.
        mDialogView.mTv_bottom_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // When there is no data, the tap only closes the dialog and no listener is called.
                if (itemData == null) {
                    return;
                }
                switch (itemData.myResId) {
                    case 1://进到登录界面
                        IntentManage.getInstance().isLoginToDOActivity();
                        break;
                    case 2:
                        IntentManage.getInstance().toBindBankCardActivity();
                        break;
                    case 3:
                        IntentManage.getInstance().toVerificationIDActivity();
                        break;
                    case 4:
                        IntentManage.getInstance().toMyAddressActivity("PersonalCenter_MyAddress");
                        break;
                    default:
                        break;
                }
                if (positiveButtonClickListener != null) {
                    positiveButtonClickListener.onClick(dialog, itemData.myResId);
                }
            }
        });
        // The second button only navigates for code 1, which opens registration. For every other
        // code it just closes the dialog and reports the code to the negative listener.
        mDialogView.mTv_bottom_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (itemData == null) {
                    return;
                }
                if (itemData.myResId == 1) {//进到注册界面
                    IntentManage.getInstance().toRegisterActivity("register");
                }
                if (negativeButtonClickListener != null) {
                    negativeButtonClickListener.onClick(dialog, itemData.myResId);
                }
            }
        });

        dialog.setContentView(view);
        // The prompt can be dismissed with back or by touching outside it, and in that case
        // neither button listener runs.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Subclasses supply the content and code here. A null return leaves the layout as inflated,
     * and the buttons then only close the dialog.
     */
    public abstract MyBuilder1Image1Text2BtnData setItemData();

    @Override
    public int setResource() {
        // The layout must contain every id that DecisionDialogView looks up.
        return R.layout.window_decision;
    }

}
