/*
 * Drives the specimen screens under Robolectric and checks each outcome through the backend that
 * post() reaches. logIn runs before every test: it saves a type Q0 with a 0-hour period and two
 * places, A1 and B2, then keeps the ids of Q0 and B2 in fields. The helpers specimen() and cure()
 * build their records from those ids. Tests act on activities, spinners and RecyclerView rows,
 * then read the saved record back with record(). Every request carries the session that logIn
 * stores, so logIn must run before any helper does.
 */
package com.example.controler;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.controler.activity.SpecimenConsigneeActivity;
import com.example.controler.activity.SpecimenConsigneeEditActivity;
import com.example.controler.activity.SpecimenPickUpActivity;
import com.example.controler.activity.SpecimenPickUpActivity1;
import com.example.controler.fragment.SpecimenConsigneeFragment;
import com.example.controler.fragment.SpecimenConsigneedFragment;
import com.example.controler.fragment.SpecimenPickupFragment;
import com.example.controler.fragment.SpecimenPickupedFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Specimens: a new one from the home screen, handing them in to curing, and picking them up. */
public class SpecimenTest extends AppTestBase {

    /**
     * Formatted once, with dots, when the class loads. It is the default pickup time that
     * specimen() sends, so those specimens fall due today.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy.MM.dd").format(new Date());
    /**
     * Session id set by logIn and sent with every request as ";JSESSIONID=".
     */
    private String session;
    /**
     * Id of the Q0 type; a period of 0 lets cured specimens reach the pick-up lists at once.
     */
    private String quickType;
    /**
     * Id of the B2 place; specimen() stores it on every record it saves.
     */
    private String secondPlace;

    @Before
    public void logIn() throws Exception {
        // This must come first, because each URL below needs the session.
        session = activateAndLogIn();
        // A type whose period of 0 hours runs out at once, and two places, as their screens save them.
        post("lab/labDevSpecimenType/save;JSESSIONID=" + session + "?specimenTypeNo=Q0&specimenTypeName=Quick&specimenPeriod=0");
        // A1 is saved before B2, and the place spinner lists them in that order: position 0 is
        // Shelf1 and position 1 is Shelf2.
        post("lab/labDevSpecimenNum/save;JSESSIONID=" + session + "?specimenNumNo=A1&specimenNumName=Shelf1");
        post("lab/labDevSpecimenNum/save;JSESSIONID=" + session + "?specimenNumNo=B2&specimenNumName=Shelf2");
        // The ids are looked up by number in the allData listing, not taken from the save
        // responses.
        secondPlace = idOf(post("labApp/labDevSpecimenNum/allData;JSESSIONID=" + session), "specimenNumNo", "B2");
        quickType = idOf(post("labApp/labDevSpecimenType/allData;JSESSIONID=" + session), "specimenTypeNo", "Q0");
    }

    // ---- New specimen from the home screen

    @Test
    public void newSpecimenFromHomeIsSavedWithTypePlacesDateAndCount() throws Exception {
        // With stayPage set, the screen stays open after a save, which the later
        // assertFalse(isFinishing) checks.
        SpecimenConsigneeEditActivity edit = editScreen(new Intent().putExtra("stayPage", true));
        Spinner types = edit.findViewById(R.id.type_spinner);
        Spinner places = edit.findViewById(R.id.place_spinner);
        TextView period = edit.findViewById(R.id.period);
        TextView place = edit.findViewById(R.id.place);
        // The spinner holds three types: HNT-150 and SJ-70, which are deleted in another test,
        // plus Q0.
        assertEquals("672", period.getText().toString()); // the first type, shown at once
        assertEquals("Shelf1", place.getText().toString());

        // Position 2 is Q0, the last of the three types, so its period of 0 is shown.
        pick(types, 2);
        assertEquals("0", period.getText().toString());
        // Each pick toggles that place in the selection, and the text lists the selection in
        // spinner order. Trace: {Shelf1}, then pick 1 gives "Shelf1,Shelf2", then pick 0 removes
        // Shelf1 and gives "Shelf2".
        pick(places, 1);
        assertEquals("Shelf1,Shelf2", place.getText().toString());
        pick(places, 0);
        assertEquals("Shelf2", place.getText().toString());
        pick(places, 0); // the place shown, picked again, toggles again
        assertEquals("Shelf1,Shelf2", place.getText().toString());
        pick(places, 0);
        assertEquals("Shelf2", place.getText().toString());

        edit.findViewById(R.id.molding_date).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The framework DatePicker takes a 0-based month, so 2 is March, which becomes
        // "2026-03-07" below.
        datePickerIn(dialog.getWindow().getDecorView()).updateDate(2026, 2, 7);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work that the OK click posted to the main looper before the date field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2026-03-07", text(edit, R.id.molding_date));
        ((EditText) edit.findViewById(R.id.serial_number)).setText("YP-9");
        ((EditText) edit.findViewById(R.id.specimen_count)).setText("6");
        edit.findViewById(R.id.save).performClick();

        waitForToast("添加成功");
        assertFalse(edit.isFinishing());
        // record() matches the exact quoted number, so "YP-9" cannot match a longer number.
        String saved = record("YP-9");
        // A new specimen is saved with status 0, the status the hand-in list shows.
        assertTrue(saved.contains("\"specimenStatus\":0"));
        assertTrue(saved.contains("\"specimenModelTime\":\"2026-03-07\""));
        assertTrue(saved.contains("\"specimenCount\":\"6\""));
        assertTrue(saved.contains("\"specimenType\":{\"id\":\"" + quickType + "\""));
        // The record stores the place number B2 as specimenNumName, not the shown name Shelf2.
        assertTrue(saved.contains("\"specimenNumName\":\"B2\""));
    }

