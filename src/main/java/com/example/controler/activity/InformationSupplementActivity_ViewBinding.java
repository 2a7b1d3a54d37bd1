/*
 * Connects InformationSupplementActivity to its layout. It assigns the five edit fields by
 * resource id and routes clicks on the confirm button to onViewClicked through a debouncing
 * listener. unbind clears the fields and the listener, and it throws if called a second time.
 */
package com.example.controler.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.controler.R;

public class InformationSupplementActivity_ViewBinding implements Unbinder {
  private InformationSupplementActivity target;

  /**
   * Confirm button, kept so unbind can detach its listener.
   */
  private View viewb90;

  public InformationSupplementActivity_ViewBinding(InformationSupplementActivity target) {
    // Uses the window's decor view as the root for the lookups, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public InformationSupplementActivity_ViewBinding(final InformationSupplementActivity target,
      View source) {
    this.target = target;

    // A missing view, or one that is not an EditText, makes the lookup fail, and the quoted text
    // names the member in the error.
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", EditText.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.maintenanceRoomPrincipal = Utils.findRequiredViewAsType(source, R.id.maintenance_room_principal, "field 'maintenanceRoomPrincipal'", EditText.class);
    target.principalPhone = Utils.findRequiredViewAsType(source, R.id.principal_phone, "field 'principalPhone'", EditText.class);
    viewb90 = Utils.findRequiredView(source, R.id.confirm_modify, "method 'onViewClicked'");
    viewb90.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InformationSupplementActivity target = this.target;
    // Detects a repeated unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyName = null;
    target.projectName = null;
    target.address = null;
    target.maintenanceRoomPrincipal = null;
    target.principalPhone = null;

    viewb90.setOnClickListener(null);
    viewb90 = null;
  }
}
