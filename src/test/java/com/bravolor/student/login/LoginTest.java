/*
 * Covers sign-in and account flows with Robolectric against the backend returned by TestApp.start.
 * It tests the splash screen going straight to main with a saved token, phone and student-card
 * login with their validation toasts, and registration and password reset using the code the
 * backend holds. It also tests the register form's clear icons and a 401 reply sending the user
 * back to login. Success paths check the saved token and id. Where an alias is bound, they also
 * check that exactly one alias request went out, with the newly saved token as its cookie.
 */
package com.bravolor.student.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravolor.student.MainActivity;
import com.bravolor.student.MainApplication;
import com.bravolor.student.R;
import com.bravolor.student.TestApp;
import com.bravolor.student.common.ApiClient;
import com.bravolor.student.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import backend.BackendServer;

/**
 * Splash, login by phone and by student card, register, reset password and the push alias, each
 * against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Lets tests read codes and aliases straight from the server and build a base URL that misses
     * the API path.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.start();
    }

    /**
     * Sets an EditText's text by id, which also fires its text watchers, as the clear-icon test
     * relies on.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Peeks rather than pops, so the started intent stays queued. It polls because the start
     * follows an asynchronous reply.
     */
    private static Intent waitForStart(Activity a) throws InterruptedException {
        TestApp.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).peekNextStartedActivity();
    }

    /** The alias request went out once, with the token just saved, and the backend holds the id. */
    private void assertAliasBoundWithNewToken(List<String> aliasCookies, int id) throws Exception {
        // The alias request can finish after the main screen opens, hence the wait. The alias
        // stored is the student id as a string.
        TestApp.waitFor(() -> String.valueOf(id).equals(backend.aliasOf(id)));
        // aliasCookies must hold exactly one cookie header, equal to the token saved in
        // preferences at this point.
        assertEquals(List.of("token=" + PreferenceUtil.get(MainApplication.getContext(), "token", "")), aliasCookies);
    }

    /**
     * Builds a fresh LoginActivity through create, start and resume. Each call gives a new
     * instance.
     */
    private static LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void splashWithSavedTokenOpensMain() {
        // With a token saved, idling the main looper for three seconds runs any work the splash
        // posted. After that, the next started activity must be main.
        PreferenceUtil.put(MainApplication.getContext(), "token", "saved");
        LogoActivity splash = Robolectric.buildActivity(LogoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void phoneLoginSavesTokenBindsAliasAndOpensMain() throws Exception {
        LoginActivity a = login();
        // Called before logging in, so the alias request made after login is recorded in
        // aliasCookies.
        List<String> aliasCookies = TestApp.cookiesQueuedFor("/jpush/regist");
        type(a, R.id.phone_input, "13800000001");
        type(a, R.id.user_name, "李明");
        type(a, R.id.password_input, "123456");
        a.findViewById(R.id.login_button).performClick();
        assertEquals(MainActivity.class.getName(), waitForStart(a).getComponent().getClassName());
        assertFalse(PreferenceUtil.get(a, "token", "").equals(""));
        // 1001 is the id the backend returns for this phone and name. The -1 default fails the
        // check if nothing was saved.
        assertEquals(1001, PreferenceUtil.get(a, "id", -1));
        assertAliasBoundWithNewToken(aliasCookies, 1001);
        assertTrue(a.isFinishing());
    }

    @Test
    public void phoneLoginValidationShowsEachMessageAndSendsNothing() {
        LoginActivity a = login();
        // Each case breaks one field while the others stay valid, and expects that field's
        // message. Resource ids are stored as decimal strings and turned back with Integer.decode.
        String[][] cases = {
                {"", "李明", "123456", "" + R.string.login_phone_empty},
                {"1380000", "李明", "123456", "" + R.string.login_phone_short},
                {"13800000001", "", "123456", "" + R.string.login_name_empty},
                {"13800000001", "李明", "", "" + R.string.login_password_empty},
        };
        for (String[] c : cases) {
            type(a, R.id.phone_input, c[0]);
            type(a, R.id.user_name, c[1]);
            type(a, R.id.password_input, c[2]);
            a.findViewById(R.id.login_button).performClick();
            assertEquals(a.getString(Integer.decode(c[3])), ShadowToast.getTextOfLatestToast());
            // The button stays enabled after each client-side rejection. Since no request goes
            // out, no activity may start across all four cases.
            assertTrue(a.findViewById(R.id.login_button).isEnabled());
        }
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void badCredentialsShowBackendMessageAndEnableButton() throws Exception {
        LoginActivity a = login();
        type(a, R.id.phone_input, "13800000001");
        type(a, R.id.user_name, "李明");
        type(a, R.id.password_input, "wrong-password");
        a.findViewById(R.id.login_button).performClick();
        // Right after the click the button is disabled while the request is in flight. It is
        // enabled again once the failure reply arrives.
        assertFalse(a.findViewById(R.id.login_button).isEnabled());
        TestApp.waitFor(() -> a.findViewById(R.id.login_button).isEnabled());
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
        // A failed login must leave the token unsaved.
        assertEquals("", PreferenceUtil.get(a, "token", ""));
        assertNull(shadowOf(a).getNextStartedActivity());

        // A server that answers 404 with a body of its own gets the general message.
        ApiClient.baseUrl = backend.baseUrl().replace("/api/1", "");
        // Same inputs again, now sent to the altered base URL, so only the toast differs from the
        // first attempt.
        a.findViewById(R.id.login_button).performClick();
        TestApp.waitFor(() -> a.findViewById(R.id.login_button).isEnabled());
        assertEquals("服务器异常,请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void studentCardLoginAndTabsPrefillSavedInput() throws Exception {
        // This saved phone is expected to prefill the phone tab of a later login screen.
        PreferenceUtil.put(MainApplication.getContext(), "phone", "13800000001");
        LoginActivity a = login();
        a.findViewById(R.id.tab_student).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.student_login_layout).getVisibility());
        // A ten-digit card number draws the short-card message, while the fourteen-digit number
        // below is accepted.
        type(a, R.id.card_input, "2016090100");
        a.findViewById(R.id.login_button).performClick();
        assertEquals(a.getString(R.string.login_card_short), ShadowToast.getTextOfLatestToast());
        type(a, R.id.card_input, "20160901000101");
        type(a, R.id.student_password_input, "123456");
        a.findViewById(R.id.login_button).performClick();
        assertEquals(MainActivity.class.getName(), waitForStart(a).getComponent().getClassName());
        assertEquals(1001, PreferenceUtil.get(a, "id", -1));
        // After card login the student's alias is expected to stay unset.
        assertNull(backend.aliasOf(1001));

        // A second login screen shows the card number from the successful login on the student
        // tab, and the earlier saved phone on the phone tab.
        LoginActivity again = login();
        again.findViewById(R.id.tab_student).performClick();
        assertEquals("20160901000101", ((TextView) again.findViewById(R.id.card_input)).getText().toString());
        again.findViewById(R.id.tab_phone).performClick();
        assertEquals(View.VISIBLE, again.findViewById(R.id.phone_login_layout).getVisibility());
        assertEquals("13800000001", ((TextView) again.findViewById(R.id.phone_input)).getText().toString());
    }

    @Test
    public void registerWithBackendCodeOpensMainAndWrongCodeShowsMessage() throws Exception {
        LoginActivity login = login();
        login.findViewById(R.id.register_link).performClick();
        RegisterActivity a = TestApp.next(login, RegisterActivity.class);
        type(a, R.id.register_phone_input, "13800000002");
        a.findViewById(R.id.register_send_code).performClick();
        // Button text ending with the retry suffix marks the countdown, so the code request has
        // completed and the backend holds a code.
        TestApp.waitFor(() -> ((TextView) a.findViewById(R.id.register_send_code)).getText().toString().endsWith("s后重试"));
        String code = backend.codeFor("13800000002");
        type(a, R.id.name_input, "王芳");
        type(a, R.id.register_password_input, "abcdef");
        // Picks a code that surely differs from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        type(a, R.id.register_code_input, code.equals("000000") ? "111111" : "000000");
        a.findViewById(R.id.register_button).performClick();
        // Waits for any toast other than the code-sent one, taken here as the wrong-code reply. No
        // activity may start.
        TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().equals("验证码申请已发送"));
        assertNull(shadowOf(a).peekNextStartedActivity());

        // Taken after the failed attempt, just before the successful one, so only the second
        // attempt's alias request is counted.
        List<String> aliasCookies = TestApp.cookiesQueuedFor("/jpush/regist");
        type(a, R.id.register_code_input, code);
        a.findViewById(R.id.register_button).performClick();
        assertEquals(MainActivity.class.getName(), waitForStart(a).getComponent().getClassName());
        // 1002 is the id the new account receives.
        assertEquals(1002, PreferenceUtil.get(a, "id", -1));
        assertFalse(PreferenceUtil.get(a, "token", "").equals(""));
        assertAliasBoundWithNewToken(aliasCookies, 1002);
    }

    @Test
    public void clearIconsShowWithTextAndClearTheirOwnField() {
        // Built directly, without passing through the login screen.
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.register_phone_input, "138");
        type(a, R.id.name_input, "王芳");
        // Typing a name shows its clear icon. Clicking it empties only that field, hides the icon
        // again and leaves the phone text.
        assertEquals(View.VISIBLE, a.findViewById(R.id.register_clear_name_icon).getVisibility());
        a.findViewById(R.id.register_clear_name_icon).performClick();
        assertEquals("", ((TextView) a.findViewById(R.id.name_input)).getText().toString());
        assertEquals("138", ((TextView) a.findViewById(R.id.register_phone_input)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.register_clear_name_icon).getVisibility());
    }

    @Test
    public void resetPasswordThenOnlyTheNewPasswordLogsIn() throws Exception {
        LoginActivity login = login();
        login.findViewById(R.id.forgot_link).performClick();
        ResetPasswordActivity a = TestApp.next(login, ResetPasswordActivity.class);
        type(a, R.id.reset_phone_input, "13800000003");
        a.findViewById(R.id.reset_send_code).performClick();
        // Waits until the backend has made a code for this phone, then types it back.
        TestApp.waitFor(() -> backend.codeFor("13800000003") != null);
        type(a, R.id.reset_code_input, backend.codeFor("13800000003"));
        type(a, R.id.confirm_input, "newpass1");
        type(a, R.id.reset_name_input, "张伟");
        List<String> aliasCookies = TestApp.cookiesQueuedFor("/jpush/regist");
        a.findViewById(R.id.reset_button).performClick();
        assertEquals(MainActivity.class.getName(), waitForStart(a).getComponent().getClassName());
        // A successful reset logs in as 1003 and binds the alias with the new token.
        assertAliasBoundWithNewToken(aliasCookies, 1003);
        // Checked directly over HTTP with no cookie: 654321 is refused with HTTP 400, while the
        // new password returns a token.
        assertEquals("HTTP 400", TestApp.http("POST", "/student/authenticate",
                "{\"phone\":\"13800000003\",\"fullname\":\"张伟\",\"password\":\"654321\"}", null));
        assertTrue(TestApp.http("POST", "/student/authenticate",
                "{\"phone\":\"13800000003\",\"fullname\":\"张伟\",\"password\":\"newpass1\"}", null).contains("token"));
    }

    @Test
    public void unauthorizedReplyOpensLogin() throws Exception {
        // With a token the backend does not know, main's requests get 401 replies. The test
        // expects login to start and main to be finishing.
        PreferenceUtil.put(MainApplication.getContext(), "token", "expired");
        MainApplication.getInstance().onLoginSuccess();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), waitForStart(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
