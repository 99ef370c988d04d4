/*
 * Assigns the name text view and the select image view from a SelectFolderViewHolder's item view
 * to the holder's fields. unbind clears both fields and the holder reference.
 */
package org.soldalio.manualslib.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.soldalio.manualslib.R;

public class SelectFolderViewHolder_ViewBinding implements Unbinder {
  private SelectFolderViewHolder target;

  public SelectFolderViewHolder_ViewBinding(SelectFolderViewHolder target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    // This throws, with the field name in the message, if the id is missing or its view is not an
    // ImageView.
    target.selectImageView = Utils.findRequiredViewAsType(source, R.id.selectImageView, "field 'selectImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectFolderViewHolder target = this.target;
    // unbind is single-use; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.selectImageView = null;
  }
}
