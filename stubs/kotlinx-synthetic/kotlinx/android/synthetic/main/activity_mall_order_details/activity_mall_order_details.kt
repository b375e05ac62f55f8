/*
 * Stand-in for the kotlin-android-extensions view properties (kotlinx.android.synthetic), written
 * for this project: the views of layout activity_mall_order_details used by
 * MallOrderDetailsActivity, each found by its id in the activity, as the compiler plugin would have
 * generated them. Like the plugin's _$_findCachedViewById, a view is looked up once per activity and
 * then kept: the app's findViewById also makes the screen the view's click listener, so looking up
 * again would drop listeners set since.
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
import java.util.WeakHashMap

private val viewCache = WeakHashMap<Activity, HashMap<Int, View>>()

@Suppress("UNCHECKED_CAST")
private fun <T : View> Activity.cached(id: Int): T {
    val views = viewCache.getOrPut(this) { HashMap() }
    return (views[id] ?: findViewById<View>(id)?.also { views[id] = it }) as T
}

val Activity.mOrderDetailsListView: DetailsListView get() = cached(R.id.mOrderDetailsListView)
val Activity.mOrderDetailsBtn1: TextView get() = cached(R.id.mOrderDetailsBtn1)
val Activity.mOrderDetailsBtn2: TextView get() = cached(R.id.mOrderDetailsBtn2)
val Activity.mOrderDetailsBtn3: TextView get() = cached(R.id.mOrderDetailsBtn3)
val Activity.mOrderDetailsExpressView: ExpressRecyclerView get() = cached(R.id.mOrderDetailsExpressView)
val Activity.mOrderDetailsGoodsLine: View get() = cached(R.id.mOrderDetailsGoodsLine)
val Activity.mOrderDetailsDescribe: TextView get() = cached(R.id.mOrderDetailsDescribe)
val Activity.mOrderDetailsDescribeLine: View get() = cached(R.id.mOrderDetailsDescribeLine)
val Activity.mOrderDetailsAddress: TextView get() = cached(R.id.mOrderDetailsAddress)
val Activity.mOrderDetailsAddressLayoutLine: View get() = cached(R.id.mOrderDetailsAddressLayoutLine)
val Activity.mOrderDetailsAddressLayout: View get() = cached(R.id.mOrderDetailsAddressLayout)
val Activity.mOrderDetailsGoodsRv: RecyclerView get() = cached(R.id.mOrderDetailsGoodsRv)
val Activity.mOrderDetailsExpressLayout: View get() = cached(R.id.mOrderDetailsExpressLayout)
val Activity.mOrderDetailsExpressTime: TextView get() = cached(R.id.mOrderDetailsExpressTime)
val Activity.mOrderCloseLayout: View get() = cached(R.id.mOrderCloseLayout)
val Activity.mOrderCloseStatus: TextView get() = cached(R.id.mOrderCloseStatus)
val Activity.mOrderCloseRemark: TextView get() = cached(R.id.mOrderCloseRemark)
val Activity.mScheduleView: ScheduleView get() = cached(R.id.mScheduleView)
