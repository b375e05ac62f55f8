/*
 * Tests the invitation web page through its hooks. The page's own buttons are not run; instead
 * hook gives the WebView's client the URLs they would open. The app's reactions are read from
 * toasts, the clipboard and the next started screen. openInvitePage must run first, because it
 * sets the screen and WebView fields that every hook uses.
 */
package com.jalnolix.jalnolix.coupon;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.coupon.InvitationFriendsDetailActivity;
import com.jalnolix.jalnolix.activities.coupon.InvitationRecordsDetailActivity;
import com.jalnolix.jalnolix.activities.web.MyInvitationActivity;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invite friends (the H5 page's hooks), the invited friends and the rewards. */
public class InvitationTest extends CouponScreens {
    private static final String PAGE = "https://h5-api.app.example/app-h5/yunying/h5/inviteFriend.html#";

    private MyInvitationActivity mScreen;
    private WebView mWeb;

    /**
     * Passes the page address plus the hook name after its # to shouldOverrideUrlLoading. A true
     * result means the app took the URL itself, and the 100 ms idle lets any work it posted run
     * before the test checks.
     */
    private boolean hook(String name) {
        WebViewClient client = shadowOf(mWeb).getWebViewClient();
        boolean handled = client.shouldOverrideUrlLoading(mWeb, PAGE + name);
        idle(100);
        return handled;
    }

    private void openInvitePage() {
        launcher();
        loginAs(PHONE);
        mScreen = open(() -> IntentManage.getInstance().toMyInvitationActivity());
        mWeb = mScreen.findViewById(R.id.activity_notice_detail_content_tv);
    }

    @Test
    public void invitePageCopiesCodeAndOpensFriendsAndRewards() {
        openInvitePage();
        // The second user is invited after the page has loaded. The friend and reward lists ask
        // the server only when their screens open, so they still see this user.
        server.sessionFor("13900002222", "abc12345");
        server.state().users.get("13900002222").invitedBy = user().inviteCode;
        // The page is loaded with the user's id as its code, while the copy hooks below use the
        // invite code.
        assertTrue(shadowOf(mWeb).getLastLoadedUrl().endsWith("/app-h5/yunying/h5/inviteFriend.html?code=" + user().id));

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(hook("copyCode"));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals(user().inviteCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(hook("copyLink"));
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString()
                .endsWith("/app-h5/yunying/buyOrSellGolden/index.html?channelId=" + user().inviteCode + "&"));

        assertTrue(hook("inviteList"));
        InvitationFriendsDetailActivity friends = startNext(mScreen);
        // The friend's phone number shows only its first three and last four digits.
        waitFor("invited friend", () -> visibleTexts(friends).contains("139****2222"));
        assertTrue(visibleTexts(friends).contains("未绑卡"));

        assertTrue(hook("rewardList"));
        InvitationRecordsDetailActivity rewards = startNext(mScreen);
        waitFor("reward", () -> visibleTexts(rewards).contains("用户名：139****2222"));
        assertTrue(visibleTexts(rewards).contains("+10.00元"));
    }

    @Test
    public void shareNeedsStoragePermissionAndTheAppAndEmptyListsSayNoRecords() {
        openInvitePage();
        assertTrue(hook("weixinFriend"));
        assertEquals("请开启读写权限", ShadowToast.getTextOfLatestToast());
        // The first share hook is refused without storage permission. Once both permissions are
        // granted, the share hooks get as far as checking for the target app, which is not
        // installed under Robolectric.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(hook("friendCircle"));
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(hook("qqFriend"));
        assertEquals("请安装QQ", ShadowToast.getTextOfLatestToast());

        hook("inviteList");
        InvitationFriendsDetailActivity friends = startNext(mScreen);
        waitFor("no friends", () -> visibleTexts(friends).contains("无任何记录"));
    }
}
