/*
 * Drives the app in one test the way Android starts it on a first run: the package manager's
 * launch intent, the splash, then the guide with its agreement dialog and its pages. Robolectric's
 * main looper is paused, so each step the app posts or delays runs only when the test idles the
 * looper. Each screen is read back from the shadow's queue of started activities, not really
 * launched.
 */
package com.jalnolix.jalnolix.activities.launcher;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import org.robolectric.RuntimeEnvironment;

import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.main.MainActivity2;
import com.jalnolix.jalnolix.activities.web.WebDetailActivity;
import com.jalnolix.jalnolix.app.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app starts as Android starts it, from the manifest's application and launcher; on the
 * first run the guide follows with its one-time agreement, and its last picture opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherShowsSplashThenGuideOnFirstRun() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.jalnolix.jalnolix");
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The splash moves on through a delayed post, and moving the fake clock on by 2.1 seconds
        // runs it, so the splash's delay must not go past that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The guide shows the agreement once; its links open the agreement pages.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        Dialog protocol = ShadowDialog.getLatestDialog();
        assertTrue(protocol.isShowing());
        protocol.findViewById(R.id.activity_register_agreement_tv).performClick();
        Intent page = shadowOf(guide).getNextStartedActivity();
        assertEquals(WebDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("app_register_protocol", page.getStringExtra("Data"));
        protocol.findViewById(R.id.iv_delete).performClick();
        assertFalse(protocol.isShowing());

        // Only the third picture leads on, to the main screen.
        ViewPager pager = guide.getWindow().getDecorView().findViewById(R.id.activity_guide_pager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The pager also keeps neighbouring pages as children, so every child with a click
        // listener is clicked. Only one started screen is then checked, which holds while the last
        // page alone leads on.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }
        assertEquals(MainActivity2.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // A second guide built from the same intent leaves the latest dialog unchanged, so the
        // agreement is not shown again.
        Robolectric.buildActivity(GuideActivity.class, next).setup();
        assertEquals(protocol, ShadowDialog.getLatestDialog());
    }
}
