/*
 * Connects RegistrationFragment's annotated view fields to the views of an inflated layout, and
 * clears them again. The constructor looks up each view by id in the source view and assigns it,
 * checking its type where the field has a narrower type. unbind nulls every field and can run only
 * once per binding.
 */
package org.soldalio.manualslib.ui.fragment.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.soldalio.manualslib.R;

public class RegistrationFragment_ViewBinding implements Unbinder {
  private RegistrationFragment target;

  public RegistrationFragment_ViewBinding(RegistrationFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails here, and the field
    // name in the message identifies which one.
    target.signUpView = Utils.findRequiredViewAsType(source, R.id.signUpView, "field 'signUpView'", Button.class);
    target.signInView = Utils.findRequiredView(source, R.id.signInView, "field 'signInView'");
    target.loginEditText = Utils.findRequiredViewAsType(source, R.id.loginEditText, "field 'loginEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    target.passwordConfirmEditText = Utils.findRequiredViewAsType(source, R.id.passwordConfirmEditText, "field 'passwordConfirmEditText'", EditText.class);
    target.passwordErrorView = Utils.findRequiredView(source, R.id.passwordErrorView, "field 'passwordErrorView'");
    target.passwordErrorLenView = Utils.findRequiredView(source, R.id.passwordErrorLenView, "field 'passwordErrorLenView'");
    target.passwordConfirmErrorLenView = Utils.findRequiredView(source, R.id.passwordConfirmErrorLenView, "field 'passwordConfirmErrorLenView'");
  }

  @Override
  public void unbind() {
    RegistrationFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signUpView = null;
    target.signInView = null;
    target.loginEditText = null;
    target.passwordEditText = null;
    target.passwordConfirmEditText = null;
    target.passwordErrorView = null;
    target.passwordErrorLenView = null;
    target.passwordConfirmErrorLenView = null;
  }
}
