/*
 * Binds the five device image views by id into the alarm screen and wires the back button to
 * onViewClicked; unbind clears the images and detaches the listener.
 */
package com.example.controler.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.controler.R;

public class AlarmActivity_ViewBinding implements Unbinder {
  private AlarmActivity target;

  /**
   * The back button, kept only so that unbind can clear its listener.
   */
  private View view2131230760;

  public AlarmActivity_ViewBinding(AlarmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listener captures it.
   */
  public AlarmActivity_ViewBinding(final AlarmActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not an ImageView, and the message
    // names the field.
    target.heatingEquipmentImg = Utils.findRequiredViewAsType(source, R.id.heating_equipment_img, "field 'heatingEquipmentImg'", ImageView.class);
    target.draughtFanImg = Utils.findRequiredViewAsType(source, R.id.draught_fan_img, "field 'draughtFanImg'", ImageView.class);
    target.refrigerationEquipmentImg = Utils.findRequiredViewAsType(source, R.id.refrigeration_equipment_img, "field 'refrigerationEquipmentImg'", ImageView.class);
    target.dehumidifyEquipmentImg = Utils.findRequiredViewAsType(source, R.id.dehumidify_equipment_img, "field 'dehumidifyEquipmentImg'", ImageView.class);
    target.humidifyingDeviceImg = Utils.findRequiredViewAsType(source, R.id.humidifying_device_img, "field 'humidifyingDeviceImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view argument is dropped because the activity's handler takes none.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AlarmActivity target = this.target;
    // Fails on a second call, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heatingEquipmentImg = null;
    target.draughtFanImg = null;
    target.refrigerationEquipmentImg = null;
    target.dehumidifyEquipmentImg = null;
    target.humidifyingDeviceImg = null;

    // Detaching the listener releases the captured activity.
    view2131230760.setOnClickListener(null);
    view2131230760 = null;
  }
}
