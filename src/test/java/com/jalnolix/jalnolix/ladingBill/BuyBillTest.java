/*
 * Drives the discount-gold product page, its order screen, the unpaid-bill list and the
 * invalid-order list against the stub server. Each test checks both what the screens show and the
 * bills recorded in server.state(). Each test logs in under its own phone number, so one test's
 * bills and invitations are not mixed with another's. Server state is changed directly between
 * steps (inviting a friend, adding cards, ageing a bill). The screens are then reopened or tapped
 * so that they fetch the new state.
 */
package com.jalnolix.jalnolix.ladingBill;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.app.framework.app.BaseApplication;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Buying discount gold into a lading bill, paying it later, and its invalid orders. */
public class BuyBillTest extends BillTestCase {

    /** A user with a settlement card and an invited friend buys discount gold; an unpaid bill opens. */
    @Test
    public void buyDiscountGoldMakesUnpaidBill() {
        startLoggedIn("13800000361", true);
        // Making a second user whose invitedBy is the buyer's invite code gives the buyer the
        // invited friend the product needs. Without it the page asks for more invites instead, as
        // the next test shows.
        server.sessionFor("13800000362", "abc12345");
        server.state().users.get("13800000362").invitedBy = server.state().users.get("13800000361").inviteCode;
        Activity detail = open(() -> IntentManage.getInstance().toDiscountGoldDetailActivity("502", "折扣金"));
        waitFor("product", () -> shows(detail, "立即抢购"));
        assertTrue(shows(detail, "新人专享金"));
        assertTrue(texts(dialog()).contains("金主必读"));
        dialog().findViewById(R.id.dialog_discount_gold_cancel_view).performClick();
        // The guide popup is waited for only after the must-read dialog has been cancelled.
        waitFor("guide", () -> popupHas(R.id.window_discount_gold_guide_view));

        view(detail, R.id.activity_jalnolix_wallet_dicount_buy_tv).performClick();
        waitFor("order screen", () -> nextScreen(detail) != null);
        assertEquals(".activities.pay.order.RegularOrderActivity", nextScreen(detail));
        // Entry 0 is taken to be the bill that the buy tap just opened, and status 0 is the unpaid
        // state the test name refers to.
        State.Bill bill = server.state().bills.get(0);
        assertEquals(0, bill.status);
        Activity order = startNext(detail);
        // Either the order number or the product name is enough to show that the order screen has
        // loaded.
        waitFor("order", () -> shows(order, bill.orderNO) || shows(order, "新人专享金"));
    }

    /** No invited friend asks for invites; no settlement card, or a price over the pay card's limit, buys nothing. */
    @Test
    public void discountGoldNeedsInvitesCardAndLimit() {
        startLoggedIn("13800000363", false);
        Activity detail = open(() -> IntentManage.getInstance().toDiscountGoldDetailActivity("502", null));
        // With no invited friend yet, the buy button's text asks for one more invite instead of
        // offering to buy.
        waitFor("invite text", () -> shows(detail, "再邀请1位朋友"));
        server.sessionFor("13800000364", "abc12345");
        server.state().users.get("13800000364").invitedBy = server.state().users.get("13800000363").inviteCode;
        // The page is opened afresh after the friend is added, so the product is fetched again
        // with the new invitation.
        Activity again = open(() -> IntentManage.getInstance().toDiscountGoldDetailActivity("502", null));
        waitFor("buy text", () -> shows(again, "立即抢购"));
        view(again, R.id.activity_jalnolix_wallet_dicount_buy_tv).performClick();
        // With no settlement card, the buy tap only raises a toast; no order screen follows.
        waitFor("toast", () -> "请先绑定结算卡".equals(ShadowToast.getTextOfLatestToast()));

        addCard("13800000363", 2, null);
        // The second card carries the 100 limit that the notice quotes. Buying stops at that
        // notice, and the list of bills stays empty.
        addCard("13800000363", 1, new java.math.BigDecimal("100"));
        view(again, R.id.activity_jalnolix_wallet_dicount_buy_tv).performClick();
        waitFor("limit notice", () -> texts(dialog()).contains("中国银行(尾号1234)"));
        assertTrue(texts(dialog()).contains("限额：单笔100元，单月100元"));
        assertTrue(server.state().bills.isEmpty());
    }

