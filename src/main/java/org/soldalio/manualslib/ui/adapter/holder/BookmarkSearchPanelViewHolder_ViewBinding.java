/*
 * Binds and later clears the name text and bookmark container fields of
 * BookmarkSearchPanelViewHolder, looking both up by id under the row's root view.
 */
package org.soldalio.manualslib.ui.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.soldalio.manualslib.R;

public class BookmarkSearchPanelViewHolder_ViewBinding implements Unbinder {
  private BookmarkSearchPanelViewHolder target;

  public BookmarkSearchPanelViewHolder_ViewBinding(BookmarkSearchPanelViewHolder target,
      View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    // Throws if the id is missing or the view is not a LinearLayout.
    target.bookmarkContainer = Utils.findRequiredViewAsType(source, R.id.bookmarkContainer, "field 'bookmarkContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BookmarkSearchPanelViewHolder target = this.target;
    // A repeated unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.bookmarkContainer = null;
  }
}
