/*
 * Runs the gold lease order confirmation screen. It reads a product id, a gram amount and a lease
 * period from the intent, fetches a priced quote, and lets the user change grams, period, coupon,
 * delivery mode, address and invoice before submitting. Picking a period or coupon, and every
 * resume, calls getNetData again; its success handler redraws the details and reloads recommended
 * coupons. Changing the gram amount clears the period and coupon, and closing that popup with no
 * period loads and opens the period list. Address and invoice picks made on other screens arrive
 * as events, and placeOrder checks the state, submits it and opens payment with the returned order
 * number.
 */
package com.jalnolix.jalnolix.activities.pay.order.gold

import android.support.v4.widget.NestedScrollView
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.app.data.apiUtils.ApiUtils
import com.app.data.bean.api.coupon.CashBonusItemBean
import com.app.data.bean.api.mall.AddressBean
import com.app.data.bean.api.order.CloseTypeEnum
import com.app.data.bean.api.order.GoldOrderConfirmBean
import com.app.data.bean.api.order.InvoiceItemBean
import com.app.data.bean.api.order.OrderResultBean
import com.app.data.bean.api.pay.PayWindowBean
import com.app.data.callback.DialogCallback
import com.app.data.callback.JsonCallback
import com.app.framework.abs.AbsListener.AbsListenerTag
import com.app.framework.abs.AbsListener.AbsTagDataListener
import com.app.framework.data.RequestBean
import com.app.framework.event.EventModel
import com.app.framework.http.GsonConvert
import com.app.framework.utils.StringUtils
import com.jalnolix.jalnolix.R
import com.jalnolix.jalnolix.activities.mall.invoice.InvoiceUtils
import com.jalnolix.jalnolix.activities.pay.base.PayIntentBean
import com.jalnolix.jalnolix.activities.pay.order.AddressItemView
import com.jalnolix.jalnolix.fragments.main.goldInvestment.PeriodBean
import com.jalnolix.jalnolix.template.activity.BaseTemplateActivity
import com.jalnolix.jalnolix.template.adapter.BaseItemSelectAdapter
import com.jalnolix.jalnolix.template.popup.BasePopup
import com.jalnolix.jalnolix.utils.ViewUtils
import com.jalnolix.jalnolix.utils.intent.IntentManage
import com.jalnolix.jalnolix.utils.intent.IntentManage_Tag
import com.jalnolix.jalnolix.windows.address.SaveAddressPop
import com.jalnolix.jalnolix.windows.coupon.SelectCouponPopup
import com.jalnolix.jalnolix.windows.goldSelectedPop.GoldSelectPeriodPopup
import com.jalnolix.jalnolix.windows.goldSelectedPop.PeriodItemBean
import com.jalnolix.jalnolix.windows.payPasswordWindow.EditPopWindow

import okhttp3.Call
import okhttp3.Response

class GoldOrderConfirmActivity : BaseTemplateActivity() {

    /**
     * Becomes true after the first successful quote, so default address and invoice are seeded
     * only once and later refreshes keep the user's picks.
     */
    private var isSetDefault = false
    private lateinit var mPeriodPopup: GoldSelectPeriodPopup
    var mSelectPeriod: PeriodItemBean? = null
    var productId = ""
    var mGoldNum = ""
    private lateinit var mAmountPopWindow: EditPopWindow
    /**
     * Zero means no coupon: it is sent as-is to the quote and order requests and is reset to 0
     * whenever the gram amount changes.
     */
    var couponId = 0L
    internal lateinit var mCouponPopWindow : SelectCouponPopup
    var mSelectInvoice : InvoiceItemBean? = null
    var mInvoiceAddress : AddressBean? = null
    override fun initView() {
        // The content stays invisible until the first quote arrives in getNetData, so empty fields
        // never show.
        val layout = findViewById<NestedScrollView>(R.id.layout)
        layout.visibility = View.INVISIBLE
        // The popups must exist before any click or network callback runs, because the handlers
        // and couponRecommend read these lateinit fields without checks.
        createPeriodPopup()
        createCouponPopup()
        createEditPopup()
        initDetailsLayout()
        addTitleBar()
        ViewUtils.openTitleService(titleBar.rightImage)
        initOnclick()
    }

