/*
 * Wires MainActivity's three view fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view. Each lookup throws if its id is
 * missing from that tree, with the quoted field name in the message. unbind nulls the fields and
 * can run only once; a second call throws.
 */
package org.soldalio.manualslib.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.soldalio.manualslib.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.searchEditText = Utils.findRequiredView(source, R.id.searchEditText, "field 'searchEditText'");
    target.bottomPanelContainer = Utils.findRequiredView(source, R.id.bottomPanelContainer, "field 'bottomPanelContainer'");
    target.btnSearch = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditText = null;
    target.bottomPanelContainer = null;
    target.btnSearch = null;
  }
}
