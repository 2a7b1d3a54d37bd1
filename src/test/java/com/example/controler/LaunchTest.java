/*
 * Checks that starting the log-in screen runs inside the app's own Application class, which by
 * then holds a device id, and that the password field, log-in button and toolbar are all in the
 * inflated layout.
 */
package com.example.controler;

import android.widget.EditText;

import com.example.controler.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class LaunchTest extends AppTestBase {

    @Test
    public void launcherOpensLoginThroughTheApplication() {
        LoginActivity activity = start(LoginActivity.class);

        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertNotNull(MyApplication.getInstance().getAndroidId());
        EditText password = activity.findViewById(R.id.password);
        assertNotNull(password);
        assertNotNull(activity.findViewById(R.id.login_btn));
        assertNotNull(activity.findViewById(R.id.id_tool_bar));
    }
}
