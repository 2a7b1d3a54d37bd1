package com.example.controler.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the stack of the app's open screens: each ToolBarActivity adds itself when it is created
 * and removes itself when it is destroyed.
 */
public class AppManager {

    private static AppManager instance;

    private final Stack<Activity> activityStack = new Stack<>();

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }
}
