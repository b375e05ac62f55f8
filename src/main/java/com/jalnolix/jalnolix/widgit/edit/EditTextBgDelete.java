/*
 * Draws a white rounded background whose 1-pixel stroke changes color with focus, and shows a
 * clear icon as the right compound drawable only while the field has focus and holds text. Text
 * changes and focus changes both go through updateButton, and focus changes also restyle the
 * stroke of the shared mBackground in place. A tap released over the icon's column empties the
 * text, and that text change hides the icon again.
 */
package com.jalnolix.jalnolix.widgit.edit;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.app.framework.utils.ScreenUtil;
import com.jalnolix.jalnolix.R;

/**
 * 带圆角边框背景和清除按钮的输入框：获得焦点时边框变为主题色；
 * 有焦点且有内容时右侧显示清除按钮，点按钮清空内容。
 */
public class EditTextBgDelete extends AppCompatEditText {

    /**
     * Loaded once in init; updateButton puts this same instance into the right drawable slot or
     * takes it out.
     */
    private Drawable mClearDrawable;
    /**
     * Kept after setBackground so updateBackground can change the stroke of the background that is
     * already showing.
     */
    private GradientDrawable mBackground;

    public EditTextBgDelete(Context context) {
        super(context);
        init();
    }

    public EditTextBgDelete(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextBgDelete(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all three constructors.
     */
    private void init() {
        mClearDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.denglu_qingchu_icon);
        mBackground = new GradientDrawable();
        mBackground.setColor(0xFFFFFFFF);
        mBackground.setCornerRadius(ScreenUtil.dip2px(getContext(), 4));
        setBackground(mBackground);
        int padding = ScreenUtil.dip2px(getContext(), 10);
        // Left and right padding become 10dp whatever the layout set; top and bottom padding are
        // kept.
        setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
        // Sets the first stroke; hasFocus() decides which of the two colors it gets.
        updateBackground(hasFocus());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Also runs for the setText("") from a tap on the icon, where length 0 hides the
                // icon.
                updateButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 隐藏清除按钮，直到下一次在有焦点时输入或重新获得焦点
     */
    public void hideButton() {
        setClearDrawable(null);
    }

    private void updateButton() {
        // Example: with focus and text "ab", length 2 shows the icon; when focus leaves or the
        // text is emptied, null removes it.
        setClearDrawable(hasFocus() && length() > 0 ? mClearDrawable : null);
    }

    /**
     * Keeps the left, top and bottom drawables from the layout; only the right one changes.
     */
    private void setClearDrawable(Drawable drawable) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawable != null) {
            // setCompoundDrawables draws with the drawable's current bounds, so without this the
            // icon could have empty bounds and not show.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        setCompoundDrawables(drawables[0], drawables[1], drawable, drawables[3]);
    }

    private void updateBackground(boolean focused) {
        // The stroke width is 1 pixel, not 1dp.
        mBackground.setStroke(1, focused ? 0xFFFF7421 : 0xFFE5E5E5);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateBackground(focused);
        updateButton();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 of getCompoundDrawables() is the right drawable; when it is null, every touch
        // goes straight to the base class.
        Drawable right = getCompoundDrawables()[2];
        if (right != null && event.getAction() == MotionEvent.ACTION_UP) {
            // The tap counts when it lands in the column of the right drawable.
            boolean inButton = event.getX() > getWidth() - getTotalPaddingRight()
                    && event.getX() < getWidth() - getPaddingRight();
            // getTotalPaddingRight() includes the padding, the drawable and the drawable padding;
            // with width 300, padding 10 and a 20px icon, only x between 270 and 290 counts.
            if (inButton) {
                setText("");
                // Consuming the ACTION_UP keeps the base class from handling this release.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
