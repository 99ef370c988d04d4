/*
 * Lists ManualBookmarks entries, one row each, with clicks reported through the base class.
 * setModels replaces the list reference and does not notify, so the caller must trigger a refresh.
 */
package org.soldalio.manualslib.ui.adapter.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.arellomobile.mvp.MvpDelegate;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.di.module.api.model.ManualBookmarks;
import org.soldalio.manualslib.ui.adapter.holder.ManualBookmarkViewHolder;

public class MyBookmarksAdapter extends BaseRecyclerViewAdapter<ManualBookmarkViewHolder> {
    private List<ManualBookmarks> models = new ArrayList<>();

    public MyBookmarksAdapter(MvpDelegate<?> parentDelegate,
                              OnItemClickListener onItemClickListener) {
        super(parentDelegate, String.valueOf(0), onItemClickListener);
    }

    @Override
    public int getItemCount() {
        // The empty check returns the same value as size().
        if (models.isEmpty()) {
            return 0;
        }
        return models.size();
    }

    @Override
    public ManualBookmarks getModel(int adapterPosition) {
        // No bounds check here, unlike BookmarksListAdapter; only valid positions may be passed.
        return models.get(adapterPosition);
    }

    @Override
    protected ManualBookmarkViewHolder doCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manual_bookmarks, parent, false);
        return new ManualBookmarkViewHolder(v);
    }

    /**
     * Keeps the passed list itself; null makes getItemCount throw.
     */
    public void setModels(List<ManualBookmarks> models) {
        this.models = models;
    }
}
