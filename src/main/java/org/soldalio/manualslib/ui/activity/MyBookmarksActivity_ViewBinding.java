/*
 * Looks up the views of a MyBookmarksActivity layout, stores them in the activity's fields, and
 * clears those fields again on unbind. The one-argument constructor searches the window's decor
 * view. The two-argument constructor searches the given source view and fails at once if any
 * required id is missing. unbind works only once per binding.
 */
package org.soldalio.manualslib.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.soldalio.manualslib.R;

public class MyBookmarksActivity_ViewBinding implements Unbinder {
  private MyBookmarksActivity target;

  public MyBookmarksActivity_ViewBinding(MyBookmarksActivity target) {
    // The decor view is the search root, so the activity's content view must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyBookmarksActivity_ViewBinding(MyBookmarksActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a Toolbar; the quoted
    // field name only appears in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.searchContainer = Utils.findRequiredView(source, R.id.searchContainer, "field 'searchContainer'");
    target.noEntriesView = Utils.findRequiredView(source, R.id.noEntriesView, "field 'noEntriesView'");
    target.bottomPanelContainer = Utils.findRequiredView(source, R.id.bottomPanelContainer, "field 'bottomPanelContainer'");
  }

  @Override
  public void unbind() {
    MyBookmarksActivity target = this.target;
    // A null target marks bindings already cleared, so a second unbind fails loudly instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so the binding no longer holds the
    // activity.
    this.target = null;

    target.mToolbar = null;
    target.toolbarTitle = null;
    target.recyclerView = null;
    target.searchContainer = null;
    target.noEntriesView = null;
    target.bottomPanelContainer = null;
  }
}
