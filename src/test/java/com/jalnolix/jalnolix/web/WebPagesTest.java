/*
 * Opens the app's web screens through IntentManage and checks, through Robolectric's WebView
 * shadow, which address or data each one loads and how its WebViewClient answers URL hooks.
 * loginAs changes what pages load: banner and experience addresses get the token and user id, and
 * a login event makes an open page receive the user through JavaScript. Hooks are fed by calling
 * shouldOverrideUrlLoading directly and then idling, so any screen a hook starts is read
 * afterwards from the started-activity queue. The cashier test reaches the page's JavaScript
 * bridge by reflection.
 */
package com.jalnolix.jalnolix.web;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.app.framework.event.EventModel;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.coupon.MyCouponActivity;
import com.jalnolix.jalnolix.activities.drawGold.DrawGoldActivity;
import com.jalnolix.jalnolix.activities.drawGold.WebLeaseGoldInsActivity;
import com.jalnolix.jalnolix.activities.login.LoginActivity;
import com.jalnolix.jalnolix.activities.pay.order.MyOrderActivity;
import com.jalnolix.jalnolix.activities.products.jalnolixWallet.JalnoLixWalletActivity;
import com.jalnolix.jalnolix.activities.web.WebBannerActivity;
import com.jalnolix.jalnolix.activities.web.WebContractActivity;
import com.jalnolix.jalnolix.activities.web.WebDetailActivity;
import com.jalnolix.jalnolix.activities.web.WebDisountHistoryActivity;
import com.jalnolix.jalnolix.activities.web.WebPayGoldActivity;
import com.jalnolix.jalnolix.activities.web.WebSafeGoldActivity;
import com.jalnolix.jalnolix.activities.web.WebTasteGoldActivity;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Agreements and articles, and the H5 pages with their hooks and JS calls. */
public class WebPagesTest extends WebScreens {
    private static final String NEWCOMER = "https://h5-api.app.example/app-h5/activity/newcomer.html";
    private static final String REAPAL = "https://testmobile.reapal.com/mobile/pay";

    /** The login screen's agreement links show the server's article or the fixed privacy page. */
    @Test
    public void loginAgreementLinksShowTheArticleAndThePrivacyPage() {
        Activity host = host();
        // Asks for a screen that needs login while no user is logged in, so the app queues the
        // login screen, which startNext builds.
        IntentManage.getInstance().isLoginToDOActivity();
        LoginActivity login = startNext(host);
        login.findViewById(R.id.activity_register_agreement_tv).performClick();
        WebDetailActivity agreement = startNext(login);
        waitFor("agreement", () -> visibleTexts(agreement).contains("黄金守卫兽平台用户注册协议"));
        // The agreement text comes from the server and is loaded as data, not as a URL, so it is
        // checked in the last loadDataWithBaseURL call.
        assertTrue(shadowOf(web(agreement)).getLastLoadDataWithBaseURL().data.contains("欢迎注册黄金守卫兽平台"));

        login.findViewById(R.id.activity_register_private_tv).performClick();
        WebDetailActivity privacy = startNext(login);
        assertTrue(visibleTexts(privacy).contains("隐私政策"));
        // The privacy link loads a fixed H5 address instead of a server article.
        assertEquals(h5() + "app-h5/privacyPolicy/app_index.html", loaded(web(privacy)));
    }

    /** An agreement named by its id (the lease screen's 投资协议) comes by id; an unknown id offers a retry. */
    @Test
    public void agreementByIdAndAnUnknownOne() {
        host();
        // Type cpxy with id 9 makes the screen fetch that agreement by its id; the wait covers the
        // request.
        WebDetailActivity cpxy = open(() -> IntentManage.getInstance().toWebDetailActivity("cpxy", "9"));
        waitFor("agreement 9", () -> visibleTexts(cpxy).contains("黄金提单协议"));

        WebDetailActivity unknown = open(() -> IntentManage.getInstance().toWebDetailActivity("cpxy", "99"));
        // The server has no article 99: the screen shows its retry text and never loads data into
        // the WebView, hence the null below.
        waitFor("retry offered", () -> visibleTexts(unknown).contains("网络有点问题，点击重新加载"));
        assertNull(shadowOf(web(unknown)).getLastLoadDataWithBaseURL());
    }

