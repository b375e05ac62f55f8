/*
 * Shows a renewal success page whose three title lines come from the intent extras "Data", "Data1"
 * and "Data2". One button leads to the gold invest screen and another closes the page.
 */
package com.jalnolix.jalnolix.activities.pay.order.gold

import android.widget.TextView

import com.jalnolix.jalnolix.R
import com.jalnolix.jalnolix.template.activity.BaseTemplateActivity
import com.jalnolix.jalnolix.utils.ViewUtils

/**
 * 续期成功页
 */
class RenewalSuccessActivity : BaseTemplateActivity() {

    private var title1 = ""
    private var title2 = ""
    private var title3 = ""

    override fun getLayoutId(): Int = R.layout.activity_renewal_success

    override fun initView() {
        // The extras are read before the TextViews are filled below, because the fields start
        // empty.
        intent?.let {
            title1 = it.getStringExtra("Data")
            title2 = it.getStringExtra("Data1")
            title3 = it.getStringExtra("Data2")
        }

        addTitleBar("")
        // Called after addTitleBar, so titleBar.rightImage is read once the bar has been added.
        ViewUtils.openTitleService(titleBar.rightImage)

        findViewById<TextView>(R.id.successTitle1).text = title1
        findViewById<TextView>(R.id.successTitle2).text = title2
        findViewById<TextView>(R.id.successTitle3).text = title3

        findViewById<TextView>(R.id.mOrderDetailsBtn2).setOnClickListener {
            ViewUtils.goGoldInvestFragment()
        }
        findViewById<TextView>(R.id.mOrderDetailsBtn3).setOnClickListener {
            finish()
        }

    }

    override fun requestData() {
    }

}
