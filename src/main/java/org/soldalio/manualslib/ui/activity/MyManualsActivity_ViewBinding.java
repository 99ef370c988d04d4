/*
 * Looks up the views of a MyManualsActivity layout and stores them in the activity's @BindView
 * fields, including the add-folder button and the filter spinner. The one-argument constructor
 * searches the window's decor view, and the other searches a given root. Any missing or wrongly
 * typed view fails the constructor. unbind nulls every field and may run only once.
 */
package org.soldalio.manualslib.ui.activity;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.soldalio.manualslib.R;

public class MyManualsActivity_ViewBinding implements Unbinder {
  private MyManualsActivity target;

  public MyManualsActivity_ViewBinding(MyManualsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyManualsActivity_ViewBinding(MyManualsActivity target, View source) {
    this.target = target;

    // Each typed lookup throws when the id is absent or the view has another class, so a layout
    // change that drops one of these ids fails at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // addFolderView and the other plain lookups are typed only as View, so any view class is
    // accepted for them.
    target.addFolderView = Utils.findRequiredView(source, R.id.addFolderView, "field 'addFolderView'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.searchContainer = Utils.findRequiredView(source, R.id.searchContainer, "field 'searchContainer'");
    target.filterSpinner = Utils.findRequiredViewAsType(source, R.id.filterSpinner, "field 'filterSpinner'", Spinner.class);
    target.bottomPanelContainer = Utils.findRequiredView(source, R.id.bottomPanelContainer, "field 'bottomPanelContainer'");
  }

  @Override
  public void unbind() {
    MyManualsActivity target = this.target;
    // A null target means unbind already ran; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, so a field added to one list must
    // also be added to the other.
    target.mToolbar = null;
    target.addFolderView = null;
    target.toolbarTitle = null;
    target.recyclerView = null;
    target.searchContainer = null;
    target.filterSpinner = null;
    target.bottomPanelContainer = null;
  }
}