    /** A banner page gets the user's token, asks for login, and opens what its hooks name. */
    @Test
    public void bannerPageCarriesTheUserAndAnswersItsHooks() {
        host();
        WebBannerActivity page = open(() -> IntentManage.getInstance().toWebBannerActivity("新人活动", NEWCOMER));
        WebView web = web(page);
        assertTrue(visibleTexts(page).contains("新人活动"));
        // Logged out, the page still gets its appCode, accessToken and userId parameters, with the
        // last two empty.
        assertEquals(NEWCOMER + "?appCode=ANDROID&accessToken=&userId=", loaded(web));

        assertTrue(hook(web, NEWCOMER + "?needLogIn"));
        // With no user logged in, the ?needLogIn hook queues the login screen.
        assertEquals(LoginActivity.class.getName(), nextScreen());
        String token = loginAs(PHONE);
        String id = server.state().users.get(PHONE).id;
        // The login event makes the already open page refresh its user through JavaScript instead
        // of reloading; the idle lets the event reach the page.
        EventBus.getDefault().post(new EventModel<>("offSiteLogin", "offSiteLogin"));
        idle(50);
        // Arguments in order: the token, the user id, then the platform code.
        assertEquals("javascript:refreshUserInfo('" + token + "','" + id + "','ANDROID')", loaded(web));
        hook(web, NEWCOMER + "?needLogIn");
        // Once logged in, the same hook reloads the hook URL with the user's parameters joined by
        // &, because that URL already holds a query.
        waitFor("page again with the user", () -> loaded(web).endsWith("?needLogIn&appCode=ANDROID&accessToken=" + token + "&userId=" + id));

        // The digits after the ?callPhone? marker become a tel: URI in a dial intent, which opens
        // the dialer without placing the call.
        assertTrue(hook(web, NEWCOMER + "?callPhone?4008001234"));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
        assertTrue(hook(web, NEWCOMER + "?couponCenterApp"));
        assertEquals(MyCouponActivity.class.getName(), nextScreen());
        // A URL with no known marker is not claimed, so the WebView would load it itself.
        assertFalse(hook(web, h5() + "app-h5/activity/rules.html"));
        assertTrue(hook(web, NEWCOMER + "?appback"));
        // ?appback closes the page.
        assertTrue(page.isFinishing());
    }

