/*
 * Lists Bookmark items with the standard row click handling from the base class. Each holder also
 * gets a listener for its "more" action. setModels swaps the list reference without notifying, so
 * a notify call must follow for the list to redraw.
 */
package org.soldalio.manualslib.ui.adapter.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.arellomobile.mvp.MvpDelegate;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.di.module.api.model.Bookmark;
import org.soldalio.manualslib.ui.adapter.holder.BookmarkViewHolder;

public class BookmarksListAdapter extends BaseRecyclerViewAdapter<BookmarkViewHolder> {
    private List<Bookmark> models = new ArrayList<>();
    private BookmarkViewHolder.OnBookmarkMoreListener onBookmarkMoreListener;

    public BookmarksListAdapter(MvpDelegate<?> parentDelegate,
                                OnItemClickListener onItemClickListener,
                                BookmarkViewHolder.OnBookmarkMoreListener onBookmarkMoreListener) {
        super(parentDelegate, String.valueOf(0), onItemClickListener);
        this.onBookmarkMoreListener = onBookmarkMoreListener;
    }


    @Override
    public int getItemCount() {
        // The empty check returns the same value as size(); the count is the list size in both
        // cases.
        if (models.isEmpty()) {
            return 0;
        }
        return models.size();
    }

    @Override
    public Bookmark getModel(int adapterPosition) {
        Bookmark model = null;
        // Out-of-range positions, and a null list, yield null instead of throwing, so
        // BookmarkViewHolder.updateView can receive null.
        if (adapterPosition >= 0 && models != null && adapterPosition < models.size()) {
            model = models.get(adapterPosition);
        }
        return model;
    }

    @Override
    protected BookmarkViewHolder doCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookmark, parent, false);
        return new BookmarkViewHolder(v, onBookmarkMoreListener);
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list show up once the
     * adapter is notified.
     */
    public void setModels(List<Bookmark> models) {
        this.models = models;
    }
}
