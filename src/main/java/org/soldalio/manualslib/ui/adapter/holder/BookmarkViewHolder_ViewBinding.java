/*
 * Binds and clears the three view fields of BookmarkViewHolder, looking each one up by id under
 * the row's root view.
 */
package org.soldalio.manualslib.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.soldalio.manualslib.R;

public class BookmarkViewHolder_ViewBinding implements Unbinder {
  private BookmarkViewHolder target;

  public BookmarkViewHolder_ViewBinding(BookmarkViewHolder target, View source) {
    this.target = target;

    target.bookmarkTextView = Utils.findRequiredViewAsType(source, R.id.bookmarkTextView, "field 'bookmarkTextView'", TextView.class);
    target.bookmarkPageTextView = Utils.findRequiredViewAsType(source, R.id.bookmarkPageTextView, "field 'bookmarkPageTextView'", TextView.class);
    // The 'more' control is looked up as a plain View, so any view type is accepted for it.
    target.bookmarkMoreView = Utils.findRequiredView(source, R.id.bookmarkMoreView, "field 'bookmarkMoreView'");
  }

  @Override
  public void unbind() {
    BookmarkViewHolder target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookmarkTextView = null;
    target.bookmarkPageTextView = null;
    target.bookmarkMoreView = null;
  }
}
