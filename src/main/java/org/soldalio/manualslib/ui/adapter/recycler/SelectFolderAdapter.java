/*
 * Lists folders for a single choice. A tap stores the folder's id and redraws only the previously
 * selected row and the newly selected row. Each bound holder highlights itself by comparing its
 * folder with the stored id. No MVP delegate or click listener is given to the base adapter, and
 * getSelectItemId returns 0 until a row is tapped.
 */
package org.soldalio.manualslib.ui.adapter.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.di.module.api.model.Folder;
import org.soldalio.manualslib.ui.adapter.holder.SelectFolderViewHolder;

public class SelectFolderAdapter extends BaseRecyclerViewAdapter<SelectFolderViewHolder> {

    private List<Folder> models;
    private long selectItemId;
    /**
     * Row of the last selection, kept so its highlight can be redrawn away. It starts at 0, so the
     * first tap also refreshes row 0.
     */
    private int selectPosition;

    public SelectFolderAdapter(List<Folder> models) {
        super(null, String.valueOf(0), null);
        this.models = models;
        selectItemId = 0L;
        selectPosition = 0;
    }

    @Override
    protected SelectFolderViewHolder doCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_folder, parent, false);

        return new SelectFolderViewHolder(view);
    }

    @Override
    public Folder getModel(int position) {
        return models.get(position);
    }

    public long getSelectItemId() {
        return selectItemId;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    private void onItemClick(int position) {
        selectItemId = getModel(position).getId();
        // The old row is notified before selectPosition is overwritten; reversing these lines
        // would leave the old highlight on screen.
        notifyItemChanged(selectPosition);
        notifyItemChanged(position);
        selectPosition = position;
    }

    @Override
    public void onBindViewHolder(SelectFolderViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Runs after the base binding on every bind, so recycled rows drop a stale highlight.
        holder.updateSelected(selectItemId);
    }

    @Override
    public SelectFolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SelectFolderViewHolder holder = super.onCreateViewHolder(parent, viewType);

        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time because a holder is reused for other rows after
            // creation.
            onItemClick(holder.getAdapterPosition());
        });

        return holder;
    }

}
