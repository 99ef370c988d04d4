/*
 * Popup menu for a folder row with rename and delete actions. Both actions close the popup, then
 * stop if there is no listener, and show a no-connection toast instead of calling the listener
 * when the device is offline. Otherwise they pass the row position stored by the base showPopup.
 */
package org.soldalio.manualslib.ui.popup;

import android.view.View;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.common.network.NetworkService;
import org.soldalio.manualslib.ui.view.AppToast;

public class FolderMorePopup extends MyManualsMorePopup {
    private OnFolderMoreListener onMoreListener;
    public FolderMorePopup(OnFolderMoreListener onMoreListener) {
        this.onMoreListener = onMoreListener;
    }

    @Override
    protected int getLayoutView() {
        return R.layout.panel_folder_more_popup;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.renameView).setOnClickListener(view1 -> onRenameClick());
        view.findViewById(R.id.deleteView).setOnClickListener(view1 -> onDeleteClick());
    }
    /**
     * The popup is dismissed first, so it closes even when the click ends early.
     */
    private void onRenameClick() {
        dismiss();
        if (onMoreListener == null) {
            return;
        }
        if (!NetworkService.getInstance().isConnect()) {
            AppToast.showLongDurationToast(context, R.string.error_no_connection);
            return;
        }
        onMoreListener.onFolderRename(itemPosition);
    }

    /**
     * Same order as rename: dismiss, listener check, connection check, then the callback with the
     * stored position.
     */
    private void onDeleteClick() {
        dismiss();
        if (onMoreListener == null) {
            return;
        }
        if (!NetworkService.getInstance().isConnect()) {
            AppToast.showLongDurationToast(context, R.string.error_no_connection);
            return;
        }
        onMoreListener.onFolderDelete(itemPosition);
    }

    public interface OnFolderMoreListener {
        void onFolderRename(int itemPosition);
        void onFolderDelete(int itemPosition);
    }
}
