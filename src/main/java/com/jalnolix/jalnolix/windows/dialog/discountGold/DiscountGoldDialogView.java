/*
 * Looks up the title, content, bottom button and close icon of the gold discount dialog once from
 * the inflated layout, so DiscountGoldDialog can set their text and click listeners.
 */
package com.jalnolix.jalnolix.windows.dialog.discountGold;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnolix.jalnolix.R;

public class DiscountGoldDialogView {

    public TextView   mTv_title    =null;
    public TextView   mTv_content    =null;
    public TextView   mTv_bottom    =null;
    public ImageView    mIv        =null;

    /**
     * Each id must exist in the given view; a missing one leaves that field null.
     */
    public DiscountGoldDialogView(View view) {
        mTv_title=view.findViewById(R.id.dialog_discount_gold_title_tv);
        mTv_content=view.findViewById(R.id.dialog_discount_gold_content_tv);
        mTv_bottom=view.findViewById(R.id.dialog_discount_gold_bottom_tv);
        mIv=view.findViewById(R.id.dialog_discount_gold_cancel_view);
    }
}
