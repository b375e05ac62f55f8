/*
 * A popup view with an on-screen keyboard that builds a digit string into editVal, starting from
 * the bean's password. After every key it mirrors the string onto the bean and reports a tag: One
 * after a digit is appended, Two after clearing or deleting. The background and the finish button
 * report Default.
 */
package com.jalnolix.jalnolix.windows.payPasswordWindow;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.data.bean.api.pay.PayWindowBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.widget.password.Keyboard;
import com.jalnolix.jalnolix.R;

/**
 * FileName:EditWindowView<br>
 * Note:自定义编辑框
 */
public class EditWindowView extends AbsView<AbsListenerTag, PayWindowBean> {

    private TextView mTitleTv;
    private Keyboard mKeyboard;

    private StringBuilder editVal;
    /**
     * Keyboard index maps to label: 0–8 are "1"–"9", 9 clears, 10 is "0", 11 deletes.
     */
    private static final String[] KEY = {"1", "2", "3", "4", "5", "6", "7", "8",
            "9", "清空", "0", "<<"};

    /**
     * Defaults to 8 digits unless setMaxLength changes it, e.g. through EditPopWindow.
     */
    private int maxLength = 8;

    public EditWindowView(Activity activity) {
        super(activity);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.window_edit_view;
    }

    @Override
    protected void onInitView() {
        findViewByIdOnClick(R.id.window_edit_ll);
        findViewByIdOnClick(R.id.window_edit_finish_tv);
        mTitleTv = (TextView) findViewByIdNoClick(R.id.window_edit_title_tv);
        mKeyboard = (Keyboard) findViewByIdOnClick(R.id.window_kv_edit);
        mKeyboard.setKeyboardKeys(KEY);
        editVal = new StringBuilder("");

    }

    @Override
    public void onFormatView() {

    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public void setData(PayWindowBean data, int position) {
        super.setData(data, position);
        // Continues from the bean's existing value, so reopening shows the earlier entry rather
        // than an empty string.
        editVal = new StringBuilder(data.getPassword());
        mTitleTv.setText(data.getTitle());
    }

    @Override
    protected void onClickView() {
        mKeyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                // Indices 0–8 and 10 are the digit keys.
                if (position < 11 && position != 9) {
                    if (editVal.length() >= maxLength)
                        return;
                    // Extra digits beyond maxLength and a leading 0 are ignored without any tag
                    // being sent; e.g. with maxLength 8 a ninth digit does nothing.
                    if (editVal.length() < 1 && value.equals("0"))
                        return;
                    editVal.append(value);
                    mData.setPassword(editVal.toString());
                    onTagDataClick(mData, mPosition, AbsListenerTag.One);
                } else if (position == 9) {//清空
                    editVal = new StringBuilder("");
                    mData.setPassword(editVal.toString());
                    onTagDataClick(mData, mPosition, AbsListenerTag.Two);
                } else if (position == 11) {//删除
                    // Deleting from a one-character or empty value leaves an empty builder, so
                    // deleteCharAt is never called on an empty string.
                    if (editVal.length() > 1)
                        editVal.deleteCharAt(editVal.length() - 1);
                    else
                        editVal = new StringBuilder("");
                    mData.setPassword(editVal.toString());
                    onTagDataClick(mData, mPosition, AbsListenerTag.Two);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.window_edit_ll:
            case R.id.window_edit_finish_tv:
                onTagDataClick(mData, mPosition, AbsListenerTag.Default);
                break;
        }
    }
}
