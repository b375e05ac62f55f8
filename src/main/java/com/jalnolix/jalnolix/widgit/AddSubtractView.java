/*
 * Quantity stepper: a plus and a minus image around a number label, inflated from
 * view_add_subtract into this LinearLayout. The count num starts at 1 and the buttons never take
 * it below 1. Each tap updates the label and reports the new count to the optional
 * onSelectListener. The minus button is disabled and shown with the dimmed image while the count
 * is 1. setNum and setTextNum act separately: one sets the count without touching the label, the
 * other sets the label without touching the count.
 */
package com.jalnolix.jalnolix.widgit;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnolix.jalnolix.R;

/**
 * 加减view
 */

public class AddSubtractView extends LinearLayout implements View.OnClickListener {


    private ImageView mIv_add;
    private ImageView mIv_subtract;
    private TextView mTv;

    private int num;

    public onSelectListener getOnSelectListener() {
        return onSelectListener;
    }

    public AddSubtractView setOnSelectListener(onSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
        return this;
    }

    private onSelectListener onSelectListener;

    public int getNum() {
        return num;
    }

    /**
     * Sets the count only; the label and button states are not refreshed, so the next tap
     * continues from this value.
     */
    public AddSubtractView setNum(int num) {
        this.num = num;
        return this;
    }

    public AddSubtractView(Context context) {
        super(context);
        initView(context);
    }

    public AddSubtractView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AddSubtractView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with a null root, so layout attributes on the layout's root element are ignored
        // and the view is added with default params.
        View view = LayoutInflater.from(context).inflate(R.layout.view_add_subtract, null);

        mIv_add = (ImageView) view.findViewById(R.id.view_add_subtract_add_iv);
        mIv_subtract = (ImageView) view.findViewById(R.id.view_add_subtract_subtract_iv);
        mTv = (TextView) view.findViewById(R.id.view_add_subtract_num_tv);
        mIv_add.setOnClickListener(this);
        mIv_subtract.setOnClickListener(this);
        // The start state must match the floor in onClick: count 1 with minus disabled.
        num = 1;
        mIv_subtract.setEnabled(false);
        mIv_subtract.setImageResource(R.mipmap.less_image);
        addView(view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_add_subtract_add_iv:
                // Any increment leaves the count at 2 or more, so minus is re-enabled and
                // highlighted.
                mIv_subtract.setImageResource(R.mipmap.less_gaoliang_image);
                mIv_subtract.setEnabled(true);
                num++;
                mTv.setText("" + num);
                if (null != onSelectListener) {
                    onSelectListener.onAddSubtractClick(num);
                }
                break;
            case R.id.view_add_subtract_subtract_iv:
                // Tapping minus at 2 lands on 1 and disables minus; at 5 it gives 4 and minus
                // stays enabled.
                if (num <= 2) {
                    mIv_subtract.setEnabled(false);
                    mIv_subtract.setImageResource(R.mipmap.less_image);
                    num = 1;
                } else {
                    mIv_add.setEnabled(true);
                    mIv_add.setImageResource(R.mipmap.plus_image);
                    num = num - 1;
                }
                mTv.setText("" + num);
                if (null != onSelectListener) {
                    onSelectListener.onAddSubtractClick(num);
                }
                break;
        }
    }

    /**
     * Changes only the label and leaves num as it is. str must be an integer string for parseInt.
     * A value above 1 enables minus, but 1 or less does not disable it.
     */
    public void setTextNum(String str) {
        if (!TextUtils.isEmpty(str)) {
            if (null != mTv) {
                mTv.setText(str);
                //加大于1，减可以点击
                if (Integer.parseInt(str) > 1) {
                    mIv_subtract.setEnabled(true);
                    mIv_subtract.setImageResource(R.mipmap.less_gaoliang_image);
                }
            }
        }
    }

    public interface onSelectListener {
        void onAddSubtractClick(int num);
    }
}
