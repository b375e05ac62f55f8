/*
 * Puts a loading dialog around a JsonCallback request. The dialog is built once in the
 * constructor, shown in onBefore and dismissed in onAfter, each time after the parent's own
 * handling runs.
 */
package com.app.data.callback;

import android.content.Context;
import android.support.annotation.Nullable;

import com.app.framework.dialog.LoadingDialog;
import com.app.framework.dialog.MyBaseDialog;
import com.app.framework.dialog.MyBuilder1Image1Text2BtnData;
import com.lzy.okgo.request.BaseRequest;

public abstract class DialogCallback<T> extends JsonCallback<T> {

    private MyBaseDialog dialog;

    private void initDialog(Context context) {
        // The anonymous LoadingDialog supplies an empty MyBuilder1Image1Text2BtnData as its item
        // data. create() then yields the dialog kept in the field and reused for every show and
        // dismiss.
        dialog = new LoadingDialog(context) {
            @Override
            public MyBuilder1Image1Text2BtnData setItemData() {
                return new MyBuilder1Image1Text2BtnData();
            }
        }.create();
    }

    public DialogCallback(Context context) {
        super();
        initDialog(context);
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onAfter(@Nullable T t, @Nullable Exception e) {
        super.onAfter(t, e);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
