package com.jalnolix.jalnolix;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.utils.LogStateChangeListent;
import com.app.framework.app.AppUserInfo;
import com.app.framework.db.model.DBUserModelUtil;
import com.app.framework.sharedPreferences.MySpUtils;
import com.app.framework.sharedPreferences.user.MySPLastLoginUser;
import com.jalnolix.jalnolix.activities.launcher.SplashActivity;

import butterknife.internal.DebouncingOnClickListener;

import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowToast;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: a fresh backend stand-in on 127.0.0.1 for each test, the app pointed at it
 * by the app.api.host setting, and helpers to wait for answers while the main looper runs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected StubServer server;

    /**
     * The app's user store singletons outlive each test's application (one JVM runs them all), as
     * does the login-state listener: each test starts logged out, on its own application's files.
     */
    @Before
    public void freshUserStore() throws Exception {
        for (Class<?> c : new Class<?>[]{DBUserModelUtil.class, MySPLastLoginUser.class, AppUserInfo.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == c && Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        LogStateChangeListent.mLogStateChangeListener = null;
        // ButterKnife's click guard is static and comes back only through a posted runnable, which
        // an earlier test may have left in its looper.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Screens of earlier tests are never destroyed, so they stay subscribed to the default
        // EventBus and would answer this test's events (e.g. a main screen re-checking the version).
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // Calls an earlier test left running answer onto this test's looper: let them end, run
        // their stale callbacks now and forget their toasts.
        long end = System.currentTimeMillis() + 5_000;
        while (OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        // Animations end at once: a 60 s code countdown would otherwise be played frame by frame.
        ValueAnimator.setDurationScale(0f);
    }

    @Before
    public void startServer() {
        server = StubServer.start(0);
        System.setProperty("app.api.host", server.baseUrl());
    }

    /** Screens this test started: closed after it, so that their timers stop with them. */
    private final List<ActivityController<?>> mStarted = new ArrayList<>();

    @After
    public void stopServer() {
        for (int i = mStarted.size() - 1; i >= 0; i--) {
            try {
                mStarted.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // A screen that already finished or fails on the way down is left as it is.
            }
        }
        System.clearProperty("app.api.host");
        server.stop();
    }

    /** Runs the main looper (clock included) until the condition holds; fails after 10 s. */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            idle(50);
        }
    }

    /** Fails when a password went out in a request's query, which logs and proxies keep. */
    protected void assertNoPasswordInAddresses() {
        for (String address : server.state().requestAddresses) {
            if (address.replaceFirst("^[^?]*", "").toLowerCase().contains("password")) {
                throw new AssertionError("password in the address " + address);
            }
        }
    }

    /** Lets the network answer for a moment and the main looper run ms of its clock. */
    protected void idle(long ms) {
        answerCalls();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        answerCalls();
    }

    /** Lets the requests under way answer (up to 5 s) and runs their callbacks, whatever the load. */
    private static void answerCalls() {
        long end = System.currentTimeMillis() + 5_000;
        do {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        } while (OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0
                && System.currentTimeMillis() < end);
    }

    /** Logs the user with this phone in through the app's own login call, which stores the user. */
    protected String loginAs(String mobile) {
        String token = server.sessionFor(mobile, "abc12345");
        final String[] answer = {null};
        ApiUtils.getUser().user_login(token, s -> answer[0] = s);
        waitFor("login", () -> answer[0] != null);
        if (!answer[0].isEmpty()) {
            throw new AssertionError("login refused: " + answer[0]);
        }
        return token;
    }

    /** Starts the app from its launcher, past the first-run guide, and returns the next screen. */
    protected Activity launchApp() {
        new MySpUtils("not_first_run").putBoolean("not_first_run", true).commit();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        mStarted.add(splash);
        idle(2100);
        return startNext(splash.get());
    }

    /** Starts the screen that the given one asked Android to start, as Android would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T startNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        try {
            Class<T> cls = (Class<T>) Class.forName(next.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, next).setup();
            mStarted.add(controller);
            idle(100);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Touches the middle of this view as a finger would: the touch goes through its window's views,
     * so it reaches the view that takes it there (the row holding a text, say), not the view itself.
     */
    protected void touch(View view) {
        idle(10);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getWidth() == 0 || view.getHeight() == 0 || !view.isShown()) {
            throw new AssertionError("nothing to touch: " + view + " is " + view.getWidth() + "x" + view.getHeight());
        }
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            throw new AssertionError("off the screen: " + view + " at " + x + "," + y);
        }
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        idle(100);
    }

    /** The texts a user sees on the screen, in order. */
    protected static List<String> visibleTexts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
