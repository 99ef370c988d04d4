/*
 * Adds bookmark search on top of SearchPanelHolder. Each change to the search text filters the
 * manual list given to setManuals down to the bookmarks whose names contain the query, and feeds
 * the result to a BookmarkSearchAdapter. The panel is shown only when something matches. Clicks on
 * results reach the BookmarkPanelListener through the adapter.
 */
package org.soldalio.manualslib.ui.holder;

import android.view.View;

import com.arellomobile.mvp.MvpDelegate;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.manualslib.common.KeyboardService;
import org.soldalio.manualslib.di.module.api.model.Bookmark;
import org.soldalio.manualslib.di.module.api.model.ManualBookmarks;
import org.soldalio.manualslib.ui.adapter.recycler.BookmarkSearchAdapter;

public class BookmarkSearchPanelHolder extends SearchPanelHolder {
    private BookmarkSearchAdapter adapter;
    private List<ManualBookmarks> manuals;

    public BookmarkSearchPanelHolder(View view, MvpDelegate<?> mvpDelegate, BookmarkPanelListener bookmarkPanelListener) {
        // The parent receives no listener; clicks are routed through the adapter created below
        // instead.
        super(view, mvpDelegate, null);
        adapter = new BookmarkSearchAdapter(mvpDelegate, bookmarkPanelListener);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Subscribed after the adapter is set. The current text is emitted at once, so onSearch
        // runs during construction.
        RxTextView.textChanges(searchEditText)
                .map(CharSequence::toString)
                .subscribe(this::onSearch);

    }

    private void onSearch(String query) {
        if(adapter == null){
            hideSearchPanel();
            return;
        }
        List<ManualBookmarks> models = new ArrayList<>();
        // Queries shorter than three characters, or a search before any manuals are set, clear the
        // results and hide the panel. For example, "ma" clears the list, while "man" starts
        // filtering.
        if(query == null || query.length() < 3 || manuals == null){
            adapter.setModels(models);
            adapter.notifyDataSetChanged();
            hideSearchPanel();
            return;
        }
        boolean equals;
        for (ManualBookmarks model : manuals) {
            equals = false;
            // Matching ignores case, so "man" matches a bookmark named "Manual". Each manual with
            // a match gets one new ManualBookmarks built from it, and every matching bookmark is
            // appended to that newest entry's list.
            for (Bookmark bookmark : model.getBookmarks()) {
                if(bookmark.getName().toLowerCase().contains(query.toLowerCase())){
                    if(!equals){
                        equals = true;
                        models.add(new ManualBookmarks(model));
                    }
                    models.get(models.size() - 1).getBookmarks().add(bookmark);
                }
            }
        }
        adapter.setSearch(query);
        adapter.setModels(models);
        adapter.notifyDataSetChanged();
        if(models.isEmpty()){
            hideSearchPanel();
        }else {
            showSearchPanel();
        }
    }

    @Override
    public void show() {
        super.show();
        // Waits 300 ms after the panel is shown, then puts the cursor at the end of the existing
        // text, focuses the field and opens the keyboard.
        searchEditText.postDelayed(() -> {
            searchEditText.setSelection(searchEditText.getText().length());
            searchEditText.requestFocus();
            KeyboardService.showKeyboard(searchEditText);
        }, 300);
    }

    public void setManuals(List<ManualBookmarks> manuals) {
        this.manuals = manuals;
        // A null argument is stored as an empty list. After the first call, searches find nothing
        // instead of taking the not-yet-loaded path.
        if(this.manuals == null){
            this.manuals = new ArrayList<>();
        }
    }

    public interface BookmarkPanelListener{
        void onManualBookmarkClick(long manualId, String book, int page);
    }
}
