/*
 * Shows one gold lease order, fetched by the order number taken from the launching intent. It is
 * fetched again on every onResume and after each action that succeeds. Each load stores the order
 * in mInfo and then fills, in turn, the progress steps, the HTML hint, the lease times, the
 * logistics and address, the amount list, the three action buttons and the contract link. The
 * action buttons have no fixed roles: setButton writes a label on each one, and clickWithContent
 * picks the action by matching that label. Results from other screens (chosen invoice, chosen
 * delivery address, chosen invoice address) come back through onEventMainThread keyed by event
 * type.
 */
package com.jalnolix.jalnolix.activities.pay.order.gold

import android.support.v4.widget.NestedScrollView
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.app.data.apiUtils.ApiUtils
import com.app.data.bean.api.mall.AddressBean
import com.app.data.bean.api.order.CloseTypeEnum
import com.app.data.bean.api.order.CommonOrderDetailsBean
import com.app.data.bean.api.order.ExpressItemBean
import com.app.data.bean.api.order.InvoiceItemBean
import com.app.data.bean.api.order.LogisticsInfoBean
import com.app.data.bean.api.products.ProductContractBean
import com.app.data.callback.JsonCallback
import com.app.framework.data.RequestBean
import com.app.framework.event.EventModel
import com.app.framework.utils.StringUtils
import com.jalnolix.jalnolix.R
import com.jalnolix.jalnolix.activities.mall.invoice.InvoiceUtils
import com.jalnolix.jalnolix.template.activity.BaseTemplateActivity
import com.jalnolix.jalnolix.template.widget.PromptDialog
import com.jalnolix.jalnolix.utils.ViewUtils
import com.jalnolix.jalnolix.utils.intent.IntentManage
import com.jalnolix.jalnolix.widgit.detailslist.DetailsListBean
import com.jalnolix.jalnolix.widgit.detailslist.DetailsListView
import com.jalnolix.jalnolix.widgit.express.ExpressRecyclerView
import com.jalnolix.jalnolix.widgit.tablayout.ScheduleItem
import com.jalnolix.jalnolix.widgit.tablayout.ScheduleView

import okhttp3.Call
import okhttp3.Response

/**
 * 金条订单详情
 */
class GoldInvestmentOrderDetailsActivity : BaseTemplateActivity() {
    /**
     * Last loaded order. It stays null until the first load succeeds, so click handlers fall back
     * to defaults or nulls before that.
     */
    private var mInfo: CommonOrderDetailsBean? = null
    /**
     * 订单号
     */
    var mOrderNo: String = ""
    /**
     * 发票收货地址
     */
    private var mInvoiceAddress: AddressBean? = null
    override fun onInitIntent() {
        // An empty string when the "Id" extra is missing; every request below still sends it
        // unchanged.
        mOrderNo = intent?.getStringExtra("Id") ?: ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gold_order_details
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in requestData means that returning from renewal, invoice or
        // address screens always shows fresh status and buttons.
        getOrderData()
    }

    override fun requestData() {

    }

    /**
     * 获取订单详情
     */
    private fun getOrderData() {
        ApiUtils.pay.getOrderDetails(mOrderNo, object : JsonCallback<RequestBean<CommonOrderDetailsBean?>?>() {
            override fun onSuccess(result: RequestBean<CommonOrderDetailsBean?>?, call: Call?, response: Response?) {
                // The express banner is hidden on every load and only initExpress shows it again,
                // so it cannot stay visible after the logistics state changes.
                findViewById<FrameLayout>(R.id.mOrderDetailsExpressLayout).visibility = View.GONE
                findViewById<NestedScrollView>(R.id.layout).visibility = View.VISIBLE
                // A null result keeps whatever the previous load drew; the scroll view has already
                // been made visible.
                if (result == null) return
                result.data?.let {
                    mInfo = it
                    // setOrderSchedule reads mInfo for the close remark, so mInfo must be assigned
                    // on the line above first.
                    setOrderSchedule(it.status)
                    //描述
                    if (TextUtils.isEmpty(it.hint)) {
                        findViewById<TextView>(R.id.mOrderDetailsDescribe).visibility = View.GONE
                    } else {
                        findViewById<TextView>(R.id.mOrderDetailsDescribe).visibility = View.VISIBLE
                        // The hint is rendered as HTML markup, not shown as plain text.
                        findViewById<TextView>(R.id.mOrderDetailsDescribe).text = Html.fromHtml(it.hint)
                    }
                    //租赁时间
                    setLeaseTime(it)
                    //物流信息
                    it.logisticsInfo?.let {
                        // Without logisticsInfo the address and express views are not touched and
                        // keep their earlier content.
                        initExpress(it)
                    }

                    setInfo(it)

                    setButton(it)

                    setContract(it.contractInfo)
                }
            }
        })
    }


