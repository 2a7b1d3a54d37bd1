package com.example.controler;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.controler.activity.MainActivity;
import com.example.controler.utils.SharedPreferencesUtil;
import com.example.labserver.LabServer;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against one in-process LabServer, reset before each test; the app
 * reaches it through the controler.baseUrl setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static LabServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = LabServer.start(0);
            System.setProperty("controler.baseUrl", "http://127.0.0.1:" + server.port() + "/lab/a/");
        }
    }

    @Before
    public void resetServer() throws Exception {
        server.reset();
        ShadowToast.reset();
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Screens of earlier tests stay subscribed to the default bus, and a tap debounce left
        // pending when a test ended would swallow every later tap: both start afresh.
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Lets answers still on their way land in this test: posted after it, they would run in the next test's set-up. */
    @After
    public void drainAnswers() throws Exception {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void setStatic(Class<?> owner, String field, Object value) throws Exception {
        Field declared = owner.getDeclaredField(field);
        declared.setAccessible(true);
        declared.set(null, value);
    }

    /** The device id the app sends: Build.SERIAL under Robolectric. */
    protected static String ipadId() {
        return MyApplication.getInstance().getAndroidId();
    }

    /** POSTs to the stand-in as another client would (the room's feed, or a step done elsewhere). */
    protected static String post(String pathAndQuery) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/lab/a/" + pathAndQuery).openConnection();
        connection.setRequestMethod("POST");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
            StringBuilder body = new StringBuilder();
            for (String line; (line = reader.readLine()) != null; ) {
                body.append(line);
            }
            return body.toString();
        }
    }

    /** The id of the record in an answer of the stand-in with that key and value. */
    protected static String idOf(String json, String key, String value) {
        Matcher m = Pattern.compile("\\{\"id\":\"(\\d+)\"[^{}]*\"" + key + "\":\"" + Pattern.quote(value) + "\"").matcher(json);
        assertTrue(key + "=" + value + " not in " + json, m.find());
        return m.group(1);
    }

    /** Registers this device with collector CJQ-0001 and password "pw", logs in and stores the session as log-in does. */
    protected static String activateAndLogIn() throws Exception {
        post("labApp/register/registerUser?ipadId=" + ipadId() + "&unitName=unit&projectName=room&password=pw&cjq=CJQ-0001");
        Matcher matcher = Pattern.compile("\"jsessionid\":\"([^\"]+)\"").matcher(post("login?username=" + ipadId() + "&password=pw&mobileLogin=true"));
        if (!matcher.find()) {
            fail("log-in refused");
        }
        SharedPreferencesUtil.write(MyApplication.getInstance(), "jsessionid", matcher.group(1));
        return matcher.group(1);
    }

    /** Runs the main looper until the condition holds: answers of the stand-in arrive from another thread. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    protected static void waitForToast(String text) throws Exception {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static <T extends Activity> T start(Class<T> activityClass) {
        return Robolectric.buildActivity(activityClass).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** The activity that the given one started last, or fails. */
    protected static Class<?> started(Activity activity) {
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        if (intent == null) {
            fail("no activity started");
        }
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static int rowCount(RecyclerView recyclerView) {
        return recyclerView.getAdapter().getItemCount();
    }

    /** Text of a view in a row that is laid out on screen. */
    protected static String rowText(RecyclerView recyclerView, int position, int viewId) {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(viewId)).getText().toString();
    }

    /** Waits until the activity has started another, takes that intent off the queue and checks its class. */
    protected static Intent opened(Activity activity, Class<?> expected) throws Exception {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps the view, then runs the main looper: ButterKnife's debounced buttons take the next tap only after that. */
    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the stand-in lets this device log in with the password. */
    protected static boolean logsIn(String password) throws Exception {
        return post("login?username=" + ipadId() + "&password=" + password).matches(".*\"jsessionid\":\"[0-9A-F]+\".*");
    }

    /** Types into the text field, replacing what it holds. */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Starts the home screen and waits until it has stored the room's config (limits, upload rate) from the stand-in. */
    protected static ActivityController<MainActivity> startHome() throws Exception {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> SharedPreferencesUtil.readFloat(MyApplication.getInstance(), "config_upload_rate") > 0);
        return home;
    }

    /** Resource id of the drawable an ImageView shows. */
    protected static int imageOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static {
        // Spinners tell their listener of a selection at layout, with the selected view, as on a
        // device; Robolectric's default tells it at once with a null view, then again at layout.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    // ---- List screens: rows, swipe menus, pull to refresh, edit screens opened for a result ----

    /** The row view at position, scrolled into view (inside its swipe menu layout, if any): what a tap hits; null if none. */
    protected static View rowView(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // one frame: the list lays out
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return null; // the list has no such row (any more)
        }
        View content = holder.itemView.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_content);
        return content == null ? holder.itemView : ((ViewGroup) content).getChildAt(0);
    }

    /** Opens the row's right swipe menu and taps its first button (delete). */
    protected static void swipeDelete(RecyclerView list, int position) {
        rowView(list, position);
        ((SwipeMenuRecyclerView) list).smoothOpenRightMenu(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        item.computeScroll(); // as the next frame's draw does: the menu ends open
        ((ViewGroup) item.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_right)).getChildAt(0).performClick();
    }

    /** Calls the listener the screen set on its SwipeRefreshLayout, as pulling the list down does. */
    protected static void pullToRefresh(Activity activity) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.refresh_layout))).onRefresh();
    }

    /** Starts, with its intent, the screen that from asked last to open for a result; fails if it is another. */
    protected static <T extends Activity> T openedForResult(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** Taps the edit screen's save button; if that finished it, hands its result back to from. */
    protected static boolean saveForResult(Activity from, Activity edit) {
        edit.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ends ButterKnife's debounce, so the next tap counts
        if (!edit.isFinishing()) {
            return false;
        }
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).receiveResult(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        return true;
    }

    /** The framework DatePicker inside a view, e.g. the date dialog's window; null if none. */
    protected static DatePicker datePickerIn(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            DatePicker found = datePickerIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
