/*
 * Folder panel row that shows a folder's name, or an empty name when the model is null.
 */
package org.soldalio.manualslib.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.di.module.api.model.Folder;

public class FolderPanelNameViewHolder extends FolderPanelViewHolder {

    @BindView(R.id.nameTextView)
    TextView nameTextView;

    public FolderPanelNameViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateView(Object model) {
        // A null model blanks the text, so a recycled row shows no stale name.
        if (model == null) {
            nameTextView.setText("");
            return;
        }
        nameTextView.setText(((Folder) model).getName());
    }

}
