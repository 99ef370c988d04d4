/*
 * Lists PageSearchItem results from a search inside a manual, one page-search row per item. Clicks
 * go to the listener passed to the base class. The model list is replaced with setModels and read
 * back with getModels.
 */
package org.soldalio.manualslib.ui.adapter.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.arellomobile.mvp.MvpDelegate;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.di.module.api.model.PageSearchItem;
import org.soldalio.manualslib.ui.adapter.holder.ManualSearchPanelViewHolder;

public class ManualsSearchAdapter extends org.soldalio.manualslib.ui.adapter.recycler.BaseRecyclerViewAdapter<ManualSearchPanelViewHolder> {
    private List<PageSearchItem> models = new ArrayList<>();

    public ManualsSearchAdapter(MvpDelegate<?> parentDelegate, OnItemClickListener listener) {
        super(parentDelegate, String.valueOf(0), listener);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public PageSearchItem getModel(int adapterPosition) {
        // Throws IndexOutOfBoundsException for a position outside the list; the base only binds
        // positions below getItemCount.
        return models.get(adapterPosition);
    }

    @Override
    protected ManualSearchPanelViewHolder doCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_page_search, parent, false);
        return new ManualSearchPanelViewHolder(v);
    }

    public void setModels(List<PageSearchItem> models) {
        this.models = models;
    }

    /**
     * Returns the same list instance the adapter binds from, so edits through it change what is
     * shown once the adapter is notified.
     */
    public List<PageSearchItem> getModels() {
        return models;
    }
}
