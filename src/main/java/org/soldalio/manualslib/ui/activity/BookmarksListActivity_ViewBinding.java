/*
 * Looks up four views of a BookmarksListActivity by resource id and writes them into its fields,
 * and unbind clears the same fields again. The one-argument constructor searches the activity's
 * window decor view, while the two-argument one searches whatever root it is given. A binding can
 * be unbound only once.
 */
package org.soldalio.manualslib.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.soldalio.manualslib.R;

public class BookmarksListActivity_ViewBinding implements Unbinder {
  private BookmarksListActivity target;

  public BookmarksListActivity_ViewBinding(BookmarksListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookmarksListActivity_ViewBinding(BookmarksListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the searched view tree or the view is not of the
    // requested class. The quoted field name goes into that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitleTextView, "field 'subtitleTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BookmarksListActivity target = this.target;
    // The target is nulled before the fields are, so a second unbind call fails here instead of
    // clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.toolbarTitle = null;
    target.subtitleTextView = null;
    target.recyclerView = null;
  }
}
