/*
 * Row that shows a manual's name, with the search query in bold, and one line for each of its
 * bookmarks. updateView stores the ManualBookmarks and adds hidden BookmarkItemSearch children to
 * bookmarkContainer until there is at least one per bookmark. setSearch then fills and shows one
 * child per bookmark. Children are only ever added, so when a recycled holder has extra children,
 * setSearch hides the surplus. setSearch does nothing until updateView has set a manual.
 */
package org.soldalio.manualslib.ui.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.common.SpannedUtil;
import org.soldalio.manualslib.di.module.api.model.ManualBookmarks;
import org.soldalio.manualslib.ui.adapter.recycler.BaseRecyclerViewAdapter;
import org.soldalio.manualslib.ui.holder.BookmarkSearchPanelHolder;
import org.soldalio.manualslib.ui.view.BookmarkItemSearch;

public class BookmarkSearchPanelViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {

    @BindView(R.id.nameTextView)
    TextView nameTextView;

    @BindView(R.id.bookmarkContainer)
    LinearLayout bookmarkContainer;

    private BookmarkSearchPanelHolder.BookmarkPanelListener listener;

    private ManualBookmarks manual;

    public BookmarkSearchPanelViewHolder(View itemView, BookmarkSearchPanelHolder.BookmarkPanelListener listener) {
        super(itemView);
        this.listener = listener;
    }

    private void addBookmarksViews() {
        // Starting at the current child count inflates only the shortfall: 2 children and 5
        // bookmarks adds 3.
        for (int i = bookmarkContainer.getChildCount(); i < manual.getBookmarks().size(); i++) {
            // Passing false for attachToRoot lets the view use the container's layout params while
            // addView below attaches it.
            BookmarkItemSearch view = ((BookmarkItemSearch) LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_bookmark_search, bookmarkContainer, false));
            view.setVisibility(View.GONE);
            bookmarkContainer.addView(view);
        }
    }

    private void hideBookmarksViews() {
        // Hides every child, including those left from a manual that had more bookmarks.
        for (int i = 0; i < bookmarkContainer.getChildCount(); i++) {
            bookmarkContainer.getChildAt(i).setVisibility(View.GONE);
        }
    }

    public void setSearch(String query) {
        if (manual == null) return;
        nameTextView.setText(SpannedUtil.replaceBoldSpannable(manual.getName(), query));
        hideBookmarksViews();
        for (int i = 0; i < manual.getBookmarks().size(); i++) {
            // Pairs child i with bookmark i. This relies on updateView having created at least as
            // many children as bookmarks.
            BookmarkItemSearch view = (BookmarkItemSearch) bookmarkContainer.getChildAt(i);
            view.setModel(manual.getBookmarks().get(i), manual.getId(), manual.getName(), query);
            view.setListener(listener);
            view.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void updateView(Object model) {
        if (model == null) return;
        manual = (ManualBookmarks) model;
        // The container only grows; surplus children stay in place and setSearch keeps them
        // hidden.
        if (bookmarkContainer.getChildCount() < manual.getBookmarks().size()) {
            addBookmarksViews();
        }
    }
}
