/*
 * Binds a web view and a check box into the agreement screen's fields, and routes clicks on the
 * next-step button to its no-argument onViewClicked.
 */
package com.example.controler.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.controler.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  /**
   * Holds the next-step button so that unbind can remove the click listener set below.
   */
  private View view2131230888;

  public AgreementActivity_ViewBinding(AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.agreementBox = Utils.findRequiredViewAsType(source, R.id.agreement_box, "field 'agreementBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.next_step_btn, "method 'onViewClicked'");
    view2131230888 = view;
    // Debouncing ignores further taps until the main thread has processed the current one, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail at once instead of clearing the fields
    // twice.
    this.target = null;

    target.webView = null;
    target.agreementBox = null;

    view2131230888.setOnClickListener(null);
    view2131230888 = null;
  }
}
