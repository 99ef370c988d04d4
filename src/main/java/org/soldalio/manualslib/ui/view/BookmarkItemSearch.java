/*
 * Row view for one bookmark in search results, showing the bookmark name and its page number.
 * setModel stores the bookmark together with its manual's id and name. The click handler set by
 * setListener reports those stored values to the listener.
 */
package org.soldalio.manualslib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.common.SpannedUtil;
import org.soldalio.manualslib.di.module.api.model.Bookmark;
import org.soldalio.manualslib.ui.holder.BookmarkSearchPanelHolder;

public class BookmarkItemSearch extends RelativeLayout {
    private Bookmark bookmark;
    private long manualId;
    private String manualName;
    private TextView bookmarkTextView;
    private TextView bookmarkPageTextView;

    public BookmarkItemSearch(Context context) {
        super(context);
    }

    public BookmarkItemSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BookmarkItemSearch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor the child lookups are skipped, so the text views stay null there.
        if (isInEditMode()) {
            return;
        }
        bookmarkTextView = findViewById(R.id.bookmarkTextView);
        bookmarkPageTextView = findViewById(R.id.bookmarkPageTextView);
    }

    /**
     * The click reads the bookmark stored by setModel, so setModel must run before the row can be
     * clicked. A null listener makes clicks do nothing.
     */
    public void setListener(BookmarkSearchPanelHolder.BookmarkPanelListener listener) {
        setOnClickListener(view -> {
            if (listener != null) {
                listener.onManualBookmarkClick(manualId, manualName, bookmark.getPage());
            }
        });
    }

    /**
     * Needs onFinishInflate to have found the text views. The name is passed through
     * SpannedUtil.replaceBoldSpannable with the search text, and the page is shown as a plain
     * decimal number, for example 12 as "12".
     */
    public void setModel(Bookmark bookmark, long manualId, String manualName, String searchText) {
        this.bookmark = bookmark;
        this.manualId = manualId;
        this.manualName = manualName;

        bookmarkTextView.setText(SpannedUtil.replaceBoldSpannable(bookmark.getName(), searchText));
        bookmarkPageTextView.setText(Integer.toString(bookmark.getPage()));
    }
}
