/*
 * Stand-in for the kotlin-android-extensions view properties (kotlinx.android.synthetic), written
 * for this project: the views of layout activity_gold_relet_confirm used by
 * GoldLeaseRenewalConfirmActivity, each found by its id in the activity, as the compiler plugin
 * would have generated them.
 */
package kotlinx.android.synthetic.main.activity_gold_relet_confirm

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.jalnolix.jalnolix.R

val Activity.layout: View get() = findViewById(R.id.layout)
val Activity.goldOrderNoTv: TextView get() = findViewById(R.id.goldOrderNoTv)
val Activity.goldOrderNumberTv: TextView get() = findViewById(R.id.goldOrderNumberTv)
val Activity.goldOrderCloseTypeTv: TextView get() = findViewById(R.id.goldOrderCloseTypeTv)
val Activity.goldOrderUnitPrice: TextView get() = findViewById(R.id.goldOrderUnitPrice)
val Activity.goldOrderStartTime: TextView get() = findViewById(R.id.goldOrderStartTime)
val Activity.goldOrderStartTimeLayout: View get() = findViewById(R.id.goldOrderStartTimeLayout)
val Activity.goldOrderEndTime: TextView get() = findViewById(R.id.goldOrderEndTime)
val Activity.goldOrderEndTimeLayout: View get() = findViewById(R.id.goldOrderEndTimeLayout)
val Activity.goldOrderPayAmount: TextView get() = findViewById(R.id.goldOrderPayAmount)
val Activity.goldOrderGetRent: TextView get() = findViewById(R.id.goldOrderGetRent)
val Activity.goldOrderLeaseContract: TextView get() = findViewById(R.id.goldOrderLeaseContract)
val Activity.goldOrderRecycleContract: TextView get() = findViewById(R.id.goldOrderRecycleContract)
val Activity.goldOrderPeriodTv: TextView get() = findViewById(R.id.goldOrderPeriodTv)
val Activity.goldLeaseRenewalBtn: View get() = findViewById(R.id.goldLeaseRenewalBtn)
val Activity.goldContractCb: CheckBox get() = findViewById(R.id.goldContractCb)
