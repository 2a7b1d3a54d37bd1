/*
 * Holds shared integer codes for reading kinds and two three-step status sequences, plus two
 * string keys for temperature and humidity.
 */
package com.example.controler.bean;

public class Const {
    public static final int TYPE_TEMPERATURE = 0;
    public static final int TYPE_HUMIDITY = 1;

    public static final int STATE_CONSIGNEE = 0;
    public static final int STATE_PICK_UP = 1;
    public static final int STATE_PICKED_UP = 2;

    /**
     * Both status groups count 0 to 2, so a bare value does not show which group it came from.
     */
    public static final int SPECIMEN_STATUS_INIT = 0;
    public static final int SPECIMEN_STATUS_CONSIGNEE = 1;
    public static final int SPECIMEN_STATUS_PICK_UP = 2;

    //温度
    public static final String TEMPERATURE = "Temperature";
    //湿度
    public static final String HUMIDITY = "Humidity";
}
