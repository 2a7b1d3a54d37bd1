/*
 * Runs the main screen of a controller app. Setup builds a 120-second dormant timer and one
 * Presenter per server call, sends the app's versionCode through service.update, and asks for the
 * humidity/temperature configuration. When that configuration arrives, its first row is saved to
 * SharedPreferences and its upload rate starts two repeating timers. On each alarm callback, the
 * temperature/humidity timer refreshes the specimen counts and starts or stops the alarm sound. A
 * posted CountTimerBean rebuilds those timers from the saved rate. Touches, onPause and onResume
 * stop or restart the dormant timer, and onDestroy releases the player and both timers.
 */
package com.example.controler.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.controler.MyApplication;
import com.example.controler.R;
import com.example.controler.bean.CountTimerBean;
import com.example.controler.net.ApiManager;
import com.example.controler.net.ControlService;
import com.example.controler.net.Presenter;
import com.example.controler.net.response.HumidityTemperatureConfigResponse;
import com.example.controler.net.response.SpecimenCount2Response;
import com.example.controler.net.response.UpdateResponse;
import com.example.controler.utils.AlarmCountTimer;
import com.example.controler.utils.AlarmListener;
import com.example.controler.utils.DormantTimer;
import com.example.controler.utils.SharedPreferencesUtil;
import com.example.controler.utils.TemperatureAndHumidityCountTimer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    /**
     * MainActivity_ViewBinding assigns these views and nulls them again in unbind, so they are
     * left package-private for it to write.
     */
    TextView humidity;
    TextView temperature;
    ImageView equipmentAlarm;
    TextView pickUpCount;
    TextView pickUpCount1;
    ImageView specimenPickUpImg;
    ImageView specimenConsigneeImg;
    TextView startBtn;
    TextView pauseBtn;
    /**
     * Set in initPresenter; every request in this class is built from it, so it must exist before
     * update() or any loadData call.
     */
    private ControlService service;
    private Presenter startPresenter;
    private Presenter pausePresenter;
    private Presenter specimenCountPresenter;
    private Presenter updatePresenter;
    private Presenter configPresenter;
    /**
     * Created in initTimer; the touch and lifecycle handlers call cancel/start on it with no null
     * check.
     */
    private DormantTimer dormantTimer;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Both stay null until a configuration response with at least one row arrives; initCountTimer
     * replaces them and onDestroy cancels and clears them.
     */
    private TemperatureAndHumidityCountTimer temperatureAndHumidityCountTimer;
    private AlarmCountTimer alarmCountTimer;
    @Override
    protected void initViewAndData() {
        // Order matters: initPresenter must precede update() and the config request, because both
        // use service and the presenters it creates.
        initTimer();
        initPresenter();
        update();
        // The request carries the stored session id and the Android id; its success handler is the
        // only place here that starts the periodic timers on first launch.
        configPresenter.loadData(service.getHumidityTemperatureConfig(SharedPreferencesUtil.readString(this, "jsessionid"), MyApplication.getInstance().getAndroidId()), this);
    }

    private void update() {
        try {
            PackageManager manager = this.getPackageManager();
            // Looks up this app's own package with no flags; if that lookup throws, the exception
            // is only printed and no update request is sent.
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            // The versionCode goes out as a decimal string, e.g. 12 becomes "12".
            updatePresenter.loadData(service.update(String.valueOf(info.versionCode)), this);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void initPresenter() {
        service = ApiManager.getInstance().getService(this);
        // Start and pause only toast on success; the button states were already switched in
        // onViewClicked before the request.
        startPresenter = new Presenter() {
            @Override
            public void requestSuccess(Object response) {
                showToast(R.string.start_equipment_success_hint);
            }
        };

        pausePresenter = new Presenter() {
            @Override
            public void requestSuccess(Object response) {
                showToast(R.string.pause_equipment_success_hint);
            }
        };

        specimenCountPresenter = new Presenter<SpecimenCount2Response>() {
            @Override
            public void requestSuccess(SpecimenCount2Response response) {
                // parse() must run before getValue1/getValue2 are read. Each count is shown in
                // parentheses, e.g. 3 becomes "(3)".
                response.parse();
                pickUpCount.setText(String.format("(%d)", response.getValue1()));
                pickUpCount1.setText(String.format("(%d)", response.getValue2()));
                // A positive count swaps in the warning drawable and makes it blink (index 1 for
                // pick-up, 2 for consignee); zero clears the animation and restores the normal
                // drawable.
                if (response.getValue1() > 0) {
                    specimenPickUpImg.setImageResource(R.drawable.bg_homepage_warning_btn);
                    glintForStatus(specimenPickUpImg, 1, 1);
                } else {
                    specimenPickUpImg.clearAnimation();
                    specimenPickUpImg.setImageResource(R.drawable.bg_homepage_btn);
                }
                if (response.getValue2() > 0) {
                    specimenConsigneeImg.setImageResource(R.drawable.bg_homepage_warning_btn);
                    glintForStatus(specimenConsigneeImg, 2, 1);
                } else {
                    specimenConsigneeImg.clearAnimation();
                    specimenConsigneeImg.setImageResource(R.drawable.bg_homepage_btn);
                }
            }
        };
        updatePresenter = new Presenter<UpdateResponse>() {
            @Override
            public void requestSuccess(UpdateResponse response) {

            }
        };
        configPresenter = new Presenter<HumidityTemperatureConfigResponse>() {
            @Override
            public void requestSuccess(HumidityTemperatureConfigResponse response) {
                // Only the first row is used; a null or empty list leaves the stored values and
                // the running timers untouched.
                List<HumidityTemperatureConfigResponse.RowsBean> rows = response.getRows();
                if (rows != null && !rows.isEmpty()) {
                    HumidityTemperatureConfigResponse.RowsBean rowsBean = rows.get(0);
                    // The getters do not map in order: upper limits come from getFloatValue2 and
                    // getFloatValue4, lower limits from getFloatValue and getFloatValue3.
                    SharedPreferencesUtil.write(MyApplication.getInstance(), "temperature_value", rowsBean.getThValue());
                    SharedPreferencesUtil.write(MyApplication.getInstance(), "temperature_upper_limit", rowsBean.getFloatValue2());
                    SharedPreferencesUtil.write(MyApplication.getInstance(), "temperature_lower_limit", rowsBean.getFloatValue());
                    SharedPreferencesUtil.write(MyApplication.getInstance(), "humidity_value", rowsBean.getThValue2());
                    SharedPreferencesUtil.write(MyApplication.getInstance(), "humidity_upper_limit", rowsBean.getFloatValue4());
                    SharedPreferencesUtil.write(MyApplication.getInstance(), "humidity_lower_limit", rowsBean.getFloatValue3());
                    SharedPreferencesUtil.write(MyApplication.getInstance(), "config_upload_rate", rowsBean.getUploadrate());
                    SharedPreferencesUtil.write(MyApplication.getInstance(), "config_acquisition_time", rowsBean.getUploadtime());
                    // The cast drops any fraction of the upload rate, e.g. 2.9 gives 2 seconds,
                    // whereas onMessageEvent rounds the saved value to 3.
                    initCountTimer((int) rowsBean.getUploadrate());
                }
            }
        };
    }

    /**
     * Both timers run for Long.MAX_VALUE ms, so in practice they never finish and only tick every
     * uploadTime seconds. For example, 5 gives a 5000 ms interval. The product is an int, so
     * values above about 2.1 million seconds overflow. Calling this again cancels the timers it
     * replaces.
     */
    private void initCountTimer(int uploadTime) {
        // Cancelling first keeps the old and new timers from ticking side by side when this runs
        // again.
        if (temperatureAndHumidityCountTimer != null) {
            temperatureAndHumidityCountTimer.cancel();
        }
        if (alarmCountTimer != null) {
            alarmCountTimer.cancel();
        }
        long millisInFuture = Long.MAX_VALUE;
        long countDownInterval = uploadTime * 1000;
        temperatureAndHumidityCountTimer = new TemperatureAndHumidityCountTimer(millisInFuture, countDownInterval, this, temperature, humidity);
        temperatureAndHumidityCountTimer.setAlarmListener(new AlarmListener() {
            @Override
            public void playAlarm(boolean isAlarm) {
                // Every alarm callback refreshes the specimen counts, whether or not isAlarm is
                // set.
                specimenCountPresenter.loadData(service.specimenExpireCount2(SharedPreferencesUtil.readString(MainActivity.this, "jsessionid"), MyApplication.getInstance().getAndroidId()), MainActivity.this);
                // The previous player is released before playAlarmVoice starts a new clip; without
                // an alarm, the player is only released.
                if (isAlarm) {
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    playAlarmVoice();
                } else {
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                }
            }
        });
        temperatureAndHumidityCountTimer.start();
        // The alarm timer uses the same interval and drives the equipmentAlarm image.
        alarmCountTimer = new AlarmCountTimer(millisInFuture, countDownInterval, this, equipmentAlarm);
        alarmCountTimer.start();
    }

    /**
     * 计时开始操作
     */
    private void timeStart() {
        // Posting to the main looper makes the timer start on the UI thread.
        new Handler(getMainLooper()).post(new Runnable() {
            public void run() {
                dormantTimer.start();
            }
        });
    }

    /**
     * 初始化计时
     */
    private void initTimer() {
        // 120000 ms in total, ticking every 1000 ms.
        dormantTimer = new DormantTimer(120 * 1000, 1000, this);
    }

    /**
     * 触摸时取消休眠计时，抬起时重新开始
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // ACTION_CANCEL is not ACTION_UP either, so a gesture that ends in a cancel leaves the
        // timer stopped until the next finger lift.
        if (ev.getAction() != MotionEvent.ACTION_UP) {
            /** 取消休眠计时 */
            dormantTimer.cancel();
        } else {
            dormantTimer.start();
        }
        // The event is still dispatched, so views below receive their clicks as usual.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 暂停时取消休眠计时
     */
    @Override
    protected void onPause() {
        super.onPause();
        dormantTimer.cancel();
    }

    /**
     * 恢复时开始休眠计时
     */
    @Override
    protected void onResume() {
        super.onResume();
        timeStart();
    }


    /**
     * Dispatches on the clicked view's id; humidity and temperature open the same screen, and only
     * specimen_add passes an extra (stayPage = true).
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.specimen_number_layout:
                readyGo(PlaceActivity.class);
                break;
            case R.id.specimen_pick_up_layout:
                readyGo(SpecimenPickUpActivity.class);
                break;
            case R.id.specimen_consignee_layout:
                readyGo(SpecimenConsigneeActivity.class);
                break;
            case R.id.specimen_add_layout:
                Bundle bundle = new Bundle();
                bundle.putBoolean("stayPage", true);
                readyGo(SpecimenConsigneeEditActivity.class, bundle);
                break;
            case R.id.specimen_type_layout:
                readyGo(SpecimenTypeActivity.class);
                break;
            case R.id.degree_setting_layout:
                readyGo(HumidityTemperatureEditActivity.class);
                break;
            case R.id.start_btn:
                // Start and pause flip each other's enabled state and text colour before the
                // request is sent, and neither is rolled back if it fails.
                startBtn.setEnabled(false);
                pauseBtn.setEnabled(true);
                startBtn.setTextColor(Color.GRAY);
                pauseBtn.setTextColor(getResources().getColor(R.color.homepage_module_start_btn_text_color));
                startPresenter.loadData(service.startEquipment(SharedPreferencesUtil.readString(this, "jsessionid"), MyApplication.getInstance().getAndroidId()), this);
                break;
            case R.id.pause_btn:
                startBtn.setEnabled(true);
                pauseBtn.setEnabled(false);
                startBtn.setTextColor(getResources().getColor(R.color.homepage_module_start_btn_text_color));
                pauseBtn.setTextColor(Color.GRAY);
                pausePresenter.loadData(service.pauseEquipment(SharedPreferencesUtil.readString(this, "jsessionid"), MyApplication.getInstance().getAndroidId()), this);
                break;
            case R.id.system_service_layout:
                readyGo(SystemServiceActivity.class);
                break;
            case R.id.system_setting_layout:
                readyGo(SettingActivity.class);
                break;
            case R.id.monitoring_record_layout:
                readyGo(MonitoringRecordActivity.class);
                break;
            case R.id.standby_lock_layout:
                readyGo(DormantActivity.class);
                break;
            case R.id.humidity:
            case R.id.temperature:
                readyGo(TemperatureActivity.class);
                break;
            case R.id.equipment_alarm:
                readyGo(AlarmActivity.class);
                break;
            default:
                break;
        }
    }

    private Map<Integer, AlphaAnimation> alphaAnimationMap = new HashMap<>();

    /**
     * Starts an endless 1-second fade between 30% and full opacity that reverses each cycle, and
     * fill-after keeps the last alpha. A glintCount of 0 or above 2 clears it at once, so the
     * callers' value of 1 keeps it blinking.
     */
    private void glintForStatus(ImageView view, int index, int glintCount) {
        if (!alphaAnimationMap.containsKey(index)) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f, 1f);
            alphaAnimation.setDuration(1000);
            alphaAnimation.setRepeatCount(Animation.INFINITE);
            alphaAnimation.setRepeatMode(Animation.REVERSE);
            alphaAnimation.setFillAfter(true);
            view.setAnimation(alphaAnimation);
            alphaAnimation.start();
        } else {
            AlphaAnimation alphaAnimation = alphaAnimationMap.get(index);
        }
        if (glintCount == 0 || glintCount > 2) {
            view.clearAnimation();
        }
    }

    /**
     * The same fade as glintForStatus, but without fill-after and without the glintCount check.
     */
    private void glint(ImageView view) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f, 1f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        view.setAnimation(alphaAnimation);
        alphaAnimation.start();
    }

    /**
     * Trace from 0: one alarm call plays the clip, and its completion chains the next call, giving
     * three plays at counts 0, 1 and 2. The fourth chained call only moves the count to 4. Later
     * calls count up until the call that finds 300 resets the count to 0, and the call after that
     * plays again.
     */
    private int alarmCount = 0;
    private int alarmMaxCount = 2;
    private int alarmDelayCount = 300;
    private MediaPlayer mediaPlayer;

    private void playAlarmVoice() {
        if (alarmCount >= alarmDelayCount) {
            alarmCount = 0;
            return;
        } else {
            if (alarmCount <= alarmMaxCount) {
                alarmCount++;
                mediaPlayer = MediaPlayer.create(this, R.raw.alarm);
                mediaPlayer.start();
                // When a clip finishes, it is released and playAlarmVoice runs again; this drives
                // the chain of plays described above.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mediaPlayer.release();
                        playAlarmVoice();
                    }
                });
            } else {
                alarmCount++;
            }
        }
    }

    /**
     * Delivered on the main thread, so the timers can bind to views. It rebuilds them from the
     * saved upload rate, rounded to whole seconds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CountTimerBean countTimerBean) {
        initCountTimer(Math.round(SharedPreferencesUtil.readFloat(MyApplication.getInstance(), "config_upload_rate")));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The subscription lives from the first onStart until onDestroy, so an event posted while
        // another screen covers this one is received too.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the single registration made in onStart.
        EventBus.getDefault().unregister(this);
        // The player and both timers are released here so that nothing keeps ticking or playing
        // after the screen is gone.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (alarmCountTimer != null) {
            alarmCountTimer.cancel();
            alarmCountTimer = null;
        }
        if (temperatureAndHumidityCountTimer != null) {
            temperatureAndHumidityCountTimer.cancel();
            temperatureAndHumidityCountTimer = null;
        }
    }
}
