/*
 * Shows one mall order's details and lets the user act on it. Every onResume calls getOrderData,
 * which fetches the order by mOrderNo. It then passes the result to setter methods that fill in
 * the progress schedule, status hint, address, logistics, goods, amounts and action buttons.
 * Button clicks are routed by the label that setButton assigned. Events from other screens arrive
 * through onEventMainThread: a chosen invoice or address is posted to the server and the screen
 * reloads, while an invoice address is only stored for later invoice checks.
 */
package com.jalnolix.jalnolix.activities.pay.order.mall

import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.app.data.apiUtils.ApiUtils
import com.app.data.bean.api.mall.AddressBean
import com.app.data.bean.api.order.CommonOrderDetailsBean
import com.app.data.bean.api.order.InvoiceItemBean
import com.app.data.bean.api.order.LogisticsInfoBean
import com.app.data.bean.api.order.OrderItemGoodsBean
import com.app.data.callback.JsonCallback
import com.app.framework.data.RequestBean
import com.app.framework.event.EventModel
import com.app.framework.utils.StringUtils
import com.jalnolix.jalnolix.R
import com.jalnolix.jalnolix.activities.mall.invoice.InvoiceUtils
import com.jalnolix.jalnolix.activities.pay.order.gold.OrderStatusEnum
import com.jalnolix.jalnolix.adapters.order.OrderGoodsAdapter
import com.jalnolix.jalnolix.template.activity.BaseTemplateActivity
import com.jalnolix.jalnolix.template.widget.PromptDialog
import com.jalnolix.jalnolix.utils.ViewUtils
import com.jalnolix.jalnolix.utils.intent.IntentManage
import com.jalnolix.jalnolix.widgit.detailslist.DetailsListBean
import com.jalnolix.jalnolix.widgit.tablayout.ScheduleItem

import kotlinx.android.synthetic.main.activity_mall_order_details.*

import okhttp3.Call
import okhttp3.Response

/**
 * @description:    商城的订单详情
 */
class MallOrderDetailsActivity : BaseTemplateActivity() {
    /**
     * Latest fetched order, null until the first successful load; setAddressLayout and
     * setOrderSchedule read it, so getOrderData assigns it before calling them.
     */
    private var mInfo: CommonOrderDetailsBean? = null
    /**
     * Set only by the "InvoiceAddress" event; passed to InvoiceUtils.checkInvoice, and its id, or
     * 0 when null, is sent with invoice requests.
     */
    private var mInvoiceAddress: AddressBean? = null
    /**
     * Stays empty when the intent carries no "Id" extra; every order request uses it.
     */
    internal var mOrderNo: String = ""

