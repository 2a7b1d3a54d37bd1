/*
 * Looks up the eleven views of DormantActivity in a layout and assigns them to its fields. No
 * click handlers are bound, since the activity handles touches itself. The one-argument
 * constructor searches the activity's decor view, and unbind sets every field to null and throws
 * if called a second time.
 */
package com.example.controler.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.controler.R;

public class DormantActivity_ViewBinding implements Unbinder {
    private DormantActivity target;

    /**
     * Because the decor view is the root, the activity's content layout must already be set when
     * this constructor runs.
     */
    public DormantActivity_ViewBinding(DormantActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DormantActivity_ViewBinding(DormantActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view is not the expected
        // type; the quoted field name is used in that error message.
        target.humidity = Utils.findRequiredViewAsType(source, R.id.humidity, "field 'humidity'", TextView.class);
        target.temperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'temperature'", TextView.class);
        target.pickUpCount = Utils.findRequiredViewAsType(source, R.id.pick_up_count, "field 'pickUpCount'", TextView.class);
        target.pickUpCount1 = Utils.findRequiredViewAsType(source, R.id.pick_up_count1, "field 'pickUpCount1'", TextView.class);
        target.specimenOvertimeImg = Utils.findRequiredViewAsType(source, R.id.specimen_overtime_img, "field 'specimenOvertimeImg'", ImageView.class);
        target.draughtFanImg = Utils.findRequiredViewAsType(source, R.id.draught_fan_img, "field 'draughtFanImg'", ImageView.class);
        target.heatingEquipmentImg = Utils.findRequiredViewAsType(source, R.id.heating_equipment_img, "field 'heatingEquipmentImg'", ImageView.class);
        target.refrigerationEquipmentImg = Utils.findRequiredViewAsType(source, R.id.refrigeration_equipment_img, "field 'refrigerationEquipmentImg'", ImageView.class);
        target.dehumidifyEquipmentImg = Utils.findRequiredViewAsType(source, R.id.dehumidify_equipment_img, "field 'dehumidifyEquipmentImg'", ImageView.class);
        target.humidifyingDeviceImg = Utils.findRequiredViewAsType(source, R.id.humidifying_device_img, "field 'humidifyingDeviceImg'", ImageView.class);
        target.specimenConsigneeImg = Utils.findRequiredViewAsType(source, R.id.specimen_consignee_img, "field 'specimenConsigneeImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        DormantActivity target = this.target;
        // target is cleared before the fields, so a repeated call fails here instead of touching
        // the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so the activity must not use them past
        // unbind.
        target.humidity = null;
        target.temperature = null;
        target.pickUpCount = null;
        target.pickUpCount1 = null;
        target.specimenOvertimeImg = null;
        target.draughtFanImg = null;
        target.heatingEquipmentImg = null;
        target.refrigerationEquipmentImg = null;
        target.dehumidifyEquipmentImg = null;
        target.humidifyingDeviceImg = null;
        target.specimenConsigneeImg = null;
    }
}
