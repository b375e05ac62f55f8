/*
 * Lets the user fill in an invoice request for an order, or view an earlier request read-only.
 * onInitIntent reads the extras first, and initView then picks the mode from the order number
 * extra. In view mode the inputs are disabled, the submit button is hidden and the fields are
 * filled from the order's invoice history. In edit mode the listeners are bound, the passed
 * address is shown, and a 500 ms handler loop recolors the submit button. commitData, setButton
 * and the address events all share invoiceType and addressBean, and a successful save posts an
 * "Invoice" event with the new item, then closes the screen.
 */
package com.jalnolix.jalnolix.activities.mall.invoice

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.app.data.apiUtils.ApiUtils
import com.app.data.bean.api.mall.AddressBean
import com.app.data.bean.api.mall.InvoiceHistoryBean
import com.app.data.bean.api.order.InvoiceItemBean
import com.app.data.callback.JsonCallback
import com.app.framework.data.RequestBean
import com.app.framework.event.EventModel
import com.app.framework.http.GsonConvert
import com.jalnolix.jalnolix.R
import com.jalnolix.jalnolix.activities.pay.order.AddressItemView
import com.jalnolix.jalnolix.template.activity.BaseTemplateActivity
import com.jalnolix.jalnolix.utils.ViewUtils
import com.jalnolix.jalnolix.utils.intent.IntentManage
import com.jalnolix.jalnolix.utils.intent.IntentManage_Tag

import java.lang.ref.WeakReference

import okhttp3.Call
import okhttp3.Response

class FillInTheInvoiceActivity : BaseTemplateActivity() {

    /**
     * The address the invoice is mailed to. commitData will not submit while it is null, and the
     * address events replace or clear it.
     */
    private var addressBean: AddressBean? = null
    /**
     * The existing invoice details, parsed from the JSON "Data" extra. requestData copies them
     * into the form, and commitData reuses their content text.
     */
    private var invoiceItemBean: InvoiceItemBean? = null
    /**
     * The id sent to saveInvoiceTitle. It starts at 0 and requestData takes it from
     * invoiceItemBean.
     */
    var id = 0
    /**
     * 1 means personal and setCompany sets 2. Every check treats any value other than 1 as a
     * company invoice.
     */
    private var invoiceType = 1
    /**
     * Drives the periodic button refresh in edit mode. onDestroy clears its queue.
     */
    private val mHandler = MyHandler(this)
    private var realName = ""
    /**
     * The order number from the "Id" extra. When it is non-empty, initView selects the read-only
     * view mode.
     */
    private var mOrderNo = ""

    override fun onInitIntent() {
        super.onInitIntent()
        val intent = intent
        if (intent != null) {
            // Missing extras fall back to empty strings, so the isEmpty check in initView needs no
            // null test.
            realName = intent.getStringExtra(IntentManage_Tag.Name) ?: ""
            mOrderNo = intent.getStringExtra("Id") ?: ""
            addressBean = intent.getSerializableExtra("Address") as AddressBean?
            invoiceItemBean = GsonConvert.fromJson(intent.getStringExtra("Data"), InvoiceItemBean::class.java)
        }
    }

    /**
     * Locks every input and hides the submit button before the request is sent, so the form stays
     * read-only whatever the response is. On success the fields are filled from the returned
     * history, and on error the screen closes.
     */
    private fun getInvoiceHistory() {
        val email = findViewById<EditText>(R.id.invoice_email)
        email.isEnabled = false
        val dutyNum = findViewById<EditText>(R.id.invoice_duty_num)
        dutyNum.isEnabled = false
        val invoiceTitle = findViewById<EditText>(R.id.invoice_title)
        invoiceTitle.isEnabled = false
        val mInvoiceContent = findViewById<TextView>(R.id.invoice_content)
        mInvoiceContent.isEnabled = false
        val mInvoiceTypeRg = findViewById<RadioGroup>(R.id.invoice_type_rg)
        mInvoiceTypeRg.isEnabled = false
        val mInvoicePersonage = findViewById<RadioButton>(R.id.invoice_personage_rb)
        mInvoicePersonage.isEnabled = false
        val mInvoiceCompany = findViewById<RadioButton>(R.id.invoice_company_rb)
        mInvoiceCompany.isEnabled = false
        val mFillInvoiceCommit = findViewById<TextView>(R.id.mFillInvoiceCommit)
        mFillInvoiceCommit.visibility = View.GONE
        ApiUtils.getMall().getOrderInvoiceHistory(mOrderNo, object : JsonCallback<RequestBean<InvoiceHistoryBean>>() {
            override fun onSuccess(t: RequestBean<InvoiceHistoryBean>?, call: Call?, response: Response?) {
                t?.data?.let { bean ->
                    //请求成功，处理业务逻辑
                    findViewById<EditText>(R.id.invoice_email).setText(bean.email)
                    findViewById<EditText>(R.id.invoice_duty_num).setText(bean.dutyParagraph)
                    findViewById<EditText>(R.id.invoice_title).setText(bean.invoiceTitle)
                    bean.invoiceType = bean.invoiceType
                    val mInvoiceContent = findViewById<TextView>(R.id.invoice_content)
                    mInvoiceContent.text = bean.content
                    val mInvoiceTypeRg = findViewById<RadioGroup>(R.id.invoice_type_rg)
                    mInvoiceTypeRg.check(if (bean.invoiceType == 1) cn.zggold.gold.R.id.invoice_personage_rb else cn.zggold.gold.R.id.invoice_company_rb)
                    // View mode has no change listener, so a company invoice shows its title and
                    // tax number rows here.
                    if (bean.invoiceType != 1) setCompany()
                    // The address row is shown only when the history carries logistics info, which
                    // is converted to an AddressBean for the shared row view.
                    if (bean.logisticsInfo == null) {
                        findViewById<AddressItemView>(R.id.mInvoiceAddress).visibility = View.GONE
                    } else {
                        findViewById<AddressItemView>(R.id.mInvoiceAddress).visibility = View.VISIBLE
                        findViewById<AddressItemView>(R.id.mInvoiceAddress).setAddress(bean.logisticsInfo.toAddress())
                    }
                }

            }

            // A failed lookup closes the screen rather than leaving an empty read-only form.
            override fun onError(call: Call?, response: Response?, e: Exception?) {
                super.onError(call, response, e)
                finish()
            }
        })


    }

