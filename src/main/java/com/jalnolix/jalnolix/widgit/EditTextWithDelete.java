/*
 * Edit text that shows a clear icon at its right edge while it holds text and empties itself when
 * that icon is tapped. A TextWatcher sets or removes the right compound drawable on every text
 * change. onTouchEvent hit-tests the finger-up position against the icon's area, then passes every
 * event on to normal EditText handling.
 */
package com.jalnolix.jalnolix.widgit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.jalnolix.jalnolix.R;

/**
 * 带删除按钮的输入框
 */

public class EditTextWithDelete extends AppCompatEditText {

    private Context context;
    private Drawable mClearDrawable;

    public EditTextWithDelete(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public EditTextWithDelete(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public EditTextWithDelete(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        // Loaded once and reused each time the icon is shown again.
        mClearDrawable = ContextCompat.getDrawable(context, R.mipmap.denglu_qingchu_icon);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                setDraw();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void setDraw() {
        // Only the right slot is used; any left, top or bottom compound drawables are removed each
        // time.
        if (length() > 0) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, mClearDrawable, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mClearDrawable != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                    int x = (int) event.getX();
                    // The x range is the strip between the text area and the right padding, where
                    // the drawable sits. For example, width 600, paddingRight 20 and
                    // totalPaddingRight 80 accept x from 521 to 579.
                    boolean isInnerWidth = x > (getWidth() - getTotalPaddingRight()) && x < (getWidth() - getPaddingRight());
                    int height = mClearDrawable.getBounds().height();
                    int y = (int) event.getY();
                    // Treats the icon as vertically centred. For example, view height 120 and icon
                    // height 48 give distance 36, so y from 37 to 83 hits. Bounds are set only
                    // once the icon has been shown, so before then the height is 0 and nothing
                    // hits.
                    int distance = (getHeight() - height) / 2;
                    boolean isInnerHeight = y > distance && y < (distance + height);
                    if (isInnerHeight && isInnerWidth) {
                        setText("");
                        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                    break;
            }
        }
        // The event always reaches the superclass, so a tap on the icon still updates focus and
        // cursor as usual.
        return super.onTouchEvent(event);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }
}
