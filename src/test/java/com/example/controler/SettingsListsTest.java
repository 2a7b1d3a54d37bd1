/*
 * Exercises the three paged settings lists and their edit screens. Each list test seeds rows and
 * checks page 1 of ten rows and then page 2. It changes a row directly on the server and pulls to
 * refresh, adds a row through the edit screen, edits the second row, then swipe-deletes the first.
 * For calibration values, a row locked on the server is greyed and cannot be opened. Shared
 * helpers check paging after a delete and the order of the edit screens' field hints.
 */
package com.example.controler;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.controler.activity.DegreeFixActivity;
import com.example.controler.activity.DegreeFixEditActivity;
import com.example.controler.activity.PlaceActivity;
import com.example.controler.activity.PlaceEditActivity;
import com.example.controler.activity.SpecimenTypeActivity;
import com.example.controler.activity.SpecimenTypeEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Storage places, specimen types and calibration values: the three settings lists and their edit screens. */
public class SettingsListsTest extends AppTestBase {

    /**
     * Table names used both in the save path under lab/ and in the data path under labApp/.
     */
    private static final String PLACES = "labDevSpecimenNum", TYPES = "labDevSpecimenType", FIXES = "labHumTempXzz";

    /**
     * Session id from the log-in before each test, put into every direct request as JSESSIONID.
     */
    private String session;

    @Before
    public void logIn() throws Exception {
        session = activateAndLogIn();
    }

    @Test
    public void placesAreListedPagedRefreshedAddedEditedAndDeleted() throws Exception {
        // Seeds P1 to P12 with names N1 to N12, two more than one page of ten.
        seed(PLACES, 12, "specimenNumNo=P#&specimenNumName=N#");
        PlaceActivity places = start(PlaceActivity.class);
        RecyclerView list = places.findViewById(R.id.recyclerView);
        waitUntil(() -> rowCount(list) == 10);
        assertEquals("位置编号 : P1", shown(list, 0, R.id.number));
        assertEquals("位置名称 : N1", shown(list, 0, R.id.name));
        scrollToEndGetsPage2Once(list, "位置编号 : P12");

        // The row is renamed on the server, not in the app, so only a refresh can show A1 in the
        // list.
        post("lab/" + PLACES + "/save;JSESSIONID=" + session + "?id=" + idOf(stored(PLACES), "specimenNumNo", "P1") + "&specimenNumName=A1");
        pullToRefresh(places);
        waitUntil(() -> rowCount(list) == 10 && "位置名称 : A1".equals(shown(list, 0, R.id.name)));

        places.findViewById(R.id.right_img_btn).performClick();
        PlaceEditActivity add = openedForResult(places, PlaceEditActivity.class);
        type(add, R.id.place_number, "P13");
        type(add, R.id.place_name, "N13");
        assertTrue(saveForResult(places, add));
        waitForToast("添加成功");
        // The list reloads to one page of ten, so P13 is looked for in the stored rows rather than
        // on screen.
        waitUntil(() -> rowCount(list) == 10);
        assertStored(PLACES, "\"specimenNumNo\":\"P13\",\"specimenNumName\":\"N13\"");

        rowView(list, 1).performClick();
        PlaceEditActivity edit = openedForResult(places, PlaceEditActivity.class);
        assertEquals("P2", text(edit, R.id.place_number));
        assertEquals("N2", text(edit, R.id.place_name));
        type(edit, R.id.place_name, "B2架");
        assertTrue(saveForResult(places, edit));
        waitForToast("修改成功");
        waitUntil(() -> rowCount(list) == 10 && "位置名称 : B2架".equals(shown(list, 1, R.id.name)));
        // The stored row keeps its id and number while only its name changes, so the edit updated
        // the existing record instead of adding one.
        assertStored(PLACES, "\"id\":\"" + idOf(stored(PLACES), "specimenNumNo", "P2") + "\",\"specimenNumNo\":\"P2\",\"specimenNumName\":\"B2架\"");

        // Swiping away P1 moves P2 to the top and removes P1 from the stored rows.
        swipeDelete(list, 0);
        waitUntil(() -> "位置编号 : P2".equals(shown(list, 0, R.id.number)));
        assertFalse(stored(PLACES).contains("\"P1\""));
    }

