/*
 * Wraps the payment password view in a popup and decides, per tag, whether the popup closes and
 * whether the caller hears about it. Default closes the popup and is forwarded. Cancel only closes
 * it. One is forwarded first and then closes the popup unless the bean asks to stay. Two, the
 * finished password, is forwarded with the popup kept open.
 */
package com.jalnolix.jalnolix.windows.payPasswordWindow;

import android.app.Activity;

import com.app.data.bean.api.pay.PayWindowBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsPopWindow.AbsPopWindow;

/**
 * Package: com.jalnolix.jalnolix.windows.payPasswordWindow
 * FileName: PayPopWindow
 * Note: 交易密码框
 */
public class PayPopWindow extends AbsPopWindow<PayWindowBean, PayWindowView, AbsListenerTag> {

    public PayPopWindow(Activity activity) {
        super(activity);
    }

    @Override
    protected PayWindowView onInitPopView() {
        popView = new PayWindowView(getActivity());
        popView.setDatListener(new AbsTagDataListener<PayWindowBean, AbsListenerTag>() {
            @Override
            public void onClick(PayWindowBean t, int position, AbsListenerTag tag) {
                if (tag == AbsListenerTag.Default) {
                    dismiss();
                    onTagClick(t, position, AbsListenerTag.Default);
                }

                //点击背景
                if (tag == AbsListenerTag.Cancel) {
                    dismiss();
                }
                //忘记密码
                if (tag == AbsListenerTag.One) {
                    // The listener runs before the isCancelForget check, so it can decide through
                    // the bean whether the popup stays open.
                    onTagClick(t, position, AbsListenerTag.One);
                    if (t.isCancelForget()) {
                        return;
                    } else {
                        dismiss();
                    }
                }
                //密码校验
                if (tag == AbsListenerTag.Two) {
                    onTagClick(t, position, AbsListenerTag.Two);
                }


            }
        });
        return popView;
    }

    @Override
    protected void setViewData() {
        popView.setData(getPopData(), -1);
    }
}
