/*
 * Drives the settings area of the app under Robolectric, one screen at a time, against the stub
 * server inherited from AppTestCase. Most tests log a user in with user(), build a screen directly
 * with first(), and click views found through the decor view. They then read the outcome from
 * started intents, toasts, the latest dialog and the server's State. Navigation is checked without
 * opening the next screen: opens() takes the intent a click started and compares its class name.
 * Uploads and task reports run asynchronously, so they are checked by polling the server's records
 * with waitFor.
 */
package com.jalnolix.jalnolix.setting;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnolix.jalnolix.AppTestCase;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.mine.account.BindCloseAccountCardActivity;
import com.jalnolix.jalnolix.activities.mine.account.MyBankCardActivity;
import com.jalnolix.jalnolix.activities.mine.bindBankCard.BindBankCardActivity;
import com.jalnolix.jalnolix.activities.mine.setting.ContactUsActivity;
import com.jalnolix.jalnolix.activities.mine.setting.HelpCenterActivity;
import com.jalnolix.jalnolix.activities.mine.setting.HelpDetailActivity;
import com.jalnolix.jalnolix.activities.mine.setting.MyAddressActivity;
import com.jalnolix.jalnolix.activities.mine.setting.PersonalCenterActivity;
import com.jalnolix.jalnolix.activities.mine.setting.SecurityCenterActivity;
import com.jalnolix.jalnolix.activities.mine.setting.SetLoginPasswordActivity;
import com.jalnolix.jalnolix.activities.mine.setting.SettingActivity;
import com.jalnolix.jalnolix.activities.mine.setting.UnderstandUsActivity;
import com.jalnolix.jalnolix.activities.web.SafetyInstanceActivity;
import com.jalnolix.jalnolix.activities.web.WebDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.State;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, personal and security centres, contact, help and FAQ, about and safety pages. */
public class SettingTest extends AppTestCase {
    /**
     * The login phone; screens show it masked to its first three and last four digits, as the
     * asserts below check.
     */
    private static final String PHONE = "13800005555";

    /**
     * Gives the phone a server session with a password, then logs the app in as it. Returning the
     * server's own user record lets later asserts see what the app's requests changed on the
     * server.
     */
    private State.User user() {
        server.sessionFor(PHONE, "abc12345");
        loginAs(PHONE);
        return server.state().users.get(PHONE);
    }

    /**
     * Builds the screen from an explicit intent and runs setup, so it is created, started, resumed
     * and visible before the test reads it; no other screen starts it.
     */
    private static <T extends Activity> T first(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /** A view found without the activity's findViewById, which would take the view's clicks over. */
    private static View view(Activity a, int id) {
        return a.getWindow().getDecorView().findViewById(id);
    }

    /** Clicks the view and returns the class name of the screen it opened. */
    private static String opens(Activity a, int id) {
        // getNextStartedActivity removes the intent it returns, so back-to-back opens() calls on
        // one screen each see only what their own click started, as long as each click starts at
        // most one screen.
        view(a, id).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // Null when the click started nothing, so an assertEquals against a class name fails with
        // both values shown.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Clicks the view of the latest dialog whose whole text is this. */
    private static void clickDialog(String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the words, ignoring case, so the
        // loop keeps only a view whose whole text is equal; a longer label that includes the text
        // is skipped.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (((TextView) v).getText().toString().equals(text)) {
                v.performClick();
                return;
            }
        }
        // Reached when no view of the latest dialog carries exactly this text.
        throw new AssertionError("no " + text);
    }

