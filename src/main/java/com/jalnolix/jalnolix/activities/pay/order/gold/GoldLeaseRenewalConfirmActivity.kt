/*
 * Confirms the renewal of a gold lease order, using the order number from the launching intent.
 * requestData loads the confirmation details into the layout and keeps them in mData. Tapping the
 * period field fetches the available periods into a popup. Choosing one stores its id in leaseId
 * and reloads the confirmation. Placing the order needs a chosen period, the contract checkbox
 * ticked and an SMS code, and the click handlers rely on initView having already built the popup.
 */
package com.jalnolix.jalnolix.activities.pay.order.gold

import android.text.TextUtils
import android.view.View

import com.app.data.apiUtils.ApiUtils
import com.app.data.bean.api.order.LeaseRenewalConfirmBean
import com.app.data.bean.api.order.OrderResultBean
import com.app.data.callback.DialogCallback
import com.app.data.callback.JsonCallback
import com.app.framework.data.RequestBean
import com.app.framework.utils.StringUtils
import com.jalnolix.jalnolix.R
import com.jalnolix.jalnolix.fragments.main.goldInvestment.PeriodBean
import com.jalnolix.jalnolix.template.activity.BaseTemplateActivity
import com.jalnolix.jalnolix.template.adapter.BaseItemSelectAdapter
import com.jalnolix.jalnolix.template.popup.BasePopup
import com.jalnolix.jalnolix.utils.intent.IntentManage
import com.jalnolix.jalnolix.windows.authcode.MessageAuthCodePopup
import com.jalnolix.jalnolix.windows.goldSelectedPop.GoldSelectPeriodPopup
import com.jalnolix.jalnolix.windows.goldSelectedPop.PeriodItemBean

import kotlinx.android.synthetic.main.activity_gold_relet_confirm.*

import okhttp3.Call
import okhttp3.Response

class GoldLeaseRenewalConfirmActivity : BaseTemplateActivity() {

    /**
     * Assigned only in createPeriodPopup from initView, so getPeriodData must not run before
     * initView or this lateinit access throws.
     */
    private lateinit var mPeriodPopup: GoldSelectPeriodPopup
    /**
     * Falls back to an empty string when the intent has no "Id" extra.
     */
    var orderNo = ""
    /**
     * Empty until a period is picked; requests made before that send it empty, and
     * renewalPlaceOrder refuses to proceed while it is empty.
     */
    var leaseId = ""
    /**
     * Stays null until a confirmation load succeeds, and the period field ignores taps until then.
     */
    private var mData: LeaseRenewalConfirmBean? = null

    override fun onInitIntent() {
        super.onInitIntent()
        orderNo = intent?.getStringExtra("Id").orEmpty()
    }

    /**
     * Also called after every period selection, so the shown figures follow the current leaseId.
     */
    override fun requestData() {
        ApiUtils.getPay().getLeaseRenewalConfirmOrder(orderNo, leaseId, object : DialogCallback<RequestBean<LeaseRenewalConfirmBean>>(this) {
            override fun onSuccess(
                    response: RequestBean<LeaseRenewalConfirmBean>?,
                    request: Call?,
                    ponse: Response?
            ) {
                // Revealed on any successful response, even one without data, undoing the
                // INVISIBLE set in initView.
                layout.visibility = View.VISIBLE
                if (response != null && response.getData() != null) {
                    response.getData()?.let {
                        mData = it
                        goldOrderNoTv.text = it.orderNo
                        goldOrderNumberTv.text = "${it.totalGram}克"
                        goldOrderCloseTypeTv.text = it.closeTypeName
                        goldOrderUnitPrice.text = "${it.goldPrice}元/克"
                        goldOrderStartTime.text = it.startTime
                        // Each time row is hidden when its value is null or empty, so no blank
                        // label is left.
                        goldOrderStartTimeLayout.visibility = if (TextUtils.isEmpty(it.startTime)) View.GONE else View.VISIBLE
                        goldOrderEndTime.text = it.endTime
                        goldOrderEndTimeLayout.visibility = if (TextUtils.isEmpty(it.endTime)) View.GONE else View.VISIBLE
                        // The payment amount and the rent received both show totalRent through the
                        // same formatter.
                        goldOrderPayAmount.text = StringUtils.formatPrice(it.totalRent)
                        goldOrderGetRent.text = StringUtils.formatPrice(it.totalRent)
                        goldOrderLeaseContract.text = "《${it.leaseContract?.name}》"
                        goldOrderRecycleContract.text = "《${it.goldRentContract?.name}》"
                        // Each contract label opens a web page with that contract's name and
                        // preview URL.
                        goldOrderLeaseContract.setOnClickListener { _ ->
                            IntentManage.getInstance().toWebBannerActivity(it.leaseContract?.name, it.leaseContract.previewUrl)
                        }
                        goldOrderRecycleContract.setOnClickListener { _ ->
                            IntentManage.getInstance().toWebBannerActivity(it.goldRentContract?.name, it.goldRentContract.previewUrl)
                        }
                    }
                }
            }
        })
    }

