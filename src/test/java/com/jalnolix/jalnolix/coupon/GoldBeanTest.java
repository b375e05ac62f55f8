/*
 * Checks the daily check-in on the gold-bean home against the test server. openBeans logs in,
 * opens the screen and waits for the zero-day streak. Each test then taps the check-in button and
 * compares the screen, the toast and the server's user record.
 */
package com.jalnolix.jalnolix.coupon;

import android.app.Dialog;

import com.jalnolix.jalnolix.activities.mine.otayonii.MyOtayoniiActivity;
import com.jalnolix.jalnolix.activities.web.MyInvitationActivity;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gold-bean home: daily check-in, the tasks and the hot gifts. */
public class GoldBeanTest extends CouponScreens {

    private MyOtayoniiActivity openBeans() {
        launcher();
        loginAs(PHONE);
        MyOtayoniiActivity screen = open(() -> IntentManage.getInstance().toMyOtayoniiActivity());
        // Waiting for this text makes sure the screen has loaded its check-in state before any
        // tap.
        waitFor("check-in state", () -> visibleTexts(screen).contains("已连续签到0天，继续加油哦"));
        return screen;
    }

    @Test
    public void checkInOnceADayAndSeeTasksAndHotGifts() {
        MyOtayoniiActivity screen = openBeans();
        waitFor("hot gifts", () -> visibleTexts(screen).contains("视频会员月卡"));
        List<String> texts = visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("金饰满减券20元", "200金豆", "去绑卡", "首笔订单翻倍赚",
                "认证绑卡\n成功认证绑卡即可获得200个金豆", "购买商城金饰\n购买任一金饰奖励300个金豆")));

        click(screen, "签到");
        waitFor("check-in dialog", () -> shows("签到成功"));
        Dialog done = dialogWith("签到成功");
        assertTrue(find(done.getWindow().getDecorView(), "恭喜您已连续签到1天\n获得5个金豆") != null);
        tap(done.getWindow().getDecorView(), "我知道了");
        // One check-in on a zero-day streak earns 5 beans. Today's date is stored in the user's
        // sign days in yyyy-MM-dd form, in the JVM's default time zone.
        assertEquals(5, user().beans);
        assertTrue(user().signDays.contains(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        waitFor("signed", () -> visibleTexts(screen).contains("已连续签到1天，继续加油哦"));
        waitFor("balance", () -> visibleTexts(screen).contains("5"));

        // The button now reads as already signed: tapping it only shows a toast, and the balance
        // stays at 5.
        click(screen, "已签到");
        assertEquals("今日已签到，请客官明日再接再厉", ShadowToast.getTextOfLatestToast());
        assertEquals(5, user().beans);
    }

    @Test
    public void serverRefusesSecondCheckInAndTaskRowsLeadOn() {
        MyOtayoniiActivity screen = openBeans();
        // Checked in elsewhere meanwhile: the server refuses this screen's stale check-in.
        user().signDays.add(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        click(screen, "签到");
        waitFor("refusal", () -> "今日已签到，请客官明日再接再厉".equals(ShadowToast.getTextOfLatestToast()));
        // The screen still showed the unsigned button, so the tap reached the server, and its
        // refusal leaves the balance at 0.
        assertEquals(0, user().beans);

        click(screen, "去邀请");
        assertEquals(MyInvitationActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        click(screen, "规则");
        waitFor("rules", () -> shows("金豆规则"));
    }
}
