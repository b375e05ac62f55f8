/*
 * Checks the input rules of the SMS login, password login, three-step registration and
 * password-change screens, and how server refusals are handled. A refusal leaves the screen open,
 * stores no login and changes nothing on the server. Each test reaches its screen through an
 * IntentManage call from a host activity and takes it with startNext. Inputs are changed one rule
 * at a time, so each toast read comes from the latest tap. Refusals that need the server are
 * waited for, while client checks are read straight after the tap.
 */
package com.jalnolix.jalnolix.login;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;

import com.app.framework.db.model.DBUserModelUtil;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.login.LoginActivity;
import com.jalnolix.jalnolix.activities.login.LoginQuicklyActivity;
import com.jalnolix.jalnolix.activities.login.RegisterActivity;
import com.jalnolix.jalnolix.activities.login.RegisterSetLoginCodeActivity;
import com.jalnolix.jalnolix.activities.login.RegisterVerificationCodeActivity;
import com.jalnolix.jalnolix.activities.mine.setting.SetLoginPasswordActivity;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The input checks the login jobs rest on (phone number, login password, code, invite code,
 * agreement), and the server's refusals shown as toasts by JsonCallback.
 */
public class LoginRulesTest extends LoginTestBase {

    @Test
    public void smsLoginChecksPhoneCodeAndAgreement() {
        Activity host = host();
        // The return value is ignored; with no one logged in, the call starts the login screen
        // that startNext takes.
        IntentManage.getInstance().isLoginToDOActivity();
        LoginActivity login = startNext(host);
        // A ten-digit number keeps the code button disabled, and the login tap is refused with a
        // format toast.
        type(login, R.id.activity_login_phone_met, "1380000111");
        assertFalse(login.findViewById(R.id.activity_login_quick_code_ll).isEnabled());
        tap(login, R.id.activity_login_tv);
        assertEquals("手机号码格式有误", ShadowToast.getTextOfLatestToast());
        // An eleven-digit number starting with 12 still keeps the code button disabled.
        type(login, R.id.activity_login_phone_met, "12800001111");
        assertFalse(login.findViewById(R.id.activity_login_quick_code_ll).isEnabled());

        type(login, R.id.activity_login_phone_met, PHONE);
        assertTrue(login.findViewById(R.id.activity_login_quick_code_ll).isEnabled());
        // Each tap leaves exactly one input missing (first the code, then the agreement), so each
        // toast names that input.
        tap(login, R.id.activity_login_tv);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.activity_login_code_met, "000000");
        ((CheckBox) login.findViewById(R.id.activity_register_agreement_cb)).setChecked(false);
        // The code field masks its text the way a password field does.
        assertTrue(((EditText) login.findViewById(R.id.activity_login_code_met)).getTransformationMethod()
                instanceof PasswordTransformationMethod);
        tap(login, R.id.activity_login_tv);
        assertEquals("请先勾选协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) login.findViewById(R.id.activity_register_agreement_cb)).setChecked(true);
        tap(login, R.id.activity_login_tv);
        // This refusal comes back from the server, so it is waited for instead of read at once.
        waitFor("refusal", () -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the button is usable again, the screen stays open, and no user is
        // stored locally.
        assertTrue(login.findViewById(R.id.activity_login_tv).isEnabled());
        assertFalse(login.isFinishing());
        assertNull(DBUserModelUtil.getInstance().getLastLoginUserModel());
    }

    @Test
    public void passwordLoginChecksPasswordLength() {
        server.sessionFor(PHONE, "abc12345");
        Activity host = host();
        IntentManage.getInstance().toLoginQuicklyActivity("");
        LoginQuicklyActivity quick = startNext(host);
        type(quick, R.id.activity_login_phone_met, PHONE);
        tap(quick, R.id.activity_login_tv);
        assertEquals("请先输入密码", ShadowToast.getTextOfLatestToast());
        // abc1234 has 7 characters, one short of the 8 the rule needs.
        type(quick, R.id.activity_login_code_met, "abc1234");
        tap(quick, R.id.activity_login_tv);
        assertEquals("密码格式不正确，请输入8-16位数字或字母，不包含特殊字符和标点符号", ShadowToast.getTextOfLatestToast());
        // abc123456 has 9 characters and passes the client check, which leaves the server to
        // refuse it against the stored abc12345.
        type(quick, R.id.activity_login_code_met, "abc123456");
        tap(quick, R.id.activity_login_tv);
        waitFor("refusal", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(quick.isFinishing());
    }

    @Test
    public void registerChecksPhoneCodePasswordInviteAndAgreement() {
        // Registering this number beforehand makes the server refuse it at the phone step.
        server.sessionFor("13900002222", "abc12345");
        Activity host = host();
        IntentManage.getInstance().toRegisterActivity("register");
        RegisterActivity phoneStep = startNext(host);
        // A ten-digit number keeps the next button disabled.
        type(phoneStep, R.id.activity_login_phone_et, "1390000222");
        assertFalse(phoneStep.findViewById(R.id.activity_login_tv).isEnabled());
        type(phoneStep, R.id.activity_login_phone_et, "13900002222");
        tap(phoneStep, R.id.activity_login_tv);
        waitFor("refusal", () -> "该手机号已注册，请直接登录".equals(ShadowToast.getTextOfLatestToast()));
        // The peek leaves the intent queue as it is; null means the refused number started no code
        // step.
        assertNull(shadowOf(phoneStep).peekNextStartedActivity());

        type(phoneStep, R.id.activity_login_phone_et, PHONE);
        tap(phoneStep, R.id.activity_login_tv);
        RegisterVerificationCodeActivity codeStep = next(phoneStep);
        // Five digits keep the button disabled; the six-digit codes below can be tapped.
        type(codeStep, R.id.activity_login_phone_et, "12345");
        assertFalse(codeStep.findViewById(R.id.activity_login_tv).isEnabled());
        // The wrong code is picked to differ from the one sent: if the server's code is 000000,
        // 000001 is typed, otherwise 000000.
        type(codeStep, R.id.activity_login_phone_et, server.smsCode(PHONE).equals("000000") ? "000001" : "000000");
        tap(codeStep, R.id.activity_login_tv);
        waitFor("refusal", () -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(codeStep).peekNextStartedActivity());

        type(codeStep, R.id.activity_login_phone_et, server.smsCode(PHONE));
        tap(codeStep, R.id.activity_login_tv);
        RegisterSetLoginCodeActivity set = next(codeStep);
        type(set, R.id.activity_login_password_set_et, "abc1234");
        tap(set, R.id.activity_login_tv);
        assertEquals("密码格式不正确，请输入8-16位数字或字母，不包含特殊字符和标点符号", ShadowToast.getTextOfLatestToast());
        type(set, R.id.activity_login_password_set_et, "abc12345");
        // A seven-character invite code is refused by the client, with the toast read straight
        // after the tap.
        type(set, R.id.activity_register_invitation_code_et, "1234567");
        tap(set, R.id.activity_login_tv);
        assertEquals("邀请码输入有误", ShadowToast.getTextOfLatestToast());
        // With the invite code cleared, the tap reaches the agreement check, so an empty invite
        // code passes the invite rule.
        type(set, R.id.activity_register_invitation_code_et, "");
        ((CheckBox) set.findViewById(R.id.activity_register_agreement_cb)).setChecked(false);
        tap(set, R.id.activity_login_tv);
        assertEquals("请先同意注册协议！", ShadowToast.getTextOfLatestToast());
        // None of the refusals so far created the account on the server.
        assertFalse(server.state().users.containsKey(PHONE));

        // Without storage permission the account is made but the app does not log in.
        ((CheckBox) set.findViewById(R.id.activity_register_agreement_cb)).setChecked(true);
        tap(set, R.id.activity_login_tv);
        // The permission toast follows the server's registration reply, so it is waited for.
        waitFor("refusal", () -> "请开启读写权限".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.state().users.containsKey(PHONE));
        assertNull(DBUserModelUtil.getInstance().getLastLoginUserModel());
    }

    @Test
    public void changePasswordChecksRepeatAndOldPassword() {
        loginAs(PHONE);
        Activity host = host();
        IntentManage.getInstance().toSetLoginPasswordActivity();
        SetLoginPasswordActivity change = startNext(host);
        type(change, R.id.activity_change_password_et, "abc12345");
        tap(change, R.id.include_bottom_next_step_tv);
        // With only the old password filled, the tap shows no toast; the null holds because no
        // toast has been shown earlier in this test.
        assertNull(ShadowToast.getTextOfLatestToast());
        type(change, R.id.activity_change_password_new_et, "newpass88");
        // newpass89 differs from newpass88 only in its last digit, and the client refuses the
        // mismatch.
        type(change, R.id.activity_change_password_again_et, "newpass89");
        tap(change, R.id.include_bottom_next_step_tv);
        assertEquals("新密码输入不一致", ShadowToast.getTextOfLatestToast());

        // Now the new and repeated passwords match, and only the old one, abc12346, differs from
        // the stored abc12345, so the refusal comes from the server.
        type(change, R.id.activity_change_password_et, "abc12346");
        type(change, R.id.activity_change_password_again_et, "newpass88");
        tap(change, R.id.include_bottom_next_step_tv);
        waitFor("refusal", () -> "原密码输入有误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        assertEquals("abc12345", server.state().users.get(PHONE).password);
    }
}