    /**
     * Copies invoiceItemBean into the form and into id and invoiceType. When invoiceItemBean is
     * null nothing changes, so id stays 0 and invoiceType stays 1.
     */
    override fun requestData() {
        invoiceItemBean?.let { bean ->
            id = bean.id
            findViewById<EditText>(R.id.invoice_email).setText(bean.email)
            findViewById<EditText>(R.id.invoice_duty_num).setText(bean.dutyParagraph)
            findViewById<EditText>(R.id.invoice_title).setText(bean.invoiceTitle)
            invoiceType = bean.invoiceType
            val mInvoiceContent = findViewById<TextView>(R.id.invoice_content)
            mInvoiceContent.text = bean.invoiceContent
            val mInvoiceTypeRg = findViewById<RadioGroup>(R.id.invoice_type_rg)
            // If onClick has already bound the change listener, checking the radio button runs it,
            // and the listener sets invoiceType and the row visibility again.
            mInvoiceTypeRg.check(if (invoiceType == 1) cn.zggold.gold.R.id.invoice_personage_rb else cn.zggold.gold.R.id.invoice_company_rb)
        }
    }

    override fun initView() {
        // A non-empty order number means an existing request is being viewed. Otherwise the user
        // fills in a new one.
        if (!mOrderNo.isEmpty()) {
            getInvoiceHistory()
            addTitleBar("查看发票申请")
        } else {
            addTitleBar("填写发票申请")
            onClick()
            findViewById<AddressItemView>(R.id.mInvoiceAddress).setAddress(addressBean)
            // An address picked on the other screen comes back as an "InvoiceAddress" event, which
            // onEventMainThread handles.
            findViewById<AddressItemView>(R.id.mInvoiceAddress).setOnClickListener {
                IntentManage.getInstance().toSelectAddressActivity("InvoiceAddress", realName)
            }
            // Starts the MyHandler loop, which calls setButton every 500 ms until onDestroy
            // removes the pending messages.
            mHandler.sendEmptyMessage(0)
        }
        ViewUtils.openTitleService(titleBar.rightImage)
    }


