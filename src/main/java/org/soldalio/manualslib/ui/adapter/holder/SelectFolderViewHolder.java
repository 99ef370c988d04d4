/*
 * Shows a folder name with a check or round icon marking the selected folder. updateView stores
 * the Folder, and updateSelected compares ids against that stored folder. updateSelected therefore
 * needs a non-null updateView to have run first, or it dereferences null.
 */
package org.soldalio.manualslib.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatDrawableManager;

import butterknife.BindView;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.di.module.api.model.Folder;
import org.soldalio.manualslib.ui.adapter.recycler.BaseRecyclerViewAdapter;

public class SelectFolderViewHolder extends  BaseRecyclerViewAdapter.BaseViewHolder {

    @BindView(R.id.nameTextView)
    TextView nameTextView;

    @BindView(R.id.selectImageView)
    ImageView selectImageView;

    private Folder folder;

    public SelectFolderViewHolder(View itemView) {
        super(itemView);
    }

    public void updateSelected(long id) {
        // The match is by id: id 3 against a folder with id 3 shows ic_check, and anything else
        // shows icons_round.
        boolean selected = id == folder.getId();
        selectImageView.setImageDrawable(AppCompatDrawableManager.get().getDrawable(itemView.getContext(),
                selected ? R.drawable.ic_check : R.drawable.icons_round));
    }

    @Override
    public void updateView(Object model) {
        if (model == null)
            return;

        folder = (Folder) model;

        // A folder with an empty name shows the folder_default_name string resource instead of
        // blank text; a null name would throw here.
        if (folder.getName().isEmpty()) {
            nameTextView.setText(R.string.folder_default_name);
        } else {
            nameTextView.setText(folder.getName());
        }
    }
}