    override fun initView() {
        // Kept invisible rather than gone so the layout keeps its space until data arrives.
        layout.visibility = View.INVISIBLE
        addTitleBar("请确认续租信息")
        createPeriodPopup()
    }

    /**
     * A selection stores the period id, shows month plus unit text in the period field, reloads
     * the confirmation for that period, then closes the popup.
     */
    private fun createPeriodPopup(): GoldSelectPeriodPopup {
        mPeriodPopup = GoldSelectPeriodPopup(this).apply {
            mPeriodAdapter.setOnItemClickSelectListener(object : BaseItemSelectAdapter.OnItemClickSelectListener<PeriodItemBean> {
                override fun onSelect(position: Int, data: PeriodItemBean) {
                    leaseId = data.id
                    goldOrderPeriodTv.text = "${data.month}${data.timeTypeStr}"
                    requestData()
                    dismiss()
                }
            })
        }
        return mPeriodPopup
    }

    /**
     * 获取期限数据
     */
    private fun getPeriodData(goldNum: String, productId: String) {
        // Period options depend on both the gold quantity and the product, which are taken from
        // the loaded confirmation.
        ApiUtils.getProducts().getCycleAndRevenueData(goldNum, productId, object : JsonCallback<RequestBean<PeriodBean>>() {
            override fun onSuccess(response: RequestBean<PeriodBean>?, request: Call, ponse: Response) {
                if (response != null && response.data != null) {
                    response.data?.let { bean ->
                        bean.items.forEach {
                            // Copies the response-level timeType onto every item before the items
                            // reach the popup.
                            it.timeType = response.data!!.timeType
                        }
                        mPeriodPopup.setData(response.data)
                        // The popup is shown only after data arrives, so a failed or empty
                        // response leaves it closed.
                        mPeriodPopup.show()
                    }
                }
            }
        })
    }

    override fun onInitClick() {
        /*立即续租*/
        goldLeaseRenewalBtn.setOnClickListener {
            renewalPlaceOrder()
        }
        /*选择周期*/
        goldOrderPeriodTv.setOnClickListener {
            // Uses totalGram and productId from the last successful load.
            mData?.let {
                getPeriodData(it.totalGram, it.productId)
            }
        }
    }

    private fun renewalPlaceOrder() {
        // The period check runs before the contract check, so only the first missing step is
        // reported.
        if (TextUtils.isEmpty(leaseId)) {
            showToast("请选择续租周期!")
            return
        }
        if (!goldContractCb.isChecked) {
            // The message is built from the two contract labels as they are displayed.
            showToast("请查看并同意" + getText(goldOrderLeaseContract) + getText(goldOrderRecycleContract))
            return
        }
        // The order is sent only from the code callback, with orderNo, leaseId and the entered
        // code.
        MessageAuthCodePopup(context).apply {
            show()
            setOnItemCallBack(object : BasePopup.OnItemCallBack<String> {
                override fun onCallBack(code: String) {
                    ApiUtils.getPay().getLeaseRenewalPlaceOrder(orderNo, leaseId, code, object : DialogCallback<RequestBean<OrderResultBean>>(this@GoldLeaseRenewalConfirmActivity) {
                        override fun onSuccess(
                                response: RequestBean<OrderResultBean>?,
                                request: Call?,
                                ponse: Response?
                        ) {
                            IntentManage.getInstance().toOrderResultSuccess("续租成功", "你的租赁订单已生效", "到期后将结算租金至银行卡（8578）")
                            // On success the result screen is opened and this screen is closed.
                            finish()
                        }
                    })
                }
            })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gold_relet_confirm
    }
}
