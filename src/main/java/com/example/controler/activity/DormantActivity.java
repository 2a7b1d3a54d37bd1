/*
 * An idle screen that shows temperature and humidity, colours five equipment buttons and two
 * specimen buttons by status, blinks warnings and sounds an alarm. It leaves for LoginActivity on
 * any touch release or back press. initTimer builds a TemperatureAndHumidityCountTimer with the
 * configured upload interval and the two text views. Each call of the timer's AlarmListener fires
 * two server requests, whose presenters restyle the images, and starts or stops the looping alarm
 * sound. A CountTimerBean event on EventBus, received only between onStart and onStop, rebuilds
 * the timer so that a changed interval takes effect, and onDestroy cancels it.
 */
package com.example.controler.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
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
import com.example.controler.net.response.AlarmData2Response;
import com.example.controler.net.response.SpecimenCount2Response;
import com.example.controler.utils.AlarmListener;
import com.example.controler.utils.SharedPreferencesUtil;
import com.example.controler.utils.TemperatureAndHumidityCountTimer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DormantActivity extends BaseActivity {

    /**
     * Assigned by DormantActivity_ViewBinding, which also sets them back to null on unbind.
     */
    TextView humidity;
    TextView temperature;
    TextView pickUpCount;
    TextView pickUpCount1;
    ImageView specimenOvertimeImg;
    ImageView draughtFanImg;
    ImageView heatingEquipmentImg;
    ImageView refrigerationEquipmentImg;
    ImageView dehumidifyEquipmentImg;
    ImageView humidifyingDeviceImg;
    ImageView specimenConsigneeImg;

    private static final int REQUEST_LOCATION = 855;

    private ControlService service;
    private Presenter presenter, specimenCountPresenter;

    // 温湿度定时器
    private TemperatureAndHumidityCountTimer temperatureAndHumidityCountTimer;

    /**
     * Holds the animations started by glint; clearAlphaAnimation cancels them and empties the list
     * together.
     */
    private List<AlphaAnimation> alphaAnimationList = new ArrayList<>();

    /**
     * Pacing for playAlarmVoice: a call plays a sound while alarmCount is at most alarmMaxCount,
     * later calls only count up, and at alarmDelayCount the count goes back to 0.
     */
    private int alarmCount = 0, alarmMaxCount = 2, alarmDelayCount = 300;

    /**
     * Keys are those passed to glintForStatus: 1 and 2 for the specimen buttons, 3 to 7 for
     * the equipment buttons.
     */
    private Map<Integer, AlphaAnimation> alphaAnimationMap = new HashMap<>();

    // 1 升温设备  2 降温设备  3 加湿设备  4 通风设备  5 除湿设备
    // 0 正常  1 警告1  2 警告2  3 运行中
    private static final int HEATING_EQUIPMENT = 1,
            REFRIGERATION_EQUIPMENT = 2,
            HUMIDIFYING_DEVICE = 3,
            DRAUGHT_FAN_EQUIPMENT = 4,
            DEHUMIDIFY_EQUIPMENT = 5;
    private static final int STATUS_NORMAL = 0,
            STATUS_WARN1 = 1,
            STATUS_WARN2 = 2,
            STATUS_WORKING = 3;

    /**
     * Only the most recent player is kept; it is released before a new sound starts and when the
     * alarm is switched off.
     */
    private MediaPlayer mediaPlayer;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_dormant;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewAndData() {
        // The presenters must exist before the timer starts, since its listener loads data through
        // them.
        initPresenter();

        initTimer();

    }

    private void initPresenter() {
        service = ApiManager.getInstance().getService(this);
        presenter = new Presenter<AlarmData2Response>() {

            @Override
            public void requestSuccess(AlarmData2Response response) {
                // Device types are counted from 1 in initImg while getDeviceStatusByType is given
                // 0 to 4, so index 0 maps to HEATING_EQUIPMENT and index 4 to
                // DEHUMIDIFY_EQUIPMENT.
                for (int i = 0; i < 5; i++) {
                    initImg(i + 1, response.getDeviceStatusByType(i));
                }
            }
        };
        specimenCountPresenter = new Presenter<SpecimenCount2Response>() {
            @Override
            public void requestSuccess(SpecimenCount2Response response) {
                response.parse();
                // Counts are shown in brackets, so 3 becomes "(3)".
                pickUpCount.setText(String.format("(%d)", response.getValue1()));
                pickUpCount1.setText(String.format("(%d)", response.getValue2()));
                // A positive count switches the button to the warning image and starts blinking,
                // while zero stops any blink and restores the normal image. Status 1 is passed to
                // glintForStatus, so the blink is never stopped there.
                if (response.getValue1() > 0) {
                    specimenOvertimeImg.setImageResource(R.drawable.bg_homepage_warning_btn);
                    glintForStatus(specimenOvertimeImg, 1, 1);
                } else {
                    specimenOvertimeImg.clearAnimation();
                    specimenOvertimeImg.setImageResource(R.drawable.bg_homepage_btn);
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

    }

    /**
     * Maps a device type to its image view and to a glintForStatus key from 3 to 7, which keeps
     * these keys apart from 1 and 2 used by the specimen buttons. Any other type is ignored.
     */
    private void initImg(int type, int deviceStatus) {
        switch (type) {
            // 1 升温设备  2 降温设备  3 加湿设备  4 通风设备  5 除湿设备
            // 0 正常  1 警告1  2 警告2  3 运行中
            case HEATING_EQUIPMENT:
                heatingEquipmentImg.setImageResource(getStatusImg(deviceStatus));
                glintForStatus(heatingEquipmentImg, 3, deviceStatus);
                break;
            case REFRIGERATION_EQUIPMENT:
                refrigerationEquipmentImg.setImageResource(getStatusImg(deviceStatus));
                glintForStatus(refrigerationEquipmentImg, 4, deviceStatus);
                break;
            case HUMIDIFYING_DEVICE:
                humidifyingDeviceImg.setImageResource(getStatusImg(deviceStatus));
                glintForStatus(humidifyingDeviceImg, 5, deviceStatus);
                break;
            case DRAUGHT_FAN_EQUIPMENT:
                draughtFanImg.setImageResource(getStatusImg(deviceStatus));
                glintForStatus(draughtFanImg, 6, deviceStatus);
                break;
            case DEHUMIDIFY_EQUIPMENT:
                dehumidifyEquipmentImg.setImageResource(getStatusImg(deviceStatus));
                glintForStatus(dehumidifyEquipmentImg, 7, deviceStatus);
                break;
            default:
        }
    }

    private void initImageResource() {
    }

    /**
     * Starts an endless blink between 30% and full opacity, one second each way, then clears it
     * again when the status is normal or above STATUS_WARN2. Example: status 1 or 2 leaves the
     * view blinking, while 0 or 3 (working) ends with no animation.
     */
    private void glintForStatus(ImageView imageView, int key, int deviceStatus) {
        if (!alphaAnimationMap.containsKey(key)) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.3F, 1.0F);
            alphaAnimation.setDuration(1000);
            alphaAnimation.setRepeatCount(Animation.INFINITE);
            alphaAnimation.setRepeatMode(Animation.REVERSE);
            // 动画结束时保持最后状态
            alphaAnimation.setFillAfter(true);
            // setAnimation replaces any animation already on the view, so repeated calls do not
            // stack blinks.
            imageView.setAnimation(alphaAnimation);
            alphaAnimation.start();
        } else {
            alphaAnimationMap.get(key);
        }
        if (deviceStatus == STATUS_NORMAL || deviceStatus > STATUS_WARN2) {
            imageView.clearAnimation();
        }
    }

    /**
     * Same blink as glintForStatus, but the animation is recorded in alphaAnimationList so that
     * clearAlphaAnimation can cancel it.
     */
    private void glint(ImageView imageView) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.3F, 1.0F);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        // 动画结束时保持最后状态
        alphaAnimation.setFillAfter(true);
        imageView.setAnimation(alphaAnimation);
        alphaAnimation.start();
        alphaAnimationList.add(alphaAnimation);
    }

    /**
     * Cancels every animation recorded by glint and empties the list; blinks started by
     * glintForStatus are not in this list.
     */
    private void clearAlphaAnimation() {
        for (AlphaAnimation alphaAnimation : alphaAnimationList) {
            alphaAnimation.cancel();
        }
        alphaAnimationList.clear();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch that lifts leaves for LoginActivity, and the event is still passed on to
        // super.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // 松开时跳转
            readyGoThenKill(LoginActivity.class);
        }
        return super.dispatchTouchEvent(ev);
    }

    // 定时器
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CountTimerBean countTimerBean) {
        // Rebuilding the timer reads config_upload_rate again, so a new interval applies without
        // reopening the screen.
        initTimer();
    }

    private void initTimer() {
        // 上传间隔
        long interval = Math.round(SharedPreferencesUtil.readFloat(MyApplication.getInstance(), "config_upload_rate"));
        // The previous timer is cancelled so that a rebuild never leaves two timers running.
        if (null != temperatureAndHumidityCountTimer) {
            temperatureAndHumidityCountTimer.cancel();
        }
        // As on the home screen, no poll timer until an upload rate has been stored.
        if (interval <= 0) {
            return;
        }
        // 总时长取最大值，持续计时
        temperatureAndHumidityCountTimer = new TemperatureAndHumidityCountTimer(Long.MAX_VALUE, interval * 1000,
                DormantActivity.this, temperature, humidity);
        // 设置监听器
        temperatureAndHumidityCountTimer.setAlarmListener(new AlarmListener() {
            @Override
            public void playAlarm(boolean play) {
                // Each callback first clears the glint animations, then asks the server for device
                // alarm states and specimen counts; the replies arrive later through the two
                // presenters.
                clearAlphaAnimation();
                initImageResource();
                presenter.loadData(service.getAlarmData2(SharedPreferencesUtil.readString(DormantActivity.this, "jsessionid"), MyApplication.getInstance().getAndroidId()), DormantActivity.this);
                specimenCountPresenter.loadData(service.specimenExpireCount2(SharedPreferencesUtil.readString(DormantActivity.this, "jsessionid"),
                        MyApplication.getInstance().getAndroidId()), DormantActivity.this);
                // The old player is released before playAlarmVoice creates a new one, so at most
                // one sound plays. When play is false the player is only released and alarmCount
                // stays as it is.
                if (play) {
                    if (null != mediaPlayer) {
                        mediaPlayer.release();
                    }
                    playAlarmVoice();
                } else {
                    if (null != mediaPlayer) {
                        mediaPlayer.release();
                    }
                }
            }
        });
        temperatureAndHumidityCountTimer.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves for LoginActivity and closes this screen; returning true stops the default
        // handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            readyGoThenKill(LoginActivity.class);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Register for events
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering in onStop pairs with the registration in onStart, so timer events are
        // handled only while the screen is visible.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 销毁定时器
        if (null != temperatureAndHumidityCountTimer) {
            // Cancelled and dropped here because the timer was built with this activity and its
            // views.
            temperatureAndHumidityCountTimer.cancel();
            temperatureAndHumidityCountTimer = null;
        }
        // A sound still playing stops, and its completion starts no next one.
        if (null != mediaPlayer) {
            mediaPlayer.release();
        }
    }

    @Override
    public void onBackPressed() {
        readyGoThenKill(LoginActivity.class);
    }

    // 播放闹铃
    private void playAlarmVoice() {
        // 循环播放几轮后停止，计数到alarmDelayCount后重新开始
        if (alarmCount >= alarmDelayCount) {
            alarmCount = 0;
            return;
        } else if (alarmCount > alarmMaxCount) {
            ++alarmCount;
            return;
        } else {
            ++alarmCount;
        }

        // 播放提醒音频
        mediaPlayer = MediaPlayer.create(DormantActivity.this, R.raw.alarm);
        mediaPlayer.start();
        // 监听播放完成
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The finished player is released before the next call, which either creates a new
                // player or only counts.
                mediaPlayer.release();
                playAlarmVoice();
            }
        });
    }

    /**
     * Statuses 1 and 2 map to the warning image and 3 to the working image; 0 and any unknown
     * value map to the normal image.
     */
    private int getStatusImg(int deviceStatus) {
        switch (deviceStatus) {
            case STATUS_NORMAL:
                return R.drawable.bg_homepage_btn;
            case STATUS_WARN1:
            case STATUS_WARN2:
                return R.drawable.bg_homepage_warning_btn;
            case STATUS_WORKING:
                return R.drawable.bg_homepage_working_btn;
            default:
        }
        return R.drawable.bg_homepage_btn;
    }
}
