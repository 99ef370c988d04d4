/*
 * Looks up the five views of a ChangePasswordActivity by resource id and stores them in its
 * fields, and unbind clears the same fields again. The one-argument constructor searches the
 * activity's window decor view, while the other constructor searches any given root. A binding can
 * be unbound only once.
 */
package org.soldalio.manualslib.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.soldalio.manualslib.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    // Typed lookups throw if the id is absent or the view is not of the requested class.
    target.newPasswordEditText = Utils.findRequiredViewAsType(source, R.id.newPasswordEditText, "field 'newPasswordEditText'", EditText.class);
    target.confirmPasswordEditText = Utils.findRequiredViewAsType(source, R.id.confirmPasswordEditText, "field 'confirmPasswordEditText'", EditText.class);
    target.saveView = Utils.findRequiredViewAsType(source, R.id.saveView, "field 'saveView'", Button.class);
    // The two error views are declared as plain View, so this lookup only checks that the id is
    // present and does not check the type.
    target.passwordErrorLenView = Utils.findRequiredView(source, R.id.passwordErrorLenView, "field 'passwordErrorLenView'");
    target.passwordConfirmErrorLenView = Utils.findRequiredView(source, R.id.passwordConfirmErrorLenView, "field 'passwordConfirmErrorLenView'");
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind fails here, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views while the activity object
    // itself may live on.
    target.newPasswordEditText = null;
    target.confirmPasswordEditText = null;
    target.saveView = null;
    target.passwordErrorLenView = null;
    target.passwordConfirmErrorLenView = null;
  }
}