    /** The lease-back page: its wallet link opens the product, and after its learn-more link the info button still explains lease back. */
    @Test
    public void leaseBackPageOpensTheWalletAndExplainsLeaseBack() {
        host();
        DrawGoldActivity page = open(() -> IntentManage.getInstance().toLeaseIntroduceActivity(21, null));
        // This screen keeps its WebView in its own holder rather than activity_web_ll, so web()
        // would miss it and the view is taken from that holder directly.
        WebView web = (WebView) ((ViewGroup) page.getWindow().getDecorView().findViewById(R.id.activity_deposit_gold_web_ll)).getChildAt(0);
        // The value after the productId? marker, 501, reaches the wallet screen as the string Id
        // extra.
        assertTrue(hook(web, h5() + "app-h5/rent/rent_index.html?type=1&from=app&productId?501"));
        Intent wallet = nextStarted();
        assertEquals(JalnoLixWalletActivity.class.getName(), wallet.getComponent().getClassName());
        assertEquals("501", wallet.getStringExtra("Id"));

        assertTrue(hook(web, h5() + "app-h5/rent/rent_index.html?learnMore"));
        // The learn-more hook shows the buy-back explanation in a dialog once it has been fetched,
        // hence the wait.
        waitFor("buy-gold article", () -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "回购说明"));
        tapInDialog("我知道了");
        // After that dialog closes, the title bar's right text must still show the lease-back
        // explanation, not the article the learn-more link showed last.
        page.getTitleBar().getRightTextView().performClick();
        waitFor("lease-back article", () -> ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "回租说明"));
    }

    /** Pages left while the login check of their needLogIn hook is under way take its answer without a crash. */
    @Test
    public void pagesLeftDuringTheLoginCheck() throws Exception {
        host();
        loginAs(PHONE);
        // Clears the queue so the loop below sees only the two pages asked for next.
        passOver();
        IntentManage.getInstance().toWebBannerActivity("新人活动", NEWCOMER);
        IntentManage.getInstance().toWebSafeGoldActivity(NEWCOMER, 35);
        // Each queued page is built, given the needLogIn hook and destroyed at once, so the login
        // check answers to a screen that is already gone.
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            ActivityController<? extends Activity> page = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            WebView web = web(page.get());
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, NEWCOMER + "?needLogIn");
            page.pause().stop().destroy();
        }
        // The idle lets those answers arrive after the pages are destroyed; the test passes as
        // long as nothing throws.
        idle(100);
    }

    /** The cashier page (融宝) gets the order data, answers the page's 支付失败 and asks before a cancel. */
    @Test
    public void cashierPageAnswersThePaymentResultAndCancel() throws Exception {
        host();
        loginAs(PHONE);
        WebPayGoldActivity pay = open(() -> IntentManage.getInstance().toWebPayGoldActivity(REAPAL, "order=G1", 0));
        WebView web = web(pay);
        // The cashier address loads bare, without token or user parameters.
        assertEquals(REAPAL, loaded(web));
        // The order data reaches the page after a delay; the test idles 700 ms and then expects a
        // hello call carrying that data.
        idle(700);
        assertEquals("javascript:hello('order=G1')", loaded(web));

        // The ?cancelpay hook asks first: continuing keeps the page open, and giving up finishes
        // it.
        assertTrue(hook(web, REAPAL + "?cancelpay"));
        tapInDialog("继续支付");
        assertFalse(pay.isFinishing());
        hook(web, REAPAL + "?cancelpay");
        tapInDialog("放弃支付");
        assertTrue(pay.isFinishing());

        WebPayGoldActivity again = open(() -> IntentManage.getInstance().toWebPayGoldActivity(REAPAL, "order=G1", 0));
        // The page reaches the app through the androidPay JavaScript interface; the test calls its
        // fail method by reflection, as the page's script would.
        Object bridge = shadowOf(web(again)).getJavascriptInterface("androidPay");
        Method fail = bridge.getClass().getMethod("fail", String.class);
        fail.setAccessible(true);
        fail.invoke(bridge, "支付失败");
        Intent orders = nextStarted();
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        // A failed payment opens the order list with Type 1 and finishes the cashier; the -1
        // default would reveal a missing extra.
        assertEquals(1, orders.getIntExtra("Type", -1));
        assertTrue(again.isFinishing());
    }

    /** The other H5 pages each load their own address: experience gold, intro, contract, discount history, insurance. */
    @Test
    public void eachPageLoadsItsAddress() {
        host();
        String token = loginAs(PHONE);
        String id = server.state().users.get(PHONE).id;
        WebTasteGoldActivity taste = open(() -> IntentManage.getInstance().toWebTasteGoldActivity());
        // The experience page's address has an empty first parameter (?&) before appCode, the
        // token and the user id.
        assertEquals(h5() + "app-h5/experience/index.html?&appCode=ANDROID&accessToken=" + token + "&userId=" + id, loaded(web(taste)));
        WebSafeGoldActivity intro = open(() -> IntentManage.getInstance().toWebSafeGoldActivity(h5() + "app-h5/intro.html", 34));
        // The intro page loads its address unchanged, with no user parameters added.
        assertEquals(h5() + "app-h5/intro.html", loaded(web(intro)));
        WebDisountHistoryActivity history = open(() -> IntentManage.getInstance().toWebDisountHistoryActivity(h5() + "app-h5/history.html", h5() + "share.html"));
        assertEquals(h5() + "app-h5/history.html", loaded(web(history)));

        WebContractActivity contract = open(() -> IntentManage.getInstance().toWebContractActivity("B100"));
        // The contract address is built from order number B100 on a fixed H5 host and is set
        // later, so the test waits for it.
        waitFor("contract", () -> ("https://h5-api.app.example/app-h5/contract/preview.html?orderNo=B100").equals(loaded(web(contract))));

        WebLeaseGoldInsActivity ins = open(() -> IntentManage.getInstance().toWebLeaseGoldInsActivity());
        assertTrue(visibleTexts(ins).contains("我们和保险公司的关系"));
        // The insurance screen's WebView sits under its own id, so it is found by that id instead
        // of through web().
        assertEquals(h5() + "app-h5/rent/insurance.html", loaded(ins.findViewById(R.id.activity_web_lease_gold_ins_wv)));
    }
}
