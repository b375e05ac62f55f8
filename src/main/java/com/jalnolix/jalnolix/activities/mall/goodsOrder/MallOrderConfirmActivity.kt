/*
 * Confirms a mall order for the SKUs passed in the intent and then submits it. onInitIntent fills
 * skuList, setGoodsData shows that list, and requestData sends it to the server. The response
 * supplies the totals, the default address and a default invoice. The shipping address, the
 * invoice address and the invoice are shared state that click handlers, popups and event-bus
 * results change. placeOrder reads that state to create the order, then opens the payment screen
 * and closes this activity.
 */
package com.jalnolix.jalnolix.activities.mall.goodsOrder

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView

import com.app.data.apiUtils.ApiUtils
import com.app.data.bean.api.coupon.CashBonusItemBean
import com.app.data.bean.api.mall.AddressBean
import com.app.data.bean.api.mall.ItemListBean
import com.app.data.bean.api.order.GoodsInfoPostBean
import com.app.data.bean.api.order.InvoiceItemBean
import com.app.data.bean.api.order.MallOrderConfirmBean
import com.app.data.bean.params.MallOrderParams
import com.app.data.callback.DialogCallback
import com.app.framework.data.RequestBean
import com.app.framework.event.EventModel
import com.app.framework.http.GsonConvert
import com.app.framework.utils.StringUtils
import com.jalnolix.jalnolix.R
import com.jalnolix.jalnolix.activities.mall.invoice.InvoiceUtils
import com.jalnolix.jalnolix.activities.pay.base.PayIntentBean
import com.jalnolix.jalnolix.activities.pay.order.AddressItemView
import com.jalnolix.jalnolix.adapters.order.OrderGoodsAdapter
import com.jalnolix.jalnolix.template.activity.BaseTemplateActivity
import com.jalnolix.jalnolix.template.popup.BasePopup
import com.jalnolix.jalnolix.utils.ViewUtils
import com.jalnolix.jalnolix.utils.intent.IntentManage
import com.jalnolix.jalnolix.windows.address.SaveAddressPop

import okhttp3.Call
import okhttp3.Response

class MallOrderConfirmActivity : BaseTemplateActivity() {
    /**
     * Only "GoodDetail" leads to an order request in placeOrder; with any other value, the button
     * does nothing after the address check.
     */
    private var typeVal: String? = null
    private val skuList = ArrayList<ItemListBean>()
    private lateinit var mOrderGoodsAdapter: OrderGoodsAdapter
    //选中的地址
    private var mSelectAddress: AddressBean? = null
    //选中的本金券
    private var selectedCoupon: CashBonusItemBean? = null
    //设置默认地址标识
    private var isSetDefault = false
    //发票信息
    var mSelectInvoice: InvoiceItemBean? = null
    /**
     * This stays null until the first response. The address click handler then compares null with
     * 0, which is false, so it opens the selection activity and not the create popup.
     */
    var mInfo: MallOrderConfirmBean? = null
    //排队的交易码
    private var orderWaitingNum: String? = null
    //发票地址
    var mInvoiceAddress: AddressBean? = null


    override fun onInitIntent() {
        super.onInitIntent()
        if (getIntentData()) {
            typeVal = mIntentData.getStringExtra("Type")
            // Expects "Data" to be a serialized List of ItemListBean; its items are appended to
            // skuList, which drives both the display and the requests.
            val list: List<ItemListBean> = mIntentData.getSerializableExtra("Data") as List<ItemListBean>
            skuList.addAll(list)
        }
    }

    override fun requestData() {
        //获取商品列表
        val list = ArrayList<GoodsInfoPostBean>()
        // Each SKU is sent as an id and quantity pair, and the list is serialized to JSON with
        // GsonConvert.
        for (it in skuList) {
            list.add(GoodsInfoPostBean(it.id, it.num))
        }
        //请求数据
        ApiUtils.getPay().getConfirmMallOrderInfo(GsonConvert.toJSONString(list), "2",
            object : DialogCallback<RequestBean<MallOrderConfirmBean>>(this) {
                override fun onSuccess(t: RequestBean<MallOrderConfirmBean>?, call: Call?, response: Response?) {
                    // mOrderGoodsAdapter is lateinit, so setGoodsData must already have run before
                    // this callback arrives.
                    t?.data?.let {
                        mInfo = it
                        if (!isSetDefault) {
                            isSetDefault = true
                            mSelectAddress = it.address
                            mInvoiceAddress = it.address
                        }
                        // Refreshes the address view even when the address came from the user
                        // rather than the server.
                        findViewById<AddressItemView>(R.id.mAddressItemView).setAddress(mSelectAddress)
                        mOrderGoodsAdapter.replaceData3(it.items)
                        initDetails(it)
                    }
                }
            })

    }

    override fun initView() {
        addTitleBar("确认订单")
        ViewUtils.openTitleService(getTitleBar()?.rightImage)
        findViewById<TextView>(R.id.goods_order_place_order).setOnClickListener { placeOrder() }

        setGoodsData()
    }

    private fun initDetails(it: MallOrderConfirmBean) {
        // The server's invoice is used only when none is selected yet, and the invoice content is
        // copied onto it. A reload therefore keeps an invoice that came back through the "Invoice"
        // event.
        if (mSelectInvoice == null) {
            mSelectInvoice = it.invoiceInfo
            mSelectInvoice?.invoiceContent = it.invoiceContent
            setShowInvoice()
        }

        findViewById<TextView>(R.id.goodsOrderPayAmountTv).text = StringUtils.formatPrice(it.payAmount.toString())
        findViewById<TextView>(R.id.goodsOrderAmount).text = StringUtils.formatPrice(it.totalAmount.toString())
        // A fee above zero is shown as the raw number without formatPrice; zero or a negative
        // value shows the free-shipping label.
        findViewById<TextView>(R.id.goodOrderExpressageCost).text = if (it.expressFee > 0) it.expressFee.toString() else "平台包邮"
        findViewById<TextView>(R.id.express_company).text = it.logisticsName
    }