    private fun createCouponPopup() {
        mCouponPopWindow = SelectCouponPopup(context)
        mCouponPopWindow.setOnItemSelectListener(object : SelectCouponPopup.OnItemSelectListener {
            override fun onSelect(bean: CashBonusItemBean, position: Int) {
                setCouponData(position)
            }
        })
    }

    override fun onInitIntent() {
        super.onInitIntent()
        if (getIntentData()) {
            productId = mIntentData.getStringExtra(IntentManage_Tag.Id)
            mGoldNum = mIntentData.getStringExtra(IntentManage_Tag.Number)
            // The period arrives as a JSON string and is parsed back into a PeriodItemBean; these
            // fields are read only when getIntentData() returns true.
            mSelectPeriod = GsonConvert.fromJson(mIntentData.getStringExtra("LeaseId"), PeriodItemBean::class.java)
        }
    }


    var mInfo: GoldOrderConfirmBean? = null
    /**
     * Starts at 1 and is overwritten by the radio group listener as soon as setCloseTypeRg checks
     * a button.
     */
    var closeType: Int = 1
    fun getNetData() {
        // With no gram amount there is nothing to quote, so the request is skipped; a null period
        // id is still sent when no period is picked.
        if (mGoldNum.isEmpty() ) {
            showToast("请输入租借克重")
            return
        }
        ApiUtils.getPay().confirmGoldOrderInfo(productId, mSelectPeriod?.id, mGoldNum, couponId,
                object : DialogCallback<RequestBean<GoldOrderConfirmBean>>(this) {
                    override fun onSuccess(bean: RequestBean<GoldOrderConfirmBean>?, call: Call?, response: Response?) {
                        bean?.data?.let {
                            findViewById<NestedScrollView>(R.id.layout).visibility = View.VISIBLE
                            // The details are drawn before mInfo is assigned; couponRecommend
                            // comes after because it reads mInfo.totalGram.
                            initDetails(it)
                            mInfo = it
                            couponRecommend()
                        }
                    }

                })
    }

    private fun createPeriodPopup(): GoldSelectPeriodPopup {
        mPeriodPopup = GoldSelectPeriodPopup(this)
        mPeriodPopup.mPeriodAdapter.setOnItemClickSelectListener(object : BaseItemSelectAdapter.OnItemClickSelectListener<PeriodItemBean> {
            override fun onSelect(position: Int, select: PeriodItemBean) {
                // Picking a period requests a new quote right away so the prices match the chosen
                // term.
                mSelectPeriod = select
                getNetData()
                mPeriodPopup.dismiss()
            }
        })
        return mPeriodPopup
    }

