/*
 * Drives the order list with a shipped jewellery order and gold orders on the stub server. The
 * first test filters to gold orders, cancels the unpaid one with a reason and confirms receipt of
 * the delivered one. It then checks that the 已取消 and 已完成 tabs fetch those orders, still filtered
 * to gold. The second checks where each row leads: the details screen of its order type or, for an
 * unpaid order, the cashier. It also checks that cancelling needs a reason. The third pulls the
 * list down with touch events and checks that it reloads and its header closes.
 */
package com.jalnolix.jalnolix.gold;

import com.jalnolix.jalnolix.utils.intent.IntentManage;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.jalnolix.jalnolix.activities.pay.CommonPayActivity;
import com.jalnolix.jalnolix.activities.pay.base.PayIntentBean;
import com.jalnolix.jalnolix.activities.pay.order.MyOrderActivity;
import com.jalnolix.jalnolix.activities.pay.order.gold.GoldInvestmentOrderDetailsActivity;
import com.jalnolix.jalnolix.activities.pay.order.mall.MallOrderDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** My orders, filtered by type and status; cancel with a reason, confirm receipt. */
public class MyOrderTest extends GoldTestCase {
    private static final String PHONE = "13800000016";

    /** The list as the Mine tab opens it: all types, tab 全部. */
    private MyOrderActivity openOrders() {
        // Type 0 and tab 0 open all order types on the 全部 tab.
        return open(() -> IntentManage.getInstance().toMyOrderActivity(0, 0));
    }

    @Test
    public void filterGoldOrdersCancelOneAndConfirmReceiptOfAnother() {
        loginAs(PHONE);
        shippedMallOrder(PHONE);
        State.Order delivered = renting(goldOrder(PHONE));
        delivered.status = 9;
        delivered.closeType = 1;
        delivered.items.get(0).spec = "20克 12个月";
        State.Order unpaid = goldOrder(PHONE);
        openOrders();
        // Status labels of both order types show before filtering.
        assertShows("金饰订单", "黄金订单", "待收货", "租赁到期", "待付款");

        tap("全部");
        tap("黄金订单");
        // The gold filter hides the jewellery order's 待收货 status.
        assertFalse(shownTexts().contains("待收货"));
        assertShows("租赁到期", "待付款");

        tap("取消订单");
        tap("不想要了");
        tap("确定");
        assertEquals("取消成功！", ShadowToast.getTextOfLatestToast());
        // Cancelling records status 7 and the chosen reason on the server; confirming receipt
        // below moves the delivered order to status 6.
        assertEquals(7, unpaid.status);
        assertEquals("不想要了", unpaid.closeRemark);

        tap("确认收货");
        tap("确定");
        assertEquals("收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals(6, delivered.status);

        // Each tab shows the server's orders when opened, still of the chosen type.
        tap("已取消");
        assertShows("10克 6个月");
        tap("已完成");
        assertShows("20克 12个月");
    }

    @Test
    public void rowsOpenTheScreenOfTheirOrderTypeAndCancelNeedsAReason() {
        loginAs(PHONE);
        State.Order mall = shippedMallOrder(PHONE);
        State.Order lease = renting(goldOrder(PHONE));
        State.Order unpaid = goldOrder(PHONE);
        unpaid.items.get(0).spec = "12克 6个月";
        MyOrderActivity list = openOrders();

        tap("待收货");
        // Opening the jewellery order also marks it read on the server, checked below as readed 1.
        assertEquals(MallOrderDetailsActivity.class.getName(), next(list).getComponent().getClassName());
        tap("租赁中");
        Intent details = next(list);
        assertEquals(GoldInvestmentOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(lease.orderNo, details.getStringExtra("Id"));
        // The unpaid order's spec text is unique, so the tap lands on its row, which opens the
        // cashier with pay type 2.
        tap("12克 6个月");
        PayIntentBean pay = (PayIntentBean) next(list).getSerializableExtra("Data");
        assertEquals(unpaid.orderNo, pay.getIds());
        assertEquals(2, pay.getType());
        assertEquals(1, mall.readed);

        tap("取消订单");
        tap("确定");
        assertEquals("请选择原因！", ShadowToast.getTextOfLatestToast());
        // Without a reason the order stays at status 1.
        assertEquals(1, unpaid.status);
    }

    /** A pull down on the list loads it again and closes the header as soon as the orders are in. */
    @Test
    public void pullDownReloadsTheListAndClosesWhenLoaded() {
        loginAs(PHONE);
        ViewGroup refresh = openOrders().findViewById(com.jalnolix.jalnolix.R.id.include_swipeRefresh);
        // The order is added after the list has loaded, so it shows only if the pull reloads the
        // list.
        goldOrder(PHONE);
        int[] at = new int[2];
        refresh.getLocationInWindow(at);
        float x = at[0] + refresh.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Eleven events 20 ms apart: a down 20 px below the list's top, moves 40 px apart down
            // to 380 px, and the up at that same point, 360 px of pull in all.
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, action, x, at[1] + 20 + Math.min(i, 9) * 40, 0);
            refresh.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        idle(500);
        assertShows("待付款");
        // The last child's translation returning to 0 is taken as the header having closed.
        assertEquals(0f, refresh.getChildAt(refresh.getChildCount() - 1).getTranslationY(), 0f);
    }

    /**
     * Takes the next started activity off the screen's queue, so each call sees a later start.
     */
    private static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }
}
