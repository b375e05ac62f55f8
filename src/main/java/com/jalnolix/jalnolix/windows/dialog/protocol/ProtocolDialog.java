/*
 * Shows the protocol dialog from the dialog_protocol layout. The constructor pulls data from the
 * subclass's setItemData. initView binds the views through ProtocolDialogView and wires three
 * taps. The agreement and privacy texts open a web detail page keyed by a fixed name while the
 * dialog stays open, and the delete icon cancels the dialog.
 */
package com.jalnolix.jalnolix.windows.dialog.protocol;

import android.content.Context;
import android.view.View;

import com.app.framework.dialog.MyBaseBuilder;
import com.app.framework.dialog.MyBaseDialog;
import com.app.framework.dialog.MyBuilder1Image1Text2BtnData;
import com.app.framework.dialog.MyBuilder1Image1Text2BtnEditListener;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

public abstract class ProtocolDialog extends MyBaseBuilder {

    /* ============ 3. View ============ */
    private ProtocolDialogView mDialogView   = null;
    /* ============ 1. DATA ============ */
    private MyBuilder1Image1Text2BtnData    itemData =null;
    /* ============ 2. Listener ============ */
    private MyBuilder1Image1Text2BtnEditListener     mEditListener       = null;
    /**
     * Runs inside the constructor, before subclass field initializers, so implementations must not
     * rely on their own fields.
     */
    public abstract MyBuilder1Image1Text2BtnData setItemData();

    @Override
    public int setResource() {
        return R.layout.dialog_protocol;
    }

    //构造方法
    public ProtocolDialog(Context context) {
        super(context);
        itemData = setItemData();
    }

    //Listener
    public ProtocolDialog addEditListener(MyBuilder1Image1Text2BtnEditListener listener){
        mEditListener=listener;
        return this;
    }

    @Override
    public MyBaseDialog initView(final MyBaseDialog dialog, View layout){
        mDialogView =new ProtocolDialogView(layout);

        // Both links pass the same empty second argument; only the page key differs between them.
        mDialogView.mTv_agreement.setOnClickListener(view -> IntentManage.getInstance().toWebDetailActivity("app_register_protocol",""));//注册协议
        mDialogView.mTv_protocol.setOnClickListener(view ->  IntentManage.getInstance().toWebDetailActivity("app_private","")); //隐私协议
        mDialogView.mIv_delete.setOnClickListener(view -> dialog.cancel());



        dialog.setContentView(layout);
        return dialog;
    }

}