    private fun initDetails(info: GoldOrderConfirmBean) {
        findViewById<TextView>(R.id.goldOrderPredictEnd).text = "预计${info.endTime}租赁到期"
        findViewById<TextView>(R.id.goldOrderNumberTv).text = "${mGoldNum}克"
        findViewById<TextView>(R.id.goldOrderPeriodTv).text = "${mSelectPeriod?.month}${mSelectPeriod?.timeTypeStr}"
        findViewById<TextView>(R.id.goldOrderUnitPrice).text = "${info.price}元/克"
        findViewById<TextView>(R.id.goldOrderProcessCost).text = "${info.processPrice}元/克"
        findViewById<TextView>(R.id.goldOrderRentCost).text = StringUtils.formatPrice(info.totalRent)
        // A fee of 0 or less shows the free-shipping text in place of a price.
        findViewById<TextView>(R.id.goldOrderExpressageCost).text = if (info.expressFee > 0) StringUtils.formatPrice(info.expressFee.toString()) else "平台包邮"
        setCloseTypeRg(info.supportCloseType, info.logisticsMinGram)
        // Rb1 stays enabled only when the entered grams reach the server minimum, e.g. 50 against
        // a minimum of "100" disables it, while 150 enables it. This runs after setCloseTypeRg, so
        // on every refresh it overrides the enabled state set there.
        findViewById<RadioButton>(R.id.mGoldOrderRb1).isEnabled = mGoldNum.toDouble() >= info.logisticsMinGram.toDouble()
        findViewById<TextView>(R.id.goldOrderPayAmount).text = StringUtils.formatPrice(info.payAmount)
        findViewById<TextView>(R.id.goldOrderPayTotal).text = StringUtils.formatPrice(info.payAmount)
        findViewById<TextView>(R.id.goldOrderLeaseContract).text = "《${info.leaseContract?.name}》"
        findViewById<TextView>(R.id.goldOrderRecycleContract).text = "《${info.goldRentContract?.name}》"
        findViewById<TextView>(R.id.goldOrderLeaseContract).setOnClickListener {
            IntentManage.getInstance().toWebBannerActivity(info.leaseContract?.name, info.leaseContract!!.previewUrl)
        }
        findViewById<TextView>(R.id.goldOrderRecycleContract).setOnClickListener {
            IntentManage.getInstance().toWebBannerActivity(info.goldRentContract?.name, info.goldRentContract!!.previewUrl)

        }
        findViewById<TextView>(R.id.goldOrderGetRent).text = "赚租金" + StringUtils.formatPrice(info.totalRent)
        // Default address, invoice address and invoice come from the first quote only; the invoice
        // content is copied onto the invoice item.
        if (!isSetDefault) {
            isSetDefault = true
            setAddressItem(info.address)
            setInvoiceAddress(info.address)
            mSelectInvoice = info.invoiceInfo
            mSelectInvoice?.invoiceContent = info.invoiceContent
        }
        setShowInvoice()
    }

    /**
     * Shows "已填写" when an invoice and an invoice address are both set, "无地址" when an invoice has
     * no address, and an empty label when there is no invoice.
     */
    private fun setShowInvoice() {
        findViewById<TextView>(R.id.goldOrderInvoiceTv).text =
                if (mSelectInvoice != null) mInvoiceAddress?.let { "已填写" } ?: "无地址" else ""
    }

    private fun setAddressItem(address: AddressBean?) {
        mSelectAddress = address
        findViewById<AddressItemView>(R.id.goldOrderAddress).setAddress(mSelectAddress)
    }

    fun setInvoiceAddress(address: AddressBean?) {
        mInvoiceAddress = address
        setShowInvoice()
    }

