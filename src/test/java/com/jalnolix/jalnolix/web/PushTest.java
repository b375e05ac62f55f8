package com.jalnolix.jalnolix.web;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.PushManager;
import com.jalnolix.jalnolix.activities.login.LoginActivity;
import com.jalnolix.jalnolix.activities.mine.account.MyBankCardActivity;
import com.jalnolix.jalnolix.activities.web.WebBannerActivity;
import com.jalnolix.jalnolix.getui.GTPushService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A push message becomes a notification; its tap opens the screen its skipType names. */
public class PushTest extends WebScreens {

    /** The main screen (MainActivity2) sets the push SDK up at start when storage and phone state may be read. */
    @Before
    public void startPush() {
        grantStorage();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        host();
    }

    /** The push server hands the message in; the notification it shows, or null. */
    private static Notification push(String json) {
        assertTrue(PushManager.deliverTransmitMessage(json.getBytes(StandardCharsets.UTF_8)));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(manager).getNotification(0);
        manager.cancelAll();
        return n;
    }

    /** Taps the notification: its intent starts GTPushService, as Android does; the screen it then opens, or null. */
    private Intent tap(Notification n) throws Exception {
        n.contentIntent.send();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(GTPushService.class, service).create().startCommand(0, 1);
        for (int i = 0; i < 20 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            idle(50);
        }
        return nextStarted();
    }

    private static String screen(Intent started) {
        return started.getComponent().getClassName();
    }

    @Test
    public void bankCardMessageOpensLoginThenTheCardsOnceLoggedIn() throws Exception {
        String message = "{\"title\":\"银行卡提醒\",\"content\":\"你的银行卡已绑定成功\",\"skipType\":2}";
        Notification n = push(message);
        assertEquals("银行卡提醒", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("你的银行卡已绑定成功", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("云端通知中心", n.getChannelId());
        assertEquals(LoginActivity.class.getName(), screen(tap(n)));

        loginAs(PHONE);
        assertEquals(MyBankCardActivity.class.getName(), screen(tap(push(message))));
    }

    /** A web message opens its page without login; a type with no screen opens nothing; a payload that is not JSON shows nothing. */
    @Test
    public void webMessageNeedsNoLoginAndOthersOpenNothing() throws Exception {
        String url = "https://h5-api.app.example/app-h5/activity/newcomer.html";
        Intent page = tap(push("{\"title\":\"活动\",\"content\":\"新人租金条\",\"skipType\":6,\"skipUrl\":\"" + url + "\"}"));
        assertEquals(WebBannerActivity.class.getName(), screen(page));
        assertEquals(url, page.getStringExtra("Data"));

        loginAs(PHONE);
        assertNull(tap(push("{\"title\":\"新品上线\",\"content\":\"\",\"skipType\":5}")));
        assertNull(push("通知"));
    }
}
