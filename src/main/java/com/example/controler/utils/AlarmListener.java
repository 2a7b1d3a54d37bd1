package com.example.controler.utils;

/**
 * Lets the sensor timers switch an audible alarm on or off from each poll result.
 */
public interface AlarmListener {

    // true: play ; false: stop
    void playAlarm(boolean play);
}
