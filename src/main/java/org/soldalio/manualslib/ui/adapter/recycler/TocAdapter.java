/*
 * Shows a table of contents with two row layouts: one for chapters and one for ordinary entries.
 * getItemViewType returns the layout id, doCreateViewHolder inflates it, and both kinds use
 * TocViewHolder. setModels replaces the list without any change notification.
 */
package org.soldalio.manualslib.ui.adapter.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.arellomobile.mvp.MvpDelegate;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.di.module.api.model.TocItem;
import org.soldalio.manualslib.ui.adapter.holder.TocViewHolder;

public class TocAdapter extends BaseRecyclerViewAdapter<TocViewHolder> {
    private static final int ITEM_TOC_CHAPTER = R.layout.item_toc_chapter;
    private static final int ITEM_TOC = R.layout.item_toc;

    private List<TocItem> models;

    public TocAdapter(MvpDelegate<?> parentDelegate,
                      OnItemClickListener listener) {

        super(parentDelegate, String.valueOf(0), listener);

        // Starts empty, so the count is 0 before setModels is called.
        models = new ArrayList<>();
    }

    @Override
    protected TocViewHolder doCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType, parent, false);

        return new TocViewHolder(view);
    }

    @Override
    public TocItem getModel(int position) {
        return models.get(position);
    }

    public void setModels(List<TocItem> models) {
        this.models = models;
    }

    @Override
    public int getItemCount() {
        // A null list passed to setModels is replaced with an empty one, so the count becomes 0.
        if (models == null)
            models = new ArrayList<>();
        return models.isEmpty()? 0: models.size();
    }

    @Override
    public int getItemViewType(int position) {
        // isChapter picks the layout, and that layout id doubles as the view type.
        return getModel(position).isChapter()? ITEM_TOC_CHAPTER: ITEM_TOC;
    }
}
