/*
 * Holds the single Application instance in a static field and caches Build.SERIAL once at start;
 * the screens pass that value as the device id on their requests.
 */
package com.example.controler;

import android.app.Application;
import android.os.Build;

public class MyApplication extends Application {
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        androidId = Build.SERIAL;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    private String androidId;

    public String getAndroidId() {
        return androidId;
    }
}
