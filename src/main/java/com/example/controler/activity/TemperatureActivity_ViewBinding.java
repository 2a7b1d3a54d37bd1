/*
 * Binds TemperatureActivity's list and refresh layout from its view tree, and clears them again on
 * unbind.
 */
package com.example.controler.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.controler.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class TemperatureActivity_ViewBinding implements Unbinder {
  private TemperatureActivity target;

  public TemperatureActivity_ViewBinding(TemperatureActivity target) {
    // Uses the window's decor view as the root in which to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public TemperatureActivity_ViewBinding(TemperatureActivity target, View source) {
    this.target = target;

    // Fails at bind time if either id is absent or has a different view type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TemperatureActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
