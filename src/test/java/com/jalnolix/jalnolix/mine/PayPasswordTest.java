/*
 * Covers setting, changing and resetting the pay password, reading the result straight from the
 * stub server's user record. Tests put an existing password, name and ID number on the user
 * directly in `server.state()`, then drive the screens. The set screen enables its done button
 * only for two six-digit entries. The change screen checks the old password on the server. The
 * reset path needs an identity check with an SMS code, then opens the set screen.
 */
package com.jalnolix.jalnolix.mine;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.jalnolix.jalnolix.AppTestCase;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.mine.account.ChangePasswordActivity;
import com.jalnolix.jalnolix.activities.mine.account.VerificationIDActivity;
import com.jalnolix.jalnolix.activities.mine.bindBankCard.SetPayPasswordActivity;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

import static com.jalnolix.jalnolix.mine.Ui.tap;
import static com.jalnolix.jalnolix.mine.Ui.type;
import static com.jalnolix.jalnolix.mine.Ui.v;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Set the pay password, change it, reset it after an identity check. */
public class PayPasswordTest extends AppTestCase {
    private static final String PHONE = "13800000001";
    private static final String ID = "33010619900101123X";

    @Test
    public void payPasswordIsSet() {
        Activity host = Ui.host(launchApp());
        loginAs(PHONE);
        IntentManage.getInstance().toSetPayPasswordActivity(null);
        SetPayPasswordActivity set = startNext(host);
        // A true result means the button was enabled after typing and the tap was made.
        assertTrue(setPassword(set, "123456", "123456"));
        waitFor("set", set::isFinishing);
        assertEquals("123456", user().payPassword);
    }

    @Test
    public void payPasswordIsChanged() {
        Activity host = Ui.host(launchApp());
        loginAs(PHONE);
        // An existing password is put on the stub user directly, so the change screen has an old
        // password to check against.
        user().payPassword = "123456";
        IntentManage.getInstance().toChangePasswordActivity();
        ChangePasswordActivity change = startNext(host);
        fillChange(change, "123456", "654321", "654321");
        v(change, R.id.include_bottom_next_step_tv).performClick();
        waitFor("changed", change::isFinishing);
        assertEquals("654321", user().payPassword);
    }

    @Test
    public void forgottenPayPasswordIsResetAfterIdentityCheck() {
        Activity host = Ui.host(launchApp());
        loginAs(PHONE);
        user().payPassword = "123456";
        user().name = "张三";
        user().idCard = ID;
        IntentManage.getInstance().toChangePasswordActivity();
        ChangePasswordActivity change = startNext(host);
        tap(change.getWindow().getDecorView(), "忘记交易密码");
        VerificationIDActivity check = startNext(change);
        assertTrue(visibleTexts(check).contains(PHONE));
        View root = check.getWindow().getDecorView();
        View countDown = ((ViewGroup) v(check, R.id.activity_verification_id_count_down_ll)).getChildAt(0);
        type(root, R.id.activity_verification_id_name_et, "张三");
        // The code button stays disabled until both name and a valid ID number are typed.
        assertFalse(countDown.isEnabled());
        type(root, R.id.activity_verification_id_et, ID);
        assertTrue(countDown.isEnabled());
        countDown.performClick();
        waitFor("sms", () -> server.smsCode(PHONE) != null);
        type(root, R.id.activity_verification_id_verification_et, server.smsCode(PHONE));
        v(check, R.id.activity_verification_id_next_tv).performClick();
        waitFor("checked", () -> org.robolectric.Shadows.shadowOf(check).peekNextStartedActivity() != null);
        // The identity check alone clears the stored password, so the new one is only set on the
        // next screen.
        assertNull(user().payPassword);

        SetPayPasswordActivity set = startNext(check);
        setPassword(set, "112233", "112233");
        waitFor("set", set::isFinishing);
        assertEquals("112233", user().payPassword);
        // Finishing the set screen also closes the identity check behind it.
        assertTrue(check.isFinishing());
    }

    @Test
    public void passwordsMustBeSixDigitsAndMatch() {
        Activity host = Ui.host(launchApp());
        loginAs(PHONE);
        user().payPassword = "123456";
        user().name = "张三";
        user().idCard = ID;
        IntentManage.getInstance().toSetPayPasswordActivity(null);
        SetPayPasswordActivity set = startNext(host);
        // Mismatched lengths or a non-digit entry leave the button disabled, so no tap is made and
        // no toast is expected.
        assertFalse(setPassword(set, "123456", "12345"));
        assertFalse(setPassword(set, "12345a", "12345a"));
        // Two valid six-digit entries enable the button, but the mismatch is then refused with a
        // toast and no change is made.
        assertTrue(setPassword(set, "123456", "654321"));
        assertEquals("密码输入不一致", ShadowToast.getTextOfLatestToast());

        IntentManage.getInstance().toChangePasswordActivity();
        ChangePasswordActivity change = startNext(set);
        View done = v(change, R.id.include_bottom_next_step_tv);
        fillChange(change, "12345", "654321", "654321");
        // A five-digit old password keeps the change button disabled.
        assertFalse(done.isEnabled());
        fillChange(change, "123456", "654321", "654320");
        done.performClick();
        assertEquals("新密码输入不一致", ShadowToast.getTextOfLatestToast());
        fillChange(change, "111111", "654321", "654321");
        done.performClick();
        // The wrong old password is refused by the server, which is why the test waits for the
        // toast and the stored value stays `123456`.
        waitFor("refused", () -> "原交易密码输入有误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("123456", user().payPassword);

        IntentManage.getInstance().toVerificationIDActivity();
        VerificationIDActivity check = startNext(change);
        View root = check.getWindow().getDecorView();
        View countDown = ((ViewGroup) v(check, R.id.activity_verification_id_count_down_ll)).getChildAt(0);
        type(root, R.id.activity_verification_id_name_et, "李四");
        type(root, R.id.activity_verification_id_et, "3301061990010112");
        // The 16-digit ID number keeps the code button disabled.
        assertFalse(countDown.isEnabled());
        type(root, R.id.activity_verification_id_et, ID);
        countDown.performClick();
        waitFor("sms", () -> server.smsCode(PHONE) != null);
        type(root, R.id.activity_verification_id_verification_et, server.smsCode(PHONE));
        v(check, R.id.activity_verification_id_next_tv).performClick();
        // The name typed differs from the one stored on the user, so the server refuses the check
        // even with a correct code.
        waitFor("refused", () -> "身份信息与绑卡信息不一致".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("123456", user().payPassword);
    }

    private State.User user() {
        return server.state().users.get(PHONE);
    }

    /** Types both fields, taps 完成 when it is enabled; returns whether it was. */
    private boolean setPassword(SetPayPasswordActivity set, String password, String again) {
        type(set.getWindow().getDecorView(), R.id.activity_set_pay_password_et, password);
        type(set.getWindow().getDecorView(), R.id.activity_set_pay_password_insure_et, again);
        View done = v(set, R.id.activity_set_pay_password_next_step_tv);
        if (done.isEnabled()) done.performClick();
        return done.isEnabled();
    }

    /**
     * All three fields are retyped on each call, so a test can change one value and leave the
     * others as before.
     */
    private static void fillChange(ChangePasswordActivity change, String old, String password, String again) {
        View root = change.getWindow().getDecorView();
        type(root, R.id.activity_change_password_et, old);
        type(root, R.id.activity_change_password_new_et, password);
        type(root, R.id.activity_change_password_again_et, again);
    }
}
