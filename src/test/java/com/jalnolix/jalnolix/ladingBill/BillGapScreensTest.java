/*
 * Checks the lading bill center, the extraction order list and the my-gold screen. Each screen is
 * built around a ViewPager whose pages hold a RecyclerView with id include_lv, reached by page
 * through the pager's child index. Data is made through the app's own API calls or by editing the
 * stub server state directly. The screens are then started, and their rows and the server's read
 * marks are checked.
 */
package com.jalnolix.jalnolix.ladingBill;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.bill.BillPayStatusBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.data.RequestBean;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.mine.ladingBill.LadingBillCenterActivity;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The screens written from their callers: the lading bill center, the extraction order list and my gold. */
public class BillGapScreensTest extends BillTestCase {

    /**
     * The pager must already hold a child at this index, which is why callers wait for the child
     * count or for adapter rows first.
     */
    private static RecyclerView page(Activity a, int pagerId, int index) {
        return ((ViewGroup) ((ViewPager) view(a, pagerId)).getChildAt(index)).findViewById(R.id.include_lv);
    }

    /** The first row, among the pages of the center, that shows the text. */
    private static View firstRowWith(Activity center, String text) {
        // Only row 0 of pages 0 and 1 is checked, so a bill placed lower down on either page is
        // reported as missing.
        for (int i = 0; i < 2; i++) {
            View row = row(page(center, R.id.activity_lading_bill_center_vp, i), 0);
            if (texts(row).contains(text)) return row;
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Held bills wait under 待处理 with lease and sale buttons, leased ones under 租赁中 (opened by intent: nothing opens it). */
    @Test
    public void ladingBillCenterListsHeldAndLeasedBills() {
        startLoggedIn("13800000481", false);
        String held = heldBill();
        String leased = heldBill();
        // The second bill is leased back with option 4 and is then expected to show a 30-day term.
        leaseBack(leased, 4);
        // The center is built directly, with extra Type 21, which makes it open on page 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LadingBillCenterActivity.class).putExtra("Type", 21);
        Activity center = Robolectric.buildActivity(LadingBillCenterActivity.class, intent).setup().get();
        ViewPager pages = view(center, R.id.activity_lading_bill_center_vp);
        assertEquals(1, pages.getCurrentItem());
        // Both pager children and both of their lists must be filled before firstRowWith runs,
        // because page() reads the child at each index.
        waitFor("rows", () -> pages.getChildCount() == 2 && page(center, R.id.activity_lading_bill_center_vp, 0).getAdapter().getItemCount() > 0
                && page(center, R.id.activity_lading_bill_center_vp, 1).getAdapter().getItemCount() > 0);
        View heldRow = firstRowWith(center, held);
        View leasedRow = firstRowWith(center, leased);
        assertTrue(texts(leasedRow).contains("30天"));
        assertTrue(texts(heldRow).contains("回租"));
        // Page 0 is made current before the held row's lease button is touched; the lease screen
        // that starts must show the held bill.
        pages.setCurrentItem(0, false);
        touch(heldRow.findViewById(R.id.item_bill_center_lease_bottom_lease));
        Activity lease = startNext(center);
        assertTrue(shows(lease, held));
    }

    /** A bill opened from the center is marked read even when the user leaves the center before the server answers. */
    @Test
    public void leavingTheCenterBeforeTheReadMarkAnswers() {
        startLoggedIn("13800000484", false);
        String held = heldBill();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LadingBillCenterActivity.class);
        // The controller is kept so that the center can be torn down later.
        ActivityController<LadingBillCenterActivity> center = Robolectric.buildActivity(LadingBillCenterActivity.class, intent).setup();
        waitFor("rows", () -> page(center.get(), R.id.activity_lading_bill_center_vp, 0).getAdapter().getItemCount() > 0);
        firstRowWith(center.get(), held).findViewById(R.id.item_bill_center_ll).performClick();
        // The center is destroyed right after the row click, before idle lets the read-mark
        // request finish. The server must still record readed as 1.
        center.pause().stop().destroy();
        idle(100);
        assertEquals(1, server.state().bill(held).readed);
    }

    /** The extraction orders list shows a new order as booked and unread; opening it shows its detail and reads it. */
    @Test
    public void extractionOrdersList() {
        startLoggedIn("13800000482", false);
        String no = heldBill();
        String extraction = extractByExpress(no);
        Activity orders = open(() -> IntentManage.getInstance().toBillDrawListActivity(0, 2));
        assertTrue(shows(orders, "提金订单"));
        RecyclerView all = page(orders, R.id.activity_bill_draw_list_vp, 0);
        waitFor("rows", () -> all.getAdapter().getItemCount() > 0);
        View row = row(all, 0);
        assertTrue(texts(row).contains(extraction));
        assertTrue(texts(row).contains("已预约"));

        // Touching the order number opens the detail, and opening it marks the extraction read on
        // the server.
        touch(row.findViewById(R.id.item_bill_order_number_tv));
        Activity detail = startNext(orders);
        waitFor("detail", () -> shows(detail, no));
        assertTrue(shows(detail, "快递寄送"));
        assertEquals(1, server.state().extractions.get(0).readed);
    }

    /** My gold sums the grams and rent of the user's paid gold leases; 租赁中 lists the 2 g lease, 已完成 the finished 3 g one. */
    @Test
    public void myGoldSumsLeases() {
        startLoggedIn("13800000483", true);
        final String[] no = {null, null};
        for (int i = 0; i < 2; i++) {
            int at = i;
            // Places two gold lease orders for product 102, with quantities 2 and 3, through the
            // app's call and marks each one paid. at is the loop index captured for the callback.
            ApiUtils.getPay().goldPlaceOrder("102", String.valueOf(2 + i), "21", 2, 0L, 0, 0, 0, new JsonCallback<RequestBean<BillPayStatusBean>>() {
                @Override
                public void onSuccess(RequestBean<BillPayStatusBean> r, Call call, Response response) {
                    no[at] = r.getData().getOrderNo();
                }
            });
            waitFor("lease placed", () -> no[at] != null);
            server.markPaid(no[at]);
        }
        // Status 6 on the 3 g order takes it out of the totals. The screen then sums only the 2 g
        // order: gram reads 2, and rent equals that order's totalRent at two decimals.
        server.state().order(no[1]).status = 6;
        Activity gold = open(() -> IntentManage.getInstance().toMyGoldActivity());
        waitFor("totals", () -> "2".equals(text(gold, R.id.activity_my_gold_gram_tv)));
        assertEquals(server.state().order(no[0]).totalRent.setScale(2).toPlainString(), text(gold, R.id.activity_my_gold_rent_tv));
        // Each of the two pages holds exactly one row. A row showing the expected-arrival label
        // must be the 2 g lease and any other row the 3 g one, so the check does not depend on
        // page order.
        for (int i = 0; i < 2; i++) {
            RecyclerView rows = page(gold, R.id.activity_my_gold_vp, i);
            waitFor("rows", () -> rows.getAdapter().getItemCount() > 0);
            assertEquals(1, rows.getAdapter().getItemCount());
            List<String> row = texts(row(rows, 0));
            assertTrue(row.toString(), row.toString().contains(row.contains("预计到账时间") ? "2克" : "3克"));
        }
    }
}
