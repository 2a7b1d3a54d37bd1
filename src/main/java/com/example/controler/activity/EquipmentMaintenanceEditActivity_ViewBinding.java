/*
 * Looks up EquipmentMaintenanceEditActivity's four TextViews by id and stores them in its fields,
 * and unbind sets those fields back to null. Each lookup requires the view to exist and be a
 * TextView.
 */
package com.example.controler.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.controler.R;

public class EquipmentMaintenanceEditActivity_ViewBinding implements Unbinder {
  private EquipmentMaintenanceEditActivity target;

  public EquipmentMaintenanceEditActivity_ViewBinding(EquipmentMaintenanceEditActivity target) {
    // Without a given root, the views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EquipmentMaintenanceEditActivity_ViewBinding(EquipmentMaintenanceEditActivity target,
      View source) {
    this.target = target;

    // The quoted field name is only used in the error raised when the view is missing or of
    // another type.
    target.devtypeEdit = Utils.findRequiredViewAsType(source, R.id.devtype_edit, "field 'devtypeEdit'", TextView.class);
    target.devnoEdit = Utils.findRequiredViewAsType(source, R.id.devno_edit, "field 'devnoEdit'", TextView.class);
    target.devnameEdit = Utils.findRequiredViewAsType(source, R.id.devname_edit, "field 'devnameEdit'", TextView.class);
    target.xzvalueEdit = Utils.findRequiredViewAsType(source, R.id.xzvalue_edit, "field 'xzvalueEdit'", TextView.class);
  }

  @Override
  public void unbind() {
    EquipmentMaintenanceEditActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared.
    this.target = null;

    target.devtypeEdit = null;
    target.devnoEdit = null;
    target.devnameEdit = null;
    target.xzvalueEdit = null;
  }
}
