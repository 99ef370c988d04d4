/*
 * Shows a list of ManualBookmarks in the bookmark search panel and passes the current search
 * string to each row. No item click listener is given, so the base falls back to its default,
 * which is null; row actions go only through the BookmarkPanelListener handed to every holder.
 * setModels and setSearch only store values, so the caller must notify the adapter afterwards for
 * the list to redraw.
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
import org.soldalio.manualslib.ui.adapter.holder.BookmarkSearchPanelViewHolder;
import org.soldalio.manualslib.ui.holder.BookmarkSearchPanelHolder;

public class BookmarkSearchAdapter extends org.soldalio.manualslib.ui.adapter.recycler.BaseRecyclerViewAdapter<BookmarkSearchPanelViewHolder> {
    private List<ManualBookmarks> models;
    private BookmarkSearchPanelHolder.BookmarkPanelListener listener;
    private String search;

    public BookmarkSearchAdapter(MvpDelegate<?> parentDelegate, BookmarkSearchPanelHolder.BookmarkPanelListener listener) {
        super(parentDelegate, String.valueOf(0), null);
        this.listener = listener;
        models = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public ManualBookmarks getModel(int adapterPosition) {
        return models.get(adapterPosition);
    }

    @Override
    public void onBindViewHolder(BookmarkSearchPanelViewHolder holder, int position) {
        // The model is bound first and the search text is applied after it. A null search leaves
        // the holder's search state untouched.
        super.onBindViewHolder(holder, position);
        if (search != null) {
            holder.setSearch(search);
        }
    }

    @Override
    protected BookmarkSearchPanelViewHolder doCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_bookmark_panel, parent, false);
        return new BookmarkSearchPanelViewHolder(v, listener);
    }

    /**
     * Stores the given list itself, not a copy. Passing null makes getItemCount throw a
     * NullPointerException.
     */
    public void setModels(List<ManualBookmarks> models) {
        this.models = models;
    }

    public void setSearch(String search) {
        this.search = search;
    }
}