    /** A picked photo goes to the upload host and becomes the user's avatar on the server. */
    @Test
    public void avatarUploaded() throws IOException {
        State.User u = user();
        SettingActivity setting = first(SettingActivity.class);
        // 138****5555 is the logged-in phone masked to its first three and last four digits.
        assertTrue(visibleTexts(setting).containsAll(List.of("设置", "138****5555", "V1.0", "安全退出")));

        // Tapping the avatar row starts a pick request for a result, which the test answers itself
        // instead of running a gallery.
        view(setting, R.id.action_settings_head).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(setting).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The photo is a real file in the app's files dir, so the upload reads exactly these
        // bytes; the OK result hands the activity the file's URI.
        File photo = new File(setting.getFilesDir(), "head.jpg");
        byte[] bytes = "a photo".getBytes(StandardCharsets.UTF_8);
        Files.write(photo.toPath(), bytes);
        shadowOf(setting).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // The upload finishes in the background, so the test polls the server's user record until
        // an avatar address is set.
        waitFor("avatar saved", () -> !u.headImage.isEmpty());
        // The avatar is shown from headImage: that address answers the uploaded photo.
        try (InputStream in = new URL(u.headImage).openStream()) {
            // Byte-for-byte equality shows the server serves back exactly what was uploaded.
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    /** A photo from a gallery app that gives no file path fails to upload; the screen stays. */
    @Test
    public void photoWithoutFilePathFailsUpload() {
        State.User u = user();
        // Registers the provider under the authority that the picked URI below names, so the app's
        // lookup of that URI goes to NoPathGallery.
        Robolectric.setupContentProvider(NoPathGallery.class, "gallery.example");
        SettingActivity setting = first(SettingActivity.class);
        view(setting, R.id.action_settings_head).performClick();
        Intent pick = shadowOf(setting).getNextStartedActivityForResult().intent;
        shadowOf(setting).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery.example/photo/1")));
        // The failure shows only as a toast; the avatar field on the server staying empty shows
        // nothing was stored.
        waitFor("failure", () -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(u.headImage.isEmpty());
    }

    /** A gallery app that answers a photo query with no rows. */
    public static class NoPathGallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * A cursor that has the requested columns but no rows, so asking it for the photo's file
         * path yields nothing.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return new MatrixCursor(projection); }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Cache cleared, version latest or newer (storage and install permission), failed upload. */
    @Test
    public void cacheVersionAndFailedUpload() throws IOException {
        State.User u = user();
        Application app = RuntimeEnvironment.getApplication();
        // 2048 zero bytes in the cache dir; the screen reports 2048 / 1024 = 2.00 KB, as checked
        // next.
        Files.write(new File(app.getCacheDir(), "img.cache").toPath(), new byte[2048]);
        SettingActivity setting = first(SettingActivity.class);
        assertTrue(visibleTexts(setting).contains("2.00KB"));
        view(setting, R.id.activity_setting_clear_cache_rl).performClick();
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        // After clearing, the size shows in MB as 0.00, and the cache dir holds no files.
        assertTrue(visibleTexts(setting).contains("0.00MB"));
        assertEquals(0, app.getCacheDir().list().length);

        // With the installed version unchanged, the server's version check finds nothing newer,
        // which the toast reports.
        view(setting, R.id.activity_setting_version_rl).performClick();
        waitFor("latest", () -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // Lowering the installed versionName to 0.9 makes the server's version the newer one, so
        // the next check offers an update in a dialog.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        view(setting, R.id.activity_setting_version_rl).performClick();
        waitFor("update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Confirming without storage permission only asks for it: the dialog closes and no screen
        // is started.
        clickDialog("是");
        assertEquals("请开启读写权限", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shadowOf(setting).getNextStartedActivity() == null);
        // Once both storage permissions are granted, confirming goes on to the system page that
        // allows installs from unknown sources.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        view(setting, R.id.activity_setting_version_rl).performClick();
        waitFor("update dialog", () -> ShadowDialog.getLatestDialog().isShowing());
        clickDialog("是");
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(setting).getNextStartedActivity().getAction());

        view(setting, R.id.action_settings_head).performClick();
        Intent pick = shadowOf(setting).getNextStartedActivityForResult().intent;
        // gone.jpg is never written, so the app has no file to read and the upload fails just as
        // it does for a gallery photo with no path.
        shadowOf(setting).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(setting.getFilesDir(), "gone.jpg"))));
        waitFor("failure", () -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(u.headImage.isEmpty());
    }

    /** Settings rows, personal centre, security centre and contact us. */
    @Test
    public void shortcutsPersonalSecurityContact() {
        user();
        SettingActivity setting = first(SettingActivity.class);
        // The settings screen holds all six rows, including ids named after the security and
        // personal centre layouts; each click is checked by the class of the screen it starts.
        assertEquals(SecurityCenterActivity.class.getName(), opens(setting, R.id.activity_setting_security_center_rl));
        assertEquals(SetLoginPasswordActivity.class.getName(), opens(setting, R.id.activity_security_center_login_rl));
        assertEquals(MyAddressActivity.class.getName(), opens(setting, R.id.activity_personal_center_address_rl));
        assertEquals(MyBankCardActivity.class.getName(), opens(setting, R.id.activity_setting_bank_card_rl));
        assertEquals(SafetyInstanceActivity.class.getName(), opens(setting, R.id.activity_setting_insurance_rl));
        assertEquals(UnderstandUsActivity.class.getName(), opens(setting, R.id.activity_setting_u_gold_rl));

        PersonalCenterActivity personal = first(PersonalCenterActivity.class);
        // This test adds no bank card for the user, and the personal centre shows the 未绑卡 label
        // beside the masked phone.
        assertTrue(visibleTexts(personal).containsAll(List.of("138****5555", "未绑卡")));
        assertEquals(BindBankCardActivity.class.getName(), opens(personal, R.id.activity_personal_center_binding_rl));
        assertEquals(MyAddressActivity.class.getName(), opens(personal, R.id.activity_personal_center_address_rl));

        SecurityCenterActivity security = first(SecurityCenterActivity.class);
        assertTrue(visibleTexts(security).containsAll(List.of("安全中心", "登录密码", "交易密码")));
        assertEquals(SetLoginPasswordActivity.class.getName(), opens(security, R.id.activity_security_center_login_rl));
        assertEquals(BindCloseAccountCardActivity.class.getName(), opens(security, R.id.activity_security_center_pay_rl));

        ContactUsActivity contact = first(ContactUsActivity.class);
        assertTrue(visibleTexts(contact).containsAll(List.of("联系我们", "400-000-0000", "www.app.example")));
        view(contact, R.id.activity_contact_us_phone_tv).performClick();
        Intent dial = shadowOf(contact).getNextStartedActivity();
        // If the action is not ACTION_DIAL the expression gives null, so a wrong action and a
        // wrong number both fail this one assert.
        assertEquals("tel:400-000-0000", dial.getAction().equals(Intent.ACTION_DIAL) ? dial.getDataString() : null);
        assertEquals(WebDetailActivity.class.getName(), opens(contact, R.id.activity_register_agreement_tv));
    }

    /** FAQ by category, an answer opened, a search; an empty search is ignored, no result says so. */
    @Test
    public void helpCenterAndSearch() {
        HelpCenterActivity help = first(HelpCenterActivity.class);
        // The FAQ categories arrive from the server after the screen is built; this test logs no
        // user in.
        waitFor("categories", () -> visibleTexts(help).contains("商城购物"));
        assertTrue(visibleTexts(help).containsAll(List.of("帮助中心", "账户问题", "黄金租赁")));
        // findViewById returns the first category row in the view tree; the detail texts checked
        // next show it is the 账户问题 category.
        view(help, R.id.item_notice_ll).performClick();
        HelpDetailActivity detail = startNext(help);
        waitFor("questions", () -> visibleTexts(detail).contains("忘记交易密码怎么办？"));
        assertTrue(visibleTexts(detail).containsAll(List.of("账户问题", "如何修改登录密码？")));
        // Answers start collapsed: the question shows, but its answer text appears only after the
        // question's title row is tapped.
        assertFalse(visibleTexts(detail).contains("在 我的-设置-安全中心 中修改登录密码。"));
        view(detail, R.id.item_parent_message_title_ll).performClick();
        idle(100);
        assertTrue(visibleTexts(detail).contains("在 我的-设置-安全中心 中修改登录密码。"));

        EditText search = (EditText) view(help, R.id.activity_help_center_search_et);
        View go = view(help, R.id.activity_help_center_search_tv);
        // A search with an empty field is ignored; after idling, the category list is still shown.
        go.performClick();
        idle(300);
        assertTrue(visibleTexts(help).contains("账户问题"));
        // A matching word replaces the categories with the matching questions.
        search.setText("租金");
        go.performClick();
        waitFor("results", () -> visibleTexts(help).contains("租金什么时候到账？"));
        assertFalse(visibleTexts(help).contains("账户问题"));
        // A word that matches nothing leaves only a toast.
        search.setText("发票");
        go.performClick();
        waitFor("no result", () -> "搜索内容不存在,换个试试".equals(ShadowToast.getTextOfLatestToast()));
        // Emptying the field, with no further tap on search, brings the categories back after
        // idling.
        search.setText("");
        idle(100);
        assertTrue(visibleTexts(help).contains("账户问题"));
    }

    /** The about page reports its task done for a logged-in user; both pages link to each other. */
    @Test
    public void aboutAndSafetyPages() {
        State.User u = user();
        UnderstandUsActivity about = first(UnderstandUsActivity.class);
        assertTrue(visibleTexts(about).containsAll(List.of("了解黄金守卫兽平台", "安全保障")));
        // The about page's WebView is the first child of this container rather than a view with
        // its own id, so it is reached by index.
        WebView aboutWeb = (WebView) ((android.view.ViewGroup) view(about, R.id.activity_web_ll)).getChildAt(0);
        assertEquals(server.baseUrl() + "app-h5/understand_gold/app_index.html", shadowOf(aboutWeb).getLastLoadedUrl());
        // Opening the about page reports a task to the server; tasksDone keys it as the user id, a
        // colon and the task number, here 1.
        waitFor("task done", () -> server.state().tasksDone.contains(u.id + ":1"));

        assertEquals(SafetyInstanceActivity.class.getName(), opens(about, R.id.activity_web_bottom_to_safe_tv));
        // Moving to the safety page also finishes the about page, so the two pages replace each
        // other instead of stacking.
        assertTrue(about.isFinishing());
        SafetyInstanceActivity safety = first(SafetyInstanceActivity.class);
        assertTrue(visibleTexts(safety).containsAll(List.of("安全保障", "了解我们")));
        WebView safetyWeb = (WebView) view(safety, R.id.activity_notice_detail_content_tv);
        assertEquals(server.baseUrl() + "app-h5/safety_guarantee/security.html", shadowOf(safetyWeb).getLastLoadedUrl());
        assertEquals(UnderstandUsActivity.class.getName(), opens(safety, R.id.activity_web_bottom_to_about_tv));
    }
}
