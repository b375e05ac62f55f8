/*
 * Shows the digit-entry view in a popup. Tag Default closes the popup and is forwarded. Tags One
 * (a digit was added) and Two (the value was cleared or shortened) are forwarded while the popup
 * stays open, so the caller can follow each keystroke.
 */
package com.jalnolix.jalnolix.windows.payPasswordWindow;

import android.app.Activity;

import com.app.data.bean.api.pay.PayWindowBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsPopWindow.AbsPopWindow;

/**
 * Package: com.jalnolix.jalnolix.windows.payPasswordWindow
 * FileName: EditPopWindow
 * Note: 交易密码输入框
 */
public class EditPopWindow extends AbsPopWindow<PayWindowBean, EditWindowView, AbsListenerTag> {

    public EditPopWindow(Activity activity) {
        super(activity);
    }

    @Override
    protected EditWindowView onInitPopView() {
        popView = new EditWindowView(getActivity());
        popView.setDatListener(new AbsTagDataListener<PayWindowBean, AbsListenerTag>() {
            @Override
            public void onClick(PayWindowBean t, int position, AbsListenerTag tag) {
                if (tag == AbsListenerTag.Default) {
                    dismiss();
                    onTagClick(t, position, AbsListenerTag.Default);
                }
                if (tag == AbsListenerTag.One) {
                    onTagClick(t, position, AbsListenerTag.One);
                }
                if (tag == AbsListenerTag.Two) {
                    onTagClick(t, position, AbsListenerTag.Two);
                }
            }
        });
        return popView;
    }

    /**
     * 最大输入长度
     *
     * @param maxLength
     */
    public void setMaxLength(int maxLength) {
        // Delegates to the view, so popView must already exist when this is called.
        popView.setMaxLength(maxLength);
    }

    @Override
    protected void setViewData() {
        popView.setData(getPopData(), -1);
    }
}
