/*
 * Binds the swipe recycler view and the refresh layout of the shared list screen, and clears both
 * on unbind.
 */
package com.example.controler.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.controler.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CommonActivity_ViewBinding implements Unbinder {
  private CommonActivity target;

  /**
   * Searches the window's decor view, so the content view must be set first.
   */
  public CommonActivity_ViewBinding(CommonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonActivity_ViewBinding(CommonActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if either id is missing or holds another view type, before the
    // base setup uses the views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
