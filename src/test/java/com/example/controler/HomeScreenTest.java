/*
 * Checks what the home screen shows and starts, running it against the lab server with specimens,
 * readings and device states seeded over HTTP. startHomeWithAlarmAndSpecimens builds one room
 * whose readings are out of range and whose specimens fill both counts. It also records each
 * MediaPlayer the app creates, so the alarm sound can be checked. feedAndPoll then changes the
 * reading and lets one 5-second poll show it. As the assertions show, a reading above its range
 * turns red, one below it turns yellow, and a value equal to a bound stays green; other tests
 * press start and pause and tap each tile in turn.
 */
package com.example.controler;

import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.controler.activity.AlarmActivity;
import com.example.controler.activity.DormantActivity;
import com.example.controler.activity.HumidityTemperatureEditActivity;
import com.example.controler.activity.MainActivity;
import com.example.controler.activity.MonitoringRecordActivity;
import com.example.controler.activity.PlaceActivity;
import com.example.controler.activity.SettingActivity;
import com.example.controler.activity.SpecimenConsigneeActivity;
import com.example.controler.activity.SpecimenConsigneeEditActivity;
import com.example.controler.activity.SpecimenPickUpActivity;
import com.example.controler.activity.SpecimenTypeActivity;
import com.example.controler.activity.SystemServiceActivity;
import com.example.controler.activity.TemperatureActivity;
import com.example.controler.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeScreenTest extends AppTestBase {

    /**
     * Every MediaPlayer the app creates during a test, added by the create listener; JUnit builds
     * a new test object per test method, so the list starts empty each time.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    /**
     * Set by each test that starts home; the helpers below read from it, so they work only after
     * that.
     */
    private MainActivity home;

    private String text(int id) {
        return text(home, id);
    }

    /**
     * Current text colour as an ARGB int, compared with colour resources that res resolves against
     * home.
     */
    private int colour(int id) {
        return ((TextView) home.findViewById(id)).getCurrentTextColor();
    }

    private int res(int colourId) {
        return ContextCompat.getColor(home, colourId);
    }

    private ImageView image(int id) {
        return home.findViewById(id);
    }

    /** Feeds one reading of group 1 and waits for the home screen's next poll to show it. */
    private void feedAndPoll(String temperature, String humidity, String shown) throws Exception {
        // Feeds only group 1's sensor T1, with no devstatus.
        post("stub/feed?cjq=CJQ-0001&groupNum=1&devId=T1&temperature=" + temperature + "&humidity=" + humidity);
        // Five seconds is the stored upload rate, so one home poll falls due; its answer lands
        // from another thread, hence the wait for the expected text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitUntil(() -> shown.equals(text(R.id.temperature)));
    }

    /** Two specimens wait to be received and one, received long ago, is due; the room is too warm and dry. */
    private void startHomeWithAlarmAndSpecimens() throws Exception {
        String session = activateAndLogIn();
        // Looks up the id of the specimen type numbered HNT-150, so the due specimen can name it.
        String type = idOf(post("labApp/labDevSpecimenType/allData;JSESSIONID=" + session), "specimenTypeNo", "HNT-150");
        String save = "lab/labDevSpecimen/save;JSESSIONID=" + session + "?ipadId=" + ipadId();
        // W1 and W2 get status 0 and wait to be received; D1 gets status 1, a type and an old
        // receipt time, which make it due.
        post(save + "&specimenNo=W1&specimenStatus=0");
        post(save + "&specimenNo=W2&specimenStatus=0");
        post(save + "&specimenNo=D1&specimenStatus=1&specimenType.id=" + type + "&specimenReceiptTime=2020-01-01");
        // 22.5 lies above the 22 upper temperature limit and 94.5 below the 95 lower humidity
        // limit; devstatus 00000 leaves every device normal.
        post("stub/feed?cjq=CJQ-0001&groupNum=1&devId=T1&temperature=22.5&humidity=94.5&devstatus=00000");
        // A long sound, so that it still plays when checked (blinking tiles move the clock on).
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        // Set before home starts, so the alarm player home creates is recorded.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        home = startHome().get();
        // Waits for the first poll to show the reading, the single due specimen and the red alarm
        // tile.
        waitUntil(() -> "22.5℃".equals(text(R.id.temperature)) && "(1)".equals(text(R.id.pick_up_count))
                && imageOf(image(R.id.equipment_alarm)) == R.drawable.img_equipment_alarm_red);
    }

    @Test
    public void homeShowsReadingsAlarmAndSpecimenCounts() throws Exception {
        startHomeWithAlarmAndSpecimens();

        // The limits and the 5-second rate are stored from the room's config on the server.
        assertEquals(22f, SharedPreferencesUtil.readFloat(home, "temperature_upper_limit"), 0);
        assertEquals(95f, SharedPreferencesUtil.readFloat(home, "humidity_lower_limit"), 0);
        assertEquals(5f, SharedPreferencesUtil.readFloat(home, "config_upload_rate"), 0);
        assertEquals("94.5%RH", text(R.id.humidity));
        // Red marks the temperature above its limit, yellow the humidity below its limit.
        assertEquals(res(R.color.red_color), colour(R.id.temperature));
        assertEquals(res(R.color.yellow_color), colour(R.id.humidity));
        // The due specimen counts on the pick-up tile, the two waiting ones on the consignee tile.
        assertEquals("(2)", text(R.id.pick_up_count1));
        // Both tiles show the warning image and carry an animation.
        for (int tile : new int[]{R.id.specimen_pick_up_img, R.id.specimen_consignee_img}) {
            assertEquals(R.drawable.bg_homepage_warning_btn, imageOf(image(tile)));
            assertNotNull(image(tile).getAnimation());
        }
        // Exactly one player was created, for R.raw.alarm, and it is playing.
        assertEquals(1, players.size());
        assertEquals(R.raw.alarm, shadowOf(players.get(0)).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
    }

    @Test
    public void limitsAreInRangeWhenEqualAndStatesClearWithTheRoom() throws Exception {
        startHomeWithAlarmAndSpecimens();
        // The session that activateAndLogIn stored in preferences, reused for direct server calls.
        String session = SharedPreferencesUtil.readString(home, "jsessionid");
        String due = idOf(post("labApp/labDevSpecimen/data;JSESSIONID=" + session + "?specimenNo=D1"), "specimenNo", "D1");
        // Status 2 takes D1 out of the due count.
        post("lab/labDevSpecimen/updateStatus;JSESSIONID=" + session + "?ids=" + due + "&specimenStatus=2");

        // Readings equal to the limits count as in range, so 22 and 95 both turn green.
        feedAndPoll("22", "95", "22.0℃");
        assertEquals(res(R.color.green_color), colour(R.id.temperature));
        assertEquals(res(R.color.green_color), colour(R.id.humidity));
        waitUntil(() -> imageOf(image(R.id.equipment_alarm)) == R.drawable.img_equipment_alarm_green
                && "(0)".equals(text(R.id.pick_up_count)));
        assertEquals(R.drawable.bg_homepage_btn, imageOf(image(R.id.specimen_pick_up_img)));
        assertNull(image(R.id.specimen_pick_up_img).getAnimation());
        // Once nothing is out of range or due, the alarm player reaches END, the state after
        // release.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());

        // 18 and 100 are still in range; below, 17.9 falls under it and turns yellow, while 100.1
        // goes over it and turns red.
        feedAndPoll("18", "100", "18.0℃");
        assertEquals(res(R.color.green_color), colour(R.id.temperature));
        assertEquals(res(R.color.green_color), colour(R.id.humidity));

        feedAndPoll("17.9", "100.1", "17.9℃");
        assertEquals(res(R.color.yellow_color), colour(R.id.temperature));
        assertEquals(res(R.color.red_color), colour(R.id.humidity));
    }

    @Test
    public void startAndPauseReachTheCollector() throws Exception {
        activateAndLogIn();
        home = startHome().get();

        // Start asks the server to run this device's collector; after its toast, server.running
        // confirms it, and the button stays disabled until pause succeeds.
        home.findViewById(R.id.start_btn).performClick();
        waitForToast("采集器已启动");
        assertTrue(server.running(ipadId()));
        assertFalse(home.findViewById(R.id.start_btn).isEnabled());

        home.findViewById(R.id.pause_btn).performClick();
        waitForToast("采集器已暂停");
        assertFalse(server.running(ipadId()));
        assertTrue(home.findViewById(R.id.start_btn).isEnabled());
    }

    @Test
    public void eachTileOpensItsScreen() throws Exception {
        activateAndLogIn();
        home = startHome().get();
        // Each tile's view id paired with the activity its tap should start.
        Object[][] tiles = {
                {R.id.specimen_number_layout, PlaceActivity.class},
                {R.id.specimen_pick_up_layout, SpecimenPickUpActivity.class},
                {R.id.specimen_consignee_layout, SpecimenConsigneeActivity.class},
                {R.id.specimen_add_layout, SpecimenConsigneeEditActivity.class},
                {R.id.specimen_type_layout, SpecimenTypeActivity.class},
                {R.id.degree_setting_layout, HumidityTemperatureEditActivity.class},
                {R.id.system_service_layout, SystemServiceActivity.class},
                {R.id.system_setting_layout, SettingActivity.class},
                {R.id.monitoring_record_layout, MonitoringRecordActivity.class},
                {R.id.standby_lock_layout, DormantActivity.class},
                {R.id.temperature, TemperatureActivity.class},
                {R.id.humidity, TemperatureActivity.class},
                {R.id.equipment_alarm, AlarmActivity.class},
        };
        for (Object[] tile : tiles) {
            View view = home.findViewById((Integer) tile[0]);
            // performClick returns true only when a click listener is set.
            assertTrue(view.performClick());
            assertEquals(tile[1], started(home));
            // Removes the intent so the next started() sees the next tap's screen, then idles to
            // end ButterKnife's debounce.
            shadowOf(home).getNextStartedActivity();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Each tap was checked against one started intent, so an empty queue shows that no tap
        // started a second screen.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
