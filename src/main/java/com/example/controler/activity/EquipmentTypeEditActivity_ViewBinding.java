/*
 * Binds EquipmentTypeEditActivity's number and name inputs by id and routes clicks on the save
 * view to onViewClicked. The save view is kept in a field so unbind can detach its listener after
 * clearing the two input fields.
 */
package com.example.controler.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.controler.R;

public class EquipmentTypeEditActivity_ViewBinding implements Unbinder {
  private EquipmentTypeEditActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View saveView;

  public EquipmentTypeEditActivity_ViewBinding(EquipmentTypeEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EquipmentTypeEditActivity_ViewBinding(final EquipmentTypeEditActivity target,
      View source) {
    this.target = target;

    View view;
    target.numberEdit = Utils.findRequiredViewAsType(source, R.id.number, "field 'numberEdit'", EditText.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameEdit'", EditText.class);
    // Only the lookup is required; the view may be of any type.
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    saveView = view;
    // The debouncing listener filters rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EquipmentTypeEditActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberEdit = null;
    target.nameEdit = null;

    // Removing the listener stops the view from holding on to the activity.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
