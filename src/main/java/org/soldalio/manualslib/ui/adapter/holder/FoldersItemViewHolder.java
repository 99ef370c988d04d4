/*
 * Row that shows a folder's name and how many manuals it holds. Its 'more' button is active only
 * for folders that are not uploaded. updateView resets the button's visibility and listener for
 * each model, so a recycled row does not keep the previous folder's state.
 */
package org.soldalio.manualslib.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.di.module.api.model.FolderManuals;

public class FoldersItemViewHolder extends ManualsViewHolder {

    public interface OnFolderMoreListener {
        void onFolderMore(View v, int position);
    }

    @BindView(R.id.folderTextView)
    TextView folderTextView;

    @BindView(R.id.manualsCountTextView)
    TextView manualsCountTextView;

    @BindView(R.id.folderMoreView)
    View folderMoreView;


    private OnFolderMoreListener folderMoreListener;

    public FoldersItemViewHolder(View itemView, OnFolderMoreListener folderMoreListener) {
        super(itemView);
        this.folderMoreListener = folderMoreListener;
    }

    /**
     * One shared listener reads the adapter position at click time and does nothing when no
     * OnFolderMoreListener was given.
     */
    private View.OnClickListener folderMoreClickListener = view -> {
        if (folderMoreListener != null)
            folderMoreListener.onFolderMore(view, getAdapterPosition());
    };

    @Override
    public void updateView(Object model) {
        if (model == null) return;
        FolderManuals folderManuals = (FolderManuals) model;
        if (folderManuals.isUploaded()) {
            // INVISIBLE keeps the button's space so the row layout does not shift; removing the
            // listener stops the hidden view from reacting.
            folderMoreView.setVisibility(View.INVISIBLE);
            folderMoreView.setOnClickListener(null);
        } else {
            folderMoreView.setVisibility(View.VISIBLE);
            folderMoreView.setOnClickListener(folderMoreClickListener);
        }
        folderTextView.setText(folderManuals.getName());
        // Assumes getManuals() is not null; a folder with 3 manuals shows "3".
        manualsCountTextView.setText(Integer.toString(folderManuals.getManuals().size()));
    }
}
