/*
 * Connects LoginFragment's annotated view fields to its inflated layout. The constructor looks up
 * each view by id and assigns it, and unbind clears all five fields. The instance is single-use: a
 * second unbind throws.
 */
package org.soldalio.manualslib.ui.fragment.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.soldalio.manualslib.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.signInView = Utils.findRequiredViewAsType(source, R.id.signInView, "field 'signInView'", Button.class);
    // These two fields are typed only as View, so no cast check is needed.
    target.forgotPasswordView = Utils.findRequiredView(source, R.id.forgotPasswordView, "field 'forgotPasswordView'");
    target.signUpView = Utils.findRequiredView(source, R.id.signUpView, "field 'signUpView'");
    target.loginEditText = Utils.findRequiredViewAsType(source, R.id.loginEditText, "field 'loginEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // Guards against unbinding twice. target is nulled first so that repeated calls are detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signInView = null;
    target.forgotPasswordView = null;
    target.signUpView = null;
    target.loginEditText = null;
    target.passwordEditText = null;
  }
}
