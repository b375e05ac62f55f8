/*
 * Opens the invoice title picker when the invoice count is positive; otherwise it goes straight to
 * the fill-in screen with a new title that carries only the given content.
 */
package com.jalnolix.jalnolix.activities.mall.invoice

import com.app.data.bean.api.mall.AddressBean
import com.app.data.bean.api.order.InvoiceItemBean
import com.jalnolix.jalnolix.utils.intent.IntentManage

import kotlin.jvm.JvmStatic

object InvoiceUtils {
    @JvmStatic
    fun checkInvoice(invoiceNum: Int, invoiceContent: String, mSelectAddress: AddressBean?, name: String? = "", id: Int? = 0) {
        if (invoiceNum > 0) {
            // A null id becomes 0, so the picker preselects nothing unless a title has id 0.
            IntentManage.getInstance().toInvoiceTitle(invoiceContent, mSelectAddress, id  ?: 0, name)
        } else {
            IntentManage.getInstance().toFillInTheInvoice(InvoiceItemBean().apply { this.invoiceContent = invoiceContent }, mSelectAddress, name)
        }
    }
}
