/*
 * Exercises account flows through the sign-up, sign-in, reset, change-password and settings
 * screens against `server`. It checks what `server` records (users, password hashes, sessions,
 * call counts, the SMS log) and what LocalConfig keeps on the device. `signUp` drives the sign-up
 * form to its end and starts most tests, leaving the phone registered and signed in. Tests that
 * need a signed-out start clear LocalConfig after it. SMS codes are taken with `smsCode` once the
 * SMS log has grown, and passwords are compared as StringUtill MD5 strings.
 */
package com.evrivex.upark.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import com.evrivex.upark.AppTestBase;
import com.evrivex.upark.R;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.common.data.LocalConfig;
import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.ui.ResetPwd2Activity;
import com.evrivex.upark.ui.ResetPwdActivity;
import com.evrivex.upark.ui.SettingActivity;
import com.evrivex.upark.ui.car.AddCarActivity;
import com.evrivex.upark.ui.news.NewsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Sign up and sign in through the screens, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestBase {

    /**
     * Sets an EditText's text directly by id, with no key events.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Signs up through the screen and returns the screen that follows. */
    static AddCarActivity signUp(String mobile, String pwd) throws Exception {
        // Fills phone, code, password and its repeat in the order the form needs, requesting the
        // code before typing it.
        final SignUpActivity signUp = launch(SignUpActivity.class);
        type(signUp, R.id.et_phone, mobile);
        // The log size is taken before the click, so the wait detects the SMS for this request and
        // not an earlier one.
        int sent = server.smsLog.size();
        click(signUp, R.id.bt_send_code);
        waitUntil(() -> server.smsLog.size() > sent);
        type(signUp, R.id.et_check_code, smsCode(mobile));
        type(signUp, R.id.et_pwd, pwd);
        type(signUp, R.id.et_pwd_check, pwd);
        click(signUp, R.id.bt_register);
        // Registering is asynchronous; the started activity is awaited and must be AddCarActivity.
        waitUntil(() -> Shadows.shadowOf(signUp).peekNextStartedActivity() != null);
        return next(signUp, AddCarActivity.class);
    }

    /**
     * The device-side store of the signed-in user, looked up on the Robolectric application each
     * call.
     */
    static LocalConfig config() {
        return LocalConfig.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void signUpSendsCodeRegistersAndSignsIn() throws Exception {
        // After sign-up the device holds the phone and a non-empty token, and the stored key is
        // the MD5 of the password, not the password itself.
        signUp("13800000001", "secret1");
        assertTrue(server.hasUser("13800000001"));
        assertEquals("13800000001", config().getLocalUserInfo().getPhone());
        assertFalse(config().getLocalUserInfo().getUserToken().isEmpty());
        assertEquals(StringUtill.getMD5Str("secret1"), config().getLocalUserInfo().getUserKey());
    }

    @Test
    public void signUpRefusesWrongCodeAndExistingPhone() throws Exception {
        // The phone is registered first, so the second attempt meets both refusals in order: wrong
        // code, then existing phone.
        signUp("13800000002", "secret1");
        SignUpActivity again = launch(SignUpActivity.class);
        type(again, R.id.et_phone, "13800000002");
        int sent = server.smsLog.size();
        click(again, R.id.bt_send_code);
        waitUntil(() -> server.smsLog.size() > sent);
        // Picks a code that must differ from the one sent: "111111" if the sent code is "000000",
        // otherwise "000000".
        type(again, R.id.et_check_code, "000000".equals(smsCode("13800000002")) ? "111111" : "000000");
        type(again, R.id.et_pwd, "secret2");
        type(again, R.id.et_pwd_check, "secret2");
        click(again, R.id.bt_register);
        waitUntil(() -> "验证码错误".equals(lastToast()));
        // With the right code the request gets past the code check and is refused because the
        // phone exists.
        type(again, R.id.et_check_code, smsCode("13800000002"));
        click(again, R.id.bt_register);
        waitUntil(() -> "该手机号已注册".equals(lastToast()));
        // Neither refusal leaves the sign-up screen.
        assertNull(Shadows.shadowOf(again).peekNextStartedActivity());
    }

    @Test
    public void userAgreementLinkOpensThePage() {
        SignUpActivity signUp = launch(SignUpActivity.class);
        // The agreement tip opens NewsDetailActivity with the page address in its URLStr extra.
        click(signUp, R.id.register_tip);
        NewsDetailActivity page = next(signUp, NewsDetailActivity.class);
        assertEquals("http://127.0.0.1:40003/events/1", page.getIntent().getStringExtra("URLStr"));
    }

    @Test
    public void signInChecksInputAndPassword() throws Exception {
        signUp("13800000003", "secret1");
        // The stored user is cleared, so sign-in starts with no token.
        config().clearInfo();
        SignInActivity signIn = launch(SignInActivity.class);
        click(signIn, R.id.btn_login_commit);
        // Empty fields give some toast; only that one appears is checked, not its text.
        assertNotNull(lastToast());
        // A 7-digit name is rejected on the device: after a short idle the request count is
        // unchanged, so nothing reached `server`.
        int requests = server.requestCount();
        type(signIn, R.id.ed_login_userName, "1380000");
        type(signIn, R.id.ed_login_userPwd, "secret1");
        click(signIn, R.id.btn_login_commit);
        idle(100);
        assertEquals(requests, server.requestCount());
        type(signIn, R.id.ed_login_userName, "13800000003");
        // A wrong password is refused by `server` and leaves the stored token empty.
        type(signIn, R.id.ed_login_userPwd, "wrong12");
        click(signIn, R.id.btn_login_commit);
        waitUntil(() -> "用户名或密码错误".equals(lastToast()));
        assertTrue(config().getLocalUserInfo().getUserToken().isEmpty());
        type(signIn, R.id.ed_login_userPwd, "secret1");
        click(signIn, R.id.btn_login_commit);
        // Success finishes the screen with RESULT_OK and stores a token.
        waitUntil(signIn::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(signIn).getResultCode());
        assertFalse(config().getLocalUserInfo().getUserToken().isEmpty());
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCode() throws Exception {
        signUp("13800000004", "secret1");
        // The stored user is cleared, so the reset runs from a signed-out state.
        config().clearInfo();
        ResetPwdActivity reset = launch(ResetPwdActivity.class);
        type(reset, R.id.et_phone, "13800000004");
        int sent = server.smsLog.size();
        click(reset, R.id.bt_send_code);
        waitUntil(() -> server.smsLog.size() > sent);
        type(reset, R.id.et_identify_code, smsCode("13800000004"));
        // The code is sent on `bt_next`, and ResetPwd2Activity starts only once it is accepted.
        click(reset, R.id.bt_next);
        waitUntil(() -> Shadows.shadowOf(reset).peekNextStartedActivity() != null);
        ResetPwd2Activity second = next(reset, ResetPwd2Activity.class);
        type(second, R.id.et_pwd, "newpass1");
        type(second, R.id.et_pwd_repeat, "newpass1");
        click(second, R.id.bt_yes);
        waitUntil(second::isFinishing);
        // The second screen ends with ResetPwdActivity.FINISH as its result code, and `server`
        // holds the MD5 of the new password.
        assertEquals(ResetPwdActivity.FINISH, Shadows.shadowOf(second).getResultCode());
        assertEquals(StringUtill.getMD5Str("newpass1"), server.passwordOf("13800000004"));
    }

    /** Opens change password from the settings and sends the form. */
    private static ChangePwdActivity changePassword(String oldPwd, String newPwd) {
        // Reaches the form through settings; the commit is sent but not awaited, so callers wait
        // for its toast or for the screen to finish.
        SettingActivity settings = launch(SettingActivity.class);
        click(settings, R.id.setting_pwd);
        ChangePwdActivity change = next(settings, ChangePwdActivity.class);
        type(change, R.id.old_pwd, oldPwd);
        type(change, R.id.new_pwd, newPwd);
        type(change, R.id.new_pwd_again, newPwd);
        click(change, R.id.change_pwd_commit);
        return change;
    }

    @Test
    public void changePasswordFromSettingsChecksTheOldOne() throws Exception {
        signUp("13800000005", "secret1");
        // A wrong old password is refused with a toast, and `server` keeps the old hash.
        ChangePwdActivity change = changePassword("wrong12", "newpass2");
        waitUntil(() -> "密码修改失败".equals(lastToast()));
        assertEquals(StringUtill.getMD5Str("secret1"), server.passwordOf("13800000005"));
        // Only the old password is retyped; the new ones stay filled from the first try.
        type(change, R.id.old_pwd, "secret1");
        click(change, R.id.change_pwd_commit);
        waitUntil(change::isFinishing);
        assertEquals(StringUtill.getMD5Str("newpass2"), server.passwordOf("13800000005"));
        // Both `server` and the stored key move to the new hash.
        assertEquals(StringUtill.getMD5Str("newpass2"), config().getLocalUserInfo().getUserKey());
    }

    @Test
    public void signOutClearsTheClientIdAndTheSession() throws Exception {
        signUp("13800000006", "secret1");
        // `signUp` leaves a session on `server`, which sign-out must end.
        assertTrue(server.isSignedIn("13800000006"));
        SettingActivity settings = launch(SettingActivity.class);
        click(settings, R.id.center_change);
        // Sign-out asks for confirmation in a dialog, and the positive button confirms it.
        settings.mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(settings::isFinishing);
        // The screen ends with RESULT_LOGOUT_SUCCESS, the session is gone on `server` and the
        // local token is emptied.
        assertEquals(Constant.RESULT.RESULT_LOGOUT_SUCCESS, Shadows.shadowOf(settings).getResultCode());
        assertFalse(server.isSignedIn("13800000006"));
        assertTrue(config().getLocalUserInfo().getUserToken().isEmpty());
    }

    @Test
    public void expiredLoginSignsInAgainWithStoredKeyAndResends() throws Exception {
        signUp("13800000007", "secret1");
        // Each round changes passwords[i-1] to passwords[i], so four rounds chain secret1 →
        // newpass3 → … → newpass6 and the old password typed is always the current one.
        String[] passwords = {"secret1", "newpass3", "newpass4", "newpass5", "newpass6"};
        // Each expiry signs in once and then sends the request that met it, however often it comes.
        for (int i = 1; i < passwords.length; i++) {
            // Logins are expired before each change, so every change request meets an expired
            // login.
            server.expireLogins();
            // The login checks are counted before the round; exactly one more afterwards shows a
            // single re-login per expiry.
            int logins = server.callsTo("/terminal/loginCheck");
            String next = passwords[i];
            ChangePwdActivity change = changePassword(passwords[i - 1], next);
            // The round ends once `server` holds the hash of `next` and the change screen is
            // finishing.
            waitUntil(() -> StringUtill.getMD5Str(next).equals(server.passwordOf("13800000007")) && change.isFinishing());
            assertEquals(logins + 1, server.callsTo("/terminal/loginCheck"));
            assertTrue(server.isSignedIn("13800000007"));
        }
    }

    @Test
    public void tokenMismatchFetchesNewTokenAndResends() throws Exception {
        signUp("13800000008", "secret1");
        int sessions = server.sessionCount();
        server.expireSessions();
        // The stored token is blanked too, so the device starts the sign-in with no token and its
        // session on `server` is expired.
        config().getLocalUserInfo().setUserToken("");
        SignInActivity signIn = launch(SignInActivity.class);
        type(signIn, R.id.ed_login_userName, "13800000008");
        type(signIn, R.id.ed_login_userPwd, "secret1");
        click(signIn, R.id.btn_login_commit);
        waitUntil(signIn::isFinishing);
        // Exactly one session remains after sign-in, and the earlier count must have been
        // positive, so the expired sessions were replaced by one new session.
        assertEquals(1, server.sessionCount());
        assertTrue(server.isSignedIn("13800000008"));
        assertTrue(sessions > 0);
    }
}
