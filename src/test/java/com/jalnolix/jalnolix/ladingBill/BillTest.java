/*
 * Covers the list of sold and extracted bills, a held bill's detail and its action buttons, a bill
 * locked by an extraction, and a lease result with its detail and footprints. Bills are bought
 * with heldBill, then sold, leased or extracted through BillTestCase's API helpers, or moved by
 * writing a status straight into the stub server state. Screens open through IntentManage. started
 * takes the next queued intent off the queue without launching it, while startNext launches it.
 */
package com.jalnolix.jalnolix.ladingBill;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The bill lists, a bill's detail and its actions, the records of what was done with it. */
public class BillTest extends BillTestCase {

    /** Sold and extracted bills under their tabs with the totals; opening a sold one shows its detail and reads it. */
    @Test
    public void soldAndExtractedBillsAreListed() {
        startLoggedIn("13800000381", false);
        String sold = heldBill();
        // The bill is sold through the app's sale call, not through the screen.
        sell(sold);
        String taken = heldBill();
        server.state().bill(taken).status = 5; // the platform finished the extraction
        Activity bills = open(() -> IntentManage.getInstance().toBillEffectiveActivity(0));
        // Each bill is one portion of product 502. Both totals are expected to read 1: one for the
        // sold bill and one for the extracted bill.
        waitFor("totals", () -> "1".equals(text(bills, R.id.activity_bill_sold_gram_tv)));
        assertEquals("1", text(bills, R.id.activity_bill_sold_tbill_gram_tv));
        ViewPager pages = view(bills, R.id.activity_bill_sold_vp);
        // Pager child 0 lists the sold bills and child 1 the extracted ones.
        RecyclerView soldList = ((ViewGroup) pages.getChildAt(0)).findViewById(R.id.include_lv);
        RecyclerView takenList = ((ViewGroup) pages.getChildAt(1)).findViewById(R.id.include_lv);
        waitFor("rows", () -> soldList.getAdapter().getItemCount() > 0 && takenList.getAdapter().getItemCount() > 0);
        assertTrue(texts(row(soldList, 0)).contains(sold));
        assertTrue(texts(row(takenList, 0)).contains(taken));

        // Touching the number text opens the sale detail, and opening it marks the bill read on
        // the server.
        touch(row(soldList, 0).findViewById(R.id.item_bill_draw_number_tv));
        Activity detail = startNext(bills);
        waitFor("sale detail", () -> shows(detail, sold));
        assertEquals(1, server.state().bill(sold).readed);
    }

    /** A held bill's detail shows it, guides the first visit, and opens lease back, extraction, sale and footprints. */
    @Test
    public void billDetailOpensItsActions() {
        startLoggedIn("13800000391", false);
        String no = heldBill();
        Activity detail = open(() -> IntentManage.getInstance().toBillDetailActivity(25, no));
        waitFor("detail", () -> shows(detail, no));
        assertTrue(shows(detail, "1克"));
        // The first visit shows a guide popup, which is waited for before any action view is
        // clicked.
        waitFor("guide", () -> popup() != null && texts(popup()).contains("恭喜您已购买成功啦！"));

        // started takes each intent off the queue, so each assertion sees only the screen started
        // by the click just before it.
        view(detail, R.id.activity_bill_detail_lease_back_rl).performClick();
        assertEquals(".activities.leaseGold.LeaseGoldActivity", started(detail));
        view(detail, R.id.activity_bill_detail_extract_rl).performClick();
        assertEquals(".activities.drawGold.DrawGoldActivity", started(detail));
        view(detail, R.id.activity_bill_detail_sell_rl).performClick();
        assertEquals(".activities.mine.ladingBill.GoldSoldActivity", started(detail));
        view(detail, R.id.activity_bill_detail_records_tv).performClick();
        Activity footmark = startNext(detail);
        waitFor("footprints", () -> "新人专享金".equals(text(footmark, R.id.bill_foot_mark_header_buy_name_tv)));
    }

    /** A bill locked by an extraction refuses actions and leads to its extraction order. */
    @Test
    public void lockedBillRefusesActions() {
        startLoggedIn("13800000392", false);
        String no = heldBill();
        String extraction = extractByExpress(no);
        // The detail is opened with the extraction number, which its locking view uses to lead to
        // that order.
        Activity detail = open(() -> IntentManage.getInstance().toBillDetailActivity(20, no, extraction, 1));
        waitFor("detail", () -> shows(detail, no));
        // Sell on a locked bill must raise a toast and queue no screen.
        view(detail, R.id.activity_bill_detail_sell_rl).performClick();
        assertEquals("提单锁定中，如需解冻请前往提金订单", ShadowToast.getTextOfLatestToast());
        assertEquals(null, started(detail));

        view(detail, R.id.activity_bill_detail_locking_tv).performClick();
        Activity order = startNext(detail);
        // The order shows the booked state and the recipient details given to extractByExpress.
        waitFor("extraction order", () -> shows(order, "已预约"));
        assertTrue(shows(order, "快递寄送"));
        assertTrue(shows(order, "张三"));
    }

    /** After a lease back the result leads to the lease detail, whose footprints list the lease. */
    @Test
    public void leaseResultDetailAndFootprints() {
        startLoggedIn("13800000441", false);
        String no = heldBill();
        // Lease option 4 returns the lease number that opens the result screen.
        String lease = leaseBack(no, 4);
        Activity result = open(() -> IntentManage.getInstance().toBillResultActivity(21, lease, 1, 0));
        assertTrue(shows(result, "回租结果"));
        assertTrue(shows(result, "您的金条已成功回租给示例金服"));
        view(result, R.id.activity_bill_result_left).performClick();
        Activity detail = startNext(result);
        waitFor("lease detail", () -> shows(detail, no));
        // The contract link is found by its text anywhere in the window, and clicking it opens a
        // web screen.
        clickText(detail.getWindow().getDecorView(), "回租协议");
        waitFor("contract page", () -> nextScreen(detail) != null);
        assertEquals(".activities.web.WebBannerActivity", started(detail));

        view(detail, R.id.activity_lease_detail_records_tv).performClick();
        Activity footmark = startNext(detail);
        waitFor("footprints", () -> "新人专享金".equals(text(footmark, R.id.bill_foot_mark_header_buy_name_tv)));
        // The footprints header must count exactly one lease back for this bill.
        assertEquals("提单回租总次数：1", text(footmark, R.id.bill_foot_mark_header_lease_num_tv));
    }
}
