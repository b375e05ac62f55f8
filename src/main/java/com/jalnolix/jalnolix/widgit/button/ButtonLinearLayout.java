/*
 * Builds a row of text buttons at run time. addNormal, addSelected and addSelected2 each inflate
 * one item view, style it with one of three colour and background pairs, and append it with equal
 * side margins. Each call returns the layout so calls can be chained. The layout shows itself when
 * a button is added and hides itself when cleared. A click reports the button's own text to the
 * listener, which is read at click time, so it may be set before or after the buttons are added.
 */
package com.jalnolix.jalnolix.widgit.button;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.framework.utils.ScreenUtil;
import com.jalnolix.jalnolix.R;

public class ButtonLinearLayout extends LinearLayout {

    public ButtonLinearLayout(Context context) {
        this(context, null);
    }

    public ButtonLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    //字体颜色
    private int textColorNormal;
    private int textColorSelected;
    private int textColorSelected2;

    //背景资源
    private int bgResNormal;
    private int bgResSelected;
    private int bgResSelected2;

    //padding
    private int left_right;
    private int top_bottom;

    //外边距与高度
    private int mHorizontalMargin;
    private int buttonHeight;


    /**
     * Both shorter constructors delegate here, so initStyle runs exactly once whichever
     * constructor is used.
     */
    public ButtonLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyle();
    }

    private void initStyle() {
        textColorNormal = ContextCompat.getColor(getContext(), R.color.black_32);
        textColorSelected = ContextCompat.getColor(getContext(), R.color.white);
        textColorSelected2 = ContextCompat.getColor(getContext(), R.color.golden_ee);

        // Normal and selected share one background and differ only in text colour; the third style
        // uses the hollow drawable.
        bgResNormal = R.drawable.shape_golden_ee_2dp;
        bgResSelected = R.drawable.shape_golden_ee_2dp;
        bgResSelected2 = R.drawable.hollow_golden_ee_2dp;

        left_right = ScreenUtil.dpToPx(5);
        top_bottom = ScreenUtil.dpToPx(10);
        mHorizontalMargin = ScreenUtil.dpToPx(10);
        buttonHeight = ScreenUtil.dpToPx(26);
    }

    public ButtonLinearLayout addNormal(String text) {
        return addBtn(text, 1);
    }

    public ButtonLinearLayout addSelected(String text) {
        return addBtn(text, 2);
    }

    public ButtonLinearLayout addSelected2(String text) {
        return addBtn(text, 3);
    }

    @Override
    public void removeAllViews() {
        // Clearing also hides the layout, so an empty row takes no space until the next non-empty
        // add makes it visible again.
        super.removeAllViews();
        super.setVisibility(GONE);
    }

    private ButtonLinearLayout addBtn(String text, int type) {
        // Null or empty text adds nothing and leaves visibility unchanged, but this is still
        // returned so a chain continues.
        if (!TextUtils.isEmpty(text)) {
            super.setVisibility(VISIBLE);
            // Inflating with a null parent drops the item's own layout parameters, which is why
            // explicit wrap-content parameters are built below.
            TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_linear_button, null);
            textView.setText(text);
            switch (type) {
                case 1:
                    textView.setTextColor(textColorNormal);
                    textView.setBackgroundResource(bgResNormal);
                    break;
                case 2:
                    textView.setTextColor(textColorSelected);
                    textView.setBackgroundResource(bgResSelected);
                    break;
                case 3:
                    textView.setTextColor(textColorSelected2);
                    textView.setBackgroundResource(bgResSelected2);
                    break;
            }
            // The text doubles as the tag that the click hands back, so two buttons with the same
            // text report the same value.
            textView.setTag(text);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(((String) v.getTag()));
                    }
                }
            });
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each button carries the margin on both sides, so neighbours end up two margins
            // apart.
            lp.setMargins(mHorizontalMargin, 0, mHorizontalMargin, 0);
            super.addView(textView, lp);
        }

        return this;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String text);
    }
}
