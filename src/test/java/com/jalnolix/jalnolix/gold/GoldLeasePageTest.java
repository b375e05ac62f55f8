/*
 * Drives the 黄金 tab of the main screen from app launch. The first test checks the page and its
 * links to the intro and to the unpaid-order list. It then fills the lease form with grams on the
 * custom keypad and a period, ending with the order confirmation screen started for the chosen
 * product, grams and period. The second test clears the keypad. The third shows what the tab and
 * the form demand in turn: a login, a settlement card, grams and a period, with too large a weight
 * capped.
 */
package com.jalnolix.jalnolix.gold;

import android.app.Activity;
import android.content.Intent;

import com.jalnolix.jalnolix.activities.login.LoginActivity;
import com.jalnolix.jalnolix.activities.mine.account.BindCloseAccountCardActivity;
import com.jalnolix.jalnolix.activities.pay.order.MyOrderActivity;
import com.jalnolix.jalnolix.activities.pay.order.gold.GoldOrderConfirmActivity;
import com.jalnolix.jalnolix.activities.web.WebSafeGoldActivity;
import com.jalnolix.jalnolix.utils.intent.IntentManage_Tag;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 黄金 tab, its page and the lease form on it. */
public class GoldLeasePageTest extends GoldTestCase {
    private static final String PHONE = "13800000013";

    /** The main screen with the 黄金 tab open for the user, who has a settlement card. */
    private Activity openGoldTab() {
        // The card is stored before launch so the tab opens the page rather than the card screen.
        giveSettlementCard(PHONE);
        Activity main = launchApp();
        settle();
        tap("黄金");
        idle(2100);
        return main;
    }

    /**
     * Each call takes the next started activity off that screen's queue, so repeated calls see
     * successive starts.
     */
    private static String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void goldTabShowsThePageAndLeasesTwelveGramsForSixMonths() {
        loginAs(PHONE);
        goldOrder(PHONE);
        Activity main = openGoldTab();
        // 你有1笔黄金订单待付款 counts the one unpaid order that goldOrder stored.
        assertShows("黄金租赁", "把金条租给平台，按期赚租金", "305.20", "足金金条", "金条体验版",
                "你有1笔黄金订单待付款", "什么是黄金租赁", "租金如何结算");

        tap("什么是黄金租赁");
        Intent intro = shadowOf(main).getNextStartedActivity();
        assertEquals(WebSafeGoldActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals(34, intro.getIntExtra("Type", 0));
        tap("你有1笔黄金订单待付款");
        Intent orders = shadowOf(main).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(1, orders.getIntExtra(IntentManage_Tag.Status, -1));
        assertEquals(2, orders.getIntExtra("Type", -1));

        tap("请输入租借克重");
        typeOnKeypad("12");
        // 12 g at 305.20 per gram gives 3,662.40.
        assertShows("12克", "￥3\u2000,662.40");
        tap("请选择租赁周期");
        tap("6个月");
        assertShows("6个月", "￥63.21");
        tap("立即租借");
        Intent confirm = shadowOf(main).getNextStartedActivity();
        assertEquals(GoldOrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("101", confirm.getStringExtra("Id"));
        assertEquals("12", confirm.getStringExtra(IntentManage_Tag.Number));
        // The chosen period travels as JSON under LeaseId, with lease id 12 for the 6 months
        // picked.
        assertTrue(confirm.getStringExtra("LeaseId").contains("\"id\":\"12\""));
    }

    @Test
    public void keypadClearEmptiesTheWeight() {
        loginAs(PHONE);
        openGoldTab();
        tap("请输入租借克重");
        tap("1");
        tap("2");
        tap("清空");
        tap("完成");
        assertTrue(find("请输入租借克重") != null);
        // After 清空 and 完成 the field shows its hint again and no weight text remains.
        assertFalse(shownTexts().contains("12克"));
    }

    @Test
    public void goldTabNeedsLoginAndCardAndTheFormNeedsGramsAndPeriod() {
        Activity main = launchApp();
        settle();
        tap("黄金");
        // Without a login the tab starts the login screen instead of opening.
        assertEquals(LoginActivity.class.getName(), started(main));
        loginAs(PHONE);
        tap("黄金");
        assertEquals("请先绑定结算卡", ShadowToast.getTextOfLatestToast());
        assertEquals(BindCloseAccountCardActivity.class.getName(), started(main));

        giveSettlementCard(PHONE);
        tap("黄金");
        idle(2100);
        tap("立即租借");
        assertEquals("请先输入黄金克重", ShadowToast.getTextOfLatestToast());
        tap("请选择租赁周期");
        assertEquals("请输入黄金克重", ShadowToast.getTextOfLatestToast());
        tap("请输入租借克重");
        typeOnKeypad("1234567890");
        // Ten digits exceed the limit, so the weight is capped at 999999999 g with a note saying
        // so.
        assertShows("999999999克", "已按最大可租借克重计算");
        tap("立即租借");
        assertEquals("请选择租赁周期", ShadowToast.getTextOfLatestToast());
        // The period choices are on show by now, though none has been picked.
        assertShows("3个月", "6个月", "12个月");
    }
}