    @Test
    public void saveHintsForEmptyNumberAndCountAndForNoPlaces() throws Exception {
        String places = post("labApp/labDevSpecimenNum/allData;JSESSIONID=" + session);
        // Both places are deleted, so the place spinner gets an adapter with no entries and the
        // third check below fails.
        post("lab/labDevSpecimenNum/delete;JSESSIONID=" + session + "?id=" + idOf(places, "specimenNumNo", "A1"));
        post("lab/labDevSpecimenNum/delete;JSESSIONID=" + session + "?id=" + idOf(places, "specimenNumNo", "B2"));
        SpecimenConsigneeEditActivity edit = start(SpecimenConsigneeEditActivity.class, new Intent().putExtra("stayPage", true));
        Spinner types = edit.findViewById(R.id.type_spinner);
        Spinner place = edit.findViewById(R.id.place_spinner);
        // Waits on the adapter rather than the count, because the place list is empty.
        waitUntil(() -> types.getCount() == 3 && place.getAdapter() != null);
        EditText number = edit.findViewById(R.id.serial_number);
        EditText count = edit.findViewById(R.id.specimen_count);

        // The checks run in a fixed order (number, count, place); each field filled in reveals the
        // next hint.
        number.setText("");
        edit.findViewById(R.id.save).performClick();
        waitForToast("请输入样品编号");
        number.setText("YP-5");
        count.setText("");
        edit.findViewById(R.id.save).performClick();
        waitForToast("请输入样品数量");
        count.setText("1");
        edit.findViewById(R.id.save).performClick();
        waitForToast("请选择存放位置");
        // None of the failed saves reached the backend.
        assertEquals("", record("YP-5"));

        String typeList = post("labApp/labDevSpecimenType/allData;JSESSIONID=" + session);
        // These are all three types, so the next screen's type spinner is empty and the type hint
        // appears.
        for (String no : new String[]{"HNT-150", "SJ-70", "Q0"}) {
            post("lab/labDevSpecimenType/delete;JSESSIONID=" + session + "?id=" + idOf(typeList, "specimenTypeNo", no));
        }
        SpecimenConsigneeEditActivity noTypes = start(SpecimenConsigneeEditActivity.class, new Intent().putExtra("stayPage", true));
        Spinner empty = noTypes.findViewById(R.id.type_spinner);
        waitUntil(() -> empty.getAdapter() != null);
        noTypes.findViewById(R.id.save).performClick();
        waitForToast("请选择样品类型");
    }

    // ---- Hand-in

