/*
 * Binds each tracking entry to an item_rv_express row, setting its content and time text and
 * showing or hiding two divider views depending on where the row sits in the adapter.
 */
package com.jalnolix.jalnolix.widgit.express

import android.content.Context
import com.app.data.bean.api.order.ExpressItemBean
import com.jalnolix.jalnolix.R
import com.jalnolix.jalnolix.template.adapter.CommonRvAdapter
import com.jalnolix.jalnolix.template.adapter.CommonViewHolder

class ExpressAdapter(context: Context?) : CommonRvAdapter<ExpressItemBean>(context, R.layout.item_rv_express) {

    override fun convert(mHolder: CommonViewHolder, item: ExpressItemBean) {
        // Adapter positions are offset by one for the header view
        mHolder.setVisible(R.id.dividerView2, (mData.size != mHolder.adapterPosition))
                .setVisible(R.id.dividerView, (mHolder.adapterPosition != 1))
                .setText(R.id.item_rv_express_content, item.context)
                .setText(R.id.item_rv_express_time, item.time)
    }
}
