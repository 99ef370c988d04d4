/*
 * Shows Manual search results using the same row layout as the manuals list. After each bind, the
 * adapter passes the current search string to the row. Clicks go to the base listener, and each
 * holder also gets the listener for its "more" action. setModels and setSearch only store values,
 * so the caller must notify the adapter afterwards for the rows to redraw.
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
import org.soldalio.manualslib.ui.adapter.holder.MyManualsSearchPanelViewHolder;

public class MyManualsSearchAdapter extends BaseRecyclerViewAdapter<MyManualsSearchPanelViewHolder> {
    private List<Manual> models = new ArrayList<>();
    private ManualsItemViewHolder.OnManualMoreListener manualMoreListener;

    private String search;

    public MyManualsSearchAdapter(MvpDelegate<?> parentDelegate,
                                  BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener,
                                  ManualsItemViewHolder.OnManualMoreListener manualMoreListener) {
        super(parentDelegate, String.valueOf(0), onItemClickListener);
        this.manualMoreListener = manualMoreListener;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * No bounds check; a position outside the list throws IndexOutOfBoundsException.
     */
    @Override
    public Manual getModel(int adapterPosition) {
        return models.get(adapterPosition);
    }

    @Override
    public void onBindViewHolder(MyManualsSearchPanelViewHolder holder, int position) {
        // The model is bound by the base first and the search text is applied after it. While
        // search is null, the holder's search state is left as it was.
        super.onBindViewHolder(holder, position);
        if (search != null) {
            holder.setSearch(search);
        }
    }

    @Override
    protected MyManualsSearchPanelViewHolder doCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the same layout as MyManualsListAdapter, but wraps it in the search-aware
        // holder.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manuals_manual, parent, false);
        return new MyManualsSearchPanelViewHolder(v, manualMoreListener);
    }

    /**
     * Stores the caller's list rather than a copy; null makes getItemCount throw.
     */
    public void setModels(List<Manual> models) {
        this.models = models;
    }

    /**
     * Only stores the string. Rows already on screen pick it up on their next bind.
     */
    public void setSearch(String search) {
        this.search = search;
    }
}
