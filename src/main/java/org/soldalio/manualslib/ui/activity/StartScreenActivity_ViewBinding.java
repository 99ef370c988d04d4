/*
 * Fills and clears the five @BindView fields of StartScreenActivity. The one-argument constructor
 * searches the activity window's decor view; the two-argument constructor searches any given root.
 * Each lookup is by id and fails if the view is absent. unbind nulls the same fields and may run
 * only once per instance.
 */
package org.soldalio.manualslib.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.soldalio.manualslib.R;

public class StartScreenActivity_ViewBinding implements Unbinder {
  private StartScreenActivity target;

  public StartScreenActivity_ViewBinding(StartScreenActivity target) {
    // Searching the whole window only finds the views once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public StartScreenActivity_ViewBinding(StartScreenActivity target, View source) {
    this.target = target;

    // findRequiredView throws if no view with this id exists under source; the quoted field name
    // appears in that error.
    target.deprecatedContainer = Utils.findRequiredView(source, R.id.deprecatedContainer, "field 'deprecatedContainer'");
    target.errorContainer = Utils.findRequiredView(source, R.id.errorContainer, "field 'errorContainer'");
    target.updateView = Utils.findRequiredView(source, R.id.updateView, "field 'updateView'");
    target.updateDeprecatedView = Utils.findRequiredView(source, R.id.updateDeprecatedView, "field 'updateDeprecatedView'");
    target.cancelDeprecatedView = Utils.findRequiredView(source, R.id.cancelDeprecatedView, "field 'cancelDeprecatedView'");
  }

  @Override
  public void unbind() {
    StartScreenActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first drops this binding's hold on the activity.
    this.target = null;

    target.deprecatedContainer = null;
    target.errorContainer = null;
    target.updateView = null;
    target.updateDeprecatedView = null;
    target.cancelDeprecatedView = null;
  }
}
