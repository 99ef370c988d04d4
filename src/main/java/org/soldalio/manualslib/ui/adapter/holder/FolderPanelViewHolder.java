/*
 * Abstract base that gives folder panel rows one shared type; it adds nothing to BaseViewHolder.
 */
package org.soldalio.manualslib.ui.adapter.holder;

import android.view.View;

import org.soldalio.manualslib.ui.adapter.recycler.BaseRecyclerViewAdapter;

public abstract class FolderPanelViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {

    public FolderPanelViewHolder(View itemView) {
        super(itemView);
    }

}
