/*
 * Binds SpecimenPickUpActivity's tabLayout and viewPager fields to views found by id under a given
 * root view, and clears them again in unbind. The one-argument constructor uses the activity
 * window's decor view as that root.
 */
package com.example.controler.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.controler.R;

public class SpecimenPickUpActivity_ViewBinding implements Unbinder {
  private SpecimenPickUpActivity target;

  @UiThread
  public SpecimenPickUpActivity_ViewBinding(SpecimenPickUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecimenPickUpActivity_ViewBinding(SpecimenPickUpActivity target, View source) {
    this.target = target;

    // A missing view, or a view of the wrong type, makes the lookup fail instead of leaving the
    // field null.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecimenPickUpActivity target = this.target;
    // unbind can run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
