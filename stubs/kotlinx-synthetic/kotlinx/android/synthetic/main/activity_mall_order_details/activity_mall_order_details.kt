/*
 * Stand-in for the kotlin-android-extensions view properties (kotlinx.android.synthetic), written
 * for this project: the views of layout activity_mall_order_details used by
 * MallOrderDetailsActivity, each found by its id in the activity, as the compiler plugin would have
 * generated them.
 */
package kotlinx.android.synthetic.main.activity_mall_order_details

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.jalnolix.jalnolix.R
import com.jalnolix.jalnolix.widgit.detailslist.DetailsListView
import com.jalnolix.jalnolix.widgit.express.ExpressRecyclerView
import com.jalnolix.jalnolix.widgit.tablayout.ScheduleView

val Activity.mOrderDetailsListView: DetailsListView get() = findViewById(R.id.mOrderDetailsListView)
val Activity.mOrderDetailsBtn1: TextView get() = findViewById(R.id.mOrderDetailsBtn1)
val Activity.mOrderDetailsBtn2: TextView get() = findViewById(R.id.mOrderDetailsBtn2)
val Activity.mOrderDetailsBtn3: TextView get() = findViewById(R.id.mOrderDetailsBtn3)
val Activity.mOrderDetailsExpressView: ExpressRecyclerView get() = findViewById(R.id.mOrderDetailsExpressView)
val Activity.mOrderDetailsGoodsLine: View get() = findViewById(R.id.mOrderDetailsGoodsLine)
val Activity.mOrderDetailsDescribe: TextView get() = findViewById(R.id.mOrderDetailsDescribe)
val Activity.mOrderDetailsDescribeLine: View get() = findViewById(R.id.mOrderDetailsDescribeLine)
val Activity.mOrderDetailsAddress: TextView get() = findViewById(R.id.mOrderDetailsAddress)
val Activity.mOrderDetailsAddressLayoutLine: View get() = findViewById(R.id.mOrderDetailsAddressLayoutLine)
val Activity.mOrderDetailsAddressLayout: View get() = findViewById(R.id.mOrderDetailsAddressLayout)
val Activity.mOrderDetailsGoodsRv: RecyclerView get() = findViewById(R.id.mOrderDetailsGoodsRv)
val Activity.mOrderDetailsExpressLayout: View get() = findViewById(R.id.mOrderDetailsExpressLayout)
val Activity.mOrderDetailsExpressTime: TextView get() = findViewById(R.id.mOrderDetailsExpressTime)
val Activity.mOrderCloseLayout: View get() = findViewById(R.id.mOrderCloseLayout)
val Activity.mOrderCloseStatus: TextView get() = findViewById(R.id.mOrderCloseStatus)
val Activity.mOrderCloseRemark: TextView get() = findViewById(R.id.mOrderCloseRemark)
val Activity.mScheduleView: ScheduleView get() = findViewById(R.id.mScheduleView)
