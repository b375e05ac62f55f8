/*
 * Runs each login job end to end against the stub server. The jobs are SMS-code login with its
 * resend countdown, password login, registration with an invite code, resetting a forgotten
 * password, changing the password, logging out, and being logged out by a login elsewhere. Success
 * is judged on three fronts: the screen finishes, the local user store holds the user, and
 * server.state() holds the expected token or password. codeSteps walks the phone and SMS-code
 * steps that registration and reset share, and returns the password step.
 */
package com.jalnolix.jalnolix.login;

import android.app.Activity;
import android.widget.TextView;

import com.app.framework.db.model.DBUserModelUtil;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.login.LoginActivity;
import com.jalnolix.jalnolix.activities.login.LoginQuicklyActivity;
import com.jalnolix.jalnolix.activities.login.RegisterActivity;
import com.jalnolix.jalnolix.activities.login.RegisterSetLoginCodeActivity;
import com.jalnolix.jalnolix.activities.login.RegisterVerificationCodeActivity;
import com.jalnolix.jalnolix.activities.mine.setting.SetLoginPasswordActivity;
import com.jalnolix.jalnolix.activities.mine.setting.SettingActivity;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in by SMS code or password, register, reset and change the password, log out. */
public class LoginTest extends LoginTestBase {
    /** A logged-out user taps something that needs login, gets a code and is signed up. */
    @Test
    public void smsCodeLoginSignsUpAndStoresTheUser() {
        Activity host = host();
        // While logged out, the call returns false and starts the login screen that startNext
        // takes.
        assertFalse(IntentManage.getInstance().isLoginToDOActivity());
        LoginActivity login = startNext(host);
        type(login, R.id.activity_login_phone_met, PHONE);
        tap(login, R.id.activity_login_quick_code_ll);
        waitFor("code sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        TextView countDown = login.findViewById(R.id.layout_count_down_timer_btn_code);
        // During the countdown, the button shows whole seconds followed by s.
        assertTrue(countDown.getText().toString().matches("\\d+s"));
        // Idling through 60 seconds runs the countdown out, after which the button offers to
        // resend.
        idle(60_000);
        assertEquals("重新发送", countDown.getText().toString());
        // server.smsCode gives the code the server holds for this phone, so the login is accepted.
        type(login, R.id.activity_login_code_met, server.smsCode(PHONE));
        tap(login, R.id.activity_login_tv);
        waitFor("login", login::isFinishing);

        String token = DBUserModelUtil.getInstance().getLastLoginUserModel().getAccessToken();
        // The locally stored access token maps to this phone in the server's token table.
        assertEquals(PHONE, server.state().tokens.get(token));
        // Once logged in, this call reports true; the logout test expects false after logging out.
        assertTrue(IntentManage.getInstance().isLoginNoToActivity());
    }

    /** Password login from the login screen's 密码登录 button closes both login screens. */
    @Test
    public void passwordLogin() {
        server.sessionFor(PHONE, "abc12345");
        Activity host = host();
        IntentManage.getInstance().isLoginToDOActivity();
        LoginActivity login = startNext(host);
        // The right title text on the SMS login screen opens the password login screen.
        login.getTitleBar().getRightTextView().performClick();
        LoginQuicklyActivity quick = startNext(login);
        type(quick, R.id.activity_login_phone_met, PHONE);
        type(quick, R.id.activity_login_code_met, "abc12345");
        tap(quick, R.id.activity_login_tv);
        waitFor("login", quick::isFinishing);

        // A successful password login also finishes the SMS login screen it was opened from.
        assertTrue(login.isFinishing());
        assertEquals(PHONE, DBUserModelUtil.getInstance().getLastLoginUserModel().getMobile());
        assertNoPasswordInAddresses();
    }

    /** Register with phone, SMS code, password and a friend's invite code (DecisionDialog's intent). */
    @Test
    public void registerWithInviteCode() {
        server.sessionFor("13900002222", "abc12345");
        // The existing user's invite code is the value the new user's invitedBy must equal
        // afterwards.
        String invite = server.state().users.get("13900002222").inviteCode;
        // Storage permission is granted so that registration ends in a login, unlike the rules
        // test, where the account is made but nobody is logged in.
        grantStorage();
        Activity host = host();
        IntentManage.getInstance().toRegisterActivity("register");
        RegisterSetLoginCodeActivity set = codeSteps(startNext(host));
        type(set, R.id.activity_login_password_set_et, "abc12345");
        type(set, R.id.activity_register_invitation_code_et, invite);
        tap(set, R.id.activity_login_tv);
        waitFor("login", set::isFinishing);

        assertEquals("abc12345", server.state().users.get(PHONE).password);
        assertEquals(invite, server.state().users.get(PHONE).invitedBy);
        assertEquals(PHONE, DBUserModelUtil.getInstance().getLastLoginUserModel().getMobile());
        assertNoPasswordInAddresses();
    }

    /** 忘记密码 on the password login screen resets the password and logs in with it. */
    @Test
    public void resetForgottenPassword() {
        server.sessionFor(PHONE, "abc12345");
        grantStorage();
        Activity host = host();
        IntentManage.getInstance().toLoginQuicklyActivity("");
        LoginQuicklyActivity quick = startNext(host);
        // On the password login screen, the right title text opens the reset flow, which starts
        // with the same phone step as registration.
        quick.getTitleBar().getRightTextView().performClick();
        RegisterSetLoginCodeActivity set = codeSteps(startNext(quick));
        type(set, R.id.activity_login_password_set_et, "newpass88");
        tap(set, R.id.activity_login_tv);
        waitFor("login", set::isFinishing);

        // Finishing the reset also closes the password login screen.
        assertTrue(quick.isFinishing());
        assertEquals("newpass88", server.state().users.get(PHONE).password);
        assertEquals(PHONE, DBUserModelUtil.getInstance().getLastLoginUserModel().getMobile());
        assertNoPasswordInAddresses();
    }

    /** Change the login password. */
    @Test
    public void changeLoginPassword() {
        loginAs(PHONE);
        Activity host = host();
        IntentManage.getInstance().toSetLoginPasswordActivity();
        SetLoginPasswordActivity change = startNext(host);
        type(change, R.id.activity_change_password_et, "abc12345");
        type(change, R.id.activity_change_password_new_et, "newpass88");
        type(change, R.id.activity_change_password_again_et, "newpass88");
        tap(change, R.id.include_bottom_next_step_tv);
        waitFor("saved", change::isFinishing);

        assertEquals("newpass88", server.state().users.get(PHONE).password);
        assertNoPasswordInAddresses();
    }

    /** 安全退出 in the settings logs out here and on the server. */
    @Test
    public void logout() {
        // The token from loginAs is kept to check that logout removes it from the server's token
        // table.
        String token = loginAs(PHONE);
        Activity host = host();
        IntentManage.getInstance().toSettingActivity();
        SettingActivity setting = startNext(host);
        tap(setting, R.id.include_bottom_next_step_tv);
        // The success toast follows the server's reply, so it is waited for before either side is
        // checked.
        waitFor("logged out", () -> "退出登录成功!".equals(ShadowToast.getTextOfLatestToast()));

        assertNull(DBUserModelUtil.getInstance().getLastLoginUserModel());
        assertFalse(server.state().tokens.containsKey(token));
        assertFalse(IntentManage.getInstance().isLoginNoToActivity());
    }

    /** A login on another device ends this session; the next call's 503 opens the login screen. */
    @Test
    public void loginElsewhereForcesLogout() {
        // The launched main activity serves as the host for the password screen.
        Activity main = launchApp();
        loginAs(PHONE);
        // A new session for the same phone stands for the login on another device, ending the one
        // made by loginAs.
        server.sessionFor(PHONE, "abc12345");
        IntentManage.getInstance().toSetLoginPasswordActivity();
        SetLoginPasswordActivity change = startNext(main);
        type(change, R.id.activity_change_password_et, "abc12345");
        type(change, R.id.activity_change_password_new_et, "newpass88");
        type(change, R.id.activity_change_password_again_et, "newpass88");
        tap(change, R.id.include_bottom_next_step_tv);

        // started finds the LoginActivity launched from the password screen, and its offSiteLogin
        // extra marks the forced logout.
        assertTrue(started(change, LoginActivity.class).getBooleanExtra("offSiteLogin", false));
        assertNull(DBUserModelUtil.getInstance().getLastLoginUserModel());
        assertEquals("你的账号已在其他设备登录，请重新登录", ShadowToast.getTextOfLatestToast());
        // The refused change left the old password in place on the server.
        assertEquals("abc12345", server.state().users.get(PHONE).password);
    }

    /** Steps 1 and 2 of register / reset: phone, then the SMS code; returns the password step. */
    private RegisterSetLoginCodeActivity codeSteps(RegisterActivity phoneStep) {
        // Each step's tap opens the next screen, which next takes. The code typed is the one
        // server.smsCode holds for this phone.
        type(phoneStep, R.id.activity_login_phone_et, PHONE);
        tap(phoneStep, R.id.activity_login_tv);
        RegisterVerificationCodeActivity codeStep = next(phoneStep);
        type(codeStep, R.id.activity_login_phone_et, server.smsCode(PHONE));
        tap(codeStep, R.id.activity_login_tv);
        return next(codeStep);
    }
}
