/*
 * Drives the shared answer handling through real screens. A reply for an unknown session sends the
 * user to log-in, and a refused reply shows the server's message. An inactive network and an
 * unreachable server each show their own toast. The last test swaps the process-wide ApiManager
 * instance and the base URL property, and restores both in a finally block so later tests reach
 * the usual server.
 */
package com.example.controler;

import android.content.Context;
import android.net.ConnectivityManager;

import com.example.controler.activity.AboutActivity;
import com.example.controler.activity.InformationSupplementActivity;
import com.example.controler.activity.LoginActivity;
import com.example.controler.activity.ModifyPasswordActivity;
import com.example.controler.net.ApiManager;
import com.example.controler.utils.SharedPreferencesUtil;

import org.junit.Test;

import java.lang.reflect.Field;
import java.net.ServerSocket;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules of net/Presenter.java that every screen's answers go through. */
public class PresenterTest extends AppTestBase {

    @Test
    public void answerForAnUnknownSessionLandsOnLogIn() throws Exception {
        activateAndLogIn();
        // Replaces the stored session with one the server does not know while the password stays
        // pw; logging in with pw afterwards shows the account itself was left alone.
        SharedPreferencesUtil.write(MyApplication.getInstance(), "jsessionid", "STALE");
        ModifyPasswordActivity modify = start(ModifyPasswordActivity.class);
        type(modify, R.id.old_password, "pw");
        type(modify, R.id.new_password, "new");
        type(modify, R.id.confirm_password, "new");
        tap(modify, R.id.confirm_modify);

        opened(modify, LoginActivity.class);
        assertTrue(logsIn("pw"));
    }

    @Test
    public void refusedAnswerShowsTheServersMessage() throws Exception {
        // No activation happens in this test, so the server refuses the save and its refusal text
        // becomes the toast.
        InformationSupplementActivity info = start(InformationSupplementActivity.class);
        type(info, R.id.company_name, "unit");
        type(info, R.id.project_name, "room");
        tap(info, R.id.confirm_modify);

        waitForToast("设备未激活");
        assertFalse(info.isFinishing());
    }

    @Test
    public void unavailableNetworkShowsItsMessage() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The About screen makes its request on start, so marking the default network inactive
        // before starting it is enough to bring up the message.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        start(AboutActivity.class);
        waitForToast("当前网络不可用,请检查你网络");
    }

    @Test
    public void unreachableServerShowsItsMessage() throws Exception {
        // ApiManager keeps one service per process: build a new one on a closed port and put the shared one back after.
        Field instance = ApiManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        Object shared = instance.get(null);
        String baseUrl = System.getProperty("controler.baseUrl");
        int closedPort;
        // Binding port 0 picks a free port, and closing the socket at once leaves a port nothing
        // listens on, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        try {
            instance.set(null, null);
            System.setProperty("controler.baseUrl", "http://127.0.0.1:" + closedPort + "/lab/a/");
            start(AboutActivity.class);
            waitForToast("服务器连接异常");
        } finally {
            // Restoring the instance and the property keeps the closed port from reaching later
            // tests in the same process.
            instance.set(null, shared);
            System.setProperty("controler.baseUrl", baseUrl);
        }
    }
}
