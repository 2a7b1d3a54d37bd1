/*
 * Opens DormantActivity once the countdown ends; ticks do nothing, so it acts as a one-shot delay
 * of millisInFuture.
 */
package com.example.controler.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import com.example.controler.activity.DormantActivity;

public class DormantTimer extends CountDownTimer {

    private Context context;

    public DormantTimer(long millisInFuture, long countDownInterval, Context context) {
        super(millisInFuture, countDownInterval);
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // The context must be an Activity, because it is cast to one to start DormantActivity; any
        // other context throws ClassCastException.
        Intent intent = new Intent(context, DormantActivity.class);
        ((Activity) context).startActivity(intent);
    }
}
