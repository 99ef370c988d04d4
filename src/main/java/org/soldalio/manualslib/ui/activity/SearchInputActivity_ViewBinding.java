/*
 * Looks up SearchInputActivity's views under a root view and assigns them to its @BindView fields;
 * unbind sets them back to null. Each lookup is required, so a layout missing any of these ids
 * fails at construction, and the error names the field.
 */
package org.soldalio.manualslib.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.soldalio.manualslib.R;

public class SearchInputActivity_ViewBinding implements Unbinder {
  private SearchInputActivity target;

  public SearchInputActivity_ViewBinding(SearchInputActivity target) {
    // With no root given, the search starts at the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SearchInputActivity_ViewBinding(SearchInputActivity target, View source) {
    this.target = target;

    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // searchView and bgView are plain View fields, so they need no type check.
    target.searchView = Utils.findRequiredView(source, R.id.searchView, "field 'searchView'");
    target.bgView = Utils.findRequiredView(source, R.id.bgView, "field 'bgView'");
  }

  @Override
  public void unbind() {
    SearchInputActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditText = null;
    target.recyclerView = null;
    target.searchView = null;
    target.bgView = null;
  }
}