    private fun setCloseTypeRg(type: Int, logisticsMinGram: String) {
        // The group's tag marks that setup has already run, so later refreshes return here and do
        // not reset the user's choice or the listener.
        if (findViewById<RadioGroup>(R.id.mGoldOrderRg).tag != null) return
        // The listener is attached before check() below, so the initial check already fires it and
        // applies the matching visibility and closeType.
        findViewById<RadioGroup>(R.id.mGoldOrderRg).setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.mGoldOrderRb1) {
                //实物交割
                closeType = CloseTypeEnum.physicalDelivery.type
                findViewById<TextView>(R.id.closeTypeHint).text = getString(R.string.physical_delivery_hint)
                findViewById<AddressItemView>(R.id.goldOrderAddress).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.recycleTypeLayout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.goldOrderInvoiceLayout).visibility = View.VISIBLE
                findViewById<TextView>(R.id.goldOrderRecycleContract).visibility = View.VISIBLE
                findViewById<TextView>(R.id.goldOrderLeaseContract).visibility = View.GONE
            } else {
                //委托回收
                closeType = CloseTypeEnum.commissionedRecycling.type
                // The hint takes the logisticsMinGram from the first setup, because the listener
                // captures it and is never replaced.
                findViewById<TextView>(R.id.closeTypeHint).text = String.format(getString(R.string.entrust_recycling_hint), logisticsMinGram)
                findViewById<AddressItemView>(R.id.goldOrderAddress).visibility = View.GONE
                findViewById<FrameLayout>(R.id.recycleTypeLayout).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.goldOrderInvoiceLayout).visibility = View.GONE
                findViewById<TextView>(R.id.goldOrderRecycleContract).visibility = View.VISIBLE
                findViewById<TextView>(R.id.goldOrderLeaseContract).visibility = View.VISIBLE
            }
        }

        findViewById<RadioButton>(R.id.mGoldOrderRb1).visibility = View.VISIBLE
        findViewById<RadioButton>(R.id.mGoldOrderRb2).visibility = View.VISIBLE
        // Type 1 shows and checks only Rb1, type 2 shows and checks only Rb2, type 3 enables both
        // and checks Rb2. Any other value leaves both visible with nothing checked.
        when (type) {
            1 -> {
                findViewById<RadioButton>(R.id.mGoldOrderRb1).isEnabled = true
                findViewById<RadioButton>(R.id.mGoldOrderRb2).visibility = View.GONE
                findViewById<RadioButton>(R.id.mGoldOrderRb2).isEnabled = false
                findViewById<RadioGroup>(R.id.mGoldOrderRg).check(findViewById<RadioButton>(R.id.mGoldOrderRb1).id)
            }
            2 -> {
                findViewById<RadioButton>(R.id.mGoldOrderRb2).isEnabled = true
                findViewById<RadioButton>(R.id.mGoldOrderRb1).visibility = View.GONE
                findViewById<RadioButton>(R.id.mGoldOrderRb1).isEnabled = false
                findViewById<RadioGroup>(R.id.mGoldOrderRg).check(findViewById<RadioButton>(R.id.mGoldOrderRb2).id)
            }
            3 -> {
                findViewById<RadioButton>(R.id.mGoldOrderRb1).isEnabled = true
                findViewById<RadioButton>(R.id.mGoldOrderRb2).isEnabled = true
                findViewById<RadioGroup>(R.id.mGoldOrderRg).check(findViewById<RadioButton>(R.id.mGoldOrderRb2).id)
            }
        }

        //录一个tag, 显示最小克重 !=null来判断 radioType是否已经初始化过了
        findViewById<RadioGroup>(R.id.mGoldOrderRg).tag = logisticsMinGram
    }

    private fun createEditPopup(): EditPopWindow {
        mAmountPopWindow = EditPopWindow(activity)
        mAmountPopWindow.setBackgroundDrawable(null)
        // The popup returns the entered gram text in its password field.
        mAmountPopWindow.setListener(object : AbsTagDataListener<PayWindowBean, AbsListenerTag> {
            override fun onClick(bean: PayWindowBean, position: Int, tag: AbsListenerTag) {
                // Only a changed amount clears the period and coupon, because both depend on the
                // gram weight; entering the same number keeps them.
                if (mGoldNum != bean.password) {
                    mGoldNum = bean.password
                    findViewById<TextView>(R.id.goldOrderNumberTv).text = "${mGoldNum}克"
                    mSelectPeriod = null
                    findViewById<TextView>(R.id.goldOrderPeriodTv).text = ""
                    couponId = 0
                    findViewById<TextView>(R.id.goldOrderCouponTv).text = ""

                }
            }
        })
        // The popup is seeded with the gram amount held when it is built.
        mAmountPopWindow.setPopData(PayWindowBean().apply { title = "请输入买入克重";password=mGoldNum })
        mAmountPopWindow.setOnDismissListener {
            // After the grams change the period is null, so dismissing loads the period list for
            // the new weight and opens it.
            if (mSelectPeriod == null) getPeriodData()
        }
        return mAmountPopWindow
    }

    private fun getPeriodData() {
        ApiUtils.getProducts().getCycleAndRevenueData(mGoldNum, productId, object : JsonCallback<RequestBean<PeriodBean>>() {
            override fun onSuccess(bean: RequestBean<PeriodBean>?, call: Call, response: Response) {
                bean?.let {
                    if (it.data != null) {
                        // Each item takes the response's shared timeType, so a picked item carries
                        // it on its own.
                        it.data.items.forEach {
                            it.timeType = bean.data.timeType
                        }
                        mPeriodPopup.setData(it.data)
                        mPeriodPopup.show()
                    }
                }
            }
        })
    }

    private fun initDetailsLayout() {
        findViewById<TextView>(R.id.goldOrderCouponTv).setOnClickListener { showSelectCoupon() }
        findViewById<TextView>(R.id.goldOrderNumberTv).setOnClickListener { showAmountPopup() }
        findViewById<TextView>(R.id.goldOrderPeriodTv).setOnClickListener {
            // The period list is fetched only while the adapter is empty; otherwise the loaded
            // list is shown again.
            if (mPeriodPopup.mPeriodAdapter.itemCount == 0) {
                getPeriodData()
            } else {
                mPeriodPopup.show()
            }
        }
        findViewById<TextView>(R.id.goldOrderInvoiceTv).setOnClickListener {
            // Falls back to 0 and "" when no quote has arrived yet.
            InvoiceUtils.checkInvoice(mInfo?.invoiceNum ?: 0, mInfo?.invoiceContent
                    ?: "", mInvoiceAddress, getDBUserModel().name, mSelectInvoice?.id)
        }
    }

    private fun showAmountPopup() {
        mAmountPopWindow.showAtLocation(findViewById<TextView>(R.id.goldOrderNumberTv).rootView)
    }

    /**
     * Loading is driven by onResume through getNetData.
     */
    override fun requestData() {
    }

    override fun onResume() {
        super.onResume()
        // The quote is fetched on every resume, so it is refreshed after returning from the
        // address, invoice or card screens.
        getNetData()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gold_order_confirm
    }

    private fun showSelectCoupon() {
        // The coupon list is filled only by couponRecommend, so an empty adapter means none are
        // available for the current quote.
        if (mCouponPopWindow.mAdapter.itemCount == 0) {
            showToast("没有可用优惠券")
        } else {
            mCouponPopWindow.show()
        }
    }

    private fun setCouponData(position: Int) {
        // The position is an index into the popup adapter's current list, which couponRecommend
        // replaces after each quote.
        val data = mCouponPopWindow.mAdapter.getData(position)
        couponId = data.id
        findViewById<TextView>(R.id.goldOrderCouponTv).text = data.name
        // The quote is refreshed so the total includes the chosen coupon.
        getNetData()
    }

    private fun couponRecommend() {
        // Recommendations need both the quoted total weight and the period's day count; without
        // either, the old coupon list is kept.
        if (mInfo?.totalGram == null) {
            return
        }
        if (mSelectPeriod == null) {
            return
        }
        ApiUtils.getCoupon().couponRecommend(mInfo!!.totalGram.toFloat(), 3, mSelectPeriod!!.day, null, object : JsonCallback<RequestBean<List<CashBonusItemBean>>>(activity) {
            override fun onSuccess(bean: RequestBean<List<CashBonusItemBean>>?, call: Call, response: Response) {
                bean?.let {
                    if (it.data != null) {
                        // A response with null data leaves the previous list in place.
                        mCouponPopWindow.mAdapter.replaceData(it.data)
                    }
                }
            }

        })
    }

    override fun onEventMainThread(model: EventModel<*>) {
        if ("Invoice" == model.eventType) {
            // A null result clears the invoice, which turns the label empty.
            mSelectInvoice = model.result as InvoiceItemBean?
            setShowInvoice()
        } else if ("SelectAddress" == model.eventType) {
            // A picked delivery address is applied only under physical delivery.
            if (closeType == CloseTypeEnum.physicalDelivery.type) {
                setAddressItem(model.result!! as AddressBean)
            }
        } else if ("InvoiceAddress" == model.eventType) {
            setInvoiceAddress(model.result!! as AddressBean)
        } else if ("DeleteAddress" == model.eventType) {
            // A deleted address is compared by id with both the delivery and invoice addresses,
            // and each one that matches is cleared.
            if (model.result as Long == mSelectAddress?.id) setAddressItem(null)
            if (model.result as Long == mInvoiceAddress?.id) setInvoiceAddress(null)
        }
    }

    private fun initOnclick() {
        findViewById<TextView>(R.id.goods_order_place_order).setOnClickListener {
            placeOrder()
        }
        findViewById<AddressItemView>(R.id.goldOrderAddress).setOnClickListener {
            // With no saved addresses the user adds one in a popup; otherwise the address list
            // screen opens and its pick returns through the "SelectAddress" event.
            if (mInfo?.addressNumber == 0) showAddressPop() else IntentManage.getInstance()
                    .toSelectAddressActivity("SelectAddress", getDBUserModel().name)
        }
    }

    private fun showAddressPop() {
        val pop = SaveAddressPop(this, true)
        pop.setOnItemCallBack(object : BasePopup.OnItemCallBack<AddressBean> {
            override fun onCallBack(status: AddressBean?) {
                setAddressItem(status)
                // A new address also becomes the invoice address when none is set yet.
                if (mInvoiceAddress == null) setInvoiceAddress(status)
            }

        })
        pop.show()
    }

    private fun placeOrder() {
        // Checks run in order: grams, period, settlement card, physical-delivery address and
        // invoice address, then contract consent, and the first failure stops the order.
        if (mGoldNum.isEmpty()) {
            showToast("请输入租借克重")
            return
        }
        if (mSelectPeriod == null) {
            showToast("请选择租赁周期")
            return
        }

        // A missing settlement card also opens the card-binding screen.
        if (mInfo?.closeBankCard == null) {
            showToast("请先绑定结算卡")
            IntentManage.getInstance().toBindCloseAccountCardActivity(null,null,null)
            return
        }

        if (closeType == CloseTypeEnum.physicalDelivery.type) {
            if (mSelectAddress == null) {
                showToast("请添加收货地址")
                return
            }
            // An invoice without an invoice address opens the invoice form so one can be added.
            if (mSelectInvoice != null && mInvoiceAddress == null) {
                showToast("请选择发票收货地址")
                IntentManage.getInstance().toFillInTheInvoice(mSelectInvoice, null, getDBUserModel().name)
                return
            }
        }
        if (!findViewById<CheckBox>(R.id.goldContractCb).isChecked) {
            showToast("请查看并同意合同")
            return
        }
        if (closeType == CloseTypeEnum.commissionedRecycling.type) {
            // Commissioned recycling sends no invoice, so both invoice fields are cleared and go
            // out as 0.
            mSelectInvoice = null
            mInvoiceAddress = null
        }

        // Any missing ids are sent as "" for the period and 0 for the address, invoice and invoice
        // address.
        ApiUtils.getPay().goldPlaceOrder(productId, mGoldNum, mSelectPeriod?.id
                ?: "", closeType, couponId,
                mSelectAddress?.id ?: 0, mSelectInvoice?.id
                ?: 0, mInvoiceAddress?.id ?: 0, object : DialogCallback<RequestBean<OrderResultBean>>(activity) {
            override fun onSuccess(bean: RequestBean<OrderResultBean>?, call: Call?, response: Response?) {
                // On success the order number goes to the payment screen and this screen closes.
                IntentManage.getInstance().toCommonPay(PayIntentBean(bean?.data?.orderNo, 2))
                finish()
            }

        })
    }

    /**
     * The delivery address; it is set by setAddressItem from the first quote, the address popup or
     * the "SelectAddress" event, and cleared when that address is deleted.
     */
    var mSelectAddress: AddressBean? = null
}
