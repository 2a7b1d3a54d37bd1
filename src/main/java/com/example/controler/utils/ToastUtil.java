/*
 * Shows short toasts through one shared Toast that is made on first use and then reused, so a new
 * message replaces the one on screen instead of queuing behind it.
 */
package com.example.controler.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.example.controler.MyApplication;

public class ToastUtil {

    /**
     * Kept for the life of the process; cancelToast hides it but leaves it set for reuse.
     */
    private static Toast mToast;

    public static void show(Context context, String msg) {
        // The context is used only when the toast is first made; later calls reuse the toast and
        // ignore it.
        if (mToast == null) {
            mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    /**
     * Makes the toast with the application context; like the other overloads it needs a Looper
     * thread, and showThread covers other threads.
     */
    public static void show(String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    /**
     * For any thread: the shared toast is made and shown on the main thread, whose looper runs.
     */
    public static void showThread(final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                show(text);
            }
        });
    }

    /**
     * resId is a string resource id, not a number to display.
     */
    public static void show(int resId) {
        show(MyApplication.getInstance().getApplicationContext().getResources().getString(resId));
    }

    public static void cancelToast(){
        if (mToast != null) {
            mToast.cancel();
        }
    }



}
