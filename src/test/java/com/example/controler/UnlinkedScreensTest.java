/*
 * Starts each screen directly by class, acting as its caller would, and checks lists, swipe
 * deletion, editing, searching and selection for pick-up. The equipment and search tests log in
 * and seed records through post(). The equipment-type and overdue tests check rows present with no
 * setup. Shared helpers from SettingsListsTest read shown text, type into fields, idle the looper
 * and check hints.
 */
package com.example.controler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.controler.activity.EquipmentMaintenanceActivity;
import com.example.controler.activity.EquipmentMaintenanceEditActivity;
import com.example.controler.activity.EquipmentTypeActivity;
import com.example.controler.activity.EquipmentTypeEditActivity;
import com.example.controler.activity.SpecimenOverTimeActivity;
import com.example.controler.activity.SpecimenSearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.example.controler.SettingsListsTest.assertHints;
import static com.example.controler.SettingsListsTest.idle;
import static com.example.controler.SettingsListsTest.shown;
import static com.example.controler.SettingsListsTest.text;
import static com.example.controler.SettingsListsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens that no other screen opens, started by Intent as a caller would. */
public class UnlinkedScreensTest extends AppTestBase {

    @Test
    public void equipmentIsListedDeletedAndARowOpensThisDevicesRecord() throws Exception {
        String session = activateAndLogIn();
        EquipmentMaintenanceActivity equipment = start(EquipmentMaintenanceActivity.class);
        RecyclerView list = equipment.findViewById(R.id.recyclerView);
        // Nine equipment rows exist before anything is added.
        waitUntil(() -> rowCount(list) == 9);
        assertEquals("设备名称 : 1号温度计", shown(list, 0, R.id.name));
        assertEquals("设备编号 : WD-01", shown(list, 0, R.id.number));
        assertEquals("设备类型 : 温度计", shown(list, 0, R.id.type));
        assertEquals("修正值 : 0", shown(list, 0, R.id.fixValue));

        // Deletes WD-01; the next row moves up, and the backend listing no longer contains it.
        swipeDelete(list, 0);
        waitUntil(() -> "设备编号 : WD-02".equals(shown(list, 0, R.id.number)));
        assertEquals(8, rowCount(list));
        assertFalse(post("labApp/labDevInfo/data;JSESSIONID=" + session + "?pageSize=100").contains("WD-01"));

        // After the deletion, row 0 holds WD-02. The tap opens the edit screen for a result.
        rowView(list, 0).performClick();
        EquipmentMaintenanceEditActivity record = openedForResult(equipment, EquipmentMaintenanceEditActivity.class);
        waitUntil(() -> text(record, R.id.devno_edit).equals("CJQ-0001"));
        assertEquals("BYS-40B", text(record, R.id.devtype_edit));
        assertEquals("room", text(record, R.id.devname_edit));
        // The fix-value field shows this device's ipadId().
        assertEquals(ipadId(), text(record, R.id.xzvalue_edit));

        for (int i = 1; i <= 4; i++) {
            // Four more devices, E-1 to E-4, so the shared check can page past the first screen.
            // "SD-01" and "E-4" are passed as its first and last numbers.
            post("lab/labDevInfo/save;JSESSIONID=" + session + "?devNo=E-" + i + "&devName=E" + i + "&devtype.id=1");
        }
        SettingsListsTest.assertDeleteThenPage2(EquipmentMaintenanceActivity.class, "SD-01", "E-4");
    }

    @Test
    public void equipmentTypesShowTheirEightRowsOnceAndATypedTypeIsAddedAtTheEnd() throws Exception {
        EquipmentTypeActivity types = start(EquipmentTypeActivity.class);
        RecyclerView list = types.findViewById(R.id.recyclerView);
        // The eight rows are there at once, with no wait.
        assertEquals(8, rowCount(list));
        pullToRefresh(types);
        idle();
        // After a refresh the list still holds eight rows, not sixteen.
        assertEquals(8, rowCount(list));
        assertEquals("设备类型编号 : wdj-2019012-0000526", shown(list, 0, R.id.number));
        assertEquals("设备类型名称 : 照明", shown(list, 7, R.id.name));

        types.findViewById(R.id.right_img_btn).performClick();
        EquipmentTypeEditActivity add = openedForResult(types, EquipmentTypeEditActivity.class);
        type(add, R.id.number, "gz-01");
        type(add, R.id.name, "光照");
        // The saved type is appended, so it becomes row 8 of 9.
        assertTrue(saveForResult(types, add));
        assertEquals(9, rowCount(list));
        assertEquals("设备类型编号 : gz-01", shown(list, 8, R.id.number));
        assertEquals("设备类型名称 : 光照", shown(list, 8, R.id.name));

        // A fresh edit screen, on which both fields should show their hint strings.
        assertHints(start(EquipmentTypeEditActivity.class), new int[]{R.id.number, R.id.name},
                new int[]{R.string.equipment_type_number_hint, R.string.equipment_type_name_hint});
    }

