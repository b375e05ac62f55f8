package com.jalnolix.jalnolix.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.jalnolix.jalnolix.AppTestCase;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the login tests share: a logged-out start, a screen in front, typing and tapping. */
public abstract class LoginTestBase extends AppTestCase {
    static final String PHONE = "13800001111";

    /**
     * The app started from its launcher: its main screen in front, as the one the user taps on; what
     * it started on its own (permission requests and the like) is passed over.
     */
    Activity host() {
        Activity main = launchApp();
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        return main;
    }

    <T extends Activity> T next(Activity from) {
        waitFor("next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return startNext(from);
    }

    /** Waits until the screen started the given one (passing over other requests, e.g. permissions). */
    Intent started(Activity from, Class<? extends Activity> cls) {
        Intent[] found = {null};
        waitFor(cls.getSimpleName(), () -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the view as a user can: only when it is enabled. */
    void tap(Activity a, int id) {
        assertTrue("enabled", a.findViewById(id).isEnabled());
        a.findViewById(id).performClick();
        idle(50);
    }

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
