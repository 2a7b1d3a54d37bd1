/*
 * Keys for values kept by SharedPreferencesUtil: the login session id, temperature and humidity
 * targets and limits, upload rate and acquisition time, and stop thresholds for humidifying,
 * dehumidifying, cooling and heating.
 */
package com.example.controler.utils;

public class SharedPreferencesConst {

    /**
     * Each polling timer reads this on every tick and sends it with its request.
     */
    public static final String JSESSIONID = "jsessionid";

    public static final String CONFIG_TEMPERATURE_VALUE = "temperature_value";
    public static final String CONFIG_TEMPERATURE_UPPER_LIMIT_VALUE = "temperature_upper_limit";
    public static final String CONFIG_TEMPERATURE_LOWER_LIMIT_VALUE = "temperature_lower_limit";
    public static final String CONFIG_HUMIDITY_VALUE = "humidity_value";
    public static final String CONFIG_HUMIDITY_UPPER_LIMIT_VALUE = "humidity_upper_limit";
    public static final String CONFIG_HUMIDITY_LOWER_LIMIT_VALUE = "humidity_lower_limit";
    public static final String CONFIG_UPLOAD_RATE = "config_upload_rate";
    public static final String CONFIG_ACQUISITION_TIME = "config_acquisition_time";
    public static final String CONFIG_HUMIDIFICATION_STOP_VALUE = "humidificationStop";
    public static final String CONFIG_DEHUMIDIFICATION_STOP_VALUE = "dehumidificationStop";
    public static final String CONFIG_COOL_STOP_VALUE = "cool_stop";
    public static final String CONFIG_HEAT_STOP_VALUE = "heat_stop";

}
