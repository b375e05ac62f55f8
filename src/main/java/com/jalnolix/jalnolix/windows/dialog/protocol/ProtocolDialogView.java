/*
 * Holds the agreement link, privacy link and delete icon found in the protocol dialog layout,
 * which must contain all three ids or the matching field stays null.
 */
package com.jalnolix.jalnolix.windows.dialog.protocol;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnolix.jalnolix.R;

public class ProtocolDialogView {

    public TextView mTv_agreement = null;
    public TextView mTv_protocol = null;
    public ImageView mIv_delete = null;

    public ProtocolDialogView(View view) {
        mTv_agreement = view.findViewById(R.id.activity_register_agreement_tv);
        mTv_protocol = view.findViewById(R.id.activity_register_private_tv);
        mIv_delete = view.findViewById(R.id.iv_delete);
    }
}
