/*
 * Fills TocActivity's toolbar and list fields from a view tree and nulls them again on unbind. The
 * one-argument constructor searches the activity's decor view.
 */
package org.soldalio.manualslib.ui.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.soldalio.manualslib.R;

public class TocActivity_ViewBinding implements Unbinder {
  private TocActivity target;

  public TocActivity_ViewBinding(TocActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TocActivity_ViewBinding(TocActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the found view is not a Toolbar.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TocActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.recyclerView = null;
  }
}
