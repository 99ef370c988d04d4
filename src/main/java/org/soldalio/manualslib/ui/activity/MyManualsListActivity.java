/*
 * Lists the manuals of one folder, chosen by the long extra FOLDER_ID_PARAM, and serves as the
 * view for MyManualsListPresenter. onCreate reads the intent and passes the folder id to the
 * presenter. It then wires the list adapter and the search panel holder so that item clicks go to
 * the presenter and more-clicks open ManualMorePopup, whose delete, share and move choices also go
 * back to the presenter. The presenter replies through the view methods: setModels fills both the
 * adapter and the search panel, openManual starts ManualActivity, and showSelectFolderDialog lets
 * the user pick a target folder.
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
import org.soldalio.manualslib.common.KeyboardService;
import org.soldalio.manualslib.di.module.api.model.Folder;
import org.soldalio.manualslib.di.module.api.model.Manual;
import org.soldalio.manualslib.mvp.presenter.MyManualsListPresenter;
import org.soldalio.manualslib.mvp.view.MyManualsListView;
import org.soldalio.manualslib.ui.adapter.recycler.MyManualsListAdapter;
import org.soldalio.manualslib.ui.dialog.DeleteConfirmDialog;
import org.soldalio.manualslib.ui.dialog.SelectFolderDialog;
import org.soldalio.manualslib.ui.holder.MyManualsSearchPanelHolder;
import org.soldalio.manualslib.ui.popup.ManualMorePopup;

public class MyManualsListActivity extends BaseNetworkActivity implements MyManualsListView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.searchContainer)
    View searchContainer;
    @BindView(R.id.noEntriesView)
    View noEntriesView;

    @InjectPresenter
    MyManualsListPresenter myManualsListPresenter;

    private MyManualsListAdapter adapter;
    private MyManualsSearchPanelHolder myManualsSearchPanelHolder;

    private ManualMorePopup manualMorePopup;

    /**
     * Stays true when the intent lacks FOLDER_EDITABLE; it is passed to showPopup on every
     * more-click, from both the list and the search panel.
     */
    private boolean folderEditable = true;

    /**
     * Intent extra keys read in onCreate; a caller must put a non-zero long under FOLDER_ID_PARAM,
     * because 0 is treated as no folder.
     */
    public static final String FOLDER_ID_PARAM = "folder_id";
    public static final String FOLDER_EDITABLE = "folder_editable";

    /**
     * Builds the one popup shared by the list and the search panel; each callback sends the
     * presenter only the manual's id, or its share link and name.
     */
    private void initMorePopups() {
        manualMorePopup = new ManualMorePopup(new ManualMorePopup.OnManualMoreListener() {
            @Override
            public void onManualDelete(Manual model) {
                // The presenter's onManualDelete runs only from the dialog's confirm callback, so
                // cancelling the dialog deletes nothing.
                DeleteConfirmDialog.show(MyManualsListActivity.this, R.string.my_manuals_delete_manual_message,
                        ()-> myManualsListPresenter.onManualDelete(model.getId()));
            }

            @Override
            public void onManualShare(Manual model) {
                myManualsListPresenter.onManualShareClick(model.getShareManualLink(), model.getName());
            }

            @Override
            public void onManualMove(Manual model) {
                myManualsListPresenter.onManualMoveClick(model.getId());
            }
        });
    }

    @Override
    public void hideNoEntriesView() {
        noEntriesView.setVisibility(View.GONE);
    }

    @Override
    public void hideSearchPanel() {
        if (myManualsSearchPanelHolder != null) {
            myManualsSearchPanelHolder.hide();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search panel and consumes the press; the activity closes only
        // when no panel is showing.
        if (myManualsSearchPanelHolder != null && myManualsSearchPanelHolder.isShow()){
            hideSearchPanel();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_manuals_list);
        ButterKnife.bind(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // These lambdas read manualMorePopup when a click happens, not now, so the popup built
        // later by initMorePopups is already in place for clicks after onCreate.
        myManualsSearchPanelHolder = new MyManualsSearchPanelHolder(searchContainer, getMvpDelegate(),
                model -> myManualsListPresenter.onManualClick(model),
                (v, model) ->  manualMorePopup.showPopup(v, model, folderEditable));

        // Starting at 0 means that a null intent and a missing extra both lead to the early return
        // below.
        long folderId = 0L;
        if (getIntent() != null){
            folderId = getIntent().getLongExtra(FOLDER_ID_PARAM, 0);
            folderEditable = getIntent().getBooleanExtra(FOLDER_EDITABLE, true);
        }
        // Without a folder id the method stops here, so the presenter gets no folder and the
        // adapter, toolbar actions and popup are not created.
        if (folderId == 0) return;

        myManualsListPresenter.setFolderId(folderId);

        // The adapter reports row positions, and adapter.getModel turns each one into the Manual
        // for that row before it reaches the presenter or the popup.
        adapter = new MyManualsListAdapter(getMvpDelegate(),
                position -> myManualsListPresenter.onManualClick(adapter.getModel(position)),
                (v, position) ->  manualMorePopup.showPopup(v, adapter.getModel(position), folderEditable));

        recyclerView.setAdapter(adapter);

        mToolbar.setNavigationIcon(R.drawable.ic_chevron_left_white_24dp);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());

        mToolbar.inflateMenu(R.menu.menu_search);

        // The search button exists only once inflateMenu above has run, so this lookup must come
        // after it.
        mToolbar.findViewById(R.id.searchButton).setOnClickListener(v -> myManualsListPresenter.onSearchMenuClick());

        initMorePopups();
    }

    @Override
    public void openManual(Manual model) {
        KeyboardService.hideKeyboard(this);
        Intent intent = new Intent(MyManualsListActivity.this, ManualActivity.class);
        // ManualActivity receives the manual's id under "manual_id", and "from_my_manuals" marks
        // that it was opened from this list.
        intent.putExtra("manual_id", model.getId());
        intent.putExtra("from_my_manuals", true);
        startActivity(intent);
    }

    @Override
    public void setModels(List<Manual> models) {
        // The adapter's list is replaced whole and fully redrawn, with no per-item change notices.
        adapter.setModels(models);
        adapter.notifyDataSetChanged();

        // The search panel gets the same list, so it searches the current manuals, and it is
        // closed after every refresh.
        myManualsSearchPanelHolder.setManuals(models);
        myManualsSearchPanelHolder.hide();
    }

    @Override
    public void setToolbarTitle(String title) {
        toolbarTitle.setText(title);
    }

    @Override
    public void showNoEntriesView() {
        noEntriesView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSearchPanel() {
        if (myManualsSearchPanelHolder != null){
            myManualsSearchPanelHolder.show();
        }
    }

    @Override
    public void showSelectFolderDialog(List<Folder> folders, long manualId) {
        // manualId is captured here, so the folder picked in the dialog is paired with the manual
        // the user chose to move.
        SelectFolderDialog.show(this, folders, (folderId) -> {
            myManualsListPresenter.onMoveManualToFolder(manualId, folderId);
        });
    }

    @Override
    public void startShareIntent(Intent shareIntent) {
        startActivity(shareIntent);
    }
}
