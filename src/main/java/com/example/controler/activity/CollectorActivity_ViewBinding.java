/*
 * Binds the serial input field and makes the next button call onViewClicked through a debouncing
 * listener; unbind undoes both.
 */
package com.example.controler.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.controler.R;

public class CollectorActivity_ViewBinding implements Unbinder {
  private CollectorActivity target;

  /**
   * The next button, kept so that unbind can remove its listener.
   */
  private View view2131230887;

  public CollectorActivity_ViewBinding(CollectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectorActivity_ViewBinding(final CollectorActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not an EditText.
    target.collector = Utils.findRequiredViewAsType(source, R.id.collector, "field 'collector'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "method 'onViewClicked'");
    view2131230887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CollectorActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collector = null;

    // Clearing the listener drops its reference to the activity.
    view2131230887.setOnClickListener(null);
    view2131230887 = null;
  }
}
