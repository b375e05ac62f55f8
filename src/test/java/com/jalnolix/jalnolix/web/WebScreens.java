package com.jalnolix.jalnolix.web;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.data.apiUtils.ApiHost;
import com.app.framework.app.BaseApplication;
import com.jalnolix.jalnolix.AppTestCase;
import com.jalnolix.jalnolix.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the web page, found, share and push tests: a screen in front, a screen opened by the
 * app's own IntentManage call, the page a screen's WebView holds, and the pages' URL hooks.
 */
abstract class WebScreens extends AppTestCase {
    static final String PHONE = "13800001111";

    /** The app's H5 host (here the stand-in's address, as the API host). */
    static String h5() {
        return ApiHost.getInstance().getH5Url();
    }

    /**
     * The app started from its launcher: its main screen in front, as the one the user taps on; what
     * it started on its own (permission requests and the like) is passed over.
     */
    Activity host() {
        Activity main = launchApp();
        passOver();
        return main;
    }

    /** Takes the screens asked for so far off the queue. */
    static void passOver() {
        while (nextStarted() != null) {
        }
    }

    /** Runs the app's navigation call and starts the screen it asked for. */
    <T extends Activity> T open(Runnable navigation) {
        passOver();
        navigation.run();
        return startNext(BaseApplication.getInstance().getCurrentActivity());
    }

    /** The next screen the app asked Android to start, or null. */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String nextScreen() {
        Intent next = nextStarted();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The WebView of a page: made in code into activity_web_ll, or the layout's own. */
    static WebView web(Activity page) {
        ViewGroup holder = page.findViewById(R.id.activity_web_ll);
        return holder != null ? (WebView) holder.getChildAt(0) : page.findViewById(R.id.activity_notice_detail_content_tv);
    }

    static String loaded(WebView web) {
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The page navigates to the URL: the screen's WebViewClient is asked first, as the WebView does. */
    boolean hook(WebView web, String url) {
        boolean handled = shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
        idle(100);
        return handled;
    }

    /** The row of a list whose views show the text. */
    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows \"" + text + "\"");
    }

    static boolean shows(View v, String text) {
        return find(v, text) != null;
    }

    /** The shown TextView under root whose text is exactly text, or null. */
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

    /** Taps the shown text under root: the click goes to it or the nearest clickable around it, as a touch would. */
    void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no \"" + text + "\" shown");
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle(100);
    }

    /** Taps the text in the shown dialog that holds it. */
    void tapInDialog(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && shows(d.getWindow().getDecorView(), text)) {
                tap(d.getWindow().getDecorView(), text);
                return;
            }
        }
        throw new AssertionError("no dialog shows \"" + text + "\"");
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The platform's app is installed on the phone. */
    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
