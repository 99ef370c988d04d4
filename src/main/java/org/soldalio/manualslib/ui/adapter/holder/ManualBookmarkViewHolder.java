/*
 * Row that shows a manual's name, type and bookmark count for a ManualBookmarks model, and ignores
 * a null model.
 */
package org.soldalio.manualslib.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.di.module.api.model.ManualBookmarks;
import org.soldalio.manualslib.ui.adapter.recycler.BaseRecyclerViewAdapter;

public class ManualBookmarkViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {

    @BindView(R.id.manualTextView)
    TextView manualTextView;

    @BindView(R.id.categoryTextView)
    TextView categoryTextView;

    @BindView(R.id.countTextView)
    TextView countTextView;

    public ManualBookmarkViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateView(Object model) {
        if (model == null) return;
        ManualBookmarks bookmarks = (ManualBookmarks) model;
        manualTextView.setText(bookmarks.getName());
        categoryTextView.setText(bookmarks.getType());
        // A null bookmark list shows 0 instead of throwing. The count is turned into text so that
        // setText does not read it as a resource id.
        countTextView.setText(Integer.toString(bookmarks.getBookmarks() != null ? bookmarks.getBookmarks().size() : 0));
    }
}
