/*
 * Binds and clears the three view fields of FoldersItemViewHolder, looking each one up by id under
 * the row's root view.
 */
package org.soldalio.manualslib.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.soldalio.manualslib.R;

public class FoldersItemViewHolder_ViewBinding implements Unbinder {
  private FoldersItemViewHolder target;

  public FoldersItemViewHolder_ViewBinding(FoldersItemViewHolder target, View source) {
    this.target = target;

    target.folderTextView = Utils.findRequiredViewAsType(source, R.id.folderTextView, "field 'folderTextView'", TextView.class);
    target.manualsCountTextView = Utils.findRequiredViewAsType(source, R.id.manualsCountTextView, "field 'manualsCountTextView'", TextView.class);
    // The 'more' button is looked up as a plain View, so its type is not checked.
    target.folderMoreView = Utils.findRequiredView(source, R.id.folderMoreView, "field 'folderMoreView'");
  }

  @Override
  public void unbind() {
    FoldersItemViewHolder target = this.target;
    // A repeated unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.folderTextView = null;
    target.manualsCountTextView = null;
    target.folderMoreView = null;
  }
}
