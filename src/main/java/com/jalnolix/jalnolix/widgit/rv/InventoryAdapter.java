/*
 * Binds InventoryItemBean rows through the common adapter, but its convert override sets nothing
 * on the holder.
 */
package com.jalnolix.jalnolix.widgit.rv;

import android.content.Context;

import com.jalnolix.jalnolix.template.adapter.CommonRvAdapter;
import com.jalnolix.jalnolix.template.adapter.CommonViewHolder;

public class InventoryAdapter extends CommonRvAdapter<InventoryItemBean> {

    public InventoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(CommonViewHolder holder, InventoryItemBean inventoryItemBean) {

    }
}