    /** A product page that failed to load comes up when the user taps to reload. */
    @Test
    public void failedDiscountGoldDetailReloadsOnTap() {
        startLoggedIn("13800000365", false);
        // Loopback port 1 refuses connections, so the first load fails. The property is restored
        // before the tap so that the retry reaches the stub server.
        System.setProperty("app.api.host", "http://127.0.0.1:1/");   // the network is down
        Activity detail = open(() -> IntentManage.getInstance().toDiscountGoldDetailActivity("502", null));
        waitFor("retry offered", () -> shows(detail, "网络有点问题，点击重新加载"));
        System.setProperty("app.api.host", server.baseUrl());
        // The retry starts from a touch on the error text itself, found anywhere in the window's
        // view tree.
        touch(find(detail.getWindow().getDecorView(), "网络有点问题，点击重新加载"));
        waitFor("product", () -> shows(detail, "新人专享金"));
    }

    /** The unpaid list opens the order; paying needs the agreement and goes to the H5 cashier, still unpaid. */
    @Test
    public void payUnpaidBillFromList() {
        startLoggedIn("13800000371", false);
        // The returned order number is used at the end to look up this bill's status on the
        // server.
        String no = unpaidBill("502");
        Activity list = open(() -> IntentManage.getInstance().toBillUnPaidActivity());
        ListView lv = view(list, R.id.include_lv);
        waitFor("rows", () -> lv.getChildCount() > 0);
        touch(lv.getChildAt(0).findViewById(R.id.item_bill_unpaid_name_tv));
        Activity order = startNext(list);
        waitFor("order", () -> shows(order, "新人专享金"));
        waitFor("contract", () -> shows(order, "《黄金买卖合同.pdf》"));

        CheckBox agreement = view(order, R.id.activity_regular_order_agreement_cb);
        // The agreement is unticked first to check that paying is refused without it. The idle
        // lets the click's toast be posted before it is read.
        agreement.setChecked(false);
        view(order, R.id.include_gold_pay_buy_tv).performClick();
        idle(50);
        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast());
        agreement.setChecked(true);
        view(order, R.id.include_gold_pay_buy_tv).performClick();
        waitFor("cashier", () -> nextScreen(order) != null);
        assertEquals(".activities.web.WebPayGoldActivity", nextScreen(order));
        // Reaching the H5 cashier does not pay the bill: it keeps status 0.
        assertEquals(0, server.state().bill(no).status);
    }

    /** A bill left unpaid past its time becomes an invalid order, listed and shown in detail. */
    @Test
    public void expiredBillIsInvalidOrder() {
        startLoggedIn("13800000372", false);
        String no = unpaidBill("502");
        // Moving addMillis back by PAY_MINUTES + 1 minutes, in milliseconds, puts the bill one
        // minute past its payment window. If PAY_MINUTES were 30, this would subtract 31 × 60000 =
        // 1,860,000.
        server.state().bill(no).addMillis -= (State.PAY_MINUTES + 1) * 60000L;
        Activity list = open(() -> IntentManage.getInstance().toBillUnPaidActivity());
        waitFor("empty", () -> shows(list, "无任何记录"));
        // By the time the unpaid list shows empty, the bill has status 7, the state the
        // invalid-order list shows.
        assertEquals(7, server.state().bill(no).status);

        Activity invalid = open(() -> IntentManage.getInstance().toInvalidOrderActivity());
        RecyclerView rv = view(invalid, R.id.include_lv);
        waitFor("rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        assertTrue(texts(row(rv, 0)).contains("超时未支付"));
        // A row for an unpaid-timeout bill carries no 回租 text.
        assertFalse(texts(row(rv, 0)).contains("回租"));
        touch(row(rv, 0).findViewById(R.id.item_bill_center_number_tv));
        Activity detail = startNext(invalid);
        waitFor("detail", () -> shows(detail, no));
        assertTrue(shows(detail, "超时未支付"));
    }
}
