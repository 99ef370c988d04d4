/*
 * Binds and clears the name TextView of FolderPanelNameViewHolder, looking it up by id under the
 * row's root view.
 */
package org.soldalio.manualslib.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.soldalio.manualslib.R;

public class FolderPanelNameViewHolder_ViewBinding implements Unbinder {
  private FolderPanelNameViewHolder target;

  public FolderPanelNameViewHolder_ViewBinding(FolderPanelNameViewHolder target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FolderPanelNameViewHolder target = this.target;
    // Once this binding is cleared, a further unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
  }
}
