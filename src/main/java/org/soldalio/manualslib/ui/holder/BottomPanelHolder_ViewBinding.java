/*
 * Connects BottomPanelHolder's annotated view fields to the views under a given root, and clears
 * them again. The constructor finds the four tab containers, the five icons and the subscription
 * badge by id, checking the type of each narrowly typed field. unbind nulls every field and throws
 * if it is called a second time.
 */
package org.soldalio.manualslib.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.soldalio.manualslib.R;

public class BottomPanelHolder_ViewBinding implements Unbinder {
  private BottomPanelHolder target;

  public BottomPanelHolder_ViewBinding(BottomPanelHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids, or with a view of another
    // type, fails in the constructor and names the field.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", RelativeLayout.class);
    target.bookmarksView = Utils.findRequiredViewAsType(source, R.id.bookmarksView, "field 'bookmarksView'", RelativeLayout.class);
    target.manualsView = Utils.findRequiredViewAsType(source, R.id.manualsView, "field 'manualsView'", RelativeLayout.class);
    target.settingsView = Utils.findRequiredViewAsType(source, R.id.settingsView, "field 'settingsView'", RelativeLayout.class);
    target.settingsInfoImageView = Utils.findRequiredViewAsType(source, R.id.settingsInfoImageView, "field 'settingsInfoImageView'", ImageView.class);
    // The badge keeps the plain View type, so only its presence is checked, not its class.
    target.subscriptionIconView = Utils.findRequiredView(source, R.id.subscriptionIconView, "field 'subscriptionIconView'");
    target.searchImageView = Utils.findRequiredViewAsType(source, R.id.searchImageView, "field 'searchImageView'", ImageView.class);
    target.bookmarksImageView = Utils.findRequiredViewAsType(source, R.id.bookmarksImageView, "field 'bookmarksImageView'", ImageView.class);
    target.manualsImageView = Utils.findRequiredViewAsType(source, R.id.manualsImageView, "field 'manualsImageView'", ImageView.class);
    target.settingsImageView = Utils.findRequiredViewAsType(source, R.id.settingsImageView, "field 'settingsImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    BottomPanelHolder target = this.target;
    // The stored target is cleared first, so a repeated unbind meets null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the views. The click listeners set on
    // those views are not removed here.
    target.searchView = null;
    target.bookmarksView = null;
    target.manualsView = null;
    target.settingsView = null;
    target.settingsInfoImageView = null;
    target.subscriptionIconView = null;
    target.searchImageView = null;
    target.bookmarksImageView = null;
    target.manualsImageView = null;
    target.settingsImageView = null;
  }
}
