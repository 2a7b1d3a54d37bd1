/*
 * Logs in after a device registration. The right password opens the home screen, closes the log-in
 * screen and stores a session id the server accepts. An empty or wrong password leaves a toast,
 * starts no screen and stores no session.
 */
package com.example.controler;

import com.example.controler.activity.LoginActivity;
import com.example.controler.activity.MainActivity;
import com.example.controler.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log-in with the password set at activation. */
public class LoginTest extends AppTestBase {

    @Test
    public void rightPasswordStoresTheSessionAndOpensHome() throws Exception {
        // Registers the device with password pw directly on the server, without going through any
        // screen.
        post("labApp/register/registerUser?ipadId=" + ipadId() + "&password=pw&cjq=CJQ-0001");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.password, "pw");
        tap(login, R.id.login_btn);

        opened(login, MainActivity.class);
        assertTrue(login.isFinishing());
        String session = SharedPreferencesUtil.readString(MyApplication.getInstance(), "jsessionid");
        // The stored session is proved live by calling the home endpoint with it and finding state
        // 200 in the reply.
        assertTrue(post("labApp/labDevAlarm/home;JSESSIONID=" + session + "?ipadId=" + ipadId()).contains("\"state\":200"));
    }

    @Test
    public void emptyOrWrongPasswordStaysWithAHint() throws Exception {
        post("labApp/register/registerUser?ipadId=" + ipadId() + "&password=pw&cjq=CJQ-0001");
        LoginActivity login = start(LoginActivity.class);
        tap(login, R.id.login_btn);
        // The empty-password hint is read at once without waiting, since no server reply is
        // involved.
        assertEquals(login.getString(R.string.login_password_hint), ShadowToast.getTextOfLatestToast());

        // PW is rejected for the registered pw, so the password check is case-sensitive.
        type(login, R.id.password, "PW");
        tap(login, R.id.login_btn);
        waitForToast("用户或密码错误, 请重试!");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertEquals("", SharedPreferencesUtil.readString(login, "jsessionid"));
    }
}