    @Test
    public void specimenTypesAreListedPagedRefreshedAddedEditedAndDeleted() throws Exception {
        // Two types already on the server, HNT-150 and SJ-70, are listed first, so ten seeded ones
        // make twelve rows and T10 ends page 2.
        seed(TYPES, 10, "specimenTypeNo=T#&specimenTypeName=Type#&specimenPeriod=#");
        SpecimenTypeActivity types = start(SpecimenTypeActivity.class);
        RecyclerView list = types.findViewById(R.id.recyclerView);
        waitUntil(() -> rowCount(list) == 10);
        assertEquals("样品类型编号 : HNT-150", shown(list, 0, R.id.number));
        assertEquals("样品类型名称 : 混凝土立方体试块", shown(list, 0, R.id.name));
        assertEquals("样品养护周期 : 672天", shown(list, 0, R.id.period));
        scrollToEndGetsPage2Once(list, "样品类型编号 : T10");

        // Sets HNT-150's curing period to 28 on the server; the list shows it with the 天 suffix.
        post("lab/" + TYPES + "/save;JSESSIONID=" + session + "?id=" + idOf(stored(TYPES), "specimenTypeNo", "HNT-150") + "&specimenPeriod=28");
        pullToRefresh(types);
        waitUntil(() -> rowCount(list) == 10 && "样品养护周期 : 28天".equals(shown(list, 0, R.id.period)));

        types.findViewById(R.id.right_img_btn).performClick();
        SpecimenTypeEditActivity add = openedForResult(types, SpecimenTypeEditActivity.class);
        type(add, R.id.number_edit, "GJ-1");
        type(add, R.id.name_edit, "钢筋");
        type(add, R.id.period_edit, "3");
        assertTrue(saveForResult(types, add));
        waitForToast("添加成功");
        waitUntil(() -> rowCount(list) == 10);
        // The period is stored as a number without quotes, unlike the code and the name.
        assertStored(TYPES, "\"specimenTypeNo\":\"GJ-1\",\"specimenTypeName\":\"钢筋\",\"specimenPeriod\":3");

        rowView(list, 1).performClick();
        SpecimenTypeEditActivity edit = openedForResult(types, SpecimenTypeEditActivity.class);
        assertEquals("SJ-70", text(edit, R.id.number_edit));
        assertEquals("砂浆试块", text(edit, R.id.name_edit));
        assertEquals("672", text(edit, R.id.period_edit));
        type(edit, R.id.period_edit, "7");
        assertTrue(saveForResult(types, edit));
        waitForToast("修改成功");
        waitUntil(() -> rowCount(list) == 10 && "样品养护周期 : 7天".equals(shown(list, 1, R.id.period)));
        assertStored(TYPES, "\"id\":\"" + idOf(stored(TYPES), "specimenTypeNo", "SJ-70") + "\",\"specimenTypeNo\":\"SJ-70\",\"specimenTypeName\":\"砂浆试块\",\"specimenPeriod\":7");

        swipeDelete(list, 0);
        waitUntil(() -> "样品类型编号 : SJ-70".equals(shown(list, 0, R.id.number)));
        assertFalse(stored(TYPES).contains("\"HNT-150\""));
    }

