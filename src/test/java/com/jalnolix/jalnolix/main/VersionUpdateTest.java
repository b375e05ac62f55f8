/*
 * Drives the update prompt by changing the version name the installed package reports, against a
 * server that offers 1.0. The check runs either on the main screen or from the version row in
 * Settings. Before every tap, waitForPrompt waits for the prompt and for OkGo's client to have no
 * running calls, so a late answer cannot replace a prompt that is about to be tapped. Storage and
 * install-source permissions are switched between steps to walk each branch of the update button.
 * downloadFails then checks that the download dialog closes after its failure toast.
 */
package com.jalnolix.jalnolix.main;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.jalnolix.jalnolix.AppTestCase;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.mine.setting.SettingActivity;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The version check on the main screen and in Settings, and the update it starts. */
public class VersionUpdateTest extends AppTestCase {
    private final Application mApp = RuntimeEnvironment.getApplication();

    /** Until AppTestCase resets the user store (it does on main), each test starts logged out here. */
    /** The version name the installed app reports (the server offers 1.0). */
    private void installedVersion(String name) {
        // The shadow's package info is mutable, so this changes what the app reads back. 0.9 is
        // below the offered 1.0, so the prompt appears.
        shadowOf(mApp.getPackageManager()).getInternalMutablePackageInfo(mApp.getPackageName()).versionName = name;
    }

    private void grantStorage() {
        // Both read and write storage are granted, which the update button checks for before
        // downloading.
        shadowOf(mApp).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The main screen checks the version twice on start (onResume, and again when building the tabs
     * hides 我的, which posts restart_price_update): a user taps only after both have answered.
     */
    private void waitForPrompt() {
        // The prompt can appear before the second check answers, so waiting for the prompt alone
        // is not enough.
        waitFor("update prompt", () -> Windows.find(R.id.layout_version_update_ok) != null);
        waitFor("version checks answered",
                () -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // The pause lets the main thread handle whatever the last answer posted.
        idle(100);
    }

    private static void resume(Activity activity) {
        // Pausing and then resuming runs the onResume version check again, which shows a fresh
        // prompt.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    @Test
    public void olderAppIsPromptedAndUpdateButtonStartsDownload() {
        // Storage and install permission are both granted here, so the update tap goes straight to
        // downloading.
        installedVersion("0.9");
        grantStorage();
        shadowOf(mApp.getPackageManager()).setCanRequestPackageInstalls(true);
        launchApp();
        waitForPrompt();
        // The prompt shows the server's release notes, with their two lines joined by a newline.
        assertEquals("1. 体验优化\n2. 问题修复",
                ((TextView) Windows.find(R.id.layout_version_update_content_tv)).getText().toString());

        Windows.find(R.id.layout_version_update_ok).performClick();
        idle(100);
        // The prompt closes, and a progress dialog titled 正在下载 takes its place.
        assertNull(Windows.find(R.id.layout_version_update_ok));
        AlertDialog download = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("正在下载", shadowOf(download).getTitle().toString());
        downloadFails(download);
    }

    /** The package host can't be reached from here: after its 3 s pause the download gives up. */
    private void downloadFails(AlertDialog download) {
        // The failure toast may only come after the 3 s pause, hence the wait instead of a single
        // check.
        waitFor("更新失败", () -> "更新失败".equals(ShadowToast.getTextOfLatestToast()));
        idle(100);
        // The download dialog is closed once the failure has been shown.
        assertFalse(download.isShowing());
    }

    @Test
    public void updateNeedsStorageThenInstallPermissionAndCancelCloses() {
        installedVersion("0.9");
        Activity main = launchApp();
        waitForPrompt();
        // Without storage permission the tap only toasts a request and starts no download.
        Windows.find(R.id.layout_version_update_ok).performClick();
        assertEquals("请开启读写权限", ShadowToast.getTextOfLatestToast());

        grantStorage();
        // With storage granted but installs from this app refused, the tap opens the
        // unknown-sources settings screen instead.
        shadowOf(mApp.getPackageManager()).setCanRequestPackageInstalls(false);
        resume(main);
        waitForPrompt();
        shadowOf(main).clearNextStartedActivities();
        Windows.find(R.id.layout_version_update_ok).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());

        resume(main);
        waitForPrompt();
        // Cancel closes the prompt, and no download dialog was ever shown.
        Windows.find(R.id.layout_version_update_cancel).performClick();
        idle(100);
        assertNull(Windows.find(R.id.layout_version_update_ok));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void settingsVersionRowSaysLatestOrOffersUpdate() {
        loginAs("13800138000");
        Activity main = launchApp();
        waitFor("tabs", () -> visibleTexts(main).contains("我的"));
        // At the default installed version the main screen shows no prompt, so no wait is needed
        // before going on.
        assertNull(Windows.find(R.id.layout_version_update_ok));
        ((ViewGroup) Windows.find(R.id.act_main_bnb)).getChildAt(3).performClick();
        idle(100);
        shadowOf(main).clearNextStartedActivities();
        // The settings button sits on the 我的 tab, which is why that tab is opened first.
        Windows.find(R.id.frag_mine_setting_iv).performClick();
        SettingActivity settings = startNext(main);

        Windows.find(R.id.activity_setting_version_rl).performClick();
        // At the same version the row only toasts that the app is up to date.
        waitFor("latest toast", () -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // After the version is lowered, the same row offers the update through a confirm dialog
        // instead of the main screen's prompt.
        installedVersion("0.9");
        grantStorage();
        shadowOf(mApp.getPackageManager()).setCanRequestPackageInstalls(true);
        Windows.find(R.id.activity_setting_version_rl).performClick();
        waitFor("update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("是否升级为最新版本", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.dialog_item_1image_1text_2btn_tv_content)).getText().toString());
        // Confirming starts the same download path as the main screen's update button.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_item_1image_1text_2btn_btn_ok).performClick();
        idle(100);
        assertEquals("正在下载", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        downloadFails(ShadowAlertDialog.getLatestAlertDialog());
    }
}