    /**
     * 合同信息
     */
    private fun setContract(contractInfo: ProductContractBean?) {
        // The click listener below is attached either way; with no contract the view is hidden, so
        // it cannot normally be tapped.
        findViewById<TextView>(R.id.orderDetailsLookContract).visibility = if (contractInfo == null) {
            View.GONE
        } else {
            View.VISIBLE
        }
        findViewById<TextView>(R.id.orderDetailsLookContract).setOnClickListener {
            IntentManage.getInstance().toWebBannerActivity(contractInfo?.name, contractInfo?.previewUrl)
        }
    }


    /**
     * 按钮布局状态
     */
    private fun setButton(detailsBean: CommonOrderDetailsBean) {
        //未失效且为实物交割时显示发票按钮
        if (detailsBean.status != OrderStatusEnum.PAST_DUE.status && detailsBean.closeType == CloseTypeEnum.physicalDelivery.type) {
            // This label is also the key that clickWithContent matches, so wording changed here
            // must be changed there too.
            findViewById<TextView>(R.id.mOrderDetailsBtn1).text = if (detailsBean.canApplyInvoice()) {
                "申请发票"
            } else {
                "开票记录"
            }

            findViewById<TextView>(R.id.mOrderDetailsBtn1).visibility = View.VISIBLE

        } else {
            findViewById<TextView>(R.id.mOrderDetailsBtn1).visibility = View.GONE
        }
        // Four cases, with Btn3 always visible: renewable and logisticsStatus 3 gives Btn2 "续租"
        // and Btn3 "确认收货"; renewable otherwise gives "赚租金" and "续租"; not renewable and status 3
        // gives "赚租金" and "确认收货"; otherwise Btn2 is hidden and Btn3 reads "赚租金".
        if (detailsBean.isCanRelet) {//可以续租
            if (detailsBean.logisticsStatus == 3) {//待收货
                findViewById<TextView>(R.id.mOrderDetailsBtn2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.mOrderDetailsBtn3).visibility = View.VISIBLE
                findViewById<TextView>(R.id.mOrderDetailsBtn3).text = "确认收货"
                findViewById<TextView>(R.id.mOrderDetailsBtn2).text = "续租"
            } else {
                //显示续租，赚租金
                findViewById<TextView>(R.id.mOrderDetailsBtn2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.mOrderDetailsBtn3).visibility = View.VISIBLE
                findViewById<TextView>(R.id.mOrderDetailsBtn3).text = "续租"
                findViewById<TextView>(R.id.mOrderDetailsBtn2).text = "赚租金"
            }
        } else {
            if (detailsBean.logisticsStatus == 3) {//待收货
                findViewById<TextView>(R.id.mOrderDetailsBtn2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.mOrderDetailsBtn3).visibility = View.VISIBLE
                findViewById<TextView>(R.id.mOrderDetailsBtn2).text = "赚租金"
                findViewById<TextView>(R.id.mOrderDetailsBtn3).text = "确认收货"
            } else {
                findViewById<TextView>(R.id.mOrderDetailsBtn2).visibility = View.GONE
                findViewById<TextView>(R.id.mOrderDetailsBtn3).visibility = View.VISIBLE
                findViewById<TextView>(R.id.mOrderDetailsBtn3).text = "赚租金"
            }
        }
    }

