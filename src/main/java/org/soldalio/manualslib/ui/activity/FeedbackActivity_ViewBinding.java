/*
 * Looks up four views of a FeedbackActivity by resource id and stores them in its fields, and
 * unbind clears the same fields again. The one-argument constructor searches the activity's window
 * decor view, while the other constructor takes any root. A binding can be unbound only once.
 */
package org.soldalio.manualslib.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.soldalio.manualslib.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // feedbackView is declared as plain View, so only the id's presence is checked. The typed
    // lookups below also check the view's class.
    target.feedbackView = Utils.findRequiredView(source, R.id.feedbackView, "field 'feedbackView'");
    target.feedbackMsgEditText = Utils.findRequiredViewAsType(source, R.id.feedbackMsgEditText, "field 'feedbackMsgEditText'", EditText.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackView = null;
    target.feedbackMsgEditText = null;
    target.mToolbar = null;
    target.toolbarTitle = null;
  }
}
