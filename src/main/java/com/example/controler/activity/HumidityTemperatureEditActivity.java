/*
 * Edits the humidity and temperature settings held by the remote service. At setup it requests the
 * current settings and stores the first returned row in shared preferences under fixed keys. It
 * then fills the twelve edit fields from those stored values. The save button, wired by the
 * binding class, runs onViewClicked, which requires every field to have text, parses the fields
 * and sends an update with the session id saved at login. When the update succeeds, the field
 * texts are written back under the same keys, an EventBus event is posted and the screen closes,
 * so the preferences hold the last loaded or saved values.
 */
package com.example.controler.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.example.controler.MyApplication;
import com.example.controler.R;
import com.example.controler.bean.CountTimerBean;
import com.example.controler.net.ApiManager;
import com.example.controler.net.ControlService;
import com.example.controler.net.Presenter;
import com.example.controler.net.response.HumidityTemperatureConfigResponse;
import com.example.controler.utils.SharedPreferencesUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HumidityTemperatureEditActivity extends ToolBarActivity{

    /**
     * Input fields assigned by HumidityTemperatureEditActivity_ViewBinding from the layout; they
     * are null before binding and again after unbind, so they may only be touched between those
     * two points.
     */
    EditText humidityValue;
    EditText humidityUpperLimit;
    EditText humidityLowerLimit;
    EditText temperatureValue;
    EditText temperatureUpperLimit;
    EditText temperatureLowerLimit;
    EditText uploadFrequency;
    EditText acquisitionTime;
    EditText heatStop;
    EditText coolStop;
    EditText humidificationStop;
    EditText dehumidificationStop;

    /**
     * Created in initPresenter; each of its methods returns a request object that is handed to a
     * Presenter's loadData.
     */
    private ControlService service;
    /**
     * Handles the reply to the save request; it is assigned in initPresenter after the load
     * request has gone out, and only onViewClicked uses it.
     */
    private Presenter presenter;
    /**
     * Handles the reply to the initial settings request and fills the fields from it.
     */
    private Presenter configPresenter;

    /**
     * Runs on each debounced click of the save button. Fields are checked in a fixed order, and
     * the first empty one shows its own hint and ends the method, so at most one hint appears per
     * click and nothing is sent until all twelve have text.
     */
    public void onViewClicked() {
        String temperatureValueString = temperatureValue.getText().toString();
        if(TextUtils.isEmpty(temperatureValueString)){
            showToast(R.string.temperature_value_hint);
            return;
        }
        String temperatureUpperLimitString= temperatureUpperLimit.getText().toString();
        if(TextUtils.isEmpty(temperatureUpperLimitString)){
            showToast(R.string.temperature_upper_limit_hint);
            return;
        }
        String temperatureLowerLimitString = temperatureLowerLimit.getText().toString();
        if(TextUtils.isEmpty(temperatureLowerLimitString)){
            showToast(R.string.temperature_lower_limit_hint);
            return;
        }
        String humidityValueString = humidityValue.getText().toString();
        if(TextUtils.isEmpty(humidityValueString)){
            showToast(R.string.humidity_value_hint);
            return;
        }
        String humidityUpperLimitString = humidityUpperLimit.getText().toString();
        if(TextUtils.isEmpty(humidityUpperLimitString)){
            showToast(R.string.humidity_upper_limit_hint);
            return;
        }
        String humidityLowerLimitString = humidityLowerLimit.getText().toString();
        if(TextUtils.isEmpty(humidityLowerLimitString)){
            showToast(R.string.humidity_lower_limit_hint);
            return;
        }
        String uploadFrequencyString = uploadFrequency.getText().toString();
        if(TextUtils.isEmpty(uploadFrequencyString)){
            showToast(R.string.upload_frequency_hint);
            return;
        }
        String acquisitionTimeString = acquisitionTime.getText().toString();
        if(TextUtils.isEmpty(acquisitionTimeString)){
            showToast(R.string.acquisition_time_hint);
            return;
        }
        String heatStopString = heatStop.getText().toString();
        if(TextUtils.isEmpty(heatStopString)){
            showToast(R.string.heat_stop_hint);
            return;
        }
        String coolStopString = coolStop.getText().toString();
        if(TextUtils.isEmpty(coolStopString)){
            showToast(R.string.cool_stop_hint);
            return;
        }
        String humidificationStopString = humidificationStop.getText().toString();
        if(TextUtils.isEmpty(humidificationStopString)){
            showToast(R.string.humidification_stop_hint);
            return;
        }
        String dehumidificationStopString = dehumidificationStop.getText().toString();
        if(TextUtils.isEmpty(dehumidificationStopString)){
            showToast(R.string.dehumidification_stop_hint);
            return;
        }
        // Every value except the acquisition time is sent as a float; text that is no number, such
        // as a lone "-" or ".", asks for a number and sends nothing. The service
        // call takes the temperature lower limit before the upper limit, which is the opposite of
        // the order the fields are checked in, and the humidity limits follow the same
        // lower-then-upper order. The acquisition time is sent as the raw string.
        try {
            // The session id is the one LoginActivity stores under "jsessionid", and the device id
            // comes from the application object. Java evaluates every argument before the call, so
            // one bad number stops the request from being built and loadData is never reached.
            presenter.loadData(service.updateHumidityTemperatureConfig(SharedPreferencesUtil.readString(this, "jsessionid"),
                    MyApplication.getInstance().getAndroidId(), Float.parseFloat(temperatureValueString), Float.parseFloat(temperatureLowerLimitString),
                    Float.parseFloat(temperatureUpperLimitString), Float.parseFloat(uploadFrequencyString), acquisitionTimeString,
                    Float.parseFloat(humidityValueString), Float.parseFloat(humidityLowerLimitString), Float.parseFloat(humidityUpperLimitString),
                    Float.parseFloat(heatStopString), Float.parseFloat(coolStopString), Float.parseFloat(humidificationStopString),
                    Float.parseFloat(dehumidificationStopString)),this);
        } catch (NumberFormatException e) {
            // Reached when any float field fails to parse, for example "1,5", or text of spaces
            // only, which Float.parseFloat trims to nothing. The acquisition time is never parsed,
            // so it cannot lead here.
            showToast(R.string.number_format_hint);
        }
    }

    /**
     * No intent extras are read; the screen needs nothing from its caller.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    /**
     * All setup, including the first network request, happens in initPresenter.
     */
    @Override
    protected void initViewAndData() {
        initPresenter();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_humidity_temperature_edit;
    }

    /**
     * Must run before the save button is used, because onViewClicked dereferences both service and
     * presenter. presenter is created after the load request is sent and is only read when a save
     * is clicked.
     */
    private void initPresenter(){
        service = ApiManager.getInstance().getService(this);
        configPresenter = new Presenter<HumidityTemperatureConfigResponse>() {
            @Override
            public void requestSuccess(HumidityTemperatureConfigResponse response) {
                // Only the first row is used; with null or empty rows nothing is stored and the
                // fields keep their current text.
                List<HumidityTemperatureConfigResponse.RowsBean> rows = response.getRows();
                if(rows != null && !rows.isEmpty()){
                    HumidityTemperatureConfigResponse.RowsBean configBean = rows.get(0);
                    // Keys pair with getters as follows: temperature setpoint is getThValue and
                    // humidity setpoint is getThValue2. Temperature upper and lower are
                    // getFloatValue2 and getFloatValue, and humidity upper and lower are
                    // getFloatValue4 and getFloatValue3. The save reply writes the same keys, so
                    // both places must use matching names.
                    SharedPreferencesUtil.write(MyApplication.getInstance(), "temperature_value", configBean.getThValue());
                    SharedPreferencesUtil.write(MyApplication.getInstance(), "temperature_upper_limit", configBean.getFloatValue2());
                    SharedPreferencesUtil.write(MyApplication.getInstance(), "temperature_lower_limit", configBean.getFloatValue());
                    SharedPreferencesUtil.write(MyApplication.getInstance(), "humidity_value", configBean.getThValue2());
                    SharedPreferencesUtil.write(MyApplication.getInstance(), "humidity_upper_limit", configBean.getFloatValue4());
                    SharedPreferencesUtil.write(MyApplication.getInstance(), "humidity_lower_limit", configBean.getFloatValue3());
                    SharedPreferencesUtil.write(MyApplication.getInstance(), "heat_stop", configBean.getJrtzValue());
                    SharedPreferencesUtil.write(MyApplication.getInstance(), "cool_stop", configBean.getZltzValue());
                    SharedPreferencesUtil.write(MyApplication.getInstance(), "humidificationStop", configBean.getJstzValue());
                    SharedPreferencesUtil.write(MyApplication.getInstance(), "dehumidificationStop", configBean.getCstzValue());
                    SharedPreferencesUtil.write(MyApplication.getInstance(), "config_upload_rate", configBean.getUploadrate());
                    SharedPreferencesUtil.write(MyApplication.getInstance(), "config_acquisition_time", configBean.getUploadtime());
                    // Fields are filled by reading back the values just stored rather than from
                    // configBean, so they show float text. For example, a stored 25 appears as
                    // "25.0". Only the acquisition time is read back as a string.
                    humidityValue.setText(String.valueOf(SharedPreferencesUtil.readFloat(MyApplication.getInstance(), "humidity_value")));
                    humidityUpperLimit.setText(String.valueOf(SharedPreferencesUtil.readFloat(MyApplication.getInstance(), "humidity_upper_limit")));
                    humidityLowerLimit.setText(String.valueOf(SharedPreferencesUtil.readFloat(MyApplication.getInstance(), "humidity_lower_limit")));
                    temperatureValue.setText(String.valueOf(SharedPreferencesUtil.readFloat(MyApplication.getInstance(), "temperature_value")));
                    temperatureUpperLimit.setText(String.valueOf(SharedPreferencesUtil.readFloat(MyApplication.getInstance(), "temperature_upper_limit")));
                    temperatureLowerLimit.setText(String.valueOf(SharedPreferencesUtil.readFloat(MyApplication.getInstance(), "temperature_lower_limit")));
                    heatStop.setText(String.valueOf(SharedPreferencesUtil.readFloat(MyApplication.getInstance(), "heat_stop")));
                    coolStop.setText(String.valueOf(SharedPreferencesUtil.readFloat(MyApplication.getInstance(), "cool_stop")));
                    humidificationStop.setText(String.valueOf(SharedPreferencesUtil.readFloat(MyApplication.getInstance(), "humidificationStop")));
                    dehumidificationStop.setText(String.valueOf(SharedPreferencesUtil.readFloat(MyApplication.getInstance(), "dehumidificationStop")));
                    uploadFrequency.setText(String.valueOf(SharedPreferencesUtil.readFloat(MyApplication.getInstance(), "config_upload_rate")));
                    acquisitionTime.setText(SharedPreferencesUtil.readString(MyApplication.getInstance(), "config_acquisition_time"));
                }
            }
        };
        // Sent as soon as the screen is set up, with the session id stored at login;
        // configPresenter is created first so its callback exists when the reply arrives.
        configPresenter.loadData(service.getHumidityTemperatureConfig(SharedPreferencesUtil.readString(this, "jsessionid"),
                MyApplication.getInstance().getAndroidId()), this);
        // Runs on a successful save and ignores the response body.
        presenter = new Presenter() {
            @Override
            public void requestSuccess(Object response) {
                showToast(R.string.save_success_hint);
                // The texts are read again when the reply arrives and parsed as doubles cast to
                // float; for the same text this gives the value onViewClicked sent as a float. The
                // acquisition time is stored as raw text.
                SharedPreferencesUtil.write(MyApplication.getInstance(), "humidity_value", (float) Double.parseDouble(humidityValue.getText().toString()));
                SharedPreferencesUtil.write(MyApplication.getInstance(), "humidity_upper_limit", (float) Double.parseDouble(humidityUpperLimit.getText().toString()));
                SharedPreferencesUtil.write(MyApplication.getInstance(), "humidity_lower_limit", (float) Double.parseDouble(humidityLowerLimit.getText().toString()));
                SharedPreferencesUtil.write(MyApplication.getInstance(), "temperature_value", (float) Double.parseDouble(temperatureValue.getText().toString()));
                SharedPreferencesUtil.write(MyApplication.getInstance(), "temperature_upper_limit", (float) Double.parseDouble(temperatureUpperLimit.getText().toString()));
                SharedPreferencesUtil.write(MyApplication.getInstance(), "temperature_lower_limit", (float) Double.parseDouble(temperatureLowerLimit.getText().toString()));
                SharedPreferencesUtil.write(MyApplication.getInstance(), "heat_stop", (float) Double.parseDouble(heatStop.getText().toString()));
                SharedPreferencesUtil.write(MyApplication.getInstance(), "cool_stop", (float) Double.parseDouble(coolStop.getText().toString()));
                SharedPreferencesUtil.write(MyApplication.getInstance(), "humidificationStop", (float) Double.parseDouble(humidificationStop.getText().toString()));
                SharedPreferencesUtil.write(MyApplication.getInstance(), "dehumidificationStop", (float) Double.parseDouble(dehumidificationStop.getText().toString()));
                SharedPreferencesUtil.write(MyApplication.getInstance(), "config_upload_rate", (float) Double.parseDouble(uploadFrequency.getText().toString()));
                SharedPreferencesUtil.write(MyApplication.getInstance(), "config_acquisition_time", acquisitionTime.getText().toString());
                // The default EventBus receives a fresh CountTimerBean only after all preferences
                // are written, and then the screen closes.
                EventBus.getDefault().post(new CountTimerBean());
                finish();
            }
        };
    }
}
