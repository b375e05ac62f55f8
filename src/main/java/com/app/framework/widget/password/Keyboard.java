/*
 * Builds a grid of text keys from a string array, three per row, inside a vertical layout whose
 * grey background shows through the small margins as separator lines. setKeyboardKeys rebuilds all
 * rows. Each key's click reports its array index and text to the single listener, which may be set
 * before or after the keys are built.
 */
package com.app.framework.widget.password;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.framework.utils.ScreenUtil;

/**
 * 数字键盘：按键每行3个，点击时回调按键位置和按键文字
 */
public class Keyboard extends LinearLayout {

    private static final int COLUMNS = 3;

    private OnClickKeyboardListener mListener;

    public Keyboard(Context context) {
        super(context);
        init();
    }

    public Keyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setBackgroundColor(0xffdddddd);
    }

    /**
     * 设置按键，按顺序每行3个
     */
    public void setKeyboardKeys(String[] keys) {
        // Clears earlier rows, so calling again replaces the keys rather than appending to them.
        removeAllViews();
        int keyHeight = ScreenUtil.dip2px(getContext(), 50);
        // At least 1 px: half of 1 dp rounded down, plus 1. If 1 dp is 3 px, the gap is 3/2+1 = 2
        // px.
        int gap = ScreenUtil.dip2px(getContext(), 1) / 2 + 1;
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            // Indices 0, 3, 6 and so on open a new row. In a short last row the weights are shared
            // only among the keys present, so those keys stretch to fill the width.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, keyHeight);
                rowParams.topMargin = gap;
                addView(row, rowParams);
            }
            // Copied into finals so each click listener keeps its own index and text.
            final int position = i;
            final String value = keys[i];
            TextView key = new TextView(getContext());
            key.setText(value);
            key.setGravity(Gravity.CENTER);
            key.setTextColor(0xff333333);
            key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            key.setBackgroundColor(Color.WHITE);
            key.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so a listener set after the keys are
                    // built still receives clicks.
                    if (mListener != null) {
                        mListener.onKeyClick(position, value);
                    }
                }
            });
            LayoutParams keyParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            // Only keys after the first in a row get a left margin, so gaps appear between keys
            // but not at the row edges.
            if (i % COLUMNS != 0) {
                keyParams.leftMargin = gap;
            }
            row.addView(key, keyParams);
        }
    }

    public void setOnClickKeyboardListener(OnClickKeyboardListener listener) {
        mListener = listener;
    }

    /**
     * 按键点击回调
     */
    public interface OnClickKeyboardListener {

        /**
         * @param position 按键位置
         * @param value    按键文字
         */
        void onKeyClick(int position, String value);
    }
}
