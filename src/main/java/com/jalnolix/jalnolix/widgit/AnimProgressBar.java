/*
 * Seek bar used as a display-only progress bar. init fixes the range to 0–100, sets 20dp
 * horizontal and 10dp vertical padding, and applies seekbar_progress_drawable. It also disables
 * the control so the user cannot drag it.
 */
package com.jalnolix.jalnolix.widgit;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalnolix.jalnolix.R;

public class AnimProgressBar extends AppCompatSeekBar implements View.OnTouchListener {

    private AnimationDrawable drawable;

    public AnimProgressBar(Context context) {
        super(context);
        init();
    }

    public AnimProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AnimProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setMax(100);
        setThumbOffset(dip2px(getContext(), 0));
        int padding_h = dip2px(getContext(),20);
        int padding_v = dip2px(getContext(),10);
        setPadding(padding_h, padding_v, padding_h, padding_v);
        setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.seekbar_progress_drawable));
        setEnabled(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }


    public void cancleAnim() {
    }

    /**
     * Converts dp to pixels by the display density, rounding to the nearest pixel. For example,
     * 20dp at density 2.75 gives 20 × 2.75 + 0.5 = 55.5, cast to 55.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Returning true consumes the touch on any view this is registered with as a listener.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
