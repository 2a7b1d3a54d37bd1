/*
 * Covers the settings menu and its screens. Each menu row opens its screen, and a password change
 * takes effect for the next log-in. The change form stops on each missing or mismatched field and
 * on a wrong old password. Supplementary information is saved and read back on a fresh screen, and
 * About shows the version and factory number. Tests that talk to the server first call
 * activateAndLogIn so their requests carry a session.
 */
package com.example.controler;

import com.example.controler.activity.AboutActivity;
import com.example.controler.activity.DegreeFixActivity;
import com.example.controler.activity.InformationSupplementActivity;
import com.example.controler.activity.ModifyPasswordActivity;
import com.example.controler.activity.SettingActivity;
import com.example.controler.activity.SystemServiceActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The settings menu and its screens. */
public class SettingsTest extends AppTestBase {

    @Test
    public void settingRowsOpenTheirScreens() throws Exception {
        // This test never logs in, since it only checks which screen each row starts.
        SettingActivity settings = start(SettingActivity.class);
        tap(settings, R.id.degree_fix);
        opened(settings, DegreeFixActivity.class);
        tap(settings, R.id.modify_password);
        opened(settings, ModifyPasswordActivity.class);
        tap(settings, R.id.information_supplement);
        opened(settings, InformationSupplementActivity.class);
        tap(settings, R.id.about_system);
        opened(settings, AboutActivity.class);

        // The toolbar title is read through the activity's mTitle field.
        assertEquals("系统维护", start(SystemServiceActivity.class).mTitle.getText().toString());
    }

    @Test
    public void changedPasswordLogsIn() throws Exception {
        activateAndLogIn();
        ModifyPasswordActivity modify = start(ModifyPasswordActivity.class);
        type(modify, R.id.old_password, "pw");
        type(modify, R.id.new_password, "new");
        type(modify, R.id.confirm_password, "new");
        tap(modify, R.id.confirm_modify);

        // Waits for the screen to close before reading the toast and trying both passwords against
        // the server.
        waitUntil(modify::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(logsIn("new"));
        assertFalse(logsIn("pw"));
    }

    @Test
    public void passwordChangeStopsOnHintsAndOnAWrongOldPassword() throws Exception {
        activateAndLogIn();
        ModifyPasswordActivity modify = start(ModifyPasswordActivity.class);
        // Each step fills the three fields and expects the toast for the first problem: empty old,
        // empty new, empty confirm, then a confirm that differs only in case.
        String[][] steps = {
                {"", "", "", modify.getString(R.string.old_password_hint)},
                {"pw", "", "", modify.getString(R.string.new_password_hint)},
                {"pw", "new", "", modify.getString(R.string.confirm_password)},
                {"pw", "new", "New", modify.getString(R.string.login_password_confirm_error_hint)}};
        for (String[] step : steps) {
            type(modify, R.id.old_password, step[0]);
            type(modify, R.id.new_password, step[1]);
            type(modify, R.id.confirm_password, step[2]);
            tap(modify, R.id.confirm_modify);
            // These hints are read at once without waiting, as no server reply is involved.
            assertEquals(step[3], ShadowToast.getTextOfLatestToast());
        }

        // The new field still holds new from the last step, so only the old password is wrong
        // here, and the server refuses it.
        type(modify, R.id.old_password, "wrong");
        type(modify, R.id.confirm_password, "new");
        tap(modify, R.id.confirm_modify);
        waitForToast("原密码错误");
        assertFalse(modify.isFinishing());
        // The original password still logs in, so the refused change altered nothing.
        assertTrue(logsIn("pw"));
    }

    @Test
    public void supplementedInformationIsSavedAndReadBack() throws Exception {
        activateAndLogIn();
        InformationSupplementActivity info = start(InformationSupplementActivity.class);
        // The form is filled from the server on open; waiting for the company name shows that the
        // load has arrived.
        waitUntil(() -> text(info, R.id.company_name).equals("unit"));
        assertEquals("room", text(info, R.id.project_name));

        type(info, R.id.project_name, "二号养护室");
        type(info, R.id.address, "江北路 1 号");
        type(info, R.id.maintenance_room_principal, "王工");
        type(info, R.id.principal_phone, "13800000000");
        tap(info, R.id.confirm_modify);
        waitUntil(info::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        InformationSupplementActivity again = start(InformationSupplementActivity.class);
        // A second screen reads everything back, and the phone field, the last one typed, is the
        // one waited on.
        waitUntil(() -> text(again, R.id.principal_phone).equals("13800000000"));
        assertEquals("unit", text(again, R.id.company_name));
        assertEquals("二号养护室", text(again, R.id.project_name));
        assertEquals("江北路 1 号", text(again, R.id.address));
        assertEquals("王工", text(again, R.id.maintenance_room_principal));
    }

    @Test
    public void aboutShowsVersionAndFactoryNumber() throws Exception {
        activateAndLogIn();
        AboutActivity about = start(AboutActivity.class);
        assertEquals("1.0", text(about, R.id.version_name));
        // The factory number is waited for because it arrives from the server, while the version
        // name was checked at once.
        waitUntil(() -> text(about, R.id.factory_number).equals("CJQ-0001"));
    }
}
