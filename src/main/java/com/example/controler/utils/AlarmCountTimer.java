/*
 * Polls the server for an alarm count on every tick of an Android countdown and shows the result
 * as a red or green icon in the given ImageView. Each tick sends the saved session id and the
 * device's Android id. Polling ends when the countdown runs out, since onFinish does nothing.
 */
package com.example.controler.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.ImageView;

import com.example.controler.MyApplication;
import com.example.controler.R;
import com.example.controler.net.ApiManager;
import com.example.controler.net.ControlService;
import com.example.controler.net.Presenter;
import com.example.controler.net.response.AlarmCountResponse;

public class AlarmCountTimer extends CountDownTimer {

    private Context context;
    private Presenter presenter;
    private ImageView imageView;
    private ControlService service;

    public AlarmCountTimer(long millisInFuture, long countDownInterval, Context context, ImageView imageView) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.imageView = imageView;
        service = ApiManager.getInstance().getService(context);
        presenter = new Presenter<AlarmCountResponse>() {
            @Override
            public void requestSuccess(AlarmCountResponse response) {
                // A count of 1 or more shows red; a count of 0 or below shows green.
                if (response.getCount() > 0) {
                    imageView.setImageResource(R.drawable.img_equipment_alarm_red);
                } else {
                    imageView.setImageResource(R.drawable.img_equipment_alarm_green);
                }
            }
        };
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The session id is read again on each tick, so a newer login is picked up; an unset id is
        // sent as an empty string.
        presenter.loadData(service.getAlarmCount(SharedPreferencesUtil.readString(context, SharedPreferencesConst.JSESSIONID), MyApplication.getInstance().getAndroidId()), context);
    }

    @Override
    public void onFinish() {

    }
}
