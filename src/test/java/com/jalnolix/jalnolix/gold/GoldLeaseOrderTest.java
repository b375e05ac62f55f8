/*
 * Drives the gold order confirmation screen, opened the way the 黄金 tab opens it: product 101, 12 g
 * and a 6-month period. The first test changes the period, adds a rate coupon, accepts the
 * contract and submits. It then checks the order the stub server stored and the cashier intent
 * carrying that order's number. The second test walks in turn through each check the submit button
 * makes: the settlement card, the contract and, for 实物交割, the delivery address. It binds a card on
 * the way and makes sure no order is stored while a check fails. It ends by showing that new grams
 * clear the chosen period.
 */
package com.jalnolix.jalnolix.gold;

import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.app.framework.http.GsonConvert;
import com.jalnolix.jalnolix.windows.goldSelectedPop.PeriodItemBean;
import android.content.Intent;

import com.jalnolix.jalnolix.activities.mine.account.BindCloseAccountCardActivity;
import com.jalnolix.jalnolix.activities.pay.CommonPayActivity;
import com.jalnolix.jalnolix.activities.pay.base.PayIntentBean;
import com.jalnolix.jalnolix.activities.pay.order.gold.GoldOrderConfirmActivity;

import org.junit.Test;
import androidx.test.platform.app.InstrumentationRegistry;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Lease gold bars on the order confirmation screen and place the order. */
public class GoldLeaseOrderTest extends GoldTestCase {
    private static final String PHONE = "13800000014";

    /** The screen as the gold tab opens it: product 101, 12 g, the 6-month period picked there. */
    private GoldOrderConfirmActivity openConfirm() {
        // The period arrives as JSON turned into a PeriodItemBean: lease id 12 for 6 months, 180
        // days.
        return open(() -> IntentManage.getInstance().toGoldConfirmOrder("101", "12", GsonConvert.fromJson(
                "{\"id\":\"12\",\"month\":6,\"day\":180,\"rent\":\"54.18\",\"timeType\":1}", PeriodItemBean.class)));
    }

    @Test
    public void leaseGoldWithPeriodAndCouponPlacesOrderForTheCashier() {
        loginAs(PHONE);
        giveSettlementCard(PHONE);
        State.Coupon coupon = giveRateCoupon(PHONE);
        GoldOrderConfirmActivity a = openConfirm();
        // The shown price per gram is 305.20 plus 8.00, so 12 g cost 313.20 × 12 = 3,758.40.
        assertShows("12克", "6个月", "305.20元/克", "8.00元/克", "￥3\u2000,758.40");

        tap("6个月");
        tap("12个月");
        tap("请选择加息券");
        tap("新人加息券");
        tap("我已阅读并同意");
        tap("提交订单");
        // No toast means every check on submit passed.
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        State.Order o = server.state().orders.get(0);
        assertEquals(1, o.status);
        assertEquals("12", o.totalGram.toPlainString());
        // The order carries lease id 13 from the 12-month period picked, not the 12 it opened
        // with.
        assertEquals("13", o.leaseId);
        assertEquals(2, o.closeType);
        assertEquals(coupon.id, o.couponId);
        Intent cashier = shadowOf(a).getNextStartedActivity();
        assertEquals(CommonPayActivity.class.getName(), cashier.getComponent().getClassName());
        // The cashier gets the new order's number and pay type 2 in a serialized PayIntentBean
        // under Data, and the confirm screen finishes.
        PayIntentBean pay = (PayIntentBean) cashier.getSerializableExtra("Data");
        assertEquals(o.orderNo, pay.getIds());
        assertEquals(2, pay.getType());
        assertTrue(a.isFinishing());
    }

    @Test
    public void confirmChecksCardContractAddressCouponAndGrams() {
        loginAs(PHONE);
        GoldOrderConfirmActivity a = openConfirm();

        tap("请选择加息券");
        // This user has no coupon on the stub server, so the coupon picker does not open.
        assertEquals("没有可用优惠券", ShadowToast.getTextOfLatestToast());
        tap("提交订单");
        assertEquals("请先绑定结算卡", ShadowToast.getTextOfLatestToast());
        BindCloseAccountCardActivity bind = startNext(a);
        type("请输入持卡人姓名", "张三");
        type("请输入身份证号", "110101199003074514");
        type("请输入结算银行卡号", "6222020011112222");
        tap("确定");
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(bind.isFinishing());
        // back on the confirm screen
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        settle();

        tap("提交订单");
        assertEquals("请查看并同意合同", ShadowToast.getTextOfLatestToast());
        tap("我已阅读并同意");
        tap("实物交割");
        tap("提交订单");
        // The address is asked for only after 实物交割 is chosen, and no order has reached the server
        // after these failed submits.
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state().orders.isEmpty());

        // New grams drop the period, and closing the keypad offers the periods for them.
        tap("12克");
        typeOnKeypad("5");
        assertShows("3个月", "6个月", "12个月");
        // The period text is empty after the weight changes, so a period must be picked again.
        assertEquals("", ((android.widget.TextView) a.findViewById(com.jalnolix.jalnolix.R.id.goldOrderPeriodTv)).getText().toString());

        // The new address holds the name bound with the card (the popup takes it from the stored user).
        tap("请添加收货地址");
        // The name is filled in from the card bound earlier, not typed into the popup.
        assertEquals("张三", ((android.widget.TextView) windows().get(0).findViewById(com.jalnolix.jalnolix.R.id.save_address_name)).getText().toString());
    }
}
