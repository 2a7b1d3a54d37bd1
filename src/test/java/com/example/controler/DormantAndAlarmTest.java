/*
 * Drives the idle lock screen and the device alarm screen against the lab server, on Robolectric's
 * paused main-looper clock. Each test logs in, may feed readings and device states through the
 * server, and then moves the clock on with idleFor and frame to find the exact second the lock
 * screen is started. It then checks what that screen or the alarm screen shows. A devstatus value
 * holds one digit per device in DEVICES order: as the assertions show, 0 gives the normal image, 1
 * and 2 the warning image and 3 the working image. Touching the lock screen, or pressing back on
 * it, returns to log-in.
 */
package com.example.controler;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.example.controler.activity.AlarmActivity;
import com.example.controler.activity.DormantActivity;
import com.example.controler.activity.LoginActivity;
import com.example.controler.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DormantAndAlarmTest extends AppTestBase {

    /** The five device images in devstatus order: heating, cooling, humidifying, fan, dehumidifying. */
    private static final int[] DEVICES = {R.id.heating_equipment_img, R.id.refrigeration_equipment_img,
            R.id.humidifying_device_img, R.id.draught_fan_img, R.id.dehumidify_equipment_img};

    /**
     * Runs every main-looper task due within that many seconds of the paused clock and moves the
     * clock on by exactly that much, so a timeout can be hit to the second.
     */
    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Lets a frame pass, so the idle timer that onResume posts starts before the clock is run on. */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Sends a one-pointer touch at (10, 10) through the activity's dispatchTouchEvent, the path by
     * which a screen sees user activity; DOWN and UP are sent as separate calls.
     */
    private static void touch(Activity activity, int action) {
        activity.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, 10, 0));
    }

    /**
     * Resource id of the image of device number index, counted in DEVICES order, so index 3 is the
     * fan.
     */
    private static int image(Activity activity, int index) {
        return imageOf(activity.findViewById(DEVICES[index]));
    }

    @Test
    public void idleHomeLocksAndTheLockScreenShowsTheRoomUntilTouched() throws Exception {
        // The session is kept for the specimen saved after the lock fires.
        String session = activateAndLogIn();
        // Fed before home starts, so home's first load already holds 20.5, 96 and devstatus 01230.
        post("stub/feed?cjq=CJQ-0001&groupNum=1&devId=T1&temperature=20.5&humidity=96&devstatus=01230");
        MainActivity home = startHome().get();

        // Home's idle timeout is 120 seconds: at 119 nothing has started, and one more second
        // starts the lock screen.
        frame();
        idleFor(119);
        assertNull(shadowOf(home).peekNextStartedActivity());
        idleFor(1);
        // The lock's intent already exists when W1 is saved, yet the lock screen later counts it
        // as (1), so it loads its counts itself when it starts.
        post("lab/labDevSpecimen/save;JSESSIONID=" + session + "?ipadId=" + ipadId() + "&specimenNo=W1&specimenStatus=0");
        DormantActivity dormant = start(DormantActivity.class, opened(home, DormantActivity.class));

        // The lock screen's data arrives from another thread, hence the wait; humidity shows one
        // decimal, 96 becoming 96.0%RH.
        waitUntil(() -> image(dormant, 3) == R.drawable.bg_homepage_working_btn && "(1)".equals(text(dormant, R.id.pick_up_count1))
                && "20.5℃".equals(text(dormant, R.id.temperature)));
        assertEquals("96.0%RH", text(dormant, R.id.humidity));
        // With devstatus 01230 the five images read normal, warning, warning, working, normal.
        int[] shown = {R.drawable.bg_homepage_btn, R.drawable.bg_homepage_warning_btn, R.drawable.bg_homepage_warning_btn,
                R.drawable.bg_homepage_working_btn, R.drawable.bg_homepage_btn};
        for (int i = 0; i < 5; i++) {
            assertEquals("device " + i, shown[i], image(dormant, i));
        }
        // Warnings blink; a working or normal device does not.
        assertNotNull(dormant.findViewById(DEVICES[1]).getAnimation());
        assertNull(dormant.findViewById(DEVICES[3]).getAnimation());
        // No specimen is due, so the due count is (0), while the consignee tile warns for the
        // waiting W1.
        assertEquals("(0)", text(dormant, R.id.pick_up_count));
        assertEquals(R.drawable.bg_homepage_warning_btn, imageOf(dormant.findViewById(R.id.specimen_consignee_img)));

        // Lifting a finger unlocks: the lock screen starts log-in and finishes itself.
        touch(dormant, MotionEvent.ACTION_UP);
        assertEquals(LoginActivity.class, started(dormant));
        assertTrue(dormant.isFinishing());
    }

    @Test
    public void idleLoginLocksAfterTenSecondsAndBackReturnsToLogin() throws Exception {
        // Home only stores the room's config here; the log-in screen then runs its own 10-second
        // idle timer.
        activateAndLogIn();
        startHome();
        LoginActivity login = start(LoginActivity.class);

        frame();
        idleFor(9);
        assertNull(shadowOf(login).peekNextStartedActivity());
        idleFor(1);
        DormantActivity dormant = start(DormantActivity.class, opened(login, DormantActivity.class));

        // Back, like a touch, leaves the lock screen for log-in.
        dormant.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(LoginActivity.class, started(dormant));
        assertTrue(dormant.isFinishing());
    }

    @Test
    public void aNewInstallLocksWithoutPollingUntilARateIsStored() throws Exception {
        activateAndLogIn(); // stores no upload rate: only the home screen does
        LoginActivity login = start(LoginActivity.class);
        frame();
        // Ten idle seconds start the lock screen from log-in even though no upload rate is stored.
        idleFor(10);
        // Brought up short of shown: showing it idles the main looper, which a 0 ms poll never lets drain.
        ActivityController<DormantActivity> lock = Robolectric.buildActivity(DormantActivity.class,
                opened(login, DormantActivity.class)).create().start().resume();
        // Runs pending tasks one at a time, at most 100; a poll that rescheduled itself at 0 ms
        // would keep the looper busy past that cap and fail the assertion below.
        for (int task = 0; task < 100 && !shadowOf(Looper.getMainLooper()).isIdle(); task++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue("the main looper does not drain", shadowOf(Looper.getMainLooper()).isIdle());
        // Made visible only once the looper has drained, since showing the screen idles the
        // looper.
        DormantActivity dormant = lock.visible().get();

        touch(dormant, MotionEvent.ACTION_UP);
        assertEquals(LoginActivity.class, started(dormant));
    }

    @Test
    public void touchesAndCoveringScreensPostponeTheLock() throws Exception {
        activateAndLogIn();
        ActivityController<MainActivity> controller = startHome();
        MainActivity home = controller.get();

        // Each touch restarts the 120-second count: DOWN at 100 s and UP 100 s later leave no lock
        // until exactly 120 s after the UP.
        idleFor(100);
        touch(home, MotionEvent.ACTION_DOWN);
        idleFor(100);
        touch(home, MotionEvent.ACTION_UP);
        idleFor(119);
        assertNull(shadowOf(home).peekNextStartedActivity());
        idleFor(1);
        assertEquals(DormantActivity.class, started(home));
        // Takes the lock's intent off the queue, so the later check sees only a new start.
        shadowOf(home).getNextStartedActivity();

        // Pause and resume restart the count; pausing after 60 s stops it, so 200 paused seconds
        // start nothing, and after resume a full 120 s is needed again.
        controller.pause().resume();
        frame();
        idleFor(60);
        controller.pause();
        idleFor(200);
        assertNull(shadowOf(home).peekNextStartedActivity());
        controller.resume();
        frame();
        idleFor(120);
        assertEquals(DormantActivity.class, started(home));
    }

    @Test
    public void alarmScreenShowsTheFedDeviceStates() throws Exception {
        activateAndLogIn();
        // Feeds device states only, with no reading.
        post("stub/feed?cjq=CJQ-0001&devstatus=01230");
        MainActivity home = startHome().get();
        // The alarm tile queues the alarm screen's intent, and the screen is built from it.
        home.findViewById(R.id.equipment_alarm).performClick();
        ActivityController<AlarmActivity> controller = Robolectric.buildActivity(AlarmActivity.class, opened(home, AlarmActivity.class)).setup();
        AlarmActivity alarm = controller.get();

        // Waits for the first poll's answer, which draws the 3 in fourth place as working.
        waitUntil(() -> image(alarm, 3) == R.drawable.bg_homepage_working_btn);
        int[] shown = {R.drawable.bg_homepage_btn, R.drawable.bg_homepage_warning_btn, R.drawable.bg_homepage_warning_btn,
                R.drawable.bg_homepage_working_btn, R.drawable.bg_homepage_btn};
        for (int i = 0; i < 5; i++) {
            assertEquals("device " + i, shown[i], image(alarm, i));
        }

        // The screen keeps polling at the stored upload rate.
        post("stub/feed?cjq=CJQ-0001&devstatus=30000");
        // Five seconds is the upload rate home stored, so one poll falls due; 30000 turns heating
        // to working and the rest to normal.
        idleFor(5);
        waitUntil(() -> image(alarm, 0) == R.drawable.bg_homepage_working_btn);
        for (int i = 1; i < 5; i++) {
            assertEquals("device " + i, R.drawable.bg_homepage_btn, image(alarm, i));
        }

        // Once the screen is closed, it polls no more: a tick would reset its icons first.
        controller.pause().stop().destroy();
        // Five more seconds after destroy leave heating's image as the last poll set it.
        idleFor(5);
        assertEquals(R.drawable.bg_homepage_working_btn, image(alarm, 0));
    }
}