    /**
     * 按钮点击事件
     */
    private fun onClick() {
        // The radio group is what keeps invoiceType and the visibility of the title and tax number
        // rows in step with each other.
        findViewById<RadioGroup>(R.id.invoice_type_rg).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                cn.zggold.gold.R.id.invoice_company_rb -> setCompany()
                cn.zggold.gold.R.id.invoice_personage_rb -> setPersonage()
            }
        }
        findViewById<TextView>(R.id.mFillInvoiceCommit).setOnClickListener {
            commitData()
        }
    }

    /**
     * 提交数据到服务器
     */
    private fun commitData() {
        // Checks run in this order: address, then title, then tax number. The first one that fails
        // shows a toast and returns without sending a request.
        val email = getText(findViewById(R.id.invoice_email))
        var invoiceTitle = ""
        var dutyParagraph = ""
        if (addressBean == null) {
            showToast("请选择发票寄送地址")
            return
        }
        // A personal invoice sends empty title and tax number strings, even if the hidden fields
        // still hold text.
        if (invoiceType != 1) {//单位
            invoiceTitle = getText(findViewById(R.id.invoice_title))
            dutyParagraph = getText(findViewById(R.id.invoice_duty_num))
            if (TextUtils.isEmpty(invoiceTitle)) {
                showToast("请填写发票抬头")
                return
            }
            if (TextUtils.isEmpty(dutyParagraph)) {
                showToast("请填写税号")
                return
            }
        }
        // Only onSuccess is overridden here, so the screen closes only after a successful save.
        ApiUtils.getPay().saveInvoiceTitle(id, invoiceTitle, email, invoiceType, dutyParagraph,
                object : JsonCallback<RequestBean<InvoiceRequestBean>>() {
                    override fun onSuccess(t: RequestBean<InvoiceRequestBean>?, call: Call?, response: Response?) {
                        val bean = InvoiceItemBean()
                        bean.invoiceType = invoiceType
                        bean.id = id
                        bean.email = email
                        bean.dutyParagraph = dutyParagraph
                        bean.invoiceTitle = invoiceTitle
                        bean.invoiceContent = invoiceItemBean?.invoiceContent
                        // When the response carries an id, it replaces the local id in the posted
                        // bean. For example, a new item saved with id 0 is posted with the
                        // server's id.
                        val id = t?.data?.id
                        if (id != null)
                            bean.id = id
                        // Listeners of the "Invoice" event receive the bean before the screen
                        // closes.
                        onPostEvent(EventModel("Invoice", bean))
                        finish()
                    }
                })

    }

    /**
     * 设置为单位以及界面布局需要的设置
     */
    private fun setCompany() {
        // Called both by the radio listener and in view mode. It changes the state and the layout
        // but never touches the radio selection.
        invoiceType = 2
        findViewById<LinearLayout>(R.id.invoice_title_layout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.invoice_duty_num_layout).visibility = View.VISIBLE
    }

    /**
     * 设置为个人以及界面布局需要的设置
     */
    private fun setPersonage() {
        // Hides the title and tax number rows, so commitData neither reads nor requires them for a
        // personal invoice.
        invoiceType = 1
        findViewById<LinearLayout>(R.id.invoice_title_layout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.invoice_duty_num_layout).visibility = View.GONE

    }

    /**
     * An "InvoiceAddress" event replaces the chosen address. A "DeleteAddress" event clears it
     * only when the deleted id matches, so deleting a different address leaves the selection
     * alone.
     */
    override fun onEventMainThread(model: EventModel<*>) {
        super.onEventMainThread(model)
        if (model.eventType == "InvoiceAddress") {
            val add = model.result as AddressBean
            setAddress(add)
        }
        if ("DeleteAddress" == model.eventType) {
            val id = model.result as Long
            if (addressBean != null && id == addressBean?.id) {
                setAddress(null)
            }
        }
    }

    /**
     * 设置选择的地址
     *
     * @param add 地址信息
     */
    private fun setAddress(add: AddressBean?) {
        addressBean = add
        findViewByIdNoClick<AddressItemView>(R.id.mInvoiceAddress).setAddress(addressBean)
    }


    /**
     * Holds the activity weakly so queued messages do not keep a destroyed activity alive. Each
     * message schedules the next one 500 ms later, so the loop runs until its messages are
     * removed.
     */
    private class MyHandler(view: FillInTheInvoiceActivity) : Handler() {

        private val mView: WeakReference<FillInTheInvoiceActivity> = WeakReference(view)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Once the activity has been collected, get() returns null and the refresh step is
            // skipped.
            mView.get()?.setButton()
            sendMessageDelayed(Message.obtain(), 500)
        }
    }

    /**
     * Only the background changes here; the button stays clickable. commitData repeats the same
     * title and tax number checks. The lookups here and in setAddress do not bind clicks, so the
     * button and the address row keep their own listeners.
     */
    private fun setButton() {
        // A personal invoice always gets the active background. A company invoice gets it only
        // when both title and tax number are non-empty, and otherwise gets gray.
        if (invoiceType == 1) {
            findViewByIdNoClick<TextView>(R.id.mFillInvoiceCommit).setBackgroundResource(R.drawable.gold_gradient_button_bg)
        } else {
            val invoiceTitle = getText(findViewById(R.id.invoice_title))
            val dutyParagraph = getText(findViewById(R.id.invoice_duty_num))
            if (!TextUtils.isEmpty(invoiceTitle) && !TextUtils.isEmpty(dutyParagraph)) {
                findViewByIdNoClick<TextView>(R.id.mFillInvoiceCommit).setBackgroundResource(R.drawable.gold_gradient_button_bg)
            } else {
                findViewByIdNoClick<TextView>(R.id.mFillInvoiceCommit).setBackgroundResource(R.color.gray_ea)
            }
        }
    }

    override fun onDestroy() {
        // Removes the pending refresh message before teardown, since the handler otherwise
        // reschedules itself every 500 ms.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fill_in_the_invoice
    }
}
