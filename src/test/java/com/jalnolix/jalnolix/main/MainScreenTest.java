/*
 * Exercises the main screen, launched as from the launcher, against the stub server. It covers the
 * bottom bar's tabs, the live price, the red dots, device activation, the login gate on the 我的 tab
 * and the two-press exit. Tests first set up server state (users, cart) and device state
 * (permissions, IMEI), then call launchApp and poll with waitFor, because the screen's requests
 * answer asynchronously. tabTitles and dot read the bar by child position. Each tab must therefore
 * be a group whose child 0 holds the icon with its dot and whose child 1 is the title.
 */
package com.jalnolix.jalnolix.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.jalnolix.jalnolix.AppTestCase;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.login.LoginActivity;
import com.jalnolix.jalnolix.activities.main.MainActivity2;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, its tabs from the server, the live price, the dots, activation and exit. */
public class MainScreenTest extends AppTestCase {

    /** Until AppTestCase resets the user store (it does on main), each test starts logged out here. */
    @Test
    public void mainScreenShowsServerTabsPriceDotsAndActivatesDevice() {
        // The phone-state permission and a set IMEI let the activation request carry that IMEI,
        // which the server then records.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setImei(0, "861234567890123");
        loginAs("13800138000");
        // A cart line owned by the logged-in member gives the cart query something to find, and
        // the bag icon shows that as a dot.
        State.CartItem item = new State.CartItem();
        item.memberId = server.state().users.get("13800138000").id;
        item.quantity = 1;
        server.state().cart.add(item);

        MainActivity2 main = (MainActivity2) launchApp();
        waitFor("tabs", () -> visibleTexts(main).contains("我的"));
        ViewGroup bar = (ViewGroup) Windows.find(R.id.act_main_bnb);
        // The four titles come from the server and keep its order.
        assertEquals(List.of("金饰", "黄金", "行情", "我的"), tabTitles(bar));
        waitFor("live price", () -> visibleTexts(main).contains("305.20"));
        // Position 3 is 我的. Its dot turns visible once the message check answers for the logged-in
        // user.
        waitFor("message dot on 我的", () -> dot(bar, 3).getVisibility() == View.VISIBLE);
        // Back on the main screen (from another screen), the cart is asked again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        // Pausing and then resuming stands for coming back from another screen, which queries the
        // cart again.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        ImageView bag = (ImageView) Windows.find(R.id.home_shopping);
        // The drawable's source resource is what tells the dotted bag icon from the plain one.
        waitFor("bag dot", () -> shadowOf(bag.getDrawable()).getCreatedFromResId() == R.mipmap.shopping_black_dot);
        waitFor("activation", () -> server.state().activations.contains("861234567890123"));
        // Exactly one launch report shows that the resume above did not report the launch a second
        // time.
        assertEquals(1, server.state().launchTimes);

        // Logged in, tapping 我的 moves the pager to page 3, and the tab shows the phone number with
        // its middle digits masked.
        bar.getChildAt(3).performClick();
        assertEquals(3, ((ViewPager) Windows.find(R.id.act_main_vp)).getCurrentItem());
        assertTrue(visibleTexts(main).contains("138****8000"));
    }

    @Test
    public void mineTabNeedsLoginAndBackTwiceLeaves() {
        MainActivity2 main = (MainActivity2) launchApp();
        waitFor("tabs", () -> visibleTexts(main).contains("我的"));
        ViewGroup bar = (ViewGroup) Windows.find(R.id.act_main_bnb);
        // Cleared so the next read returns what the tab tap starts, not what the launch started.
        shadowOf(main).clearNextStartedActivities();

        // Logged out, 我的 starts login instead, and the pager stays on page 0.
        bar.getChildAt(3).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, ((ViewPager) Windows.find(R.id.act_main_vp)).getCurrentItem());
        // With no user there is no message dot on the tab.
        assertEquals(View.GONE, dot(bar, 3).getVisibility());

        // A denial answered for request code 1 makes the screen toast the refusal.
        main.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("权限已被用户拒绝", ShadowToast.getTextOfLatestToast());

