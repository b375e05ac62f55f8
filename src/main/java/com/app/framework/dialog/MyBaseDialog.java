/*
 * Dialog subclass whose constructor passes the context and theme resource straight to Dialog.
 */
package com.app.framework.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * MyBaseBuilder创建的Dialog
 */
public class MyBaseDialog extends Dialog {

    public MyBaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
