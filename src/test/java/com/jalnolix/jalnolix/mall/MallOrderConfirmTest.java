/*
 * Runs the mall checkout through its real screens: a goods detail page opens the order confirm
 * screen, and submitting that screen either starts the cashier or is refused. The first test
 * checks the figures on the confirm screen. It then reads the PayIntentBean the cashier was
 * started with and looks up the new order in server state by the ids it carries. The second test
 * covers two refusals: with no saved address, submitting opens the address list, and a quantity
 * above the variant's stock gives a toast and creates no order.
 */
package com.jalnolix.jalnolix.mall;

import com.jalnolix.jalnolix.utils.intent.IntentManage;
import android.content.Intent;
import android.view.View;

import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.mall.goodsDetail.GoodsDetailActivity;
import com.jalnolix.jalnolix.activities.mall.goodsOrder.MallOrderConfirmActivity;
import com.jalnolix.jalnolix.activities.mine.setting.MyAddressActivity;
import com.jalnolix.jalnolix.activities.pay.CommonPayActivity;
import com.jalnolix.jalnolix.activities.pay.base.PayIntentBean;

import org.junit.Test;

import stubserver.State.Order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Confirm a jewellery order and go to the cashier (order type 1). */
public class MallOrderConfirmTest extends MallTestCase {

    /**
     * Launches the app, reaches the detail page through the app's own IntentManage call and
     * returns it only after it has loaded.
     */
    private GoodsDetailActivity openGoods(long id) {
        return shown(open(() -> IntentManage.getInstance().toGoodsDetailActivity(id, "GoodDetail")));
    }

    private GoodsDetailActivity shown(GoodsDetailActivity a) {
        // The bottom bar turning visible is the sign that the detail page has loaded; the same
        // activity is returned so the calls can be chained.
        waitFor("goods detail", () -> a.findViewById(R.id.activity_buy_detail_tab_ll).getVisibility() == View.VISIBLE);
        return a;
    }

    /** The confirm screen the detail page opened, once its figures came. */
    private MallOrderConfirmActivity confirmFrom(GoodsDetailActivity d) {
        // The detail page starts the confirm screen from its tap handling, so this waits until an
        // intent is recorded; peek leaves the intent queued for startNext.
        waitFor("confirm screen", () -> shadowOf(d).peekNextStartedActivity() != null);
        MallOrderConfirmActivity c = startNext(d);
        // The confirm screen fills in its figures after its own request, and the delivery line is
        // the marker that they are shown.
        waitFor("order figures", () -> texts(c).contains("顺丰速运"));
        return c;
    }

    @Test
    public void buyNowConfirmsOrderAndOpensCashierWithTheNewOrder() {
        loginAs(PHONE);
        long address = addAddress();
        GoodsDetailActivity d = openGoods(1002);   // one SKU 2003: 1586.00 + 15.00 freight
        tap(d, "立即购买");
        MallOrderConfirmActivity c = confirmFrom(d);
        String t = texts(c);
        // The last expected string is the total, 1586.00 + 15.00 freight = 1601.00, written the
        // way the screen prints it.
        for (String s : new String[]{"足金素链", "数量：1件", "张三  " + PHONE, "解放路1号", "15.0", "1\u2000,601.00"}) {
            assertTrue(s + " in " + t, t.contains(s));
        }
        tap(c, "提交订单");
        waitFor("cashier", () -> shadowOf(c).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(c).getNextStartedActivity();
        assertEquals(CommonPayActivity.class.getName(), cashier.getComponent().getClassName());
        // The cashier gets its payload under "Data"; type 1 is the jewellery order type the class
        // comment names, and getIds gives the order number used for the lookup below.
        PayIntentBean pay = (PayIntentBean) cashier.getSerializableExtra("Data");
        assertEquals(1, pay.getType());
        Order o = server.state().order(pay.getIds());
        assertEquals(Order.MALL, o.orderType);
        assertEquals(1, o.status);
        assertEquals(2003, o.items.get(0).skuId);
        assertEquals(address, o.address.id);
        // After handing over to the cashier, the confirm screen finishes itself.
        assertTrue(c.isFinishing());
    }

    @Test
    public void orderNeedsAnAddressAndStockForTheQuantity() {
        loginAs(PHONE);
        GoodsDetailActivity d = openGoods(1002);
        tap(d, "立即购买");
        MallOrderConfirmActivity c = confirmFrom(d);
        // No address is saved, so submitting is refused with a toast and the address list opens in
        // "SelectAddress" mode; getNextStartedActivity also takes that intent off the queue.
        tap(c, "提交订单");
        assertEquals("请选择收货地址", toast());
        Intent list = shadowOf(c).getNextStartedActivity();
        assertEquals(MyAddressActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("SelectAddress", list.getStringExtra("Type"));

        addAddress();
        // The app is already running, so next opens the second goods page from the screen on top
        // and does not launch the app again.
        GoodsDetailActivity d2 = shown(next(() -> IntentManage.getInstance().toGoodsDetailActivity(1001, "GoodDetail")));
        tap(d2, "立即购买");
        waitPopup("库存10件");
        // This variant has 5 in stock; the five taps on plus below raise the quantity from 1 to 6,
        // one more than the stock.
        tap(popup(), "30.000克");   // 5 in stock; 6 asked for
        for (int i = 0; i < 5; i++) popup().findViewById(R.id.item_shopping_cart_add_iv).performClick();
        tap(popup(), "立即购买");
        MallOrderConfirmActivity c2 = confirmFrom(d2);
        assertTrue(texts(c2), texts(c2).contains("数量：6件"));
        tap(c2, "提交订单");
        waitToast("库存不足");
        // The server refused the order, and the empty orders list shows that nothing was stored.
        assertTrue(server.state().orders.isEmpty());
    }
}
