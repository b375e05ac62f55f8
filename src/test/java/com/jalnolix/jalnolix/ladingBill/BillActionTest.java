/*
 * Drives the lease-back, sale and extraction screens as a user would, then reads the stub server's
 * state to check the outcome. Each test logs in its own phone number and buys a paid bill through
 * heldBill. It opens a screen through IntentManage from the current activity, clicks views found
 * by id, and waits for popups, toasts and started screens. Pay steps go through enterPayPassword
 * on the latest popup, so a pay popup must be showing first. Screens are chained with startNext,
 * and the server's bill, user and extraction records are checked at the end.
 */
package com.jalnolix.jalnolix.ladingBill;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Leasing a bill back, selling it, and taking its gold out by express or at a store. */
public class BillActionTest extends BillTestCase {

    /** Choose a bill and a term, agree, enter the pay password: the bill is leased back. */
    @Test
    public void leaseBillBack() {
        // false: no settlement card is bound for this user.
        startLoggedIn("13800000401", false);
        String no = heldBill();
        Activity lease = open(() -> IntentManage.getInstance().toLeaseGoldActivity(null));
        // Clicking lease before any bill is chosen must only raise a toast; idle(50) lets the
        // toast post before it is read.
        view(lease, R.id.activity_gold_lease_tv).performClick();
        idle(50);
        assertEquals("请先选择提单", ShadowToast.getTextOfLatestToast());

        view(lease, R.id.activity_gold_lease_number_tv).performClick();
        waitFor("bill list", () -> popupHas(R.id.window_bill_select_lv));
        // This user has bought just one bill, so row 0 is that bill.
        touchPopupRow(R.id.window_bill_select_lv, 0, R.id.item_bill_select_num_tv);
        // Picking a bill opens the term list without another click. Lease is then clicked with no
        // term chosen, to get the second refusal.
        waitFor("terms", () -> popupHas(R.id.window_term_select_lv));
        view(lease, R.id.activity_gold_lease_tv).performClick();
        idle(50);
        assertEquals("请先选择回租期限", ShadowToast.getTextOfLatestToast());
        // Term row 1 is expected to read 30 days, which the server must later hold as
        // leasebackDays 30.
        touchPopupRow(R.id.window_term_select_lv, 1, R.id.item_select_term_tv);
        waitFor("term", () -> shows(lease, "回租30天"));

        view(lease, R.id.activity_gold_lease_tv).performClick();
        // A wrong password only raises a refusal toast. Lease is clicked again to bring up a new
        // pay popup before the right password is typed.
        enterPayPassword("654321");
        waitFor("refusal", () -> "交易密码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        view(lease, R.id.activity_gold_lease_tv).performClick();
        enterPayPassword(PAY_PASSWORD);
        waitFor("result", () -> nextScreen(lease) != null);
        // The result screen is started once its intent is queued. Afterwards the server's bill
        // must hold status 3 and a 30-day term.
        Activity result = startNext(lease);
        assertTrue(shows(result, "回租结果"));
        State.Bill bill = server.state().bill(no);
        assertEquals(3, bill.status);
        assertEquals(30, bill.leasebackDays);
    }

    /** After another bill is chosen, its own terms are offered and the lease takes the one picked. */
    @Test
    public void termsFollowTheChosenBill() {
        // true binds a settlement card before launch, which no other test in this class does.
        startLoggedIn("13800000402", true);
        String newcomer = heldBill();
        // The second bill comes from product 501 and is paid on the server directly, so the user
        // holds two bills, each with its own term list.
        String steady = unpaidBill("501");
        server.markPaid(steady);
        Activity lease = open(() -> IntentManage.getInstance().toLeaseGoldActivity(null));
        pickBill(lease, newcomer);
        touchPopupRow(R.id.window_term_select_lv, 1, R.id.item_select_term_tv);
        waitFor("term", () -> shows(lease, "回租30天"));

        // After switching bills, the term list is opened again and row 3 must read 180 days. The
        // server must then hold 180, not the 30 picked for the first bill.
        pickBill(lease, steady);
        view(lease, R.id.activity_gold_lease_term_tv).performClick();
        waitFor("terms", () -> popupHas(R.id.window_term_select_lv));
        touchPopupRow(R.id.window_term_select_lv, 3, R.id.item_select_term_tv);
        waitFor("term", () -> shows(lease, "回租180天"));
        view(lease, R.id.activity_gold_lease_tv).performClick();
        enterPayPassword(PAY_PASSWORD);
        waitFor("result", () -> nextScreen(lease) != null);
        assertEquals(180, server.state().bill(steady).leasebackDays);
    }

    /**
     * Opens the bill list and touches the number of whichever row shows this bill number, so the
     * order of the list does not matter. It waits for more than one row because its caller holds
     * two bills.
     */
    private void pickBill(Activity lease, String no) {
        view(lease, R.id.activity_gold_lease_number_tv).performClick();
        waitFor("bill list", () -> popupHas(R.id.window_bill_select_lv));
        ListView bills = popup().findViewById(R.id.window_bill_select_lv);
        waitFor("bill rows", () -> bills.getChildCount() > 1);
        for (int i = 0; i < bills.getChildCount(); i++) {
            if (texts(bills.getChildAt(i)).contains(no)) touch(bills.getChildAt(i).findViewById(R.id.item_bill_select_num_tv));
        }
    }

    /** A held bill is sold at today's price after the pay password; the money reaches the balance. */
    @Test
    public void sellBill() {
        startLoggedIn("13800000411", false);
        String no = heldBill();
        Activity sold = sellScreen(no);
        // 303.67 元 is the amount shown for this one-portion bill. The same figure is expected on
        // the result screen and as the user's whole balance after the sale.
        waitFor("price", () -> shows(sold, "303.67元"));
        // The fee row shows for this sale; sellRowsOnlyForAmounts expects it hidden for a tiny
        // bill.
        assertTrue(view(sold, R.id.activity_gold_sold_fee_ll).isShown());
        // Tapping the coupon label explains the lock-period deduction in a toast.
        view(sold, R.id.activity_gold_sold_coupon_lab_tv).performClick();
        assertEquals("在买金锁定期内出售提单将扣减买金已优惠金额,结束后将不再扣减该费用。", ShadowToast.getTextOfLatestToast());

        view(sold, R.id.activity_gold_sold_tv).performClick();
        enterPayPassword(PAY_PASSWORD);
        waitFor("result", () -> nextScreen(sold) != null);
        Activity result = startNext(sold);
        assertTrue(shows(result, "出售结果"));
        assertTrue(shows(result, "303.67元"));
        // After the sale, the server must hold status 6 for the bill.
        assertEquals(6, server.state().bill(no).status);
        assertEquals(new BigDecimal("303.67"), server.state().users.get("13800000411").balance);
    }

    /** The sell screen of a held bill, opened from its detail. */
    private Activity sellScreen(String no) {
        // Waits until the detail shows the bill number before clicking sell, then starts whatever
        // screen that click queued.
        Activity detail = open(() -> IntentManage.getInstance().toBillDetailActivity(25, no));
        waitFor("detail", () -> shows(detail, no));
        view(detail, R.id.activity_bill_detail_sell_rl).performClick();
        return startNext(detail);
    }

    /** A sale with no coupon and no fee (a tiny bill) shows neither row. */
    @Test
    public void sellRowsOnlyForAmounts() {
        startLoggedIn("13800000412", false);
        String no = heldBill();
        // totalGram is shrunk on the server before the sell screen loads, so the amount becomes
        // 0.31 元 and neither the fee row nor the coupon row may show.
        server.state().bill(no).totalGram = new BigDecimal("0.001");
        Activity sold = sellScreen(no);
        waitFor("price", () -> shows(sold, "0.31元"));
        assertFalse(view(sold, R.id.activity_gold_sold_fee_ll).isShown());
        assertFalse(view(sold, R.id.activity_gold_sold_coupon_ll).isShown());
    }

    /** Express extraction needs an address; with one, the fee order is made and waits for payment. */
    @Test
    public void extractByExpress() {
        startLoggedIn("13800000421", false);
        String no = heldBill();
        // The hub is opened with 22 and no bill; its right button leads to express delivery.
        Activity hub = open(() -> IntentManage.getInstance().toLeaseIntroduceActivity(22, null));
        view(hub, R.id.activity_deposit_gold_right_tv).performClick();
        idle(50);
        // With no address on the server, the right button raises a dialog and starts no screen.
        assertTrue(texts(dialog()).contains("您还未设置收货地址，请先设置收货地址"));
        assertEquals(null, nextScreen(hub));

        // A default address for this user is written straight into server state; its street is
        // checked later in the extraction record.
        State.Address a = new State.Address();
        a.memberId = server.state().users.get("13800000421").id;
        a.id = 1;
        a.name = "李四";
        a.mobile = "13900000000";
        a.provinceName = "浙江省";
        a.cityName = "杭州市";
        a.areaName = "西湖区";
        a.address = "文三路1号";
        a.isDefault = 1;
        server.state().addresses.add(a);
        loginAs("13800000421");
        view(hub, R.id.activity_deposit_gold_right_tv).performClick();
        waitFor("express screen", () -> nextScreen(hub) != null);
        Activity express = startNext(hub);
        // The express screen loads the default address just added.
        waitFor("address", () -> shows(express, "收件人：李四"));
        view(express, R.id.activity_express_delivery_draw_tv).performClick();
        idle(50);
        assertEquals("请先选择提单", ShadowToast.getTextOfLatestToast());

        view(express, R.id.activity_express_delivery_number_tv).performClick();
        waitFor("bill list", () -> popupHas(R.id.window_bill_select_lv));
        touchPopupRow(R.id.window_bill_select_lv, 0, R.id.item_bill_select_num_tv);
        // Choosing the bill makes the screen show a 26.00 元 fee.
        waitFor("fee", () -> shows(express, "26.00元"));
        view(express, R.id.activity_express_delivery_draw_tv).performClick();
        // The draw click asks about leasing back; declining goes on to the pay password.
        clickText(dialog(), "不回租");
        enterPayPassword(PAY_PASSWORD);
        waitFor("result", () -> nextScreen(express) != null);
        // The next screen is the pay result. The extraction waits with payStatus 1, and the bill
        // moves to status 4.
        assertEquals(".activities.pay.payResult.PayResultActivity", nextScreen(express));
        State.Extraction e = server.state().extractions.get(0);
        assertEquals(no, e.tbillNo);
        assertEquals(1, e.payStatus);
        assertTrue(e.address.contains("文三路1号"));
        assertEquals(4, server.state().bill(no).status);
    }

    /** Store pickup needs a store chosen from the store list; then the extraction is made for that store. */
    @Test
    public void extractAtStore() {
        startLoggedIn("13800000431", false);
        String no = heldBill();
        Activity detail = open(() -> IntentManage.getInstance().toBillDetailActivity(25, no));
        waitFor("detail", () -> shows(detail, no));
        view(detail, R.id.activity_bill_detail_extract_rl).performClick();
        Activity hub = startNext(detail);
        view(hub, R.id.activity_deposit_gold_left_tv).performClick();
        waitFor("store screen", () -> nextScreen(hub) != null);
        Activity take = startNext(hub);
        assertTrue(shows(take, no));
        view(take, R.id.activity_store_take_draw_tv).performClick();
        idle(50);
        assertEquals("请先选择门店", ShadowToast.getTextOfLatestToast());

        view(take, R.id.activity_store_take_store_name_tv).performClick();
        // The request intent is peeked before startNext takes it off the queue, because
        // receiveResult needs it.
        Intent asked = shadowOf(take).peekNextStartedActivityForResult().intent;
        Activity stores = startNext(take);
        // Opening the store list raises a toast about location permission, and the list still
        // loads.
        assertEquals("请开启定位权限", ShadowToast.getTextOfLatestToast());
        RecyclerView list = view(stores, R.id.include_lv);
        waitFor("stores", () -> list.getAdapter().getItemCount() > 0);
        // Clicking the first store sets the list's result and finishes it.
        row(list, 0).performClick();
        assertTrue(stores.isFinishing());
        // The store list's result intent is handed back with result code 3006, which fills in the
        // store name on the pickup screen.
        shadowOf(take).receiveResult(asked, 3006, shadowOf(stores).getResultIntent());
        String store = text(take, R.id.activity_store_take_store_name_tv);

        view(take, R.id.activity_store_take_draw_tv).performClick();
        clickText(dialog(), "不回租");
        enterPayPassword(PAY_PASSWORD);
        waitFor("result", () -> nextScreen(take) != null);
        // The extraction must carry type 9 and a shop id above zero, and the bill ends at status
        // 4, as with express.
        State.Extraction e = server.state().extractions.get(0);
        assertEquals(9, e.type);
        assertTrue(e.shopId > 0);
        assertTrue(store.startsWith("守卫兽黄金"));
        assertEquals(4, server.state().bill(no).status);
    }
}
