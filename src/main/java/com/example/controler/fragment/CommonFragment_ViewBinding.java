/*
 * Looks up CommonFragment's recycler view and refresh layout in the inflated view and assigns them
 * to its fields. unbind clears both fields, and a second unbind throws IllegalStateException.
 */
package com.example.controler.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.controler.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CommonFragment_ViewBinding implements Unbinder {
  private CommonFragment target;

  @UiThread
  public CommonFragment_ViewBinding(CommonFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so any repeated unbind hits the check above and fails
    // at once.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
