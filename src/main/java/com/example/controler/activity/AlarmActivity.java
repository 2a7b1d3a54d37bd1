/*
 * Polls the alarm service on a repeating timer and paints five device buttons by status, each set
 * blinking. Every tick cancels the previous blink animations, resets all five images to the normal
 * background and then requests fresh data. The presenter callback maps each status to a drawable
 * and restarts the blink. The poll period comes from the stored upload rate, and the timer runs
 * until the screen is destroyed.
 */
package com.example.controler.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.example.controler.MyApplication;
import com.example.controler.R;
import com.example.controler.net.ApiManager;
import com.example.controler.net.ControlService;
import com.example.controler.net.Presenter;
import com.example.controler.net.response.AlarmData2Response;
import com.example.controler.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class AlarmActivity extends BaseActivity {
    /**
     * Device type codes are 1-based to match initImg's switch, while the response is indexed from
     * 0.
     */
    private static final int HEATING_EQUIPMENT = 1;
    private static final int REFRIGERATION_EQUIPMENT = 2;
    private static final int HUMIDIFYING_DEVICE = 3;
    private static final int DRAUGHT_FAN_EQUIPMENT = 4;
    private static final int DEHUMIDIFY_EQUIPMENT = 5;
    /**
     * Status codes from the response: both warning levels share one drawable, and unknown codes
     * fall back to normal.
     */
    private static final int STATUS_NORMAL = 0;
    private static final int STATUS_WARN1 = 1;
    private static final int STATUS_WARN2 = 2;
    private static final int STATUS_WORKING = 3;
    ImageView heatingEquipmentImg;
    ImageView draughtFanImg;
    ImageView refrigerationEquipmentImg;
    ImageView dehumidifyEquipmentImg;
    ImageView humidifyingDeviceImg;

    private ControlService service;
    private Presenter presenter;

    /**
     * Animations started by glint since the last tick, kept so that the next tick can cancel them.
     */
    private List<AlphaAnimation> alphaAnimationList = new ArrayList<AlphaAnimation>();
    /**
     * The poll timer; cancelled when the screen is destroyed.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_alarm;
    }

    @Override
    protected void initViewAndData() {
        initPresenter();
        // The stored rate is treated as seconds and rounded, so 2.6 becomes 3 and gives a 3000 ms
        // interval.
        int upLoadRate = Math.round(SharedPreferencesUtil.readFloat(MyApplication.getInstance(), "config_upload_rate"));
        // Long.MAX_VALUE as the total makes the countdown effectively endless, so onFinish is in
        // practice never reached and ticks continue until cancel.
        countDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000 * upLoadRate) {
            @Override
            public void onTick(long millisUntilFinished) {
                clearAlphaAnimation();
                initImageResource();
                // The session id and the device serial are read afresh on each tick.
                presenter.loadData(service.getAlarmData2(SharedPreferencesUtil.readString(AlarmActivity.this, "jsessionid"), MyApplication.getInstance().getAndroidId()), AlarmActivity.this);
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the timer would keep polling and touching views after the screen is gone.
        countDownTimer.cancel();
    }

    private void clearAlphaAnimation() {
        // Cancels every blink so that stale animations do not stack up across polls.
        for (AlphaAnimation animation : alphaAnimationList) {
            animation.cancel();
        }
        alphaAnimationList.clear();
    }

    private void initImageResource() {
        heatingEquipmentImg.setImageResource(R.drawable.bg_homepage_btn);
        refrigerationEquipmentImg.setImageResource(R.drawable.bg_homepage_btn);
        humidifyingDeviceImg.setImageResource(R.drawable.bg_homepage_btn);
        draughtFanImg.setImageResource(R.drawable.bg_homepage_btn);
        dehumidifyEquipmentImg.setImageResource(R.drawable.bg_homepage_btn);
    }

    private void initPresenter() {
        service = ApiManager.getInstance().getService(this);
        presenter = new Presenter<AlarmData2Response>() {
            @Override
            public void requestSuccess(AlarmData2Response response) {
                // Index i holds type i + 1; for example, index 2 with status 1 turns the
                // humidifying button to the warning drawable.
                for (int i = 0; i < 5; i++) {
                    initImg(i + 1, response.getDeviceStatusByType(i));
                }
            }
        };
    }

    /**
     * Type codes outside 1 to 5 match no case and change nothing.
     */
    private void initImg(int type, int status) {
        switch (type) {
            case HEATING_EQUIPMENT:
                heatingEquipmentImg.setImageResource(getStatusImg(status));
                glint(heatingEquipmentImg);
                break;
            case REFRIGERATION_EQUIPMENT:
                refrigerationEquipmentImg.setImageResource(getStatusImg(status));
                glint(refrigerationEquipmentImg);
                break;
            case HUMIDIFYING_DEVICE:
                humidifyingDeviceImg.setImageResource(getStatusImg(status));
                glint(humidifyingDeviceImg);
                break;
            case DRAUGHT_FAN_EQUIPMENT:
                draughtFanImg.setImageResource(getStatusImg(status));
                glint(draughtFanImg);
                break;
            case DEHUMIDIFY_EQUIPMENT:
                dehumidifyEquipmentImg.setImageResource(getStatusImg(status));
                glint(dehumidifyEquipmentImg);
                break;
        }
    }

    private void glint(ImageView imageView) {
        // Fades between 30% and full opacity, reversing each second, so one full blink takes two
        // seconds.
        AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
        animation.setDuration(1000);//闪烁时间间隔
        animation.setRepeatCount(Animation.INFINITE);// 设为循环
        animation.setRepeatMode(Animation.REVERSE);
        imageView.setAnimation(animation);
        animation.start();
        alphaAnimationList.add(animation);
    }

    /**
     * Bound to the back button; closing the screen also leads to onDestroy, which stops the timer.
     */
    public void onViewClicked() {
        finish();
    }

    private int getStatusImg(int status) {
        switch (status) {
            case STATUS_NORMAL:
                return R.drawable.bg_homepage_btn;
            case STATUS_WARN1:
            case STATUS_WARN2:
                return R.drawable.bg_homepage_warning_btn;
            case STATUS_WORKING:
                return R.drawable.bg_homepage_working_btn;
            default:
                return R.drawable.bg_homepage_btn;
        }
    }
}
