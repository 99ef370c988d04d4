/*
 * Screen listing one manual's bookmarks, driven by BookmarksListPresenter. onCreate reads the
 * manual from intent extras, hands it to the presenter, and wires a RecyclerView adapter and a
 * more-actions popup whose rename, delete and share actions call back into the presenter by
 * bookmark page. The presenter pushes data back through the BookmarksListView methods, either
 * filling the list or opening a page. When launched for a result, picking a bookmark returns its
 * page to the caller in the shared result intent instead of opening ManualActivity.
 */
package org.soldalio.manualslib.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.List;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.di.module.api.model.Bookmark;
import org.soldalio.manualslib.mvp.presenter.BookmarksListPresenter;
import org.soldalio.manualslib.mvp.view.BookmarksListView;
import org.soldalio.manualslib.ui.adapter.recycler.BookmarksListAdapter;
import org.soldalio.manualslib.ui.dialog.BookmarkDialog;
import org.soldalio.manualslib.ui.dialog.DeleteConfirmDialog;
import org.soldalio.manualslib.ui.popup.BookmarkMorePopup;

public class BookmarksListActivity extends BaseNetworkActivity implements BookmarksListView {
    public static final String MANUAL_ID_PARAM = "manual_id";
    public static final String MANUAL_NAME_PARAM = "manual_name";
    public static final String MANUAL_SHARE_LINK_PARAM = "manual_share_link";
    public static final String ACTIVITY_FOR_RESULT_PARAM = "activity_for_result";

    @InjectPresenter
    BookmarksListPresenter bookmarksListPresenter;

    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.subtitleTextView)
    TextView subtitleTextView;


    private BookmarksListAdapter adapter;
    private BookmarkMorePopup bookmarkMorePopup;
    // One result for the caller, so a page picked after an edit still carries the refresh flag.
    private final Intent resultIntent = new Intent();


    private void initMorePopup() {
        bookmarkMorePopup = new BookmarkMorePopup(new BookmarkMorePopup.OnBookmarkMoreListener() {

            // Bookmark rename

            @Override
            public void onBookmarkRename(int position) {
                // Rename keeps the page and sends the new name with it; the dialog opens with the
                // current name.
                Bookmark model = adapter.getModel(position);
                BookmarkDialog.show(BookmarksListActivity.this, model.getName(), (name) -> {
                    bookmarksListPresenter.onBookmarkSave(name, model.getPage());
                });
            }

            // Bookmark delete

            @Override
            public void onBookmarkDelete(int position) {
                // Deletion runs only after the confirm dialog, and the model is looked up by
                // position at that moment.
                DeleteConfirmDialog.show(BookmarksListActivity.this, R.string.bookmarks_delete_message, () -> bookmarksListPresenter.onBookmarkDelete(adapter.getModel(position).getPage()));
            }

            // Bookmark share

            @Override
            public void onBookmarkShare(int position) {
                bookmarksListPresenter.onManualShareClick(adapter.getModel(position).getPage());
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarks_list);

        ButterKnife.bind(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        long manualId = 0;
        String manualName = "";
        String manualShareUrl = "";
        boolean activityForResult = false;

        if (getIntent() != null) {
            manualId = getIntent().getLongExtra(MANUAL_ID_PARAM, 0);
            // getStringExtra returns null for an absent extra, so the name and share URL can be
            // null here despite the empty-string defaults.
            manualName = getIntent().getStringExtra(MANUAL_NAME_PARAM);
            manualShareUrl = getIntent().getStringExtra(MANUAL_SHARE_LINK_PARAM);
            activityForResult = getIntent().getBooleanExtra(ACTIVITY_FOR_RESULT_PARAM, false);
        }

        // With no manual id the method returns before the presenter, adapter and toolbar are set
        // up.
        if (manualId == 0) {
            return;
        }

        bookmarksListPresenter.setManualData(manualId, manualName, manualShareUrl, activityForResult);

        initMorePopup();
        // Row taps pass the bookmark model to the presenter; the more button opens the popup
        // anchored at the tapped view with that position.
        adapter = new BookmarksListAdapter(getMvpDelegate(),
                position -> bookmarksListPresenter.onBookmarkClick(adapter.getModel(position)),
                (view, position) -> bookmarkMorePopup.showPopup(view, position));

        recyclerView.setAdapter(adapter);

        mToolbar.setNavigationIcon(R.drawable.ic_chevron_left_white_24dp);
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());

        bookmarksListPresenter.loadModels();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads on every resume, including the first one right after onCreate.
        bookmarksListPresenter.loadModels();
    }


    // BookmarksListView

    @Override
    public void onUpdatedBookmarks() {
        Intent intent = resultIntent;
        // Stores a true flag under the MANUAL_NAME_PARAM key and sets RESULT_OK now, so the caller
        // gets it even if the user leaves with the back button.
        intent.putExtra(MANUAL_NAME_PARAM, true);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void openManualBookmarks(long manualId, int page, boolean activityForResult) {
        if (activityForResult) {
            Intent intent = resultIntent;
            // Added to the same intent, so an earlier flag from onUpdatedBookmarks travels with
            // the chosen page.
            intent.putExtra("response_page", page);
            setResult(RESULT_OK, intent);
            finish();

        } else {
            // ManualActivity is opened with its manual_id and manual_page extras.
            Intent intent = new Intent(this, ManualActivity.class);
            intent.putExtra("manual_id", manualId);
            intent.putExtra("manual_page", page);
            startActivity(intent);
        }
    }

    @Override
    public void setModels(List<Bookmark> bookmarks) {
        // The whole list is replaced and redrawn; no per-item change events are sent.
        adapter.setModels(bookmarks);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setSubtitle(String subTitle) {
        subtitleTextView.setText(subTitle);
    }

    @Override
    public void setTitle(String title) {
        // Overload from BookmarksListView: it sets the toolbar text view, not the window title.
        toolbarTitle.setText(title);
    }

    @Override
    public void startShareIntent(Intent shareIntent) {
        startActivity(shareIntent);
    }
}
