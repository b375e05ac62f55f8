/*
 * Checks how a jewellery order shows after payment, first on the current detail screen and then on
 * the older one the result pages still open. Each test places a real order through the app's own
 * calls and marks it paid. The test then changes its status or tracking number directly in server
 * state to play the merchant's part. Next it opens the screen with IntentManage and checks the
 * texts and buttons that status brings. In both screens, confirming receipt must move the stored
 * order to status 6 and redraw the screen as completed.
 */
package com.jalnolix.jalnolix.mall;

import com.jalnolix.jalnolix.utils.intent.IntentManage;
import androidx.test.platform.app.InstrumentationRegistry;

import com.app.data.apiUtils.ApiUtils;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.mall.invoice.FillInTheInvoiceActivity;
import com.jalnolix.jalnolix.activities.pay.order.mall.MallOrderDetailsActivity;
import com.jalnolix.jalnolix.activities.pay.order.orderDetail.GoodsOrderDetailActivity;

import org.junit.Test;

import stubserver.State.Order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jewellery order details, and the deprecated detail screen the result pages still open. */
public class MallOrderDetailsTest extends MallTestCase {

    /** A paid order of one 足金素链 with an invoice title chosen at checkout, sent by the merchant when shipped is true. */
    private String paidOrder(boolean shipped) {
        loginAs(PHONE);
        // The invoice title is saved first so that invoices.get(0) exists when the order is placed
        // with its id.
        call(cb -> ApiUtils.getPay().saveInvoiceTitle(0, "", "a@b.cn", 1, "", cb));
        String no = placeOrder(2003, 1, addAddress(), (int) server.state().invoices.get(0).id);
        server.markPaid(no);
        // Setting status 3 and a tracking number by hand puts the order in the state the receipt
        // button depends on.
        if (shipped) {   // the merchant's side: the goods leave with a tracking number
            Order o = server.state().order(no);
            o.status = 3;
            o.logisticsNo = "SF1001";
        }
        return no;
    }

    @Test
    public void paidOrderShowsDetailsAndShippedOrderIsConfirmedReceived() {
        String no = paidOrder(false);
        MallOrderDetailsActivity a = open(() -> IntentManage.getInstance().toMallOrderDetails(no));
        waitFor("order details", () -> texts(a).contains(no));
        String t = texts(a);
        for (String s : new String[]{"你购买的商品已下单，请耐心等待平台发货", "足金素链", "数量：1件", "浙江省 杭州市 上城区 解放路1号", "订单编号", "运送快递费", "开票记录"}) {
            assertTrue(s + " in " + t, t.contains(s));
        }
        tap(a, "开票记录");
        // The invoice record screen should show the email of the title saved in paidOrder, which
        // proves the order carried that title.
        FillInTheInvoiceActivity record = startNext(a);
        waitFor("invoice record", () -> texts(record).contains("a@b.cn"));

        Order o = server.state().order(no);
        // The order is changed after the screen has loaded it, so the new state can only appear if
        // the screen loads it again.
        o.status = 3;   // shipped by the merchant
        o.logisticsNo = "SF1001";
        // the user leaves the screen and comes back
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        // A pause followed by a resume is enough to make the screen fetch the order again, which
        // brings in the receipt button and the tracking number.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        waitFor("receipt button", () -> texts(a).contains("确认收货"));
        assertTrue(texts(a), texts(a).contains("SF1001"));
        tap(a, "确认收货");
        // Receipt goes through a confirmation dialog; only the confirming button sends the call.
        assertTrue(texts(dialog()).contains("是否确认收货？"));
        tap(dialog(), "确定");
        waitToast("收货成功");
        // The screen's call wrote status 6 into this same order object in server state.
        assertEquals(6, o.status);
        // After receipt, the screen reloads the order and shows the completed message.
        waitFor("order reloaded", () -> texts(a).contains("你购买的商品已完成，感谢你的惠顾!"));
    }

    @Test
    public void completedOrderOffersInvoiceNotReceipt() {
        loginAs(PHONE);
        // Invoice id 0 places the order with no invoice title.
        String no = placeOrder(2003, 1, addAddress(), 0);
        server.markPaid(no);
        // Status 6 is set directly, as if receipt had been confirmed earlier.
        server.state().order(no).status = 6;   // received earlier
        MallOrderDetailsActivity a = open(() -> IntentManage.getInstance().toMallOrderDetails(no));
        waitFor("order details", () -> texts(a).contains("你购买的商品已完成，感谢你的惠顾!"));
        // A completed order offers an invoice request instead of the receipt button.
        assertFalse(texts(a), texts(a).contains("确认收货"));
        assertTrue(texts(a), texts(a).contains("申请发票"));
    }

    @Test
    public void oldDetailScreenShowsOrderAndConfirmsReceipt() {
        String no = paidOrder(true);
        // as PayResultActivity and BillResultActivity open it
        GoodsOrderDetailActivity a = open(() -> IntentManage.getInstance().toGoodsOrderDetailActivity(no, 0));
        waitFor("old order details", () -> texts(a).contains(no));
        String t = texts(a);
        for (String s : new String[]{"等待收货", "商品已在配送途中，请注意查收", "收件人：张三", "联系电话：" + PHONE, "足金素链", "数量：1件", "商品合计"}) {
            assertTrue(s + " in " + t, t.contains(s));
        }
        tap(a, "确认收货");
        // On this screen receipt happens without a dialog, and success turns the next-step button
        // into a buy-again button.
        waitFor("completed", () -> texts(a).contains("交易完成"));
        assertEquals("再次购买", ((android.widget.TextView) a.findViewById(R.id.activity_order_detail_next_step_tv)).getText().toString());
        assertEquals(6, server.state().order(no).status);
    }
}
