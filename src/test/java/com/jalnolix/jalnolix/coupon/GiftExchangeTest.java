/*
 * Tests the gold-bean gift exchange against the test server's state. beansUser logs in and writes
 * the balance and pay password straight into that state. Screens then open through IntentManage,
 * and results are read from both the visible texts and the server's records. confirmAndPay carries
 * the shared end of an exchange, so a test only chooses the password.
 */
package com.jalnolix.jalnolix.coupon;

import android.support.v4.app.Fragment;
import android.widget.PopupWindow;

import com.jalnolix.jalnolix.activities.mine.otayonii.MyOtayoniiActivity;
import com.jalnolix.jalnolix.activities.mine.otayonii.OtayoniiExchangeActivity;
import com.jalnolix.jalnolix.activities.mine.otayonii.OtayoniiExchangeListActivity;
import com.jalnolix.jalnolix.activities.mine.otayonii.OtayoniiExchangeOrderActivity;
import com.jalnolix.jalnolix.activities.mine.otayonii.OtayoniiRecordsActivity;
import com.jalnolix.jalnolix.activities.mine.otayonii.OtayoniiRecordsDetailActivity;
import com.jalnolix.jalnolix.activities.pay.payResult.OtayoniiResultActivity;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Exchange gifts for gold beans; the exchange records and the bean records. */
public class GiftExchangeTest extends CouponScreens {
    /**
     * beansUser stores this on the server user, so typing anything else, as the refusal test does
     * with 111111, has to be rejected.
     */
    private static final String PAY_PASSWORD = "135790";

    /**
     * The balance and password go into the server's user record after login and before any screen
     * opens, so the screens opened next load these values.
     */
    private void beansUser(int beans) {
        launcher();
        loginAs(PHONE);
        user().beans = beans;
        user().payPassword = PAY_PASSWORD;
    }

    /** Confirms the exchange dialog and types the password on the pay window's keypad. */
    private void confirmAndPay(OtayoniiExchangeOrderActivity order, String password) {
        click(order, "立即兑换");
        waitFor("confirm dialog", () -> shows("确定兑换该礼品？"));
        tap(dialogWith("确定兑换该礼品？").getWindow().getDecorView(), "确认");
        // The pay keypad is a PopupWindow, not a dialog, so it is taken as the latest popup the
        // application showed. Each digit is tapped by its key's label, and tap idles 300 ms after
        // each key.
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        for (char digit : password.toCharArray()) tap(pay.getContentView(), String.valueOf(digit));
    }

    @Test
    public void exchangeACouponGiftForBeans() {
        beansUser(600);
        MyOtayoniiActivity home = open(() -> IntentManage.getInstance().toMyOtayoniiActivity());
        waitFor("beans", () -> visibleTexts(home).contains("600"));
        click(home, "更多兑换");
        OtayoniiExchangeActivity exchange = startNext(home);
        waitFor("gifts", () -> visibleTexts(exchange).contains("金饰满减券20元"));
        click(exchange, "金饰满减券20元");
        OtayoniiExchangeOrderActivity order = startNext(exchange);
        waitFor("gift detail", () -> visibleTexts(order).containsAll(Arrays.asList("库存：100", "立即兑换")));

        confirmAndPay(order, PAY_PASSWORD);
        // The result screen starts only after the server answers the payment, so the test waits
        // until the order screen has queued it before taking it.
        waitFor("result screen", () -> shadowOf(order).peekNextStartedActivity() != null);
        OtayoniiResultActivity result = startNext(order);
        waitFor("result", () -> visibleTexts(result).contains("您已成功兑换金饰满减券20元\n此优惠券仅限黄金守卫兽平台APP内使用"));
        assertTrue(visibleTexts(result).contains("200金豆"));
        // The 600 seeded beans less the 200-bean price leave 400. The exchange also adds one
        // exchange record and a type 2 coupon, the mall kind, for this user.
        assertEquals(400, user().beans);
        assertEquals(1, server.state().giftRecords.size());
        assertTrue(server.state().coupons.stream().anyMatch(c -> user().id.equals(c.memberId) && c.type == 2));
    }

    @Test
    public void giftPageLeftBehindStopsHearingEvents() {
        beansUser(600);
        MyOtayoniiActivity home = open(() -> IntentManage.getInstance().toMyOtayoniiActivity());
        click(home, "更多兑换");
        OtayoniiExchangeActivity exchange = startNext(home);
        waitFor("gifts", () -> visibleTexts(exchange).contains("金饰满减券20元"));
        List<Fragment> pages = new ArrayList<>(exchange.getSupportFragmentManager().getFragments());
        // Tab by tab to the third: the pager then destroys the first page.
        touch(find(exchange.getWindow().getDecorView(), "热门权益"));
        touch(find(exchange.getWindow().getDecorView(), "精品实物"));
        // The first page, destroyed by the move to the third tab, must be gone from the fragment
        // manager and no longer registered with EventBus, so it hears no later events.
        assertFalse(exchange.getSupportFragmentManager().getFragments().contains(pages.get(0)));
        assertFalse(EventBus.getDefault().isRegistered(pages.get(0)));
    }