    private fun setShowInvoice() {
        // The label is empty when there is no invoice, "无地址" when there is an invoice but no
        // invoice address, and "已填写" when both are set.
        val count = if (mSelectInvoice != null) {
            if (mInvoiceAddress == null) {
                "无地址"
            } else {
                "已填写"
            }
        } else {
            ""
        }
        findViewById<TextView>(R.id.goodsOrderInvoiceTv).text = count
    }

    private fun setGoodsData() {
        mOrderGoodsAdapter = OrderGoodsAdapter(getContext(), R.layout.item_rv_my_order_mall_goods)
        findViewById<RecyclerView>(R.id.mOrderGoodsRv).run {
            layoutManager = LinearLayoutManager(getContext())
            adapter = mOrderGoodsAdapter
        }
        mOrderGoodsAdapter.replaceData2(skuList)
    }

    //发票选中地址
    fun setInvoiceAddress(address: AddressBean?) {
        mInvoiceAddress = address
    }

    override fun onInitClick() {
        super.onInitClick()
        findViewById<AddressItemView>(R.id.mAddressItemView).setOnClickListener {
            //判断是否有地址
            if (this.mInfo?.addressNumber == 0) {
                showAddressPop()
            } else {
                IntentManage.getInstance().toSelectAddressActivity("SelectAddress")
            }
        }
        findViewById<TextView>(R.id.goodsOrderInvoiceTv).setOnClickListener {
            // When no confirmation info is loaded, this falls back to an invoice count of 0 and
            // empty content.
            InvoiceUtils.checkInvoice(mInfo?.invoiceNum ?: 0, mInfo?.invoiceContent ?: "", mInvoiceAddress, null, mSelectInvoice?.id)
        }
    }

    //没有地址
    private fun showAddressPop() {
        val pop = SaveAddressPop(this, true)
        pop.setOnItemCallBack(object : BasePopup.OnItemCallBack<AddressBean> {
            override fun onCallBack(address: AddressBean?) {
                // The new address always becomes the shipping address. It fills the invoice
                // address only if none is set.
                setAddressItem(address)
                if (mInvoiceAddress == null) {
                    setInvoiceAddress(address)
                }
            }
        })
        pop.show()
    }

    //下一步
    private fun placeOrder() {
        //判断地址
        if (mSelectAddress == null) {
            // With no shipping address, the user is sent to pick one and no order is created.
            showToast("请选择收货地址")
            IntentManage.getInstance().toSelectAddressActivity("SelectAddress")
            return
        }
        when (typeVal) {
            "GoodDetail" -> {
                val paramsList = ArrayList<MallOrderParams>()
                for (i in 0 until skuList.size) {
                    val params = MallOrderParams()
                    params.skuId = skuList[i].id
                    params.quantity = skuList[i].num
                    paramsList.add(params)
                }
                // This sends the list's toString() text, not the Gson JSON that requestData uses,
                // so the wire format depends on MallOrderParams.toString().
                mallOrderRequest(paramsList.toString())
            }
        }

    }

    //提交订单，成功后跳转支付
    private fun mallOrderRequest(infoVal: String) {
        // Sends 0 when no coupon is selected.
        val couponId = selectedCoupon?.id?.toInt() ?: 0
        // The !! depends on placeOrder having already returned when no address is selected.
        // Invoice ids fall back to 0 when nothing is chosen.
        ApiUtils.getPay().mallOrderRequest(infoVal, mSelectAddress!!.id, mSelectInvoice?.id ?: 0,
                mInvoiceAddress?.id ?: 0L, couponId, object : DialogCallback<RequestBean<String>>(getActivity()) {
            override fun onSuccess(result: RequestBean<String>, call: Call, response: Response) {
                // The returned string is the queue trade code. It goes to the payment screen with
                // type 1, and this activity finishes so the user cannot go back and submit again.
                orderWaitingNum = result.data
                val bean = PayIntentBean(orderWaitingNum, 1)
                IntentManage.getInstance().toCommonPay(bean)
                finish()
            }

            override fun onError(call: Call?, response: Response?, e: Exception) {
                super.onError(call, response, e)
                e.message?.let {
                    // Only error messages containing "510" show the out-of-stock toast; every
                    // other error gets just the base callback's handling.
                    if (it.contains("510")) {
                        showToast("库存不足")
                    }
                }
            }
        })
    }

    //显示地址
    private fun setAddressItem(address: AddressBean?) {
        mSelectAddress = address
        findViewById<AddressItemView>(R.id.mAddressItemView).setAddress(mSelectAddress)
    }

    override fun onEventMainThread(model: EventModel<*>) {
        super.onEventMainThread(model)
        // Results from the invoice page and the address pages come back here, matched by event
        // type string.
        if ("Invoice" == model.eventType) {
            mSelectInvoice = model.result as InvoiceItemBean?
            setShowInvoice()
        } else if ("SelectAddress" == model.eventType) {
            //收货地址
            setAddressItem(model.result as AddressBean)
        } else if ("InvoiceAddress" == model.eventType) {
            //发票地址
            setInvoiceAddress(model.result as AddressBean)
        } else if ("DeleteAddress" == model.eventType) {
            //被删除的地址若正在使用则清空
            if ((model.result as Long) == mSelectAddress?.id) {
                setAddressItem(null)
            }
            if ((model.result as Long) == mInvoiceAddress?.id) {
                setInvoiceAddress(null)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_goods_order_confirm
    }
}
