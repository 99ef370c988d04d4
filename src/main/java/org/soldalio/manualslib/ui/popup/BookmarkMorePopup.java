/*
 * Popup menu for a bookmark row offering rename, share and delete, each forwarded to a listener
 * with the row position given when the popup was shown.
 */
package org.soldalio.manualslib.ui.popup;

import android.view.View;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.common.network.NetworkService;
import org.soldalio.manualslib.ui.view.AppToast;

/**
 * The listener may be null; clicks then only close the popup.
 */
public class BookmarkMorePopup extends MyManualsMorePopup {
    private OnBookmarkMoreListener onBookmarkMoreListener;
    public BookmarkMorePopup(OnBookmarkMoreListener onBookmarkMoreListener) {
        this.onBookmarkMoreListener = onBookmarkMoreListener;
    }

    @Override
    protected int getLayoutView() {
        return R.layout.panel_bookmark_more_popup;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.renameView).setOnClickListener(view1 -> onRenameClick());
        view.findViewById(R.id.shareView).setOnClickListener(view1 -> onShareClick());
        view.findViewById(R.id.deleteView).setOnClickListener(view1 -> onDeleteClick());
    }

    /**
     * Dismissing before the null check closes the popup on every click. Share needs no network, so
     * it skips the connection check.
     */
    private void onShareClick() {
        dismiss();
        if (onBookmarkMoreListener == null) {
            return;
        }
        // itemPosition is the value passed to the base showPopup for this opening.
        onBookmarkMoreListener.onBookmarkShare(itemPosition);
    }
    /**
     * Rename and delete require a connection; when offline a long toast is shown and the listener
     * is not called.
     */
    private void onRenameClick() {
        dismiss();
        if (onBookmarkMoreListener == null) {
            return;
        }
        if (!NetworkService.getInstance().isConnect()) {
            AppToast.showLongDurationToast(context, R.string.error_no_connection);
            return;
        }
        onBookmarkMoreListener.onBookmarkRename(itemPosition);
    }

    private void onDeleteClick() {
        dismiss();
        if (onBookmarkMoreListener == null) {
            return;
        }
        if (!NetworkService.getInstance().isConnect()) {
            AppToast.showLongDurationToast(context, R.string.error_no_connection);
            return;
        }
        onBookmarkMoreListener.onBookmarkDelete(itemPosition);
    }

    public interface OnBookmarkMoreListener {
        void onBookmarkRename(int itemPosition);
        void onBookmarkShare(int itemPosition);
        void onBookmarkDelete(int itemPosition);
    }
}