        // The first back only toasts a hint to press once more.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(10);
        assertEquals("再按1次退出“黄金守卫兽平台”", ShadowToast.getTextOfLatestToast());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(10);
        // The second back within the allowed time starts the home screen, while the activity
        // itself stays unfinished.
        Intent home = shadowOf(main).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.isFinishing());
    }

    /** Back twice again soon after leaving (within a second of the first back) leaves again. */
    @Test
    public void backTwiceAgainSoonAfterLeavingStillLeaves() {
        // Presses 1 and 2 leave. Press 3 comes about 510 ms after press 1, still within a second
        // of the first back. Press 4 comes 600 ms after press 3, so the pair of presses 3 and 4
        // must leave again.
        MainActivity2 main = (MainActivity2) launchApp();
        waitFor("tabs", () -> visibleTexts(main).contains("我的"));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        idle(10);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        idle(500);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        idle(600);
        shadowOf(main).clearNextStartedActivities();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        idle(10);
        Intent home = shadowOf(main).getNextStartedActivity();
        assertTrue(home != null && home.hasCategory(Intent.CATEGORY_HOME));
    }

    /** The 我的 tab's rows start the screens they name (those screens belong to later jobs). */
    @Test
    public void mineTabRowsStartTheirScreens() {
        // A logged-in user is needed, since the tab's rows and figures need a session.
        loginAs("13800138000");
        MainActivity2 main = (MainActivity2) launchApp();
        waitFor("tabs", () -> visibleTexts(main).contains("我的"));
        ((ViewGroup) Windows.find(R.id.act_main_bnb)).getChildAt(3).performClick();
        // The tab's first showing fetches the account's figures.
        waitFor("assets", () -> visibleTexts(main).stream().anyMatch(t -> t.startsWith("您的提单已为您累计创造")));
        // Insertion order keeps the taps in a fixed sequence, so a failure names the first row
        // that went wrong.
        Map<Integer, String> rows = new LinkedHashMap<>();
        rows.put(R.id.iv_user_avatar, "PersonalCenterActivity");
        rows.put(R.id.frag_mine_message_iv, "MessageCenterActivity");
        rows.put(R.id.mine_bring_order, "MyOrderActivity");
        rows.put(R.id.mine_bring_order_wait_pay, "BillUnPaidActivity");
        rows.put(R.id.mine_bring_order_became_effective, "BillEffectiveActivity");
        rows.put(R.id.mine_bring_order_2, "BillDrawListActivity");
        rows.put(R.id.tv_my_coupon, "MyCouponActivity");
        rows.put(R.id.tv_gold_bean, "MyOtayoniiActivity");
        rows.put(R.id.tv_request_friend, "MyInvitationActivity");
        rows.put(R.id.tv_my_bank_card, "MyBankCardActivity");
        rows.put(R.id.tv_help_center, "HelpCenterActivity");
        rows.put(R.id.tv_contact_us, "ContactUsActivity");
        for (Map.Entry<Integer, String> row : rows.entrySet()) {
            // Cleared each round, so each row's started screen is read on its own.
            shadowOf(main).clearNextStartedActivities();
            Windows.find(row.getKey()).performClick();
            // 金豆 and 邀请好友 first ask the server whether the session still holds.
            waitFor(row.getValue(), () -> shadowOf(main).peekNextStartedActivity() != null);
            // Everything up to the last dot is stripped, so only the simple class name is
            // compared, whatever package the screen lives in.
            assertEquals(row.getValue(), shadowOf(main).getNextStartedActivity().getComponent().getShortClassName()
                    .replaceAll(".*\\.", ""));
        }
        Windows.find(R.id.ll_service_phone).performClick();
        // The service phone row starts a dial intent whose data is a tel: URI.
        assertEquals("tel:400-000-0000", shadowOf(main).getNextStartedActivity().getDataString());
    }

    /**
     * Child 1 of each tab is taken as its title text view, read from left to right.
     */
    private static List<String> tabTitles(ViewGroup bar) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) bar.getChildAt(i);
            titles.add(((TextView) tab.getChildAt(1)).getText().toString());
        }
        return titles;
    }

    /** The red dot over the icon of the tab at this position. */
    private static View dot(ViewGroup bar, int position) {
        // Child 0 of the tab is the icon group, and that group's child 1 is the dot.
        return ((ViewGroup) ((ViewGroup) bar.getChildAt(position)).getChildAt(0)).getChildAt(1);
    }
}
