/*
 * Connects LoginActivity to its layout. It assigns the password field, routes clicks on the login
 * button to onViewClicked through a debouncing listener, and unbind clears both and throws if
 * called twice.
 */
package com.example.controler.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.controler.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewb90;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Fails, naming the quoted member, if the password view is missing or is not an EditText.
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    viewb90 = Utils.findRequiredView(source, R.id.login_btn, "method 'onViewClicked'");
    viewb90.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password = null;

    viewb90.setOnClickListener(null);
    viewb90 = null;
  }
}
