/*
 * Connects SpecimenSearchActivity to its layout. It fills searchEdit and recyclerView with views
 * found by id, and sends clicks on the back and search buttons to onViewClicked through debouncing
 * listeners. It keeps both clicked views so unbind can detach their listeners and drop every
 * reference it set.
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
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SpecimenSearchActivity_ViewBinding implements Unbinder {
  private SpecimenSearchActivity target;

  /**
   * This view is stored only so unbind can remove the click listener attached to it.
   */
  private View backView;

  private View rightImgBtnView;

  @UiThread
  public SpecimenSearchActivity_ViewBinding(SpecimenSearchActivity target) {
    // With no root given, the lookup uses the activity window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecimenSearchActivity_ViewBinding(final SpecimenSearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap triggers a single search or
    // finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed along so onViewClicked can tell the two buttons apart by id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_img_btn, "method 'onViewClicked'");
    rightImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecimenSearchActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.recyclerView = null;

    // Detaching the listeners ensures that later clicks no longer reach the activity.
    backView.setOnClickListener(null);
    backView = null;
    rightImgBtnView.setOnClickListener(null);
    rightImgBtnView = null;
  }
}
