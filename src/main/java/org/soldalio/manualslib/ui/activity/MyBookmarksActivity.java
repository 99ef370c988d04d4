/*
 * Lists the user's bookmarked manuals and routes navigation either through the injected presenter
 * or by starting an activity directly. onCreate binds views, builds the bottom panel, a bookmark
 * search panel and the list adapter, then asks the presenter to load. The presenter answers
 * through the view methods, which push one list into both the adapter and the search panel. Back
 * closes the search panel before it leaves the screen.
 */
package org.soldalio.manualslib.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.List;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.di.module.api.model.ManualBookmarks;
import org.soldalio.manualslib.mvp.presenter.MyBookmarksPresenter;
import org.soldalio.manualslib.mvp.view.MyBookmarksView;
import org.soldalio.manualslib.ui.adapter.recycler.BaseRecyclerViewAdapter;
import org.soldalio.manualslib.ui.adapter.recycler.MyBookmarksAdapter;
import org.soldalio.manualslib.ui.holder.BookmarkSearchPanelHolder;
import org.soldalio.manualslib.ui.holder.BottomPanelHolder;
import org.soldalio.manualslib.ui.holder.listener.BottomPanelListenerImpl;

public class MyBookmarksActivity extends BaseNetworkActivity implements MyBookmarksView {

    @BindView(R.id.searchContainer)
    View searchContainer;

    @InjectPresenter
    MyBookmarksPresenter myBookmarksPresenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.noEntriesView)
    View noEntriesView;

    @BindView(R.id.bottomPanelContainer)
    View bottomPanelContainer;

    private MyBookmarksAdapter adapter;

    private BookmarkSearchPanelHolder bookmarkSearchPanelHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bookmarks_list);
        ButterKnife.bind(this);
        // Search, manuals and settings each finish this screen before starting their target with
        // no transition animation, so the screen leaves the back stack; create account goes
        // through the presenter.
        BottomPanelHolder bottomPanelHolder = new BottomPanelHolder(bottomPanelContainer, new BottomPanelListenerImpl() {
            @Override
            public void onSearchClick() {
                finish();
                overridePendingTransition(0, 0);
                startActivity(new Intent(MyBookmarksActivity.this, MainActivity.class));
            }

            @Override
            public void onCreateAccountClick() {
                myBookmarksPresenter.onCreateAccount();
            }

            @Override
            public void onManualsClick() {
                finish();
                overridePendingTransition(0, 0);
                startActivity(new Intent(MyBookmarksActivity.this, MyManualsActivity.class));
            }

            @Override
            public void onSettingsClick() {
                finish();
                overridePendingTransition(0, 0);
                startActivity(new Intent(MyBookmarksActivity.this, SettingsActivity.class));
            }

        });
        bottomPanelHolder.setSelected(BottomPanelHolder.TYPE_BOOKMARKS);
        // Picking a bookmark in the search panel passes the manual id, name and page straight to
        // the presenter.
        bookmarkSearchPanelHolder = new BookmarkSearchPanelHolder(searchContainer, getMvpDelegate(), (manualId, manualName, page) -> {
            myBookmarksPresenter.onManualBookmarkClick(manualId, manualName, page);
        });
        toolbarTitle.setText(R.string.bookmarks_title);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The click lambda reads the adapter field when a row is tapped, not when the lambda is
        // built, so it can refer to the adapter it is passed to; by then the field is assigned.
        adapter = new MyBookmarksAdapter(getMvpDelegate(),
                (position -> myBookmarksPresenter.onManualClick(adapter.getModel(position))));
        recyclerView.setAdapter(adapter);
        BaseRecyclerViewAdapter.addButtonSpaceDecoration(recyclerView,
                getResources().getDimensionPixelSize(R.dimen.indent_large));
        // The navigation icon acts like the search tab: it finishes this screen and returns to
        // MainActivity.
        mToolbar.setNavigationIcon(R.drawable.ic_app_icon_menu);
        mToolbar.setNavigationOnClickListener(view -> {
            finish();
            overridePendingTransition(0, 0);
            startActivity(new Intent(this, MainActivity.class));
        });
        // The menu must be inflated before findViewById, because searchButton exists only inside
        // the inflated menu.
        mToolbar.inflateMenu(R.menu.menu_search);
        mToolbar.findViewById(R.id.searchButton).setOnClickListener(view -> myBookmarksPresenter.onSearchMenuClick());
        // onResume also calls loadModels, so a first launch loads twice: once here and once in the
        // onResume that follows onCreate. Later calls refresh the list each time the screen
        // returns to the foreground.
        myBookmarksPresenter.loadModels();
    }

    @Override
    protected void onResume() {
        super.onResume();
        myBookmarksPresenter.loadModels();
    }

    @Override
    public void onBackPressed() {
        // With the search panel open, back only hides it, and a second back press then leaves the
        // screen.
        if (bookmarkSearchPanelHolder != null && bookmarkSearchPanelHolder.isShow()) {
            onSearchHide();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void openManualBookmarks(long manualId, int pageId) {
        // Opens a manual directly at a page. For example, manualId 42 and pageId 7 start
        // ManualActivity with extras manual_id=42 and manual_page=7.
        Intent intent = new Intent(this, ManualActivity.class);
        intent.putExtra("manual_id", manualId);
        intent.putExtra("manual_page", pageId);
        startActivity(intent);
    }

    @Override
    public void setModels(List<ManualBookmarks> manuals) {
        // notifyDataSetChanged redraws every row, and the search panel receives the same list so
        // its results match the visible bookmarks.
        adapter.setModels(manuals);
        adapter.notifyDataSetChanged();
        bookmarkSearchPanelHolder.setManuals(manuals);
    }

    @Override
    public void openManualBookmarks(ManualBookmarks manual) {
        // Closes any dialog first, then opens the bookmark list for one manual, passing its id,
        // name and share link as extras.
        destroyDialog();
        Intent intent = new Intent(MyBookmarksActivity.this, BookmarksListActivity.class);
        intent.putExtra("manual_id", manual.getId());
        intent.putExtra("manual_name", manual.getName());
        intent.putExtra("manual_share_link", manual.getSharePageLink());
        startActivity(intent);
    }

    @Override
    public void showNoEntriesView() {
        noEntriesView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoEntriesView() {
        noEntriesView.setVisibility(View.GONE);
    }

    @Override
    public void onSearchShow() {
        // Both search methods tolerate a missing panel, which is normally created in onCreate.
        if (bookmarkSearchPanelHolder != null) {
            bookmarkSearchPanelHolder.show();
        }
    }

    @Override
    public void onSearchHide() {
        if (bookmarkSearchPanelHolder != null) {
            bookmarkSearchPanelHolder.hide();
        }
    }

}
