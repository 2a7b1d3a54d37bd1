/*
 * Polls humidity readings on every countdown tick and shows the average in a TextView, colored
 * against stored limits. Each successful reply also carries the device configuration, which is
 * saved to shared preferences before the display is refreshed, so coloring uses the limits just
 * received. After each refresh, an optional AlarmListener is told whether the reply asks for the
 * alarm to play.
 */
package com.example.controler.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.example.controler.MyApplication;
import com.example.controler.R;
import com.example.controler.net.ApiManager;
import com.example.controler.net.ControlService;
import com.example.controler.net.Presenter;
import com.example.controler.net.response.HumidityValueResponse;

public class HumidityCountTimer extends CountDownTimer {

    private Context context;
    private ControlService service;
    private Presenter humidityPresenter;
    private TextView textView;
    private AlarmListener alarmListener;

    public HumidityCountTimer(long millisInFuture, long countDownInterval, Context context, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.textView = textView;
        service = ApiManager.getInstance().getService(context);
        humidityPresenter = new Presenter<HumidityValueResponse>() {
            @Override
            public void requestSuccess(HumidityValueResponse response) {
                HumidityValueResponse.TemphumCofigBean temphumCofig = response.getTemphumCofig();
                // Temperature limits come from floatValue2 (upper) and floatValue (lower), and
                // humidity limits from floatValue4 (upper) and floatValue3 (lower); each getter's
                // type picks the write overload.
                SharedPreferencesUtil.write(MyApplication.getInstance(), SharedPreferencesConst.CONFIG_TEMPERATURE_VALUE, temphumCofig.getThValue());
                SharedPreferencesUtil.write(MyApplication.getInstance(), SharedPreferencesConst.CONFIG_TEMPERATURE_UPPER_LIMIT_VALUE, temphumCofig.getFloatValue2());
                SharedPreferencesUtil.write(MyApplication.getInstance(), SharedPreferencesConst.CONFIG_TEMPERATURE_LOWER_LIMIT_VALUE, temphumCofig.getFloatValue());
                SharedPreferencesUtil.write(MyApplication.getInstance(), SharedPreferencesConst.CONFIG_HUMIDITY_VALUE, temphumCofig.getThValue2());
                SharedPreferencesUtil.write(MyApplication.getInstance(), SharedPreferencesConst.CONFIG_HUMIDITY_UPPER_LIMIT_VALUE, temphumCofig.getFloatValue4());
                SharedPreferencesUtil.write(MyApplication.getInstance(), SharedPreferencesConst.CONFIG_HUMIDITY_LOWER_LIMIT_VALUE, temphumCofig.getFloatValue3());
                SharedPreferencesUtil.write(MyApplication.getInstance(), SharedPreferencesConst.CONFIG_UPLOAD_RATE, temphumCofig.getUploadrate());
                SharedPreferencesUtil.write(MyApplication.getInstance(), SharedPreferencesConst.CONFIG_ACQUISITION_TIME, temphumCofig.getUploadtime());
                // Runs after the writes because refreshHumidity reads the limits back from
                // preferences.
                refreshHumidity(response);
            }
        };
    }

    /**
     * While this is null, refreshes skip the alarm step.
     */
    public void setAlarmListener(AlarmListener alarmListener) {
        this.alarmListener = alarmListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The last argument "1" is sent unchanged along with the session id and Android id;
        // TemperatureCountTimer sends "0" in the same place.
        humidityPresenter.loadData(service.getHumidityValue(SharedPreferencesUtil.readString(context, SharedPreferencesConst.JSESSIONID),
                MyApplication.getInstance().getAndroidId(), "1"), context);
    }

    @Override
    public void onFinish() {

    }

    private void refreshHumidity(HumidityValueResponse response) {
        if (response == null) return;
        float value = response.getAverage();
        // A reading of 45.5 shows as "45.5%RH"; %% prints a literal percent sign.
        textView.setText(String.format("%s%%RH", value));
        // Limits are rounded to whole numbers before comparing, so a stored upper of 65.4 becomes
        // 65 and a reading of 65.2 turns red. Unset limits read as 0, so any positive reading
        // turns red.
        int upper = Math.round(SharedPreferencesUtil.readFloat(MyApplication.getInstance(), SharedPreferencesConst.CONFIG_HUMIDITY_UPPER_LIMIT_VALUE));
        int lower = Math.round(SharedPreferencesUtil.readFloat(MyApplication.getInstance(), SharedPreferencesConst.CONFIG_HUMIDITY_LOWER_LIMIT_VALUE));
        // Above upper is red, below lower is yellow, otherwise green, including values equal to a
        // limit.
        if (value > upper) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.red_color));
        } else if (value < lower) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.yellow_color));
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.green_color));
        }
        if (alarmListener != null) {
            // Only an alarm value of exactly 1 plays; any other value stops.
            alarmListener.playAlarm(1 == response.getAlarm());
        }
    }
}
