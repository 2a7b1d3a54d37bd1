package com.example.controler.utils;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.example.controler.MyApplication;

/**
 * Shares a single Toast so a new message replaces the one on screen instead of queueing behind it.
 */
public class ToastUtil {

    private static Toast mToast;

    public static void show(Context context, String msg) {
        if (mToast == null) {
            // The first caller's Context is kept by the shared Toast for the rest of the process.
            mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    public static void show(String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    public static void showThread(String text) {
        if (mToast == null) {
            // Looper.loop() blocks this thread until its looper quits, so the show() below is not
            // reached until then.
            Looper.prepare();
            mToast = Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT);
            Looper.loop();
        } else {
            mToast.setText(text);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    /**
     * text is a string resource id, not a number to display.
     */
    public static void show(int text) {
        String str=MyApplication.getInstance().getApplicationContext().getResources().getString(text);
        show(str);
    }

    public static void cancelToast(){
        if (mToast != null) {
            mToast.cancel();
        }
    }



}
