/*
 * Shows a flat list of Manual items with the standard row click, and gives each holder a listener
 * for its "more" action. The list is swapped with setModels without a notify call, so the caller
 * must refresh the adapter.
 */
package org.soldalio.manualslib.ui.adapter.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.arellomobile.mvp.MvpDelegate;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.di.module.api.model.Manual;
import org.soldalio.manualslib.ui.adapter.holder.ManualsItemViewHolder;

public class MyManualsListAdapter extends BaseRecyclerViewAdapter<ManualsItemViewHolder> {
    private List<Manual> models = new ArrayList<>();
    private ManualsItemViewHolder.OnManualMoreListener manualMoreListener;

    public MyManualsListAdapter(MvpDelegate<?> parentDelegate,
                                OnItemClickListener onItemClickListener,
                                ManualsItemViewHolder.OnManualMoreListener manualMoreListener) {
        super(parentDelegate, String.valueOf(0), onItemClickListener);
        this.manualMoreListener = manualMoreListener;
    }

    @Override
    public int getItemCount() {
        // The empty check returns the same count as size(); it adds no separate empty-state row.
        if (models.isEmpty()) {
            return 0;
        }
        return models.size();
    }

    @Override
    public Manual getModel(int adapterPosition) {
        return models.get(adapterPosition);
    }

    @Override
    protected ManualsItemViewHolder doCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manuals_manual, parent, false);
        // Uses the same row layout and holder type as the manual rows in MyManualsPanelAdapter.
        return new ManualsItemViewHolder(v, manualMoreListener);
    }

    /**
     * Stores the caller's list rather than a copy.
     */
    public void setModels(List<Manual> models) {
        this.models = models;
    }
}
