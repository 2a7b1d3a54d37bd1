/*
 * Tests the two readings screens against readings posted through the feed path. The temperature
 * screen keeps the latest reading of each group, loads more rows when scrolled to the end and
 * reloads on pull-to-refresh. The monitoring record screen lists the readings of a chosen date
 * range page by page. feed builds the query for one reading and choose drives a date picker
 * dialog. The record test searches twice to show that a new search replaces the rows rather than
 * adding to them.
 */
package com.example.controler;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.controler.activity.MonitoringRecordActivity;
import com.example.controler.activity.TemperatureActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReadingsTest extends AppTestBase {

    private static void feed(String group, String temperature, String humidity, String time) throws Exception {
        // The device id is T plus the group, and the space in the time is escaped as %20 so it
        // survives in the query string.
        post("stub/feed?cjq=CJQ-0001&groupNum=" + group + "&devId=T" + group + "&temperature=" + temperature
                + "&humidity=" + humidity + "&time=" + time.replace(" ", "%20"));
    }

    /** Taps a date label, sets the picker in the dialog it opens (month 1-based) and confirms. */
    private static void choose(TextView label, int year, int month, int day) {
        label.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // DatePicker months are 0-based, hence month - 1: March is passed as 2.
        datePickerIn(dialog.getWindow().getDecorView()).updateDate(year, month - 1, day);
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the label take the picked date from the dialog's callback before the caller
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void temperatureScreenListsTheLatestReadingOfEachGroup() throws Exception {
        activateAndLogIn();
        // Group 1 gets readings at 10:00, 11:00 and 09:00. Posting the 09:00 one last shows that
        // the screen picks by time, not by arrival, so 11:00 and 20.5 are expected.
        feed("1", "20.0", "95", "2024-03-05 10:00:00");
        feed("2", "21.0", "97.25", "2024-03-05 10:00:00");
        feed("1", "20.5", "96", "2024-03-05 11:00:00");
        feed("1", "19.0", "94", "2024-03-05 09:00:00");

        TemperatureActivity screen = start(TemperatureActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitUntil(() -> rowCount(list) == 2);

        assertEquals("1", rowText(list, 0, R.id.groupNum).trim());
        assertEquals("2024-03-05 11:00:00", rowText(list, 0, R.id.date).trim());
        assertEquals("20.5℃", rowText(list, 0, R.id.temperature).trim());
        assertEquals("96.0%RH", rowText(list, 0, R.id.humidity).trim());
        assertEquals("2", rowText(list, 1, R.id.groupNum).trim());
        // 97.25 is shown with one decimal, as 97.3.
        assertEquals("97.3%RH", rowText(list, 1, R.id.humidity).trim());
    }

    @Test
    public void scrollingToTheEndShowsEachOfElevenGroupsOnceAndRefreshReloads() throws Exception {
        activateAndLogIn();
        for (int i = 1; i <= 11; i++) {
            // The names are zero-padded (G01 to G11), so their string order matches their number
            // order and G12 lands last.
            feed(String.format("G%02d", i), "20.0", "95", "2024-03-05 10:00:00");
        }
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline()); // a load-more reply is in before the looper idles
        try {
            TemperatureActivity screen = start(TemperatureActivity.class);
            RecyclerView list = screen.findViewById(R.id.recyclerView);
            waitUntil(() -> rowCount(list) == 11);
            rowText(list, 10, R.id.groupNum); // laying the list out shows its last row
            // Idling after the last row is shown lets any load-more request finish; the count
            // staying at 11 shows that each group comes back once.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(11, rowCount(list));

            feed("G12", "20.0", "95", "2024-03-05 10:00:00");
            // A twelfth group fed after the list has loaded appears only if pull-to-refresh asks
            // the server again.
            pullToRefresh(screen);
            waitUntil(() -> rowCount(list) == 12);
            assertEquals("G12", rowText(list, 11, R.id.groupNum).trim());
        } finally {
            // Setting the handler to null restores the default IO scheduler for the rest of the
            // class.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    @Test
    public void recordsOfAChosenRangeArrivePageByPage() throws Exception {
        activateAndLogIn();
        for (int i = 0; i < 12; i++) {
            // Twelve readings, four per day: i / 4 gives 5 March for i 0 to 3 (08:00 to 11:00), 6
            // March for i 4 to 7 and 7 March for i 8 to 11. The temperature text runs from 20.0 to
            // 20.11.
            feed("1", "20." + i, "96", String.format("2024-03-%02d %02d:00:00", 5 + i / 4, 8 + i));
        }
        // Two readings lie just outside the range, one second before 5 March and at the very start
        // of 11 March, and must not be listed.
        feed("1", "30", "96", "2024-03-04 23:59:59");
        feed("1", "30", "96", "2024-03-11 00:00:00");

        MonitoringRecordActivity screen = start(MonitoringRecordActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        TextView start = screen.findViewById(R.id.start_date);
        TextView end = screen.findViewById(R.id.end_date);
        choose(start, 2024, 3, 5);
        choose(end, 2024, 3, 10);
        assertEquals("2024-03-05", start.getText().toString());
        assertEquals("2024-03-10", end.getText().toString());

        screen.findViewById(R.id.search_btn).performClick();
        // The first page holds ten rows; the other two arrive as page 2.
        waitUntil(() -> rowCount(list) == 10);
        rowText(list, 9, R.id.date); // laying the list out shows its last row, which asks for page 2
        waitUntil(() -> rowCount(list) == 12);

        Set<String> times = new HashSet<>();
        for (int i = 0; i < 12; i++) {
            String time = rowText(list, i, R.id.date).trim();
            // Comparing strings works here because every timestamp shares one fixed-width format.
            assertTrue(time, time.compareTo("2024-03-05") > 0 && time.compareTo("2024-03-11") < 0);
            times.add(time);
            assertEquals("T1", rowText(list, i, R.id.number).trim());
        }
        // Twelve distinct times means page 2 repeated no row of page 1.
        assertEquals(12, times.size());

        // A new search starts again from page 1 instead of adding to the rows shown.
        choose(end, 2024, 3, 5);
        screen.findViewById(R.id.search_btn).performClick();
        // Ending the range on 5 March leaves that day's four readings. The first row shown is
        // 11:00 at 20.3 (i = 3), so the rows run newest first.
        waitUntil(() -> rowCount(list) == 4);
        assertEquals("2024-03-05 11:00:00", rowText(list, 0, R.id.date).trim());
        assertEquals("20.3℃", rowText(list, 0, R.id.temperature).trim());
    }
}
