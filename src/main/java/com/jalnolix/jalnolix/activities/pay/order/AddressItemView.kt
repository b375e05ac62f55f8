/*
 * Wraps the address item layout in a FrameLayout that switches between showing one address and an
 * empty placeholder. The init block hides the address block, and setAddress then shows it and
 * hides the placeholder for a non-null address. A null address reverses that.
 */
package com.jalnolix.jalnolix.activities.pay.order

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.app.data.bean.api.mall.AddressBean

import kotlin.jvm.JvmOverloads

class AddressItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        View.inflate(context, com.jalnolix.jalnolix.R.layout.item_view_address, this)
        // Until setAddress receives an address, only the empty placeholder area is visible.
        findViewById<ConstraintLayout>(com.jalnolix.jalnolix.R.id.item_rv_address_layout)?.visibility = View.GONE
    }

    fun setAddress(item: AddressBean?) {
        if (item != null) {
            findViewById<ConstraintLayout>(com.jalnolix.jalnolix.R.id.item_rv_address_layout)?.visibility = View.VISIBLE
            findViewById<TextView>(com.jalnolix.jalnolix.R.id.item_rv_address_empty)?.visibility = View.GONE
            // The top line shows addressDesc2 and the line below shows the address field.
            findViewById<TextView>(com.jalnolix.jalnolix.R.id.item_rv_address).text = item.addressDesc2
            findViewById<TextView>(com.jalnolix.jalnolix.R.id.item_rv_address_desc).text = item.address
            // The name and mobile number are joined with two spaces.
            findViewById<TextView>(com.jalnolix.jalnolix.R.id.item_rv_address_info).text = "${item.name}  ${item.mobile}"
        } else {
            findViewById<ConstraintLayout>(com.jalnolix.jalnolix.R.id.item_rv_address_layout)?.visibility = View.GONE
            findViewById<TextView>(com.jalnolix.jalnolix.R.id.item_rv_address_empty)?.visibility = View.VISIBLE
        }
    }
}
