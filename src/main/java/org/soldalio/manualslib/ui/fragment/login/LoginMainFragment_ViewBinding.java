/*
 * Connects LoginMainFragment's four click-target fields to views in its layout by id. The
 * constructor assigns each one and unbind clears them. The target is dropped on the first unbind,
 * so a second call throws.
 */
package org.soldalio.manualslib.ui.fragment.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.soldalio.manualslib.R;

public class LoginMainFragment_ViewBinding implements Unbinder {
  private LoginMainFragment target;

  public LoginMainFragment_ViewBinding(LoginMainFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is not in the inflated layout. The string names the field
    // in the error.
    target.facebookLoginView = Utils.findRequiredView(source, R.id.facebookLoginView, "field 'facebookLoginView'");
    target.googleLoginView = Utils.findRequiredView(source, R.id.googleLoginView, "field 'googleLoginView'");
    target.emailLoginView = Utils.findRequiredView(source, R.id.emailLoginView, "field 'emailLoginView'");
    target.existAccountLoginView = Utils.findRequiredView(source, R.id.existAccountLoginView, "field 'existAccountLoginView'");
  }

  @Override
  public void unbind() {
    LoginMainFragment target = this.target;
    // Detects a repeated unbind, because the target reference is cleared just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.facebookLoginView = null;
    target.googleLoginView = null;
    target.emailLoginView = null;
    target.existAccountLoginView = null;
  }
}
