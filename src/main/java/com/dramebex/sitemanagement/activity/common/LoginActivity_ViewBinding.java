/*
 * Wires LoginActivity to its layout by assigning the button and the three form fields and routing
 * debounced button clicks to login. unbind clears the fields and the listener, and a second unbind
 * throws.
 */
package com.dramebex.sitemanagement.activity.common;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;

/**
 * Binds the login form views and the login click handler to a LoginActivity.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnLoginView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is the root, so ids are looked up across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, so the layout must contain the button.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'login'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    // Kept only so unbind can remove the click listener.
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.login(clicked);
      }
    });
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", LCPEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", LCPEditText.class);
    target.orgCode = Utils.findRequiredViewAsType(source, R.id.orgCode, "field 'orgCode'", LCPEditText.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.username = null;
    target.password = null;
    target.orgCode = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