    @Test
    public void calibrationValuesAreListedPagedRefreshedAddedEditedAndDeletedButLockedOnesStayShut() throws Exception {
        // Seeds temperature values 0.1 to 0.12 and humidity values -1 to -12. Humidity -1 is shown
        // as -1.0, so the values come back as decimals.
        seed(FIXES, 12, "no=S#&wdxzvalue=0.#&sdxzvalue=-#");
        DegreeFixActivity fixes = start(DegreeFixActivity.class);
        RecyclerView list = fixes.findViewById(R.id.recyclerView);
        waitUntil(() -> rowCount(list) == 10);
        assertEquals("传感器编号 : S1", shown(list, 0, R.id.number));
        assertEquals("温度修正值 : 0.1", shown(list, 0, R.id.temperature_fix_value));
        assertEquals("湿度修正值 : -1.0", shown(list, 0, R.id.humidity_fix_value));
        scrollToEndGetsPage2Once(list, "传感器编号 : S12");

        // Another client locks S1 (status 1): after a refresh it is greyed and a tap opens nothing.
        post("lab/" + FIXES + "/save;JSESSIONID=" + session + "?id=" + idOf(stored(FIXES), "no", "S1") + "&status=1");
        pullToRefresh(fixes);
        // Once the refresh has arrived, the grey colour of the number text marks the locked row.
        waitUntil(() -> rowCount(list) == 10 && ((TextView) rowView(list, 0).findViewById(R.id.number)).getCurrentTextColor() == Color.GRAY);
        rowView(list, 0).performClick();
        // Peeking leaves the queue untouched; null means the tap on the locked row started
        // nothing.
        assertNull(shadowOf(fixes).peekNextStartedActivityForResult());

        fixes.findViewById(R.id.right_img_btn).performClick();
        DegreeFixEditActivity add = openedForResult(fixes, DegreeFixEditActivity.class);
        type(add, R.id.sensor_number, "S13");
        type(add, R.id.temperature_fix_value, "-0.5");
        type(add, R.id.humidity_fix_value, "2");
        assertTrue(saveForResult(fixes, add));
        waitForToast("添加成功");
        waitUntil(() -> rowCount(list) == 10);
        // A new calibration value is stored with status 0, unlike the locked 1, and with humidity
        // 2 as 2.0.
        assertStored(FIXES, "\"no\":\"S13\",\"wdxzvalue\":-0.5,\"sdxzvalue\":2.0,\"status\":\"0\"");

        rowView(list, 1).performClick();
        DegreeFixEditActivity edit = openedForResult(fixes, DegreeFixEditActivity.class);
        assertEquals("S2", text(edit, R.id.sensor_number));
        assertEquals("0.2", text(edit, R.id.temperature_fix_value));
        assertEquals("-2.0", text(edit, R.id.humidity_fix_value));
        type(edit, R.id.temperature_fix_value, "1.5");
        assertTrue(saveForResult(fixes, edit));
        waitForToast("修改成功");
        waitUntil(() -> rowCount(list) == 10 && "温度修正值 : 1.5".equals(shown(list, 1, R.id.temperature_fix_value)));
        assertStored(FIXES, "\"id\":\"" + idOf(stored(FIXES), "no", "S2") + "\",\"no\":\"S2\",\"wdxzvalue\":1.5,\"sdxzvalue\":-2.0");

        swipeDelete(list, 0);
        waitUntil(() -> "传感器编号 : S2".equals(shown(list, 0, R.id.number)));
        assertFalse(stored(FIXES).contains("\"S1\""));
    }

    @Test
    public void deletingARowThenLoadingPage2ShowsEachRowOnce() throws Exception {
        // Each list gets enough rows for two pages before its screen is opened.
        seed(PLACES, 12, "specimenNumNo=P#&specimenNumName=N#");
        seed(TYPES, 10, "specimenTypeNo=T#&specimenTypeName=Type#&specimenPeriod=#");
        seed(FIXES, 12, "no=S#&wdxzvalue=0&sdxzvalue=0");
        assertDeleteThenPage2(PlaceActivity.class, "P2", "P12");
        assertDeleteThenPage2(SpecimenTypeActivity.class, "SJ-70", "T10");
        assertDeleteThenPage2(DegreeFixActivity.class, "S2", "S12");
    }

