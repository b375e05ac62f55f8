/*
 * Holds a password of up to six characters in a StringBuilder and mirrors its length onto six
 * equal cells, showing a dot in each filled cell. Input comes through add, remove and clear, and
 * each of them redraws the cells. The listener fires when add brings the length to exactly six.
 */
package com.app.framework.widget.password;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.framework.utils.ScreenUtil;

/**
 * 6位支付密码输入框：每位显示为圆点，由 Keyboard 输入，输满6位时回调
 */
public class PayEditText extends LinearLayout {

    private static final int LENGTH = 6;
    private static final String DOT = "●";

    /**
     * The entered text is kept only here; the cells show dots, never the characters.
     */
    private final StringBuilder mPassword = new StringBuilder();
    private final TextView[] mTextViews = new TextView[LENGTH];
    private OnInputFinishedListener mListener;

    public PayEditText(Context context) {
        super(context);
        init(context);
    }

    public PayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        border.setColor(0xffffffff);
        border.setStroke(ScreenUtil.dip2px(context, 1), 0xffcccccc);
        setBackground(border);
        int size = ScreenUtil.dip2px(context, 45);
        for (int i = 0; i < LENGTH; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(0xff333333);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            addView(tv, new LayoutParams(0, size, 1));
            mTextViews[i] = tv;
        }
    }

    /**
     * 追加一位，已满6位时忽略；输满时回调 onInputFinished
     */
    public void add(String value) {
        // Input after six characters is dropped, so the finished callback does not repeat until
        // remove or clear frees a slot.
        if (mPassword.length() >= LENGTH) {
            return;
        }
        // Length counts characters, so a two-character value fills two cells and an empty string
        // changes nothing.
        mPassword.append(value);
        refresh();
        // Checked after refresh, so the sixth dot is already shown when the listener runs.
        if (mPassword.length() == LENGTH && mListener != null) {
            mListener.onInputFinished(mPassword.toString());
        }
    }

    /**
     * 删除最后一位
     */
    public void remove() {
        if (mPassword.length() > 0) {
            mPassword.deleteCharAt(mPassword.length() - 1);
            refresh();
        }
    }

    /**
     * 清空
     */
    public void clear() {
        // Clearing redraws all cells blank and does not call the listener.
        mPassword.setLength(0);
        refresh();
    }

    /**
     * 已输入的密码
     */
    public String getText() {
        return mPassword.toString();
    }

    private void refresh() {
        for (int i = 0; i < LENGTH; i++) {
            // Cell i shows a dot while i is below the length: with 4 characters, cells 0 to 3 get
            // dots and cells 4 and 5 are blank.
            mTextViews[i].setText(i < mPassword.length() ? DOT : "");
        }
    }

    public void setOnInputFinishedListener(OnInputFinishedListener listener) {
        mListener = listener;
    }

    /**
     * 输满6位的回调
     */
    public interface OnInputFinishedListener {
        void onInputFinished(String content);
    }
}
