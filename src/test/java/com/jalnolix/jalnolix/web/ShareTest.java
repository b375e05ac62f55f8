/*
 * Drives the app's share paths (a page's share hook, the share popup and the golden-egg popup) and
 * checks what each does while the storage permission or the target app is missing, and once both
 * are there. install() makes an app look installed through the package manager shadow, and
 * grantStorage() grants the permission; the order of these calls within a test decides which toast
 * appears. Results reach the page as javascript: URL loads, and the shared link is read back from
 * the ShareAction log tag.
 */
package com.jalnolix.jalnolix.web;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.app.data.bean.api.ShareBean;
import com.jalnolix.jalnolix.activities.web.WebBannerActivity;
import com.jalnolix.jalnolix.activities.web.WebSafeGoldActivity;
import com.jalnolix.jalnolix.activities.web.WebTasteGoldActivity;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.windows.goldEggPop.GoldEggPopWindow;
import com.jalnolix.jalnolix.windows.sharePop.SharePopWindow;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Share to WeChat, Moments, QQ or Weibo through the Umeng stand-in. */
public class ShareTest extends WebScreens {
    /**
     * Package that install() registers so the share code finds this app; until it is installed,
     * sharing stops at the install prompt.
     */
    private static final String WECHAT = "com.tencent.mm";

    /** A banner page's share link reaches WeChat once it is installed and tells the page; Weibo (not installed) fails. */
    @Test
    public void bannerPageSharesToWeChatOnceInstalledAndTellsThePage() {
        host();
        grantStorage();
        WebBannerActivity page = open(() -> IntentManage.getInstance()
                .toWebBannerActivity("新人活动", "https://h5-api.app.example/app-h5/activity/newcomer.html"));
        WebView web = web(page);
        // The share request rides on the page URL: the loaded address, the ?wechatShare? marker,
        // then title, content and image parameters, with title and content Uri-encoded because
        // they hold non-ASCII text.
        String share = loaded(web) + "?wechatShare?title=" + Uri.encode("新人专享") + "&content=" + Uri.encode("租金条加息3%")
                + "&img=https://f1.app.example/img/share.png";
        // The hook claims the URL even before the app is installed; the refusal shows only as a
        // toast.
        assertTrue(hook(web, share));
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());

        install(WECHAT);
        // Same URL after install(): this time the page is told of the result by loading
        // javascript:shareSuccess().
        hook(web, share);
        assertEquals("javascript:shareSuccess()", loaded(web));
        // Only the marker changes, to the weboShare form; that package is never installed here, so
        // the page gets shareError().
        hook(web, share.replace("?wechatShare?", "?weboShare?"));
        assertEquals("javascript:shareError()", loaded(web));
    }

    /** The 稳健宝 example page, whose address has a query, shares its link with the user's invite code as one more parameter. */
    @Test
    public void safeGoldPageSharesItsLinkWithTheInviteCode() {
        host();
        // Logging in first gives the user an invite code on the server, and the shared link must
        // carry it.
        loginAs(PHONE);
        grantStorage();
        install(WECHAT);
        // The link already has a query (?productId=501), so the invite code must be joined with &
        // rather than ?, which the assertion below checks.
        String link = h5() + "app-h5/rent/steady_gold.html?productId=501";
        WebSafeGoldActivity page = open(() -> IntentManage.getInstance().toWebSafeGoldActivity(link, 35));
        WebView web = web(page);
        hook(web, loaded(web) + "?wechatShare?title=" + Uri.encode("稳健宝示例") + "&content=" + Uri.encode("买入即享回租收益")
                + "&img=https://f1.app.example/img/share.png");
        assertEquals("javascript:shareSuccess()", loaded(web));
        // The share action logs its payload under the ShareAction tag with fields split by " | ";
        // the last entry belongs to this share.
        String shared = ShadowLog.getLogsForTag("ShareAction").get(ShadowLog.getLogsForTag("ShareAction").size() - 1).msg;
        // Example: the link ends ...steady_gold.html?productId=501&inviteCode= followed by the
        // user's code, between separators. Passing shared as the message prints the whole log
        // entry on failure.
        assertTrue(shared, shared.contains(" | " + link + "&inviteCode=" + server.state().users.get(PHONE).inviteCode + " | "));
    }

    /**
     * The share popup (as the safety page builds it; its share button is hidden there) and the golden-egg
     * popup of the experience page check the storage permission and the app before sharing, then close.
     */
    @Test
    public void sharePopupsCheckPermissionAndAppThenClose() {
        Activity host = host();
        // The popup is built directly on the main screen, the way the safety page builds it,
        // without opening that page.
        SharePopWindow pop = new SharePopWindow(host);
        pop.setPopData(new ShareBean().setTitle("示例商城平台 买的放心").setContent("八大安全保障")
                .setUrl(h5() + "app-h5/safety_guarantee/h5_index.html"));
        pop.showAtLocation(host.getWindow().getDecorView());
        tap(pop.getContentView(), "微信好友");
        // Storage is not granted yet, so the first tap stops at the permission toast before any
        // check for the app.
        assertEquals("请开启读写权限", ShadowToast.getTextOfLatestToast());
        grantStorage();
        tap(pop.getContentView(), "QQ");
        // With storage granted, the QQ tap fails on the install check, and the popup stays open
        // after a share that did not go through.
        assertEquals("请安装QQ", ShadowToast.getTextOfLatestToast());
        assertTrue(pop.isShowing());
        install(WECHAT);
        tap(pop.getContentView(), "朋友圈");
        // Once the WECHAT package is installed the share goes through and the popup dismisses
        // itself.
        assertFalse(pop.isShowing());

        WebTasteGoldActivity taste = open(() -> IntentManage.getInstance().toWebTasteGoldActivity());
        // The ?showLocalShareView? marker followed by a code makes the experience page build the
        // golden-egg popup, which appears later, hence the wait.
        assertTrue(hook(web(taste), h5() + "app-h5/golden_egg/index.html?showLocalShareView?E100"));
        // The type is checked as well because the latest popup could still be the share popup from
        // above.
        waitFor("golden egg popup", () -> latestPopup() instanceof GoldEggPopWindow && latestPopup().isShowing());
        PopupWindow egg = latestPopup();
        tap(egg.getContentView(), "QQ");
        assertEquals("请安装QQ", ShadowToast.getTextOfLatestToast());
        assertTrue(egg.isShowing());
        tap(egg.getContentView(), "微信好友");
        assertFalse(egg.isShowing());
    }

    /**
     * The last PopupWindow the application shadow recorded, which may already be dismissed;
     * callers check isShowing for that reason.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
