/*
 * Drives the two beginner screens straight from intents and checks what they show, what they
 * report to the stub server and which screens they start. Each activity is built with setup(), so
 * create, start and resume have run before any assertion. The skip button and the gift overlay are
 * looked up through Windows.find because they sit in windows of their own, outside the activity's
 * content view. The assertions read two kinds of state: the server's click counters and
 * WindowUtils.isShown.
 */
package com.jalnolix.jalnolix.main;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.view.KeyEvent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnolix.jalnolix.AppTestCase;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.coupon.MyCouponActivity;
import com.jalnolix.jalnolix.activities.launcher.BeginnerGuideActivity;
import com.jalnolix.jalnolix.activities.launcher.BeginnerUseActivity;
import com.jalnolix.jalnolix.utils.WindowUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The beginner guides (opened by intent: nothing in the app opens them) and the gift overlay. */
public class BeginnerGuideTest extends AppTestCase {
    /**
     * Every intent in this class is built against the Robolectric application context.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();

    /** Until AppTestCase resets the user store (it does on main), each test starts logged out here. */
    private BeginnerGuideActivity openGuide(int gift) {
        // The "Data" extra picks the run. With 1, skipping ends in the gift overlay, and with 0 it
        // is a plain run, as the two tests show.
        Intent intent = new Intent(mApp, BeginnerGuideActivity.class).putExtra("Data", gift);
        // setup() carries the activity through create, start and resume, so its views and first
        // requests already exist when this returns.
        return Robolectric.buildActivity(BeginnerGuideActivity.class, intent).setup().get();
    }

    @Test
    public void guideListsTopicsAndSkipShowsGiftOverlayLeadingToCoupons() {
        loginAs("13800138000");
        // With overlay drawing allowed, skipping can show the gift overlay without first sending
        // the user to system settings.
        ShadowSettings.setCanDrawOverlays(true);
        BeginnerGuideActivity guide = openGuide(1);
        waitFor("guide rows", () -> visibleTexts(guide).contains("了解更多"));
        assertTrue(visibleTexts(guide).containsAll(List.of("我要买金", "我要回租", "查看优惠券")));
        // The opening is reported once under click key "2". Waiting for it here keeps it apart
        // from the skip report that the next tap sends.
        waitFor("open reported", () -> server.state().clicks.getOrDefault("2", 0) == 1);

        // Skip is reported under key "7" and finishes the guide, while the gift overlay stays on
        // screen.
        Windows.find(R.id.activity_beginner_pass_tv).performClick();
        waitFor("skip reported", () -> server.state().clicks.getOrDefault("7", 0) == 1);
        assertTrue(guide.isFinishing());
        // The queue of started activities is cleared, so the check below sees only what the gift
        // tap starts.
        shadowOf(guide).clearNextStartedActivities();
        Windows.find(R.id.pop_beginner_gift_tv).performClick();
        // The gift tap removes its overlay, so its view can no longer be found in any window.
        assertNull(Windows.find(R.id.pop_beginner_gift_tv));
        assertEquals(MyCouponActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void skipAsksForOverlayPermissionOnlyForTheGift() {
        ShadowSettings.setCanDrawOverlays(false);
        // Both the settings flag and the app-op are set to refuse, so the overlay check fails
        // whichever of the two the app reads.
        shadowOf(mApp.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                Process.myUid(), mApp.getPackageName(), AppOpsManager.MODE_ERRORED);
        BeginnerGuideActivity guide = openGuide(1);
        shadowOf(guide).clearNextStartedActivities();
        Windows.find(R.id.activity_beginner_pass_tv).performClick();
        // With a gift pending, skip opens the overlay permission screen instead of showing the
        // overlay.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(guide).getNextStartedActivity().getAction());
        assertFalse(WindowUtils.isShown);

        // With Data 0 there is no gift, so skip only finishes the screen and starts nothing.
        BeginnerGuideActivity plain = openGuide(0);
        shadowOf(plain).clearNextStartedActivities();
        Windows.find(R.id.activity_beginner_pass_tv).performClick();
        assertTrue(plain.isFinishing());
        assertNull(shadowOf(plain).getNextStartedActivity());
        assertFalse(WindowUtils.isShown);
        // The pause gives any late report time to arrive before the counters are checked as empty.
        idle(100);
        assertTrue(server.state().clicks.isEmpty());
    }

    @Test
    public void beginnerUseLoadsTheFirstStepAndBackCloses() {
        // The first step's picture must have a Fresco controller once the screen is set up with
        // these two extras.
        Intent intent = new Intent(mApp, BeginnerUseActivity.class).putExtra("Type", 30).putExtra("Data", 1);
        BeginnerUseActivity use = Robolectric.buildActivity(BeginnerUseActivity.class, intent).setup().get();
        assertNotNull(((SimpleDraweeView) Windows.find(R.id.activity_beginner_use_iv)).getController());

        // The back key finishes the screen, and no overlay is left shown afterwards.
        use.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(use.isFinishing());
        assertFalse(WindowUtils.isShown);
    }
}
