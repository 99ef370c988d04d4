/*
 * Row that shows a bookmark's name and page number. Its 'more' button reports its own view and the
 * row's adapter position to the OnBookmarkMoreListener passed to the constructor.
 */
package org.soldalio.manualslib.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.di.module.api.model.Bookmark;
import org.soldalio.manualslib.ui.adapter.recycler.BaseRecyclerViewAdapter;

public class BookmarkViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {

    public interface OnBookmarkMoreListener {
        void onBookmarkMore(View v, int position);
    }

    @BindView(R.id.bookmarkTextView)
    TextView bookmarkTextView;

    @BindView(R.id.bookmarkPageTextView)
    TextView bookmarkPageTextView;

    @BindView(R.id.bookmarkMoreView)
    View bookmarkMoreView;

    public BookmarkViewHolder(View itemView, OnBookmarkMoreListener onBookmarkMoreListener) {
        super(itemView);

        bookmarkMoreView.setOnClickListener(view -> {
            // With a null listener the button does nothing. The position is read when the click
            // happens, so it tracks the row's current place.
            if (onBookmarkMoreListener != null)
                onBookmarkMoreListener.onBookmarkMore(view, getAdapterPosition());
        });

    }

    @Override
    public void updateView(Object model) {
        if (model == null) return;
        Bookmark bookmark = (Bookmark) model;
        bookmarkTextView.setText(bookmark.getName());
        // The page int is turned into text first, because setText given an int would treat it as a
        // string resource id.
        bookmarkPageTextView.setText(Integer.toString(bookmark.getPage()));

    }

}
