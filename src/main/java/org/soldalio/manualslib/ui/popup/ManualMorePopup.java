/*
 * Popup menu for a single manual with share, move and delete actions, where move and delete appear
 * only when the folder is editable. The public showPopup records the manual and the editable flag,
 * opens the popup through the base class, and refreshes which rows are shown. Click handlers pass
 * the stored Manual rather than a position to the listener.
 */
package org.soldalio.manualslib.ui.popup;

import android.view.View;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.common.network.NetworkService;
import org.soldalio.manualslib.di.module.api.model.Manual;
import org.soldalio.manualslib.ui.view.AppToast;

public class ManualMorePopup extends MyManualsMorePopup {
    private OnManualMoreListener onManualMoreListener;
    private Manual manual;
    private View moveView;
    private View deleteView;
    /**
     * Starts true, so the first inflation shows move and delete unless showPopup sets false before
     * the view is built.
     */
    private boolean folderEditable = true;

    public ManualMorePopup(OnManualMoreListener onManualMoreListener) {
        this.onManualMoreListener = onManualMoreListener;
    }

    @Override
    protected int getLayoutView() {
        return R.layout.panel_manual_more_popup;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.shareView).setOnClickListener(view1 -> onShareClick());
        moveView = view.findViewById(R.id.moveView);
        deleteView = view.findViewById(R.id.deleteView);
        // Runs only when the base class first inflates the view; later openings rely on the
        // refresh in showPopup.
        updateEditableState();
    }

    /**
     * When not editable, the rows are hidden and their click listeners removed, so they cannot
     * fire. When editable, the listeners are set again on each refresh.
     */
    private void updateEditableState() {
        if (folderEditable) {
            moveView.setVisibility(View.VISIBLE);
            deleteView.setVisibility(View.VISIBLE);
            moveView.setOnClickListener(view -> onMoveClick());
            deleteView.setOnClickListener(view -> onDeleteClick());
        } else {
            moveView.setVisibility(View.GONE);
            deleteView.setVisibility(View.GONE);
            moveView.setOnClickListener(null);
            deleteView.setOnClickListener(null);
        }
    }

    /**
     * Share is allowed offline; move and delete check the connection first and show a toast
     * instead when it is missing.
     */
    private void onShareClick() {
        dismiss();
        if (onManualMoreListener == null) {
            return;
        }
        onManualMoreListener.onManualShare(manual);
    }

    private void onMoveClick() {
        dismiss();
        if (onManualMoreListener == null) {
            return;
        }
        if (!NetworkService.getInstance().isConnect()) {
            AppToast.showLongDurationToast(context, R.string.error_no_connection);
            return;
        }
        onManualMoreListener.onManualMove(manual);
    }

    private void onDeleteClick() {
        dismiss();
        if (onManualMoreListener == null) {
            return;
        }
        if (!NetworkService.getInstance().isConnect()) {
            AppToast.showLongDurationToast(context, R.string.error_no_connection);
            return;
        }
        onManualMoreListener.onManualDelete(manual);
    }

    /**
     * A null manual opens nothing. The position is -1 because these callbacks take the Manual, not
     * a row index. The editable state is refreshed after showing because initView does not run
     * again on later openings.
     */
    public void showPopup(View v, Manual manual, boolean folderEditable) {
        if (manual == null) {
            return;
        }
        showPopup(v, -1, manual, folderEditable);
        updateEditableState();
    }

    private void showPopup(View v, int position, Manual manual, boolean folderEditable) {
        // Set before super.showPopup so that, on the first opening, initView already sees the
        // caller's flag.
        this.folderEditable = folderEditable;
        super.showPopup(v, position);
        // Clicks read this field, so it always holds the manual from the most recent showPopup.
        this.manual = manual;
    }

    public interface OnManualMoreListener {
        void onManualMove(Manual manual);

        void onManualDelete(Manual manual);

        void onManualShare(Manual manual);
    }
}
