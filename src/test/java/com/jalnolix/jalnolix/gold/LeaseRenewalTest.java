/*
 * Drives the renewal screen of a gold order that is out on lease. The first test reaches the
 * screen from the order details, picks 12 more months and accepts the contract. It confirms with
 * the SMS code the stub server sent, then checks the renewed order and the success screen. The
 * other tests check the order of checks before renewing, a wrong code, and that a second code
 * request restarts the countdown.
 */
package com.jalnolix.jalnolix.gold;

import com.jalnolix.jalnolix.utils.intent.IntentManage;

import com.jalnolix.jalnolix.activities.pay.order.gold.GoldInvestmentOrderDetailsActivity;
import com.jalnolix.jalnolix.activities.pay.order.gold.GoldLeaseRenewalConfirmActivity;
import com.jalnolix.jalnolix.activities.pay.order.gold.RenewalSuccessActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Renew a gold lease, confirmed with an SMS code. */
public class LeaseRenewalTest extends GoldTestCase {
    private static final String PHONE = "13800000018";

    private GoldLeaseRenewalConfirmActivity openRenewal(State.Order o) {
        return open(() -> IntentManage.getInstance().toGoldLeaseRenewal(o.orderNo));
    }

    @Test
    public void renewFromTheOrderDetailsWithAnSmsCode() {
        loginAs(PHONE);
        State.Order o = renting(goldOrder(PHONE));
        GoldInvestmentOrderDetailsActivity details = open(() -> IntentManage.getInstance().toGoldInvestmentOrderDetails(o.orderNo));
        tap("续租");
        GoldLeaseRenewalConfirmActivity renewal = startNext(details);
        settle();
        assertShows(o.orderNo, "10克", "委托回收", "305.20元/克");

        tap("请选择续租周期");
        tap("12个月");
        tap("我已阅读并同意");
        tap("立即续租");
        tap("获取验证码");
        type("请输入验证码", server.smsCode(PHONE));
        tap("确认续租");

        // One renewal adds 12 months to the 6 that goldOrder set, so month becomes 18.
        assertEquals(1, o.relets);
        assertEquals(18, o.month);
        assertTrue(renewal.isFinishing());
        startNext(renewal);
        assertShows("续租成功", "你的租赁订单已生效");
    }

    @Test
    public void renewalNeedsPeriodContractAndTheRightCode() {
        loginAs(PHONE);
        State.Order o = renting(goldOrder(PHONE));
        openRenewal(o);
        tap("立即续租");
        assertEquals("请选择续租周期!", ShadowToast.getTextOfLatestToast());
        tap("请选择续租周期");
        tap("3个月");
        tap("立即续租");
        assertEquals("请查看并同意《黄金租赁协议》《黄金委托回收协议》", ShadowToast.getTextOfLatestToast());
        tap("我已阅读并同意");
        tap("立即续租");
        tap("获取验证码");
        // Picks a code that cannot equal the one the server sent, whatever that one is.
        type("请输入验证码", "000000".equals(server.smsCode(PHONE)) ? "111111" : "000000");
        tap("确认续租");
        assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        // With the wrong code the order is not renewed.
        assertEquals(0, o.relets);
    }

    @Test
    public void aSecondCodeRequestCountsDownAgain() {
        loginAs(PHONE);
        openRenewal(renting(goldOrder(PHONE)));
        tap("请选择续租周期");
        tap("3个月");
        tap("我已阅读并同意");
        tap("立即续租");
        tap("获取验证码");
        assertShows("59s");
        // The countdown starts at 59s. After 60 s of looper time it has run out and the button can
        // be tapped again, and the new countdown disables it once more.
        idle(60000);
        tap("获取验证码");
        assertShows("59s");
        assertFalse(find("59s").isEnabled());
    }
}
