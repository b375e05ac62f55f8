/*
 * Drives the cashier screen for an unpaid gold order that goldOrder stores on the stub server,
 * opening it through the app's own toCommonPay call. One test first pays with 支付宝, which ends in a
 * cancel toast and leaves the order unpaid. It then pays with 融宝, feeds that H5 page a success
 * through its JavaScript bridge, and checks the hand-over to the order list. The other test checks
 * that paying needs a pay type and that the pay button turns off once the order's pay time runs
 * out. The asserts read the same State.Order object the server serves, so they see what the app
 * sent.
 */
package com.jalnolix.jalnolix.gold;

import com.jalnolix.jalnolix.utils.intent.IntentManage;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.pay.CommonPayActivity;
import com.jalnolix.jalnolix.activities.pay.base.PayIntentBean;
import com.jalnolix.jalnolix.activities.pay.order.MyOrderActivity;
import com.jalnolix.jalnolix.activities.web.WebPayGoldActivity;
import com.jalnolix.jalnolix.utils.intent.IntentManage_Tag;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pay a gold lease order at the cashier. */
public class CashierTest extends GoldTestCase {
    private static final String PHONE = "13800000015";

    private CommonPayActivity openCashier(State.Order o) {
        // Pay type 2 is what the order confirmation screen hands the cashier for a gold order, so
        // the cashier opens as it does right after an order is placed.
        return open(() -> IntentManage.getInstance().toCommonPay(new PayIntentBean(o.orderNo, 2)));
    }

    @Test
    public void alipayStaysUnpaidAndReapalPaysOnTheWebPage() throws Exception {
        loginAs(PHONE);
        State.Order o = goldOrder(PHONE);
        CommonPayActivity cashier = openCashier(o);
        // 3,132.00 is the totalAmount that goldOrder sets, shown as the amount to pay.
        assertShows("需付款：￥3\u2000,132.00", "黄金订单编号:", o.orderNo, "10克", "6个月", "委托回收", "支付宝支付", "融宝支付");

        tap("支付宝支付");
        tap("立即支付");
        waitFor("alipay answer", () -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        // The order stays at status 1, while choosing 支付宝 has recorded pay type 2 on it.
        assertEquals(1, o.status);
        assertEquals(2, o.payType);

        tap("融宝支付");
        tap("立即支付");
        assertEquals(1, o.payType);
        // Paying with 融宝 records pay type 1 and closes the cashier. The web page it starts carries
        // the pay URL, the order number in its form data and type 1.
        assertTrue(cashier.isFinishing());
        Intent web = shadowOf(cashier).peekNextStartedActivity();
        assertTrue(web.getStringExtra("Id").endsWith("app-h5/rongbao/rongbaopay.html"));
        assertTrue(web.getStringExtra("Data").contains("out_trade_no=" + o.orderNo));
        assertEquals(1, web.getIntExtra("Type", -1));
        WebPayGoldActivity page = startNext(cashier);

        // The H5 page reports the outcome through its androidPay bridge; the order list follows.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(R.id.activity_web_ll)).getChildAt(0);
        Object bridge = shadowOf(webView).getJavascriptInterface("androidPay");
        // The bridge object's class is only known at run time, so its success method is reached by
        // reflection and made accessible before the call.
        java.lang.reflect.Method success = bridge.getClass().getMethod("success", String.class);
        success.setAccessible(true);
        success.invoke(bridge, "支付成功");
        Intent orders = shadowOf(page).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(2, orders.getIntExtra(IntentManage_Tag.Status, -1));
        assertEquals(2, orders.getIntExtra("Type", -1));
        assertTrue(page.isFinishing());
    }

    @Test
    public void cashierNeedsAPayTypeAndClosesWhenTimeRunsOut() {
        loginAs(PHONE);
        State.Order o = goldOrder(PHONE);
        // Five minutes left to pay when the cashier opens.
        o.submitMillis = System.currentTimeMillis() - (State.PAY_MINUTES - 5) * 60000L;
        openCashier(o);
        tap("立即支付");
        assertEquals("请选择支付方式！", ShadowToast.getTextOfLatestToast());
        // Five minutes were left at opening, so idling 5 minutes and 1 second passes the deadline;
        // the cashier then shows the expiry toast and disables the pay button.
        idle(5 * 60000 + 1000);
        assertEquals("订单已失效", ShadowToast.getTextOfLatestToast());
        assertFalse(find("立即支付").isEnabled());
    }
}
