package com.jalnolix.jalnolix.coupon;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.framework.app.BaseApplication;
import com.jalnolix.jalnolix.AppTestCase;

import org.robolectric.shadows.ShadowDialog;

import stubserver.State;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the coupon, invitation and gold-bean tests: open a screen through the app's own
 * IntentManage call, find a shown text, give the user a coupon.
 */
abstract class CouponScreens extends AppTestCase {
    static final String PHONE = "13800001111";

    /** Starts the app from its launcher: the main screen the app's navigation calls start from. */
    Activity launcher() {
        return launchApp();
    }

    /**
     * Runs the app's navigation call and starts the screen it asked for; what the main screen
     * started before (permission requests and the like) is passed over.
     */
    <T extends Activity> T open(Runnable navigation) {
        while (shadowOf(BaseApplication.getInstance().getCurrentActivity()).getNextStartedActivity() != null) {
        }
        navigation.run();
        return startNext(BaseApplication.getInstance().getCurrentActivity());
    }

    /** The shown TextView under root whose text is exactly text. */
    static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text shown under root: the click goes to it or the nearest clickable around it, as a touch would. */
    void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no \"" + text + "\" shown");
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle(300);
    }

    void click(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** The shown dialog holding this text, or null. */
    static Dialog dialog(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && find(d.getWindow().getDecorView(), text) != null) return d;
        }
        return null;
    }

    static boolean shows(String text) {
        return dialog(text) != null;
    }

    static Dialog dialogWith(String text) {
        Dialog d = dialog(text);
        if (d == null) throw new AssertionError("no dialog shows \"" + text + "\"");
        return d;
    }

    State.User user() {
        return server.state().users.get(PHONE);
    }

    /** Gives the user a coupon of the type (3 rate, 2 mall) in the status (1 usable, 2 used, 3 outdated). */
    State.Coupon coupon(int type, int status, String name, String condition) {
        State.Coupon c = new State.Coupon();
        c.memberId = user().id;
        c.id = server.state().coupons.size() + 1;
        c.type = type;
        c.status = status;
        c.name = name;
        c.usedCondition = condition;
        c.raiseYearIncome = 1;
        c.discountAmount = 50;
        c.transactionAmount = 1000;
        c.indateTime = "2099-12-31";
        server.state().coupons.add(c);
        return c;
    }
}
