/*
 * Wires SpecimenTypeEditActivity's three EditText fields to views found by id, and sends clicks on
 * the save view to onViewClicked through a debouncing listener. unbind clears the fields and
 * detaches that listener, and it can run only once.
 */
package com.example.controler.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.controler.R;

public class SpecimenTypeEditActivity_ViewBinding implements Unbinder {
  private SpecimenTypeEditActivity target;

  /**
   * The save view is stored only so unbind can remove its click listener.
   */
  private View saveView;

  @UiThread
  public SpecimenTypeEditActivity_ViewBinding(SpecimenTypeEditActivity target) {
    // With no root given, the lookup uses the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecimenTypeEditActivity_ViewBinding(final SpecimenTypeEditActivity target, View source) {
    this.target = target;

    View view;
    target.numberEdit = Utils.findRequiredViewAsType(source, R.id.number_edit, "field 'numberEdit'", EditText.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    target.periodEdit = Utils.findRequiredViewAsType(source, R.id.period_edit, "field 'periodEdit'", EditText.class);
    // If the layout has no save view, the lookup fails here instead of leaving the button unwired.
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecimenTypeEditActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberEdit = null;
    target.nameEdit = null;
    target.periodEdit = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
