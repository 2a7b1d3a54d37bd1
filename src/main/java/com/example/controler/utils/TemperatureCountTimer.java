/*
 * Polls temperature readings on every countdown tick and shows the average in a TextView: red
 * above the stored upper limit, yellow below the lower one, green otherwise. It writes no
 * configuration and has no alarm listener. Limits come from preferences as stored elsewhere, for
 * example by HumidityCountTimer.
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
import com.example.controler.net.response.TemperatureValueResponse;

public class TemperatureCountTimer extends CountDownTimer {

    private Context context;
    private ControlService service;
    private Presenter presenter;
    private TextView textView;

    public TemperatureCountTimer(long millisInFuture, long countDownInterval, Context context, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.textView = textView;
        service = ApiManager.getInstance().getService(context);
        presenter = new Presenter<TemperatureValueResponse>() {
            @Override
            public void requestSuccess(TemperatureValueResponse response) {
                refreshTemperature(response);
            }
        };
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The last argument "0" is sent unchanged; HumidityCountTimer sends "1" in the same place.
        presenter.loadData(service.getTemperatureValue(SharedPreferencesUtil.readString(context, SharedPreferencesConst.JSESSIONID),
                MyApplication.getInstance().getAndroidId(), "0"), context);
    }

    @Override
    public void onFinish() {

    }

    private void refreshTemperature(TemperatureValueResponse response) {
        if (response == null) return;
        float value = response.getAverage();
        // A reading of 23.5 shows as "23.5℃".
        textView.setText(String.format("%s℃", value));
        // Limits are compared unrounded. Unset limits read as 0, so with none stored, any reading
        // above 0 shows red and any below 0 shows yellow.
        float upper = SharedPreferencesUtil.readFloat(MyApplication.getInstance(), SharedPreferencesConst.CONFIG_TEMPERATURE_UPPER_LIMIT_VALUE);
        float lower = SharedPreferencesUtil.readFloat(MyApplication.getInstance(), SharedPreferencesConst.CONFIG_TEMPERATURE_LOWER_LIMIT_VALUE);
        // A value equal to either limit falls through to green.
        if (value > upper) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.red_color));
        } else if (value < lower) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.yellow_color));
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.green_color));
        }
    }
}