    @Test
    public void tooFewBeansSoldOutAndWrongPasswordAreRefused() {
        beansUser(300);
        // The three order screens are opened with 2, 3 and 1. With 300 beans held, the first costs
        // too much, the second is sold out and the third is affordable, so each refusal path shows
        // its own button and toast.
        OtayoniiExchangeOrderActivity card = open(() -> IntentManage.getInstance().toOtayoniiExchangeOrderActivity(2, 300));
        waitFor("too few beans", () -> visibleTexts(card).contains("金豆不足"));
        click(card, "金豆不足");
        assertEquals("可用金豆不足，暂无法兑换", ShadowToast.getTextOfLatestToast());

        OtayoniiExchangeOrderActivity gold = open(() -> IntentManage.getInstance().toOtayoniiExchangeOrderActivity(3, 300));
        waitFor("sold out", () -> visibleTexts(gold).contains("已售罄"));
        click(gold, "已售罄");
        assertEquals("礼品已售罄，下次赶早哦", ShadowToast.getTextOfLatestToast());

        OtayoniiExchangeOrderActivity coupon = open(() -> IntentManage.getInstance().toOtayoniiExchangeOrderActivity(1, 300));
        waitFor("can exchange", () -> visibleTexts(coupon).contains("立即兑换"));
        confirmAndPay(coupon, "111111");
        waitFor("refusal", () -> "交易密码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password must change nothing on the server: the balance stays at 300 and no
        // exchange record is written.
        assertEquals(300, user().beans);
        assertTrue(server.state().giftRecords.isEmpty());
    }

    @Test
    public void exchangeAndBeanRecords() {
        // The 5 beans match the history seeded below: 505 earned less 500 spent.
        beansUser(5);
        State.GiftRecord card = new State.GiftRecord();
        card.memberId = user().id;
        card.orderNO = "DH1";
        card.giftName = "视频会员月卡";
        card.giftType = 2;
        card.payBeans = 500;
        card.cardNO = "KM1";
        card.password = "246810";
        server.state().giftRecords.add(card);
        bean("JD1", 1, 505, "签到奖励");
        State.BeanRecord out = bean("JD2", 2, 500, "兑换视频会员月卡");

        OtayoniiExchangeListActivity list = open(() -> IntentManage.getInstance().toOtayoniiExchangeListActivity());
        waitFor("exchange record", () -> visibleTexts(list).containsAll(Arrays.asList("视频会员月卡", "500金豆", "兑换成功")));
        click(list, "视频会员月卡");
        OtayoniiResultActivity result = startNext(list);
        waitFor("card code", () -> visibleTexts(result).contains("KM1\n246810"));
        click(result, "复制");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        OtayoniiRecordsActivity records = open(() -> IntentManage.getInstance().toOtayoniiRecordsActivity());
        waitFor("bean records", () -> visibleTexts(records).containsAll(Arrays.asList("505", "500", "+505个", "-500个")));
        // The gold equivalent is the bean count divided by 10000, shown without trailing zeros:
        // 505 gives 0.0505 g and 500 gives 0.05 g.
        assertTrue(visibleTexts(records).containsAll(Arrays.asList("≈0.0505克黄金", "≈0.05克黄金")));
        // The detail screen is opened with the spending record's order number and its type 2.
        OtayoniiRecordsDetailActivity detail = open(() -> IntentManage.getInstance().toOtayoniiRecordsDetailActivity(out.orderNO, 2));
        waitFor("record detail", () -> visibleTexts(detail).containsAll(Arrays.asList("支出金豆数量", "500个", "兑换视频会员月卡", "JD2")));
    }

    /**
     * Adds one bean record for the user to the server's state and returns it, so a test can reuse
     * its order number. On the records screen, type 1 shows as income with a plus and type 2 as
     * spending with a minus.
     */
    private State.BeanRecord bean(String orderNo, int type, int beans, String remark) {
        State.BeanRecord b = new State.BeanRecord();
        b.memberId = user().id;
        b.orderNO = orderNo;
        b.type = type;
        b.goldBean = beans;
        b.remark = remark;
        server.state().beanRecords.add(b);
        return b;
    }
}