    /**
     * 按钮点击事件
     */
    private fun clickWithContent(content: String) {
        // A label that matches no case does nothing. An invoice request made before load sends 0,
        // an empty content string and a possibly null invoice address chosen earlier via the
        // "InvoiceAddress" event.
        when (content) {
            "开票记录" -> IntentManage.getInstance().toInvoiceHistory(mInfo?.invoiceId)
            "申请发票" -> InvoiceUtils.checkInvoice(mInfo?.invoiceNum?:0, mInfo?.invoiceContent?:"", mInvoiceAddress, dbUserModel.name)
            "确认收货" -> confirmShipping()
            "赚租金" -> ViewUtils.goGoldInvestFragment()
            "续租" -> IntentManage.getInstance().toGoldLeaseRenewal(mOrderNo)
        }
    }

    /**
     * 确认收货
     */
    private fun confirmShipping() {
        // The listener is attached right after show(); this works because the user can only tap
        // after this method returns.
        val promptDialog = PromptDialog(this, "是否确认收货？");
        promptDialog.show()
        promptDialog.setOnDialogConfirmListener(object : PromptDialog.OnDialogConfirmListener {
            override fun onConfirm() {
                ApiUtils.pay.mallOrderConfirm(mOrderNo, object : JsonCallback<RequestBean<Any>>() {
                    override fun onSuccess(t: RequestBean<Any>?, call: Call?, response: Response?) {
                        showToast("收货成功");
                        // Reloading picks up the new logistics status, so the "确认收货" button is
                        // replaced on the next setButton.
                        getOrderData()
                    }
                })
            }
        })
    }


    /**
     * 设置租赁时间
     */
    private fun setLeaseTime(detailsBean: CommonOrderDetailsBean) {
        // reset() clears earlier rows, so refreshes in onResume and after actions do not pile up
        // duplicates.
        findViewById<DetailsListView>(R.id.mOrderDetailsList1).reset()
                .setTextColor(R.color.black_32).setTextSize(12)
                .addItem(DetailsListBean.key("租赁开始时间").value(detailsBean.payTime))
                .addItem(DetailsListBean.key("租赁到期时间").value(detailsBean.endTime))

        findViewById<TextView>(R.id.goldOrderCloseType).text = detailsBean.closeTypeName
    }

    /**
     * 设置数据
     */
    private fun setInfo(detailsBean: CommonOrderDetailsBean) {
        // Rows appear in the order added; the amount row is the bold header with a divider, and
        // the order number row is marked copy.
        findViewById<DetailsListView>(R.id.mOrderDetailsListView).reset()
                .setTextColor(R.color.gray_6b).setTextSize(12)
                .addItem(DetailsListBean.key("订单金额").value(StringUtils.formatPrice(detailsBean.payAmount))
                        .line().bold().head1()
                )
                .addItem(DetailsListBean.key("订单编号").value(detailsBean.orderNo).copy())
                .addItem(DetailsListBean.key("总计租借金条").value("${detailsBean.totalGram}克"))
                .addItem(DetailsListBean.key("租赁周期").value(detailsBean.leaseTime))
                .addItem(DetailsListBean.key("承租金价").value(detailsBean.payGoldPrice))
                .addItem(DetailsListBean.key("实物加工费").value(StringUtils.formatPrice(detailsBean.processCost)))
                .addItem(DetailsListBean.key("结算租金").value(StringUtils.formatPrice(detailsBean.totalRentAmount)))
                .addItem(DetailsListBean.key("下单时间").value(detailsBean.submitTime))
                .addItem(DetailsListBean.key("支付时间").value(detailsBean.payTime))
                .addItem(DetailsListBean.key("运送快递费").value(if (detailsBean.expressFee > 0) StringUtils.formatPrice(detailsBean.expressFee.toString()) else "平台包邮"))


    }

