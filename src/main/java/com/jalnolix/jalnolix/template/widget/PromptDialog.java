/*
 * Builds a title-less confirmation dialog entirely in code: a white rounded card with the message,
 * a hairline, and two equal-width buttons split by a one-pixel divider. Everything, including both
 * click handlers, is set up in the constructor. That means the public button fields and the
 * listener can be changed at any time before the user taps. The cancel button only dismisses the
 * dialog; the confirm button dismisses it and then calls the listener if one is set.
 */
package com.jalnolix.jalnolix.template.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.framework.utils.ScreenUtil;

/**
 * 询问框：一行提示文字，下方"取消"和"确定"两个按钮。
 * 两个按钮都会关闭弹框，只有"确定"通知监听。按钮文字可通过 mCancelTv / mConfirmTv 修改。
 */
public class PromptDialog extends Dialog {

    /**
     * 取消按钮
     */
    public TextView mCancelTv;
    /**
     * 确定按钮
     */
    public TextView mConfirmTv;

    /**
     * Null until set, and while null the confirm button only closes the dialog, just like cancel.
     */
    private OnDialogConfirmListener mConfirmListener;

    /**
     * 确定按钮的回调
     */
    public interface OnDialogConfirmListener {
        void onConfirm();
    }

    /**
     * The views are built here, so mCancelTv and mConfirmTv can be changed before show().
     */
    public PromptDialog(Context context, String content) {
        super(context);
        // Must come before setContentView, since requesting a window feature after content has
        // been added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(ScreenUtil.dip2px(context, 8));
        // The rounded corners show only because the window background is made transparent further
        // down.
        root.setBackground(bg);

        TextView contentTv = new TextView(context);
        contentTv.setText(content);
        contentTv.setTextSize(16);
        contentTv.setTextColor(0xFF333333);
        contentTv.setGravity(Gravity.CENTER);
        int padding = ScreenUtil.dip2px(context, 24);
        contentTv.setPadding(padding, padding, padding, padding);
        root.addView(contentTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        // Here the height 1 is in pixels, unlike the dp sizes around it.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        int buttonHeight = ScreenUtil.dip2px(context, 48);
        mCancelTv = createButton(context, "取消", 0xFF999999);
        // Width 0 with weight 1 on both buttons splits the row evenly around the 1px divider.
        buttons.addView(mCancelTv, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        View divider = new View(context);
        divider.setBackgroundColor(0xFFE5E5E5);
        buttons.addView(divider, new LinearLayout.LayoutParams(1, buttonHeight));
        mConfirmTv = createButton(context, "确定", 0xFFFF7421);
        buttons.addView(mConfirmTv, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background removes the default dialog frame so the card's
            // corners are visible; the width is fixed at 280dp and the height wraps the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ScreenUtil.dip2px(context, 280), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        mCancelTv.setOnClickListener(v -> dismiss());
        mConfirmTv.setOnClickListener(v -> {
            // Dismiss comes first, so a listener that opens another dialog or screen does so while
            // this one is already closing.
            dismiss();
            if (mConfirmListener != null) {
                mConfirmListener.onConfirm();
            }
        });
    }

    private TextView createButton(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    /**
     * 设置"确定"的回调，可在 show() 之后设置
     */
    public void setOnDialogConfirmListener(OnDialogConfirmListener listener) {
        mConfirmListener = listener;
    }
}
