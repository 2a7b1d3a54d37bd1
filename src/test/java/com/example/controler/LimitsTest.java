/*
 * Tests the humidity and temperature limits screen opened from the home screen. Its fields load
 * the stored limits, and a save sends the new values to the server and closes the screen. The home
 * screen then colours readings against the new limits and polls at the new upload rate. A second
 * test shows that an empty or non-numeric field stops the save with a toast. Each test puts a
 * trampoline in place of the IO scheduler before it runs and resets the RxJava plugins after, so
 * replies land in the same looper step that asked for them.
 */
package com.example.controler;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.example.controler.activity.HumidityTemperatureEditActivity;
import com.example.controler.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LimitsTest extends AppTestBase {

    /** Requests run in the tick that makes them, so every poll's answer is shown by the time the clock has moved on. */
    @Before
    public void answerWithinTheTick() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetSchedulers() {
        // Removes the trampoline handler so later test classes get the normal IO scheduler again.
        RxJavaPlugins.reset();
    }

    /**
     * Reads the stored limits for this device back as the server's raw JSON reply, using the
     * session from the log-in.
     */
    private static String config(String session) throws Exception {
        return post("labApp/labDevTemphumCofig/data;JSESSIONID=" + session + "?ipadId=" + ipadId());
    }

    /** The limits screen opened from the home screen's tile, the home screen paused and stopped behind it. */
    private static ActivityController<HumidityTemperatureEditActivity> openLimits(ActivityController<MainActivity> home) throws Exception {
        // Under Robolectric the tap only records the intent it started, so the limits screen is
        // built by hand from that intent.
        home.get().findViewById(R.id.degree_setting_layout).performClick();
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        // Pausing home before the new screen is set up and stopping it after follows the order
        // Android uses when one activity covers another.
        home.pause();
        ActivityController<HumidityTemperatureEditActivity> edit = Robolectric.buildActivity(HumidityTemperatureEditActivity.class, intent).setup();
        home.stop();
        // The upload frequency field is the sign that the loaded limits have been written into the
        // form.
        waitUntil(() -> !text(edit.get(), R.id.upload_frequency).isEmpty());
        return edit;
    }

    @Test
    public void savedLimitsReachTheServerAndTheHomeScreenFollowsTheNewRate() throws Exception {
        String session = activateAndLogIn();
        // A reading of 23 °C for group 1 is above the stored upper limit of 22.0, so the home
        // screen shows it in red.
        post("stub/feed?cjq=CJQ-0001&groupNum=1&devId=T1&temperature=23&humidity=96");
        ActivityController<MainActivity> home = startHome();
        TextView temperature = home.get().findViewById(R.id.temperature);
        waitUntil(() -> "23.0℃".equals(temperature.getText().toString()));
        assertEquals(ContextCompat.getColor(home.get(), R.color.red_color), temperature.getCurrentTextColor());

        ActivityController<HumidityTemperatureEditActivity> controller = openLimits(home);
        HumidityTemperatureEditActivity edit = controller.get();
        assertEquals("5.0", text(edit, R.id.upload_frequency));
        assertEquals("18.0", text(edit, R.id.temperature_lower_limit));
        assertEquals("22.0", text(edit, R.id.temperature_upper_limit));
        assertEquals("95.0", text(edit, R.id.humidity_lower_limit));
        assertEquals("100.0", text(edit, R.id.humidity_upper_limit));
        assertEquals("19.5", text(edit, R.id.heat_stop));
        assertEquals("99.5", text(edit, R.id.dehumidification_stop));
        assertEquals("30", text(edit, R.id.acquisition_time));

        // Raises the upper limit to 25 and the rate to 2 before a 24 °C reading is fed. After the
        // save, that reading falls inside 18 to 25 and is expected in green.
        type(edit, R.id.temperature_upper_limit, "25");
        type(edit, R.id.upload_frequency, "2");
        post("stub/feed?cjq=CJQ-0001&groupNum=1&devId=T1&temperature=24");
        edit.findViewById(R.id.save).performClick();
        waitForToast("保存成功");
        assertTrue(edit.isFinishing());
        // The reply is checked as raw JSON text: floatValue and floatValue2 hold the lower and
        // upper temperature limits, and uploadrate holds the frequency.
        String saved = config(session);
        assertTrue(saved, saved.contains("\"floatValue\":18.0,\"floatValue2\":25.0") && saved.contains("\"uploadrate\":2.0"));

        // The stopped home screen polled again at once, against the new limit.
        controller.pause().stop().destroy();
        // Destroying the limits screen and restarting home brings the home screen back to the
        // foreground, where the 24 °C reading is checked.
        home.restart().resume();
        waitUntil(() -> "24.0℃".equals(temperature.getText().toString()));
        assertEquals(ContextCompat.getColor(home.get(), R.color.green_color), temperature.getCurrentTextColor());

        // A one-element array lets the anonymous watcher bump a counter the test can read, since
        // captured locals must be effectively final.
        int[] refreshes = {0};
        temperature.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                refreshes[0]++;
            }
        });
        // With a two-second period, nine seconds of looper time give polls at 2, 4, 6 and 8
        // seconds, which are the four text changes expected. The old rate of 5 would give only
        // one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(4, refreshes[0]);
    }

    @Test
    public void anEmptyOrNonNumericFieldIsAskedForAndNothingIsSaved() throws Exception {
        String session = activateAndLogIn();
        ActivityController<HumidityTemperatureEditActivity> controller = openLimits(startHome());
        HumidityTemperatureEditActivity edit = controller.get();

        // The frequency is cleared but the upper limit is changed, so if the save went through,
        // the stored upper limit would no longer read 22.0.
        type(edit, R.id.upload_frequency, "");
        type(edit, R.id.temperature_upper_limit, "25");
        edit.findViewById(R.id.save).performClick();
        waitForToast("请输入上传频率");
        type(edit, R.id.upload_frequency, "2");
        // Each save stops at the first field that fails. Once the frequency is filled, the empty
        // lower limit is reported, then a lone minus sign, which passes the empty check but is not
        // a number.
        type(edit, R.id.temperature_lower_limit, "");
        edit.findViewById(R.id.save).performClick();
        waitForToast("请输入温度下限");
        type(edit, R.id.temperature_lower_limit, "-");
        edit.findViewById(R.id.save).performClick();
        waitForToast("请输入正确的数值");

        // The screen stays open and the stored upper limit is still 22.0, so none of the three
        // attempts reached the server.
        assertFalse(edit.isFinishing());
        assertTrue(config(session).contains("\"floatValue2\":22.0"));
    }
}