    override fun onInitClick() {
        super.onInitClick()
        findViewById<TextView>(R.id.mOrderDetailsBtn1).setOnClickListener {
            // Passes the tapped button to getText and dispatches on the returned string, meaning
            // the label set by setButton.
            val content = getText(it as TextView)
            clickWithContent(content)
        }
        findViewById<TextView>(R.id.mOrderDetailsBtn2).setOnClickListener {
            val content = getText(it as TextView)
            clickWithContent(content)
        }
        findViewById<TextView>(R.id.mOrderDetailsBtn3).setOnClickListener {
            val content = getText(it as TextView)
            clickWithContent(content)
        }
        // The close-type value and its title both open the same change-request dialog.
        findViewById<TextView>(R.id.goldOrderCloseType).setOnClickListener {
            hintServiceEdit()
        }
        findViewById<TextView>(R.id.goldOrderCloseTypeTitle).setOnClickListener {
            hintServiceEdit()
        }
    }

    private fun hintServiceEdit() {
        // Expired orders cannot ask for a change; before any load mInfo is null and the dialog is
        // still offered.
        if (mInfo != null && mInfo!!.status == OrderStatusEnum.PAST_DUE.status) {
            return
        }
        val promptDialog = PromptDialog(this, "是否联系客服修改提交申请？")
        // Confirming only sends the change request; the order is not reloaded afterwards.
        promptDialog.setOnDialogConfirmListener {
            ApiUtils.pay.changeOrderCloseType(mOrderNo, object : JsonCallback<RequestBean<Any?>>() {
                override fun onSuccess(t: RequestBean<Any?>?, call: Call?, response: Response?) {
                    showToast("提交成功")
                }
            })
        }
        promptDialog.show()
    }


    /**
     * 设置物流信息
     */
    private fun initExpress(logistice: LogisticsInfoBean) {
        //显示物流信息
        if (logistice.state == 3 && logistice.items != null && logistice.items.isNotEmpty()) {
            // Shown only for logistics state 3 with at least one tracking item; the time comes
            // from the last item in the list.
            findViewById<FrameLayout>(R.id.mOrderDetailsExpressLayout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.mOrderDetailsExpressTime).text = (logistice.items[(logistice.items.size) - 1] as ExpressItemBean).time
        }
        //设置地址信息
        val strB = StringBuilder()
        // Province, city, area and street are joined with no separators into one line.
        strB.append(logistice.provinceName).append(logistice.cityName).append(logistice.areaName).append(logistice.address)
        // setAddressLayout decides which of the address and empty-address views to show from this
        // string.
        setAddressLayout(strB.toString())
        //设置物流列表信息
        findViewById<ExpressRecyclerView>(R.id.mOrderDetailsExpressView).addExpress(logistice.logisticsName, logistice.logisticsNo)
        if (logistice.items != null) {
            // The tracking list is replaced only when items exist, otherwise the previous list
            // stays.
            findViewById<ExpressRecyclerView>(R.id.mOrderDetailsExpressView).replaceExpressList(logistice.items)
        }
    }

