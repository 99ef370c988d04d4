/*
 * Looks up the activity's views under a root view and assigns them to its @BindView fields; unbind
 * sets those fields back to null. Every lookup is required, so a layout missing any of these ids
 * fails at construction, and the error names the field.
 */
package org.soldalio.manualslib.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.soldalio.manualslib.R;

public class MyManualsListActivity_ViewBinding implements Unbinder {
  private MyManualsListActivity target;

  public MyManualsListActivity_ViewBinding(MyManualsListActivity target) {
    // With no root given, the search starts at the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MyManualsListActivity_ViewBinding(MyManualsListActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // noEntriesView and searchContainer are plain View fields, so they need no type check, unlike
    // the three typed lookups above.
    target.noEntriesView = Utils.findRequiredView(source, R.id.noEntriesView, "field 'noEntriesView'");
    target.searchContainer = Utils.findRequiredView(source, R.id.searchContainer, "field 'searchContainer'");
  }

  @Override
  public void unbind() {
    MyManualsListActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.toolbarTitle = null;
    target.recyclerView = null;
    target.noEntriesView = null;
    target.searchContainer = null;
  }
}
