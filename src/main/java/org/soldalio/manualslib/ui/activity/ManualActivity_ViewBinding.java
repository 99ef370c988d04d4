/*
 * Binds thirty view fields of ManualActivity to views in its layout and releases them. The
 * constructor looks each id up in the given root view. Plain lookups fill fields typed as View,
 * while typed lookups also cast to FrameLayout, RelativeLayout, TextView or ImageView for fields
 * declared with those types. Binding must happen after the layout is set, since every lookup is
 * required. unbind clears the same fields in the same order and drops the target, so it cannot run
 * twice.
 */
package org.soldalio.manualslib.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.soldalio.manualslib.R;

public class ManualActivity_ViewBinding implements Unbinder {
  private ManualActivity target;

  public ManualActivity_ViewBinding(ManualActivity target) {
    // This uses the window's decor view as the search root, so the ids must belong to the
    // activity's current content view.
    this(target, target.getWindow().getDecorView());
  }

  public ManualActivity_ViewBinding(ManualActivity target, View source) {
    // Keeping the target lets unbind reach the same activity later, and it is also the marker that
    // unbind checks.
    this.target = target;

    // A typed lookup throws if the id is absent or if the found view is not an instance of the
    // given class, naming the field in the error message.
    target.bannerFrameTop = Utils.findRequiredViewAsType(source, R.id.bannerFrameTop, "field 'bannerFrameTop'", FrameLayout.class);
    target.viewerRootContainer = Utils.findRequiredViewAsType(source, R.id.viewerRootContainer, "field 'viewerRootContainer'", RelativeLayout.class);
    target.bannerFrameBottom = Utils.findRequiredViewAsType(source, R.id.bannerFrameBottom, "field 'bannerFrameBottom'", FrameLayout.class);
    // Untyped lookups only check that the id exists, and store the view under its View type with
    // no cast to a subclass.
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbarShadow = Utils.findRequiredView(source, R.id.toolbarShadow, "field 'toolbarShadow'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBarTitle, "field 'titleBarTitle'", TextView.class);
    target.titleBar = Utils.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.backImageView = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView'");
    target.viewerContainer = Utils.findRequiredViewAsType(source, R.id.viewerContainer, "field 'viewerContainer'", RelativeLayout.class);
    target.pagesViewContainer = Utils.findRequiredView(source, R.id.pagesViewContainer, "field 'pagesViewContainer'");
    target.pagesTextView = Utils.findRequiredViewAsType(source, R.id.pagesTextView, "field 'pagesTextView'", TextView.class);
    target.addToManualView = Utils.findRequiredView(source, R.id.addToManualView, "field 'addToManualView'");
    target.menuStartImageView = Utils.findRequiredViewAsType(source, R.id.menuStartImageView, "field 'menuStartImageView'", ImageView.class);
    target.menuSearchImageView = Utils.findRequiredViewAsType(source, R.id.menuSearchImageView, "field 'menuSearchImageView'", ImageView.class);
    // The last two menu icons are looked up under the ids bookmarkImageView and moreImageView,
    // which differ from their field names, so a layout id change must follow these ids, not the
    // field names.
    target.menuBookmarkImageView = Utils.findRequiredViewAsType(source, R.id.bookmarkImageView, "field 'menuBookmarkImageView'", ImageView.class);
    target.menuMoreImageView = Utils.findRequiredViewAsType(source, R.id.moreImageView, "field 'menuMoreImageView'", ImageView.class);
    target.manualFoldersContainer = Utils.findRequiredView(source, R.id.manualFoldersContainer, "field 'manualFoldersContainer'");
    target.manualFoldersBgContainer = Utils.findRequiredView(source, R.id.manualFoldersBgContainer, "field 'manualFoldersBgContainer'");
    target.moreViewContainer = Utils.findRequiredView(source, R.id.moreViewContainer, "field 'moreViewContainer'");
    target.moreViewContainerBackground = Utils.findRequiredView(source, R.id.moreViewContainerBackground, "field 'moreViewContainerBackground'");
    target.bookmarksCountContainer = Utils.findRequiredView(source, R.id.bookmarksCountContainer, "field 'bookmarksCountContainer'");
    target.bookmarksCountTextView = Utils.findRequiredViewAsType(source, R.id.bookmarksCountTextView, "field 'bookmarksCountTextView'", TextView.class);
    target.sharePageView = Utils.findRequiredView(source, R.id.sharePageView, "field 'sharePageView'");
    target.shareManualView = Utils.findRequiredView(source, R.id.shareManualView, "field 'shareManualView'");
    target.printPageView = Utils.findRequiredView(source, R.id.printPageView, "field 'printPageView'");
    target.saveCompleteContainer = Utils.findRequiredView(source, R.id.saveCompleteContainer, "field 'saveCompleteContainer'");
    target.saveCompleteContainerTextView = Utils.findRequiredViewAsType(source, R.id.saveCompleteContainerTextView, "field 'saveCompleteContainerTextView'", TextView.class);
    target.manualScrollHintContainer = Utils.findRequiredView(source, R.id.manualScrollHintContainer, "field 'manualScrollHintContainer'");
    // This is the last binding, and if any earlier lookup throws, the fields assigned before it
    // stay set.
    target.searchContainer = Utils.findRequiredView(source, R.id.searchContainer, "field 'searchContainer'");
  }

  @Override
  public void unbind() {
    ManualActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, and any code that reads
    // them afterwards gets null.
    target.bannerFrameTop = null;
    target.viewerRootContainer = null;
    target.bannerFrameBottom = null;
    target.toolbar = null;
    target.toolbarShadow = null;
    target.toolbarTitle = null;
    target.titleBarTitle = null;
    target.titleBar = null;
    target.backImageView = null;
    target.viewerContainer = null;
    target.pagesViewContainer = null;
    target.pagesTextView = null;
    target.addToManualView = null;
    target.menuStartImageView = null;
    target.menuSearchImageView = null;
    target.menuBookmarkImageView = null;
    target.menuMoreImageView = null;
    target.manualFoldersContainer = null;
    target.manualFoldersBgContainer = null;
    target.moreViewContainer = null;
    target.moreViewContainerBackground = null;
    target.bookmarksCountContainer = null;
    target.bookmarksCountTextView = null;
    target.sharePageView = null;
    target.shareManualView = null;
    target.printPageView = null;
    target.saveCompleteContainer = null;
    target.saveCompleteContainerTextView = null;
    target.manualScrollHintContainer = null;
    target.searchContainer = null;
  }
}
