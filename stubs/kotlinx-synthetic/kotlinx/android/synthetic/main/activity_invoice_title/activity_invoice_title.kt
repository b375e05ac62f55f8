/*
 * Stand-in for the kotlin-android-extensions view properties (kotlinx.android.synthetic), written
 * for this project: the views of layout activity_invoice_title used by InvoiceTitleActivity, each
 * found by its id in the activity, as the compiler plugin would have generated them.
 */
package kotlinx.android.synthetic.main.activity_invoice_title

import android.app.Activity
import android.support.v7.widget.RecyclerView
import com.jalnolix.jalnolix.R

val Activity.mInvoiceTitleRv: RecyclerView get() = findViewById(R.id.mInvoiceTitleRv)
