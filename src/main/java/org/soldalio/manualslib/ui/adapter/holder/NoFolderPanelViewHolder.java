/*
 * A FolderPanelViewHolder whose updateView ignores the model and leaves the row as laid out.
 */
package org.soldalio.manualslib.ui.adapter.holder;

import android.view.View;

public class NoFolderPanelViewHolder extends FolderPanelViewHolder {

    public NoFolderPanelViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateView(Object model) {
    }
}
