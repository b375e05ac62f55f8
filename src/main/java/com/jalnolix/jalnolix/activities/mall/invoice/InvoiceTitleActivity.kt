/*
 * Shows the invoice titles fetched from the mall API and lets the user pick one, with the title
 * whose id was passed in shown as selected. onInitIntent reads the invoice content, address,
 * selected id and name from the intent, and initView builds the list adapter. requestData fills
 * that adapter when the response arrives, so the lateinit adapter must already exist by then.
 * Choosing a title opens the invoice fill-in screen with that title, the address and the name,
 * then closes this screen. Tapping the checkbox of the title that is already selected only clears
 * that selection and posts an "Invoice" event.
 */
package com.jalnolix.jalnolix.activities.mall.invoice

import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager

import com.app.data.apiUtils.ApiUtils
import com.app.data.bean.api.mall.AddressBean
import com.app.data.bean.api.order.InvoiceItemBean
import com.app.data.callback.JsonCallback
import com.app.framework.data.RequestBean
import com.app.framework.event.EventModel
import com.jalnolix.jalnolix.R
import com.jalnolix.jalnolix.template.activity.BaseTemplateActivity
import com.jalnolix.jalnolix.template.adapter.BaseItemSelectAdapter
import com.jalnolix.jalnolix.template.adapter.CommonViewHolder
import com.jalnolix.jalnolix.utils.intent.IntentManage
import com.jalnolix.jalnolix.utils.intent.IntentManage_Tag
import kotlinx.android.synthetic.main.activity_invoice_title.*

import okhttp3.Call
import okhttp3.Response

class InvoiceTitleActivity : BaseTemplateActivity() {
    private var addressBean: AddressBean? = null
    private lateinit var mInvoiceAdapter: BaseItemSelectAdapter<InvoiceItemBean>
    private var mSelectId = 0
    private var invoiceContent = ""
    private var name: String = ""

    override fun onInitIntent() {
        super.onInitIntent()
        // A missing extra gives an empty string, and requestData copies this content onto every
        // fetched title.
        invoiceContent = intent?.getStringExtra("InvoiceContent") ?: ""
        addressBean = intent?.getSerializableExtra("Address") as AddressBean?
        mSelectId = intent?.getIntExtra("Id", 0) ?: 0
        name = intent?.getStringExtra(IntentManage_Tag.Name) ?: ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_invoice_title
    }

    override fun requestData() {
        ApiUtils.getMall().getInvoiceTitleList(null, object : JsonCallback<RequestBean<MutableList<InvoiceItemBean>>?>() {
            override fun onSuccess(t: RequestBean<MutableList<InvoiceItemBean>>?, call: Call?, response: Response?) {
                t?.data?.let {
                    // Each title gets the passed-in content and is selected only if its id equals
                    // mSelectId; for example, with mSelectId 5 and ids 3, 5 and 7, only the second
                    // is marked.
                    it.forEachIndexed { index, invoiceTitle ->
                        invoiceTitle.invoiceContent = invoiceContent
                        it[index].isSelect = it[index].id == mSelectId
                    }
                    // If the response or its data is null, the adapter keeps its current items.
                    mInvoiceAdapter.replaceData(it)
                }
            }
        })
    }

    override fun initView() {
        addTitleBar("发票抬头")
        mInvoiceAdapter = object : BaseItemSelectAdapter<InvoiceItemBean>(context, R.layout.item_rv_cancel_reason) {
            override fun convert(mHolder: CommonViewHolder, item: InvoiceItemBean) {
                super.convert(mHolder, item)
                // The orange checkbox marks a selected title and the gray one an unselected title,
                // so the icon follows isSelect on each bind.
                mHolder.setImageResource(R.id.item_rv_base_select, if (item.isSelect) R.mipmap.checkbox_check_orange else R.mipmap.checkbox_check_gray_b6)
                        .addOnClickListener(R.id.item_rv_cancel_reason_cl, R.id.item_rv_base_select)
                        .itemView.setBackgroundColor(Color.WHITE)
            }
        }
        mInvoiceTitleRv.adapter = mInvoiceAdapter
        mInvoiceTitleRv.layoutManager = LinearLayoutManager(context)
        mInvoiceAdapter.setOnItemChildClickListener { adapter, view, i ->
            val item = mInvoiceAdapter.getData(i)
            // The title is chosen unless the tap hit the checkbox of an already selected title;
            // tapping anywhere on an unselected row, or on the row body of the selected one, goes
            // on to the fill-in screen.
            if (!item.isSelect || view.id != R.id.item_rv_base_select) {
                mInvoiceAdapter.onItemClick(adapter, view, i)
                IntentManage.getInstance().toFillInTheInvoice(mInvoiceAdapter.getData(i), addressBean, name)
                // The screen closes after it starts the fill-in screen.
                finish()
            } else {
                // Tapping the checkbox of the selected title clears the selection
                val data = mInvoiceAdapter.getData(i)
                data.isSelect = false
                mInvoiceAdapter.notifyItemChanged(i)
                // The screen stays open and the event carries no title.
                onPostEvent(EventModel("Invoice", null))
            }
        }
    }
}
