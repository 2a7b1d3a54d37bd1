/*
 * Connects HumidityTemperatureEditActivity to its layout. The constructor looks up the twelve edit
 * fields and the save button by resource id, assigns the fields into the activity and routes save
 * clicks to onViewClicked. unbind undoes this by clearing the fields and the listener, and it may
 * run only once.
 */
package com.example.controler.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.controler.R;

public class HumidityTemperatureEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private HumidityTemperatureEditActivity target;

  /**
   * Save button, kept so unbind can remove its click listener.
   */
  private View viewb94;

  /**
   * Uses the window's decor view as the root for every lookup, so the activity's layout must
   * already be set.
   */
  public HumidityTemperatureEditActivity_ViewBinding(HumidityTemperatureEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a missing id or a view that is not an EditText makes it fail; the
   * quoted string names the member in that error.
   */
  public HumidityTemperatureEditActivity_ViewBinding(final HumidityTemperatureEditActivity target, View source) {
    this.target = target;
    target.humidityValue = Utils.findRequiredViewAsType(source, R.id.humidity_value, "field 'humidityValue'", EditText.class);
    target.humidityUpperLimit = Utils.findRequiredViewAsType(source, R.id.humidity_upper_limit, "field 'humidityUpperLimit'", EditText.class);
    target.humidityLowerLimit = Utils.findRequiredViewAsType(source, R.id.humidity_lower_limit, "field 'humidityLowerLimit'", EditText.class);
    target.temperatureValue = Utils.findRequiredViewAsType(source, R.id.temperature_value, "field 'temperatureValue'", EditText.class);
    target.temperatureUpperLimit = Utils.findRequiredViewAsType(source, R.id.temperature_upper_limit, "field 'temperatureUpperLimit'", EditText.class);
    target.temperatureLowerLimit = Utils.findRequiredViewAsType(source, R.id.temperature_lower_limit, "field 'temperatureLowerLimit'", EditText.class);
    target.uploadFrequency = Utils.findRequiredViewAsType(source, R.id.upload_frequency, "field 'uploadFrequency'", EditText.class);
    target.acquisitionTime = Utils.findRequiredViewAsType(source, R.id.acquisition_time, "field 'acquisitionTime'", EditText.class);
    target.heatStop = Utils.findRequiredViewAsType(source, R.id.heat_stop, "field 'heatStop'", EditText.class);
    target.coolStop = Utils.findRequiredViewAsType(source, R.id.cool_stop, "field 'coolStop'", EditText.class);
    target.humidificationStop = Utils.findRequiredViewAsType(source, R.id.humidification_stop, "field 'humidificationStop'", EditText.class);
    target.dehumidificationStop = Utils.findRequiredViewAsType(source, R.id.dehumidification_stop, "field 'dehumidificationStop'", EditText.class);
    viewb94 = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores clicks that come too soon after one it accepted, so rapid
    // taps on save do not each send an update.
    viewb94.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HumidityTemperatureEditActivity target = this.target;
    // A second unbind throws here instead of clearing the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.humidityValue = null;
    target.humidityUpperLimit = null;
    target.humidityLowerLimit = null;
    target.temperatureValue = null;
    target.temperatureUpperLimit = null;
    target.temperatureLowerLimit = null;
    target.uploadFrequency = null;
    target.acquisitionTime = null;
    target.heatStop = null;
    target.coolStop = null;
    target.humidificationStop = null;
    target.dehumidificationStop = null;

    viewb94.setOnClickListener(null);
    viewb94 = null;
  }
}