    /**
     * 设置地址
     */
    private fun setAddressLayout(address: String?) {
        // With no address, the empty-address prompt is shown only for physical delivery; in every
        // other case it keeps its current visibility.
        if (!TextUtils.isEmpty(address)) {//有地址
            findViewById<TextView>(R.id.mOrderDetailsAddress).text = address
            findViewById<LinearLayout>(R.id.mOrderDetailsAddressLayout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.mOrderDetailsAddressEmptyLayout).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.mOrderDetailsAddressLayout).visibility = View.GONE
            if (CloseTypeEnum.physicalDelivery.type == mInfo?.closeType) {
                //没有地址
                findViewById<LinearLayout>(R.id.mOrderDetailsAddressEmptyLayout).visibility = View.VISIBLE
            }
        }
        // Tapping the prompt opens address selection with key "SelectAddress". The choice returns
        // through onEventMainThread to setOrderAddress, which saves it and reloads.
        findViewById<LinearLayout>(R.id.mOrderDetailsAddressEmptyLayout).setOnClickListener {
            IntentManage.getInstance().toSelectAddressActivity("SelectAddress")
        }

    }

    /**
     * 设置流程
     */
    private fun setOrderSchedule(status: Int) {
        // Puts the default layout back first; only the PAST_DUE branch switches to the close
        // panel.
        findViewById<LinearLayout>(R.id.mOrderCloseLayout).visibility = View.GONE
        findViewById<ScheduleView>(R.id.mScheduleView).visibility = View.VISIBLE
        findViewById<View>(R.id.mOrderDetailsDescribeLine).visibility = View.VISIBLE
        val orderStatusEnum = OrderStatusEnum.getEnum(status)
        // step counts the stages reached. For example, RENTING gives 2, so "成交" and "租赁" are
        // marked and "到期" and "结算" are not; PAST_DUE and unknown statuses give 0, which marks
        // none.
        var step = when (orderStatusEnum) {
            OrderStatusEnum.WAIT_DELIVER //待发货
            -> 1
            OrderStatusEnum.RENTING //租赁中
            -> 2
            OrderStatusEnum.EXPIRED//已到期
            -> 3
            OrderStatusEnum.COMPLETE //已完成
            -> 4
            OrderStatusEnum.PAST_DUE //已失效
            -> {
                findViewById<LinearLayout>(R.id.mOrderCloseLayout).visibility = View.VISIBLE
                findViewById<ScheduleView>(R.id.mScheduleView).visibility = View.GONE
                findViewById<View>(R.id.mOrderDetailsDescribeLine).visibility = View.GONE
                findViewById<TextView>(R.id.mOrderCloseStatus).text = "订单失效"
                // The remark comes from mInfo, which getOrderData assigns before calling this
                // method.
                findViewById<TextView>(R.id.mOrderCloseRemark).text = "失效原因:${mInfo?.closeRemark}"
                0
            }
            else -> 0
        }
        val itemList = mutableListOf<ScheduleItem>()
        itemList.add(ScheduleItem("成交", step > 0))
        itemList.add(ScheduleItem("租赁", step > 1))
        itemList.add(ScheduleItem("到期", step > 2))
        itemList.add(ScheduleItem("结算", step > 3))
        findViewById<ScheduleView>(R.id.mScheduleView).initData(itemList)
    }

    override fun initView() {
        addTitleBar()
        // The padding and margin are set once at view setup; setInfo's reset() is not shown to
        // clear them.
        findViewById<DetailsListView>(R.id.mOrderDetailsListView).setPaddingVertical(13)
        findViewById<DetailsListView>(R.id.mOrderDetailsListView).setMarginTop(2)
    }

    override fun onEventMainThread(model: EventModel<*>) {
        super.onEventMainThread(model)
        // Payloads are cast straight to the type expected for each event key, so a sender must
        // post the matching bean type.
        if ("Invoice" == model.eventType) {//申请发票
            requestAnInvoice(model.result as InvoiceItemBean)
        } else if ("SelectAddress" == model.eventType) {//选择地址
            setOrderAddress(model.result as AddressBean)
        } else if ("InvoiceAddress" == model.eventType) {
            // Only stored here; it is used by later invoice requests and by the "申请发票" handler.
            mInvoiceAddress = model.result as AddressBean
        }
    }

    /**
     * 申请发票
     */
    private fun requestAnInvoice(invoiceItemBean: InvoiceItemBean) {
        // 0L is sent as the address id when no invoice address has been chosen yet.
        ApiUtils.pay.requestAnInvoice(mOrderNo, invoiceItemBean.id, mInvoiceAddress?.id
                ?: 0L, object : JsonCallback<RequestBean<Any>>() {
            override fun onSuccess(t: RequestBean<Any>?, call: Call?, response: Response?) {
                //申请发票成功 刷新
                getOrderData()
            }
        })
    }

    /**
     * 设置订单地址
     */
    private fun setOrderAddress(addressBean: AddressBean) {
        ApiUtils.pay.setOrderAddress(mOrderNo, addressBean.id, object : JsonCallback<RequestBean<Any?>>() {
            override fun onSuccess(t: RequestBean<Any?>?, call: Call?, response: Response?) {
                // Reloading redraws the address section from the saved logistics data.
                getOrderData()
            }
        })
    }
}