    @Test
    public void specimenSearchListsTheNumbersContainingTheTextAndANewSearchReplacesThem() throws Exception {
        String session = activateAndLogIn();
        // Twelve numbers, A-101 to A-112, all of which contain "A-1".
        for (int i = 1; i <= 12; i++) {
            post("lab/labDevSpecimen/save;JSESSIONID=" + session + "?specimenNo=A-" + (100 + i) + "&specimenNum.specimenNumName=R1");
        }
        post("lab/labDevSpecimen/save;JSESSIONID=" + session + "?specimenNo=B-7&specimenNum.specimenNumName=R2");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (String pickup : new String[]{"2019-01-01", today, "2099-01-01"}) {
            // "%20" encodes the space between date and time in the URL; the numbers embed the
            // dates.
            post("lab/labDevSpecimen/save;JSESSIONID=" + session + "?specimenNo=D-" + pickup + "&specimenPickupTime=" + pickup + "%2008:00:00");
        }
        SpecimenSearchActivity search = start(SpecimenSearchActivity.class);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        View searchButton = search.findViewById(R.id.right_img_btn);
        assertTrue(searchButton.isShown());

        // With empty search text, a hint toast is shown and no rows are loaded.
        searchButton.performClick();
        idle();
        assertEquals(search.getString(R.string.specimen_search_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(0, rowCount(list));

        type(search, R.id.search_edit, "B");
        searchButton.performClick();
        // Only B-7 contains "B"; the other numbers use A and D.
        waitUntil(() -> "样品编号 : B-7".equals(shown(list, 0, R.id.number)));
        assertEquals(1, rowCount(list));
        assertEquals("存放位置 : R2", shown(list, 0, R.id.place));

        type(search, R.id.search_edit, "A-1");
        searchButton.performClick();
        waitUntil(() -> "样品编号 : A-101".equals(shown(list, 0, R.id.number)));
        // Binding row 9 reaches the far end of the first results, which lets the list load more
        // until all 12 matches show.
        rowView(list, 9);
        waitUntil(() -> rowCount(list) == 12);
        assertEquals("样品编号 : A-112", shown(list, 11, R.id.number));

        // Pickup date before, on and after today.
        type(search, R.id.search_edit, "D-");
        searchButton.performClick();
        waitUntil(() -> rowCount(list) == 3);
        // Rows follow the save order: past is expired, today is almost expired, future is
        // unexpired.
        assertEquals(R.drawable.ic_expireded, imageOf(rowView(list, 0).findViewById(R.id.status_img)));
        assertEquals(R.drawable.ic_almost_expired, imageOf(rowView(list, 1).findViewById(R.id.status_img)));
        assertEquals(R.drawable.ic_unexpired, imageOf(rowView(list, 2).findViewById(R.id.status_img)));

        type(search, R.id.search_edit, "C");
        searchButton.performClick();
        // "C" matches no number, so the earlier rows are cleared, not kept.
        waitUntil(() -> rowCount(list) == 0 && rowView(list, 0) == null);
    }

    @Test
    public void overdueSpecimensToggleOnTapAndPickUpTakesTheSelectedOnes() throws Exception {
        SpecimenOverTimeActivity overdue = start(SpecimenOverTimeActivity.class);
        RecyclerView list = overdue.findViewById(R.id.recyclerView);
        assertEquals(5, rowCount(list));
        assertEquals("样品编号 : sj-2019012-0000431", shown(list, 0, R.id.number));
        assertEquals("样品编号 : sj-2019012-0000653", shown(list, 1, R.id.number));
        assertEquals("养护周期 : 28", shown(list, 0, R.id.period));
        assertEquals("存放位置 : A1架", shown(list, 0, R.id.place));
        // Every row starts selected.
        assertEquals(R.drawable.ic_selected, image(list, 0, R.id.select_img));
        assertEquals(R.drawable.ic_expireded, image(list, 0, R.id.status_img));

        // Rows 0 and 2 are deselected, leaving 1, 3 and 4 selected.
        rowView(list, 0).performClick();
        rowView(list, 2).performClick();
        assertEquals(R.drawable.ic_normal, image(list, 0, R.id.select_img));
        assertEquals(R.drawable.ic_selected, image(list, 1, R.id.select_img));
        assertEquals(R.drawable.ic_normal, image(list, 2, R.id.select_img));

        TextView pickUp = overdue.findViewById(R.id.right_text_btn);
        assertEquals("取件", pickUp.getText().toString());
        // The three selected rows are removed: 5 - 3 = 2, leaving the former rows 0 and 2.
        pickUp.performClick();
        idle();
        assertEquals(2, rowCount(list));
        assertEquals("样品编号 : sj-2019012-0000431", shown(list, 0, R.id.number));
        assertEquals("样品编号 : sj-2019012-0000321", shown(list, 1, R.id.number));
        // The remaining rows keep their deselected state until tapped again.
        rowView(list, 1).performClick();
        assertEquals(R.drawable.ic_selected, image(list, 1, R.id.select_img));
        assertEquals(R.drawable.ic_normal, image(list, 0, R.id.select_img));
    }

    private static int image(RecyclerView list, int position, int viewId) {
        // Reads the drawable of the given view in the row at that position.
        return imageOf(rowView(list, position).findViewById(viewId));
    }
}
