/*
 * Binds the search panel holder's view fields to views found by id in a source view, and clears
 * them again on unbind. The constructor fills every field at once, and unbind nulls the same
 * eleven fields. A holder is bound to one source view per binding object, and unbind may run only
 * once per binding.
 */
package org.soldalio.manualslib.ui.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.soldalio.manualslib.R;

public class SearchPanelHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which marks the binding as released.
   */
  private SearchPanelHolder target;

  /**
   * Each lookup uses Utils.findRequiredView, which throws with the quoted field description when
   * the id is absent from the layout, so a missing view fails here rather than later.
   */
  public SearchPanelHolder_ViewBinding(SearchPanelHolder target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbarShadow = Utils.findRequiredView(source, R.id.toolbarShadow, "field 'toolbarShadow'");
    target.searchRightPanelView = Utils.findRequiredView(source, R.id.searchRightPanelView, "field 'searchRightPanelView'");
    // The AsType variant also casts the found view to RecyclerView, EditText or TextView, failing
    // if the layout holds a different view class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerFullView = Utils.findRequiredViewAsType(source, R.id.recyclerFullView, "field 'recyclerFullView'", RecyclerView.class);
    target.searchClearView = Utils.findRequiredView(source, R.id.searchClearView, "field 'searchClearView'");
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", EditText.class);
    target.resultContainer = Utils.findRequiredView(source, R.id.resultContainer, "field 'resultContainer'");
    target.resultsCountTextView = Utils.findRequiredViewAsType(source, R.id.resultsCountTextView, "field 'resultsCountTextView'", TextView.class);
    target.loadingPanel = Utils.findRequiredView(source, R.id.loadingPanel, "field 'loadingPanel'");
    target.bgView = Utils.findRequiredView(source, R.id.bgView, "field 'bgView'");
  }

  @Override
  public void unbind() {
    // Copying the target to a local and clearing the field first makes a second unbind throw
    // IllegalStateException instead of silently nulling the fields again.
    SearchPanelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarShadow = null;
    target.searchRightPanelView = null;
    target.recyclerView = null;
    target.recyclerFullView = null;
    target.searchClearView = null;
    target.searchEditText = null;
    target.resultContainer = null;
    target.resultsCountTextView = null;
    target.loadingPanel = null;
    target.bgView = null;
  }
}