    @Test
    public void handInListsEditsDeletesAndConfirmsIntoCuring() throws Exception {
        specimen("YP-1");
        // Two place ids joined with a comma; saving them on YP-2 makes its edit screen show both
        // names.
        String twoPlaces = idOf(post("labApp/labDevSpecimenNum/allData;JSESSIONID=" + session), "specimenNumNo", "A1") + "," + secondPlace;
        post("lab/labDevSpecimen/save;JSESSIONID=" + session + "?id=" + specimen("YP-2") + "&specimenNum.id=" + twoPlaces);
        specimen("YP-3");
        specimen("YP-4");
        SpecimenConsigneeActivity activity = start(SpecimenConsigneeActivity.class);
        RecyclerView waiting = list(activity, SpecimenConsigneeFragment.class);
        // The four rows appear in the order they were saved.
        waitUntil(() -> rowCount(waiting) == 4);
        assertEquals("样品编号 : YP-1", rowText(waiting, 0, R.id.number));
        assertEquals("待入室(箱)", rowText(waiting, 0, R.id.status));

        // A row tapped opens the edit screen with it; its result is saved by the list.
        rowView(waiting, 1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpecimenConsigneeEditActivity.class.getName(), opened.getComponent().getClassName());
        // Opened without stayPage, so the save below finishes the edit screen.
        SpecimenConsigneeEditActivity edit = editScreen(opened);
        assertEquals("YP-2", ((EditText) edit.findViewById(R.id.serial_number)).getText().toString());
        assertEquals("2026-03-07", text(edit, R.id.molding_date));
        assertEquals("0", text(edit, R.id.period)); // its type
        assertEquals("Shelf1,Shelf2", text(edit, R.id.place)); // its places
        ((EditText) edit.findViewById(R.id.specimen_count)).setText("9");
        edit.findViewById(R.id.save).performClick();
        assertTrue(edit.isFinishing());
        // Robolectric does not deliver the result by itself, so it is handed to the list activity
        // here. The list then saves it and shows its toast.
        shadowOf(activity).receiveResult(opened, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        waitForToast("修改成功");
        assertTrue(record("YP-2").contains("\"specimenCount\":\"9\""));
        // The places the edit screen loaded are saved back unchanged with the new count of 9.
        assertTrue(record("YP-2").contains("\"specimenNum\":{\"id\":\"" + twoPlaces + "\""));
        waitUntil(() -> rowCount(waiting) == 4);

        // A row swiped away is deleted.
        swipeDelete(waiting, 2);
        waitUntil(() -> rowCount(waiting) == 3);
        assertEquals("", record("YP-3"));

        // Rows start selected; one tapped off stays waiting, the others go into curing.
        rowView(waiting, 0).findViewById(R.id.select_img).performClick();
        activity.findViewById(R.id.right_text_btn).performClick();
        waitForToast("确认收件成功");
        waitUntil(() -> rowCount(waiting) == 1);
        assertEquals("样品编号 : YP-1", rowText(waiting, 0, R.id.number));
        assertTrue(record("YP-2").contains("\"specimenStatus\":1"));

        // A fresh activity is started so the curing tab loads the two confirmed specimens.
        RecyclerView curing = list(start(SpecimenConsigneeActivity.class), SpecimenConsigneedFragment.class);
        waitUntil(() -> rowCount(curing) == 2);
        assertEquals("养护中", rowText(curing, 0, R.id.status));

        // Eleven more specimens, N-10 to N-20, so the shared check can work past the first page.
        // Their first and last numbers are passed to it.
        for (int i = 10; i <= 20; i++) {
            specimen("N-" + i);
        }
        SettingsListsTest.assertDeleteThenPage2(SpecimenConsigneeActivity.class, "N-10", "N-20");
    }

    // ---- Pick-up

    @Test
    public void pickUpListsDueSpecimensAndTakesTheSelectedOut() throws Exception {
        // The Q0 period of 0 makes all three due for pick-up as soon as they are cured.
        cure(specimen("YP-1"), specimen("YP-2"), specimen("YP-3"));
        SpecimenPickUpActivity activity = start(SpecimenPickUpActivity.class);
        RecyclerView due = list(activity, SpecimenPickupFragment.class);
        waitUntil(() -> rowCount(due) == 3);
        assertEquals("样品编号 : YP-1", rowText(due, 0, R.id.number));
        assertEquals("待出室(箱)", rowText(due, 0, R.id.status));

        // Rows start selected, so a tap deselects YP-2; only YP-1 and YP-3 are taken out.
        rowView(due, 1).performClick(); // YP-2 tapped off
        activity.findViewById(R.id.right_text_btn).performClick();
        waitForToast("取件成功");
        waitUntil(() -> rowCount(due) == 1);
        assertEquals("样品编号 : YP-2", rowText(due, 0, R.id.number));
        // Status 2 marks a specimen taken out; 1 marks one still curing.
        assertTrue(record("YP-1").contains("\"specimenStatus\":2"));

        // A fresh activity, whose picked-up tab lists the two taken out.
        RecyclerView out = list(start(SpecimenPickUpActivity.class), SpecimenPickupedFragment.class);
        waitUntil(() -> rowCount(out) == 2);
        assertEquals("已出室", rowText(out, 0, R.id.status));
    }

    @Test
    public void pickUpListSendsOnlyTheSelectedAndNothingWhenNoneIs() throws Exception {
        cure(specimen("YP-1"), specimen("YP-2"));
        SpecimenPickUpActivity1 activity = start(SpecimenPickUpActivity1.class);
        RecyclerView due = activity.findViewById(R.id.recyclerView);
        waitUntil(() -> rowCount(due) == 2);

        // Both rows are deselected, so the confirm below sends nothing and shows no toast.
        rowView(due, 0).performClick();
        rowView(due, 1).performClick();
        activity.findViewById(R.id.right_text_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        // Only YP-2 is reselected, so YP-1 stays in curing with status 1.
        rowView(due, 1).performClick();
        activity.findViewById(R.id.right_text_btn).performClick();
        waitForToast("取件成功");
        waitUntil(() -> rowCount(due) == 1);
        assertTrue(record("YP-1").contains("\"specimenStatus\":1"));
        assertTrue(record("YP-2").contains("\"specimenStatus\":2"));
    }

    @Test
    public void pickUpIconTellsExpiredFromAlmostExpiredByPickUpDate() throws Exception {
        // A pickup date in the past gives the expired icon, and today's date gives the
        // almost-expired one.
        cure(specimen("YP-1", "2019.01.01"), specimen("YP-2", TODAY));
        RecyclerView due = start(SpecimenPickUpActivity1.class).findViewById(R.id.recyclerView);
        waitUntil(() -> rowCount(due) == 2);
        assertEquals(R.drawable.ic_expireded, icon(rowView(due, 0)));
        assertEquals(R.drawable.ic_almost_expired, icon(rowView(due, 1)));
    }

    // ---- helpers

    private SpecimenConsigneeEditActivity editScreen(Intent intent) throws Exception {
        // The spinners fill later, so the method waits for 3 types and 2 places before any test
        // reads or picks them.
        SpecimenConsigneeEditActivity edit = start(SpecimenConsigneeEditActivity.class, intent);
        Spinner types = edit.findViewById(R.id.type_spinner);
        Spinner places = edit.findViewById(R.id.place_spinner);
        waitUntil(() -> types.getCount() == 3 && places.getCount() == 2);
        return edit;
    }

    /** Chooses an entry of a spinner as its drop-down does, then lets it lay out. */
    private static void pick(Spinner spinner, int position) {
        // setSelection is followed by idling the main looper so the selection callback has updated
        // the text views before the caller asserts.
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String specimen(String no) throws Exception {
        // Uses today as the pickup date.
        return specimen(no, TODAY);
    }

    /** Saves a specimen waiting to go in, as the new-specimen screen does; returns its id. */
    private String specimen(String no, String pickupTime) throws Exception {
        // Fixed moulding date, a count of 2, status 0, type Q0 and place B2, so every record shows
        // the same period and place.
        post("lab/labDevSpecimen/save;JSESSIONID=" + session + "?ipadId=" + ipadId() + "&specimenNo=" + no
                + "&specimenModelTime=2026-03-07&specimenCount=2&specimenStatus=0&specimenType.id=" + quickType
                + "&specimenNum.id=" + secondPlace + "&specimenNum.specimenNumName=B2&specimenPickupTime=" + pickupTime);
        // A page size of 99 puts every test record on one page, so idOf can find the new one.
        return idOf(post("labApp/labDevSpecimen/receiptList;JSESSIONID=" + session + "?pageSize=99"), "specimenNo", no);
    }

    /** Puts specimens into curing as the hand-in list does; of the quick type, they are due at once. */
    private void cure(String... ids) throws Exception {
        // Takes any number of ids and sends them joined with commas in one status-1 request.
        post("lab/labDevSpecimen/updateStatus;JSESSIONID=" + session + "?specimenStatus=1&ids=" + String.join(",", ids));
    }

    private static int icon(View row) {
        return imageOf(row.findViewById(R.id.status_img));
    }

    /** The list of the activity's fragment of that class. */
    private static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> fragmentClass) {
        // Returns the list of the first fragment of that class; it throws AssertionError when none
        // is attached.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragmentClass.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError(fragmentClass + " not shown");
    }

    /** The stand-in's specimen of that number as JSON text, "" when it has none. */
    private String record(String no) throws Exception {
        // Splitting the JSON text at ',"ipadId":' gives roughly one record per piece. The first
        // piece holding the exact quoted number is returned, and "" signals a deleted or unsaved
        // specimen.
        for (String row : post("labApp/labDevSpecimen/receiptList;JSESSIONID=" + session + "?pageSize=99").split(",\"ipadId\":")) {
            if (row.contains("\"specimenNo\":\"" + no + "\"")) {
                return row;
            }
        }
        return "";
    }
}
