/*
 * Shows shipment tracking as a FrameLayout wrapping a RecyclerView driven by ExpressAdapter.
 * addExpress builds a courier header holding the company name, the tracking number and a copy
 * button, and attaches it only when a number is given. replaceExpressList then fills the rows
 * below it.
 */
package com.jalnolix.jalnolix.widgit.express

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.app.data.bean.api.order.ExpressItemBean
import com.app.framework.utils.ScreenUtil
import com.app.framework.utils.SystemUtils
import com.jalnolix.jalnolix.R

class ExpressRecyclerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var recyclerView: RecyclerView = RecyclerView(context)
    var mAdapter: ExpressAdapter = ExpressAdapter(context)
    var mTopPadding: Int = ScreenUtil.dip2px(37f)

    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mAdapter
        addView(recyclerView)
    }


    fun addExpress(courierCompany: String, expressNumber: String): View {
        // Removing old headers first keeps repeated calls from stacking headers.
        mAdapter.removeAllHeaderView()
        val inflate = View.inflate(context, R.layout.layout_express_company, null)
        val express_company = inflate.findViewById<TextView>(cn.zggold.gold.R.id.express_company)
        express_company.text = courierCompany

        val express_number = inflate.findViewById<TextView>(R.id.express_number)
        express_number.text = expressNumber

        // The copy button copies the number this header was built with.
        inflate.findViewById<View>(R.id.express_copy).setOnClickListener { SystemUtils.copy(expressNumber) }

        inflate.setPadding(0, 0, 0, mTopPadding)
        // The header is only shown when there is an express number
        if (!TextUtils.isEmpty(expressNumber)) mAdapter.addHeaderView(inflate)
        // The view is returned even when it was not attached as a header.
        return inflate
    }

    fun replaceExpressList(list: List<ExpressItemBean>?) {
        // Clearing first means a null list leaves the list empty rather than keeping earlier
        // entries.
        mAdapter.clearData()
        list?.apply { mAdapter.replaceData(this) }
    }
}
