/*
 * Polls combined temperature and humidity readings on every countdown tick and shows each average
 * in its own TextView, colored against limits stored in preferences. Unlike HumidityCountTimer, it
 * saves no configuration, so coloring relies on limits already stored, for example by that timer.
 * After each refresh, an optional AlarmListener is told whether the reply asks for the alarm.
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
import com.example.controler.net.response.TemperatureHumidityValueResponse;

public class TemperatureAndHumidityCountTimer extends CountDownTimer {

    private Context context;
    private ControlService service;
    private Presenter presenter;
    /**
     * hTextView shows humidity and tTextView shows temperature; the constructor takes the
     * temperature view first.
     */
    private TextView hTextView;
    private TextView tTextView;
    private AlarmListener alarmListener;

    public TemperatureAndHumidityCountTimer(long millisInFuture, long countDownInterval, Context context, TextView tTextView, TextView hTextView) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.tTextView = tTextView;
        this.hTextView = hTextView;
        service = ApiManager.getInstance().getService(context);
        presenter = new Presenter<TemperatureHumidityValueResponse>() {
            @Override
            public void requestSuccess(TemperatureHumidityValueResponse response) {
                refreshTemperatureAndHumidity(response);
            }
        };
    }

    public void setAlarmListener(AlarmListener alarmListener) {
        this.alarmListener = alarmListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        presenter.loadData(service.getTemperatureHumidityValue(SharedPreferencesUtil.readString(context, SharedPreferencesConst.JSESSIONID),
                MyApplication.getInstance().getAndroidId()), context);
    }

    @Override
    public void onFinish() {

    }

    private void refreshTemperatureAndHumidity(TemperatureHumidityValueResponse response) {
        if (response == null) return;
        response.th2bean();
        float humidity = response.getHumidityAverage();
        float temperature = response.getTemperatureAverage();
        // A temperature of 23.5 shows as "23.5℃" and a humidity of 45.5 as "45.5%RH".
        tTextView.setText(String.format("%s℃", temperature));
        hTextView.setText(String.format("%s%%RH", humidity));
        // Limits are compared unrounded here, so an upper of 65.4 leaves a reading of 65.2 green.
        // Unset limits read as 0, so any positive reading shows red.
        float humidityUpper = SharedPreferencesUtil.readFloat(MyApplication.getInstance(), SharedPreferencesConst.CONFIG_HUMIDITY_UPPER_LIMIT_VALUE);
        float humidityLower = SharedPreferencesUtil.readFloat(MyApplication.getInstance(), SharedPreferencesConst.CONFIG_HUMIDITY_LOWER_LIMIT_VALUE);
        // Above upper is red, below lower is yellow, otherwise green; a value equal to a limit
        // stays green.
        if (humidity > humidityUpper) {
            hTextView.setTextColor(ContextCompat.getColor(context, R.color.red_color));
        } else if (humidity < humidityLower) {
            hTextView.setTextColor(ContextCompat.getColor(context, R.color.yellow_color));
        } else {
            hTextView.setTextColor(ContextCompat.getColor(context, R.color.green_color));
        }
        // Temperature is judged on its own limits, so the two views can show different colors.
        float temperatureUpper = SharedPreferencesUtil.readFloat(MyApplication.getInstance(), SharedPreferencesConst.CONFIG_TEMPERATURE_UPPER_LIMIT_VALUE);
        float temperatureLower = SharedPreferencesUtil.readFloat(MyApplication.getInstance(), SharedPreferencesConst.CONFIG_TEMPERATURE_LOWER_LIMIT_VALUE);
        if (temperature > temperatureUpper) {
            tTextView.setTextColor(ContextCompat.getColor(context, R.color.red_color));
        } else if (temperature < temperatureLower) {
            tTextView.setTextColor(ContextCompat.getColor(context, R.color.yellow_color));
        } else {
            tTextView.setTextColor(ContextCompat.getColor(context, R.color.green_color));
        }
        if (alarmListener != null) {
            // Only an alarm value of exactly 1 plays; any other value stops, so every reply sets
            // the alarm state afresh.
            alarmListener.playAlarm(1 == response.getAlarm());
        }
    }
}