    /** Deletes the first row of page 1, then scrolls to the end: page 2 arrives and no row is shown twice. */
    static void assertDeleteThenPage2(Class<? extends Activity> screen, String first, String last) throws Exception {
        RecyclerView list = start(screen).findViewById(R.id.recyclerView);
        waitUntil(() -> rowCount(list) == 10);
        // Deleting a row shifts the following rows up one place on the server; the duplicate check
        // at the end shows that page 2 does not bring back the row that moved onto page 1.
        swipeDelete(list, 0);
        // String.valueOf turns the null that shown returns before the row is laid out into text,
        // so endsWith does not throw while polling.
        waitUntil(() -> String.valueOf(shown(list, 0, R.id.number)).endsWith(" : " + first));
        // Asking for the last row's view lays it out, which starts the page 2 load.
        rowView(list, rowCount(list) - 1);
        waitUntil(() -> rowText(list, rowCount(list) - 1, R.id.number).endsWith(" : " + last));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rowCount(list); i++) {
            // The regex drops the label and its ' : ' so rows are compared by value only.
            rows.add(rowText(list, i, R.id.number).replaceAll(".* : ", ""));
        }
        // A LinkedHashSet drops duplicates, so equal sizes mean no value appears twice; on failure
        // the message names the screen and lists the rows.
        assertEquals(screen.getSimpleName() + " " + rows, new LinkedHashSet<>(rows).size(), rows.size());
    }

    @Test
    public void editScreensHintEachEmptyFieldInTurnAndANonNumericValue() {
        // Each edit screen is started empty and checked field by field: places with two fields,
        // specimen types and calibration values with three each.
        assertHints(start(PlaceEditActivity.class), new int[]{R.id.place_number, R.id.place_name},
                new int[]{R.string.place_number_hint, R.string.place_name_hint});
        assertHints(start(SpecimenTypeEditActivity.class), new int[]{R.id.number_edit, R.id.name_edit, R.id.period_edit},
                new int[]{R.string.specimen_type_number_hint, R.string.specimen_type_name_hint, R.string.specimen_maintenance_period_hint});
        assertHints(start(DegreeFixEditActivity.class), new int[]{R.id.sensor_number, R.id.temperature_fix_value, R.id.humidity_fix_value},
                new int[]{R.string.sensor_number_hint, R.string.temperature_degree_fix_hint, R.string.humidity_degree_fix_hint});

        // A lone minus sign passes the empty check but is not a number, so the number-format hint
        // is shown and the screen stays open.
        DegreeFixEditActivity fix = start(DegreeFixEditActivity.class);
        type(fix, R.id.sensor_number, "S1");
        type(fix, R.id.temperature_fix_value, "-");
        type(fix, R.id.humidity_fix_value, "1");
        fix.findViewById(R.id.save).performClick();
        idle();
        assertEquals(fix.getString(R.string.number_format_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(fix.isFinishing());
    }

    /** Saving with fields[i..] empty shows hints[i] and stays; with all filled the screen closes. */
    static void assertHints(Activity edit, int[] fields, int[] hints) {
        // For the place screen, the first save shows place_number_hint. With a number typed, the
        // second save shows place_name_hint, and the third save, with both fields set, closes the
        // screen.
        for (int i = 0; i < fields.length; i++) {
            // Clearing earlier toasts keeps a hint from a previous round from passing as the
            // current one.
            ShadowToast.reset();
            edit.findViewById(R.id.save).performClick();
            idle();
            assertEquals(edit.getString(hints[i]), ShadowToast.getTextOfLatestToast());
            assertFalse(edit.isFinishing());
            type(edit, fields[i], "1");
        }
        edit.findViewById(R.id.save).performClick();
        idle();
        assertTrue(edit.isFinishing());
    }

    /** Scrolling to the last row asks for page 2 once: its rows follow page 1, and scrolling again adds none. */
    static void scrollToEndGetsPage2Once(RecyclerView list, String lastRow) throws Exception {
        // Laying out row 9, the last of page 1, starts the page 2 request that brings the count to
        // 12.
        rowView(list, 9);
        waitUntil(() -> rowCount(list) == 12);
        // Reaching the new last row must not ask again: after idling the count is still 12.
        rowView(list, 11);
        idle();
        assertEquals(12, rowCount(list));
        assertEquals(lastRow, shown(list, 11, R.id.number));
    }

    private void seed(String table, int count, String query) throws Exception {
        for (int i = 1; i <= count; i++) {
            // Each # in the query becomes the row number, so P# gives P1, P2 and so on.
            post("lab/" + table + "/save;JSESSIONID=" + session + "?" + query.replace("#", String.valueOf(i)));
        }
    }

    private void assertStored(String table, String part) throws Exception {
        String rows = stored(table);
        assertTrue(rows, rows.contains(part));
    }

    /** All rows of the table, as the stand-in answers them. */
    private String stored(String table) throws Exception {
        // pageSize=100 is above what any test here stores in one table, so one reply covers the
        // whole table.
        return post("labApp/" + table + "/data;JSESSIONID=" + session + "?pageSize=100");
    }

    static String shown(RecyclerView list, int position, int viewId) {
        View row = rowView(list, position);
        // Returns null instead of failing when the row has no view yet, so it can be polled inside
        // waitUntil.
        return row == null ? null : ((TextView) row.findViewById(viewId)).getText().toString();
    }

    static void idle() {
        // Runs the tasks queued on the main looper, so toasts and finish calls from a click land
        // before the asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
