/*
 * Runs the activation screens under Robolectric and uses post to query the server directly. The
 * first test takes an unregistered device from LoginActivity through AgreementActivity,
 * CollectorActivity and ActivateActivity. It confirms the device now reads as active and can log
 * in, then starts LoginActivity again to see it stay. The other two tests tap each screen's button
 * with missing or wrong input and compare the toast shown with the expected hint.
 */
package com.example.controler;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.example.controler.activity.ActivateActivity;
import com.example.controler.activity.AgreementActivity;
import com.example.controler.activity.CollectorActivity;
import com.example.controler.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A device not yet registered goes through the agreement, the collector and the activation form to log-in. */
public class ActivationTest extends AppTestBase {

    /**
     * The device's ipadId is appended; after activation the answer must hold "status":1, the
     * registered state of ActivateStateResopnse.
     */
    private static final String CHECK_ACTIVE = "labApp/labIpadMag/checkActive?ipadId=";

    @Test
    public void newDeviceIsActivatedAndThenStaysOnLogIn() throws Exception {
        // Before activation, log-in must hand over to the agreement and finish itself.
        LoginActivity login = start(LoginActivity.class);
        opened(login, AgreementActivity.class);
        assertTrue(login.isFinishing());

        AgreementActivity agreement = start(AgreementActivity.class);
        ((CheckBox) agreement.findViewById(R.id.agreement_box)).setChecked(true);
        tap(agreement, R.id.next_step_btn);
        opened(agreement, CollectorActivity.class);

        CollectorActivity collector = start(CollectorActivity.class);
        // This serial must be known but not activated, so the answer carries the user record whose
        // company and project the activation form shows.
        type(collector, R.id.collector, "CJQ-0001");
        tap(collector, R.id.next_btn);
        Intent toActivate = opened(collector, ActivateActivity.class);

        // The captured Intent gives ActivateActivity the Bundle with the Parcelable UserBean.
        ActivateActivity activate = start(ActivateActivity.class, toActivate);
        assertEquals("华东建材检测中心", text(activate, R.id.company_name));
        assertEquals("一号标准养护室", text(activate, R.id.project_name));
        type(activate, R.id.login_password, "secret");
        type(activate, R.id.login_password_confirm, "secret");
        tap(activate, R.id.confirm_modify);
        opened(activate, LoginActivity.class);
        assertTrue(activate.isFinishing());
        assertTrue(post(CHECK_ACTIVE + ipadId()).contains("\"status\":1"));
        assertTrue(logsIn("secret"));

        LoginActivity registered;
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline()); // the answer is in before start() returns
        // The handler is reset in finally because RxJavaPlugins is global; left set, it would
        // change io() for every later test.
        try {
            registered = start(LoginActivity.class);
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // Runs the tasks posted to the main looper, so an answer delivered there is handled before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(registered.isFinishing());
        assertNull(shadowOf(registered).getNextStartedActivity());
    }

    @Test
    public void agreementAndCollectorStopOnTheirHints() throws Exception {
        AgreementActivity agreement = start(AgreementActivity.class);
        // Without the tick, the button only shows the hint.
        tap(agreement, R.id.next_step_btn);
        assertEquals("请先阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(agreement).getNextStartedActivity());
        assertFalse(agreement.isFinishing());

        CollectorActivity collector = start(CollectorActivity.class);
        tap(collector, R.id.next_btn);
        assertEquals(collector.getString(R.string.collector_input_hint), ShadowToast.getTextOfLatestToast());

        // An unknown serial is rejected only after the server answers, so the toast is awaited
        // instead of read at once as at the empty-input step.
        type(collector, R.id.collector, "CJQ-9999");
        tap(collector, R.id.next_btn);
        waitForToast("采集器序列号不存在");
        assertNull(shadowOf(collector).getNextStartedActivity());

        // A collector another tablet has activated sends this one to log-in.
        post("labApp/register/registerUser?ipadId=other&password=pw&cjq=CJQ-0003");
        // Once another tablet has registered this serial, the check reports it activated.
        type(collector, R.id.collector, "CJQ-0003");
        tap(collector, R.id.next_btn);
        opened(collector, LoginActivity.class);
    }

    @Test
    public void activationFormStopsOnItsHints() throws Exception {
        ActivateActivity activate = start(ActivateActivity.class);
        // Each row fills one more field, so each tap stops at the next check in order. The last
        // row's passwords differ only in case, which yields the mismatch hint.
        String[][] steps = {
                {"", "", "", "", activate.getString(R.string.company_name_hint)},
                {"unit", "", "", "", activate.getString(R.string.project_name_hint)},
                {"unit", "room", "", "", activate.getString(R.string.login_password_hint)},
                {"unit", "room", "pw", "", activate.getString(R.string.login_password_confirm_hint)},
                {"unit", "room", "pw", "pW", activate.getString(R.string.login_password_confirm_error_hint)}};
        for (String[] step : steps) {
            type(activate, R.id.company_name, step[0]);
            type(activate, R.id.project_name, step[1]);
            type(activate, R.id.login_password, step[2]);
            type(activate, R.id.login_password_confirm, step[3]);
            tap(activate, R.id.confirm_modify);
            assertEquals(step[4], ShadowToast.getTextOfLatestToast());
        }
        // None of the five taps started another screen.
        assertNull(shadowOf(activate).getNextStartedActivity());
    }
}
