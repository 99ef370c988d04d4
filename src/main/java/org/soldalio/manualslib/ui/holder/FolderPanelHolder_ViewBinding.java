/*
 * Fills the FolderPanelHolder view fields with views found by id under the given root view, and
 * can clear them again later. ButterKnife.bind creates this class for the holder.
 */
package org.soldalio.manualslib.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.soldalio.manualslib.R;

public class FolderPanelHolder_ViewBinding implements Unbinder {
  private FolderPanelHolder target;

  public FolderPanelHolder_ViewBinding(FolderPanelHolder target, View source) {
    this.target = target;

    // Each lookup requires the view to exist; a missing id fails at once, with the field named in
    // the message.
    target.suggestedContainer = Utils.findRequiredView(source, R.id.suggestedContainer, "field 'suggestedContainer'");
    target.newFolderView = Utils.findRequiredView(source, R.id.newFolderView, "field 'newFolderView'");
    target.folderItemView = Utils.findRequiredView(source, R.id.folderItemView, "field 'folderItemView'");
    target.suggestedNameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'suggestedNameTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FolderPanelHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call. Nulling the fields
    // drops the holder's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suggestedContainer = null;
    target.newFolderView = null;
    target.folderItemView = null;
    target.suggestedNameTextView = null;
    target.recyclerView = null;
  }
}
