/*
 * Binds the activation form's four text fields by id and wires the confirm button to onViewClicked
 * through a debouncing listener; unbind reverses both.
 */
package com.example.controler.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.controler.R;

public class ActivateActivity_ViewBinding implements Unbinder {
  private ActivateActivity target;

  /**
   * Keeps the confirm button so that unbind can detach its listener.
   */
  private View view2131230780;

  public ActivateActivity_ViewBinding(ActivateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivateActivity_ViewBinding(final ActivateActivity target, View source) {
    this.target = target;

    View view;
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", EditText.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", EditText.class);
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", EditText.class);
    target.loginPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.login_password_confirm, "field 'loginPasswordConfirm'", EditText.class);
    // The button is looked up as a plain View because only its click is needed; if the id is
    // missing, the description string names the method in the thrown error.
    view = Utils.findRequiredView(source, R.id.confirm_modify, "method 'onViewClicked'");
    view2131230780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view, although onViewClicked ignores it and always saves.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyName = null;
    target.projectName = null;
    target.loginPassword = null;
    target.loginPasswordConfirm = null;

    // Removing the listener drops the activity reference that the anonymous class captured.
    view2131230780.setOnClickListener(null);
    view2131230780 = null;
  }
}