    override fun onInitIntent() {
        val intent = intent
        if (intent != null) {
            intent.getStringExtra("Id")?.let { mOrderNo = it }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume refreshes the order after returning from the address, invoice
        // or confirm flows.
        getOrderData()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mall_order_details
    }

    override fun initView() {
        addTitleBar()
        ViewUtils.openTitleService(titleBar?.rightImage)  //联系客服
        mOrderDetailsListView.setPaddingVertical(13)
        mOrderDetailsListView.setMarginTop(2)
    }

    override fun onInitClick() {
        super.onInitClick()
        // The shared handler dispatches on the button's current text, so a label changed in
        // setButton must also be matched in clickWithContent or the click does nothing.
        mOrderDetailsBtn1.setOnClickListener{ clickWithContent(getText(it as TextView)) }
        mOrderDetailsBtn2.setOnClickListener{ clickWithContent(getText(it as TextView)) }
        mOrderDetailsBtn3.setOnClickListener{ clickWithContent(getText(it as TextView)) }
    }

    /**
     * Loading happens in onResume through getOrderData instead of here.
     */
    override fun requestData() {

    }

    private fun getOrderData() {
        // Headers are cleared and the goods divider hidden first; the divider comes back only if
        // the response has logistics info and initExpress runs.
        mOrderDetailsExpressView.mAdapter.removeAllHeaderView()
        mOrderDetailsGoodsLine.visibility = View.GONE

        ApiUtils.pay.getOrderDetails(mOrderNo, object : JsonCallback<RequestBean<CommonOrderDetailsBean>>() {
            override fun onSuccess(result: RequestBean<CommonOrderDetailsBean>?, call: Call?, response: Response?) {
                // A missing body leaves the previous views in place, apart from the cleared
                // headers, and no error is shown.
                if (result?.data == null) {
                    return
                }
                val data = result.data
                mInfo = data
                setOrderSchedule(data.status)
                mOrderDetailsDescribe.setText(OrderStatusEnum.getMallHint(data.status))
                setAddressLayout(data.address)
                data.logisticsInfo?.let { initExpress(it) }
                setGoods(data.items)
                setInfo(data)
                setButton(data)
            }
        })
    }

    /**
     * 设置收货地址
     */
    private fun setAddressLayout(address: AddressBean?) {
        // The address block appears only when commonDesc is non-empty; a null address or empty
        // text hides both the row and its divider.
        if (address != null && !TextUtils.isEmpty(address.commonDesc)) {
            mOrderDetailsAddress.text = address.commonDesc
            mOrderDetailsAddressLayoutLine.visibility = View.VISIBLE
            mOrderDetailsAddressLayout.visibility = View.VISIBLE
        } else {
            mOrderDetailsAddressLayoutLine.visibility = View.GONE
            mOrderDetailsAddressLayout.visibility = View.GONE
        }
        // The address can be changed only while the order is WAIT_DELIVER; the "SelectAddress" tag
        // matches the event type that onEventMainThread routes to setOrderAddress.
        if (mInfo == null || mInfo?.status != OrderStatusEnum.WAIT_DELIVER.status) {
            mOrderDetailsAddressLayout.setOnClickListener(null)
        } else {
            mOrderDetailsAddressLayout.setOnClickListener {
                IntentManage.instance.toSelectAddressActivity("SelectAddress")  }
        }
    }

    /**
     * 设置按钮状态
     */
    private fun setButton(detailsBean: CommonOrderDetailsBean) {
        // Starts from button 3 shown and button 1 hidden, and never touches button 2. For example,
        // WAIT_FOR_RECEIVING with canApplyInvoice true gives button 1 "申请发票" and button 3 "确认收货".
        mOrderDetailsBtn3.visibility = View.VISIBLE
        mOrderDetailsBtn1.visibility = View.GONE
        if (detailsBean.status == OrderStatusEnum.WAIT_DELIVER.status) {
            mOrderDetailsBtn3.text = if (detailsBean.canApplyInvoice()) "申请发票" else "开票记录"
        } else if (detailsBean.status == OrderStatusEnum.WAIT_FOR_RECEIVING.status) {
            mOrderDetailsBtn1.text = if (detailsBean.canApplyInvoice()) "申请发票" else "开票记录"
            mOrderDetailsBtn1.visibility = View.VISIBLE
            mOrderDetailsBtn3.text = "确认收货"
        } else if (detailsBean.status == OrderStatusEnum.PAST_DUE.status) {
            mOrderDetailsBtn1.visibility = View.GONE
            mOrderDetailsBtn3.visibility = View.GONE
        } else {
            mOrderDetailsBtn3.text = if (detailsBean.canApplyInvoice()) "申请发票" else "开票记录"
        }
    }

    /**
     * Labels other than the three handled here are ignored. The invoice check receives 0 and an
     * empty string when mInfo or its fields are null.
     */
    private fun clickWithContent(text: String) {
        when (text) {
            "开票记录" -> IntentManage.instance.toInvoiceHistory(mInfo?.invoiceId)
            "申请发票" -> InvoiceUtils.checkInvoice(mInfo?.invoiceNum?:0,mInfo?.invoiceContent?:"", mInvoiceAddress)
            "确认收货" -> {
                // Confirming calls mallOrderConfirm; on success, a toast is shown and the order
                // reloads so status and buttons reflect the received state.
                val dialog = PromptDialog(this, "是否确认收货？")
                dialog.show()
                dialog.setOnDialogConfirmListener(object : PromptDialog.OnDialogConfirmListener {
                    override fun onConfirm() {
                        ApiUtils.pay.mallOrderConfirm(mOrderNo, object : JsonCallback<RequestBean<Any>>() {
                            override fun onSuccess(t: RequestBean<Any>?, call: Call?, response: Response?) {
                                showToast("收货成功")
                                getOrderData()
                            }
                        })
                    }
                })
            }
        }
    }

    //region======================================设置各种数据==========================================

    private fun setInfo(detailsBean: CommonOrderDetailsBean) {
        // The list is reset on each load before rows are added. The fee row shows a formatted
        // price only when expressFee > 0; a fee of 0 shows "平台包邮" instead.
        mOrderDetailsListView.reset().setTextColor(R.color.gray_6b)
                .addItem(DetailsListBean.key("订单金额").value(StringUtils.formatPrice(detailsBean.payAmount)).line().bold().head1())
                .addItem(DetailsListBean.key("订单编号").value(detailsBean.orderNo).copy())
                .addItem(DetailsListBean.key("商品总价").value(StringUtils.formatPrice(detailsBean.totalAmount)))
                .addItem(DetailsListBean.key("运送快递费").value(if (detailsBean.expressFee > 0) StringUtils.formatPrice(detailsBean.expressFee.toString()) else "平台包邮"))
    }

    /**
     * 设置商品
     */
    private fun setGoods(items: List<OrderItemGoodsBean>) {
        // A new adapter and layout manager are built on every load, replacing the previous goods
        // list.
        var adapter = OrderGoodsAdapter(context, R.layout.item_rv_my_order_mall_goods)
        adapter.replaceData(items)
        mOrderDetailsGoodsRv.layoutManager = LinearLayoutManager(context)
        mOrderDetailsGoodsRv.adapter = adapter
    }

    /**
     * 设置物流
     *
     * @param logistice 物流数据
     */
    private fun initExpress(logistice: LogisticsInfoBean) {
        // state 3 shows the time of the latest tracking entry
        if (logistice.state == 3 && StringUtils.isListNotEmpty(logistice.items)) {
            // Only state 3 with a non-empty list shows the time, taken from the last entry; for 4
            // items that is items[3].time. The layout is not hidden again here for other states.
            mOrderDetailsExpressLayout.visibility = View.VISIBLE
            mOrderDetailsExpressTime.text = logistice.items[logistice.items.size - 1].time
        }
        // The name and number are added and the tracking list is replaced even when the time row
        // is not shown.
        mOrderDetailsExpressView.addExpress(logistice.logisticsName, logistice.logisticsNo)
        mOrderDetailsExpressView.replaceExpressList(logistice.items)
        mOrderDetailsGoodsLine.visibility = View.VISIBLE
    }

    /**
     * 设置各种订单状态
     */
    private fun setOrderSchedule(status: Int) {
        // Defaults are restored first because a PAST_DUE load hides the schedule and hint, and a
        // later load with another status must show them again.
        mOrderCloseLayout.visibility = View.GONE
        mScheduleView.visibility = View.VISIBLE
        mOrderDetailsDescribeLine.visibility = View.VISIBLE
        mOrderDetailsDescribe.visibility = View.VISIBLE
        // number of completed schedule steps
        val step = when (OrderStatusEnum.getEnum(status)) {
            OrderStatusEnum.WAIT_DELIVER -> {
                1
            }
            OrderStatusEnum.WAIT_FOR_RECEIVING -> {
                2
            }
            OrderStatusEnum.COMPLETE -> {
                3
            }
            OrderStatusEnum.PAST_DUE -> {
                mOrderCloseLayout.visibility = View.VISIBLE
                mOrderDetailsDescribeLine.visibility = View.GONE
                mOrderDetailsDescribe.visibility = View.GONE
                mScheduleView.visibility = View.GONE
                mOrderCloseStatus.text = "订单失效"
                mOrderCloseRemark.text = "失效原因:" + mInfo?.closeRemark
                0
            }
            else -> {
                0
            }
        }
        // Each item is marked done when step exceeds its index. For example, step 2 checks "成交"
        // and "发货" but not "完成".
        val scheduleList: MutableList<ScheduleItem> = ArrayList()
        scheduleList.add(ScheduleItem("成交", step > 0))
        scheduleList.add(ScheduleItem("发货", step > 1))
        scheduleList.add(ScheduleItem("完成", step > 2))
        mScheduleView.initData(scheduleList)
    }
    //endregion

    override fun onEventMainThread(model: EventModel<*>) {
        super.onEventMainThread(model)
        // Each branch casts model.result to the type its event carries; a mismatched result throws
        // ClassCastException.
        when(model.eventType){
            "Invoice" ->{
                requestAnInvoice(model.result as InvoiceItemBean)
            }
            "SelectAddress" ->{
                setOrderAddress(model.result as AddressBean)
            }
            "InvoiceAddress" ->{
                mInvoiceAddress = model.result as AddressBean
            }
        }
    }

    private fun requestAnInvoice(invoiceItemBean: InvoiceItemBean?) {
        // The invoice item must be non-null, or the !! throws. The address id falls back to 0 when
        // no invoice address was chosen, and success reloads the order.
        ApiUtils.pay.requestAnInvoice(mOrderNo,invoiceItemBean!!.id,mInvoiceAddress?.id ?: 0,object :JsonCallback<RequestBean<Any>>(){
            override fun onSuccess(t: RequestBean<Any>?, call: Call?, response: Response?) {
                getOrderData()
            }
        })
    }


    private fun setOrderAddress(addressBean: AddressBean?) {
        // On success, the order is reloaded so the address row shows the address saved on the
        // server.
        ApiUtils.pay.setOrderAddress(mOrderNo, addressBean?.id, object : JsonCallback<RequestBean<Any>>() {
            override fun onSuccess(t: RequestBean<Any>?, call: Call?, response: Response?) {
                getOrderData()
            }
        })
    }


}
