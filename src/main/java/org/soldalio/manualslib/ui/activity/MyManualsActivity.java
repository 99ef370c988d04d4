/*
 * Shows the user's folders and manuals in one list and sends every user action to
 * MyManualsPresenter, which answers through the MyManualsView callbacks below. onCreate binds the
 * views and builds the bottom navigation, the search panel, the list adapter, the toolbar, the
 * popups and the filter spinner. Each onResume asks the presenter to reload, and setModels pushes
 * the result into the adapter and the search panel. The adapter is the shared state: item clicks,
 * folder popups, the move dialog and the spinner filter all read models or folders from it by
 * position. The popup fields are read only inside click callbacks, so they exist before the first
 * click.
 */
package org.soldalio.manualslib.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.List;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.common.network.NetworkService;
import org.soldalio.manualslib.di.module.api.model.FolderManuals;
import org.soldalio.manualslib.di.module.api.model.Manual;
import org.soldalio.manualslib.mvp.common.SettingsService;
import org.soldalio.manualslib.mvp.presenter.MyManualsPresenter;
import org.soldalio.manualslib.mvp.view.MyManualsView;
import org.soldalio.manualslib.ui.adapter.recycler.BaseRecyclerViewAdapter;
import org.soldalio.manualslib.ui.adapter.recycler.MyManualsPanelAdapter;
import org.soldalio.manualslib.ui.adapter.spinner.ManualsFilterAdapter;
import org.soldalio.manualslib.ui.dialog.DeleteConfirmDialog;
import org.soldalio.manualslib.ui.dialog.DeleteFolderDialog;
import org.soldalio.manualslib.ui.dialog.FolderDialog;
import org.soldalio.manualslib.ui.dialog.RateDialog;
import org.soldalio.manualslib.ui.dialog.SelectFolderDialog;
import org.soldalio.manualslib.ui.holder.BottomPanelHolder;
import org.soldalio.manualslib.ui.holder.MyManualsSearchPanelHolder;
import org.soldalio.manualslib.ui.holder.listener.BottomPanelListenerImpl;
import org.soldalio.manualslib.ui.popup.FolderMorePopup;
import org.soldalio.manualslib.ui.popup.ManualMorePopup;
import org.soldalio.manualslib.ui.view.impl.OnItemSelectedListenerImpl;

public class MyManualsActivity extends BaseNetworkActivity implements MyManualsView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.addFolderView)
    View addFolderView;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.searchContainer)
    View searchContainer;
    @BindView(R.id.filterSpinner)
    Spinner filterSpinner;
    @BindView(R.id.bottomPanelContainer)
    View bottomPanelContainer;

    /**
     * Filled by the presenter binder's bind, not by this class.
     */
    @InjectPresenter
    MyManualsPresenter myManualsPresenter;

    private MyManualsPanelAdapter adapter;
    private ManualsFilterAdapter filterAdapter;
    private MyManualsSearchPanelHolder myManualsSearchPanelHolder;
    /**
     * Created in initMorePopups; the lambdas in onCreate dereference these fields only when a
     * "more" button is clicked.
     */
    private FolderMorePopup moreFolderPopup;
    private ManualMorePopup manualMorePopup;

    @Override
    public void onBackPressed() {
        // Back first closes an open search panel and only leaves the screen when none is showing.
        if (myManualsSearchPanelHolder != null && myManualsSearchPanelHolder.isShow()) {
            hideSearchPanel();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_manuals);

        // Must come after setContentView, because the fields are looked up in the window's views.
        ButterKnife.bind(this);

        BottomPanelHolder bottomPanelHolder = new BottomPanelHolder(bottomPanelContainer, new BottomPanelListenerImpl() {
            @Override
            public void onCreateAccountClick() {
                myManualsPresenter.onCreateAccount();
            }

            @Override
            public void onBookmarksClick() {
                // Bottom navigation replaces this screen rather than stacking on it;
                // overridePendingTransition(0, 0) suppresses the closing animation.
                finish();
                overridePendingTransition(0, 0);
                startActivity(new Intent(MyManualsActivity.this, MyBookmarksActivity.class));
            }

            @Override
            public void onSearchClick() {
                finish();
                overridePendingTransition(0, 0);
                startActivity(new Intent(MyManualsActivity.this, MainActivity.class));
            }

            @Override
            public void onSettingsClick() {
                finish();
                overridePendingTransition(0, 0);
                startActivity(new Intent(MyManualsActivity.this, SettingsActivity.class));
            }
        });
        // Marks the manuals tab as the current one in the bottom panel.
        bottomPanelHolder.setSelected(BottomPanelHolder.TYPE_MANUALS);

        // Clicking a search result opens the manual through the presenter; its "more" button opens
        // the manual popup with the editable flag.
        myManualsSearchPanelHolder = new MyManualsSearchPanelHolder(searchContainer, getMvpDelegate(),
                manual -> myManualsPresenter.onManualClick(manual),
                (v, manual) -> manualMorePopup.showPopup(v, manual, isEditableManual(manual)));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        addFolderView.setOnClickListener((v) -> onNewFolderClick());

        // The adapter takes three callbacks: a row click, a folder "more" click and a manual
        // "more" click. The last one casts the model at that position to Manual.
        adapter = new MyManualsPanelAdapter(getMvpDelegate(), (position) -> onItemClick(position),
                (v, position) -> moreFolderPopup.showPopup(v, position),
                (v, position) -> manualMorePopup.showPopup(v, adapter == null ? null : (Manual) adapter.getModel(position), isEditableManual((Manual) adapter.getModel(position))));
        recyclerView.setAdapter(adapter);

        //fix last item for padding
        BaseRecyclerViewAdapter.addButtonSpaceDecoration(recyclerView, getResources().getDimensionPixelSize(R.dimen.indent_large));

        toolbarTitle.setText(R.string.my_manuals_title);

        mToolbar.setNavigationIcon(R.drawable.ic_app_icon_menu);
        // Navigation to the main screen, done the same way as the bottom panel: finish without
        // animation, then start the new screen.
        mToolbar.setNavigationOnClickListener((v) -> {
            finish();
            overridePendingTransition(0, 0);
            startActivity(new Intent(this, MainActivity.class));
        });
        mToolbar.inflateMenu(R.menu.menu_search);
        // The search button only exists after inflateMenu has run, so this lookup must follow it.
        mToolbar.findViewById(R.id.searchButton).setOnClickListener((v) -> myManualsPresenter.onSearchMenuClick());

        initMorePopups();

        filterAdapter = ManualsFilterAdapter.create(this);
        filterSpinner.setAdapter(filterAdapter);
        // Choosing a filter changes which items the adapter shows, redraws the list and saves the
        // position for the next visit.
        filterSpinner.setOnItemSelectedListener(new OnItemSelectedListenerImpl() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, View view, int position, long id) {
                adapter.setFilterType(filterAdapter.getItem(position).getType());
                adapter.notifyDataSetChanged();
                SettingsService.setLastMyManualFilterPosition(position);
            }
        });
        // Restores the saved filter position; the listener applies that filter when the spinner
        // reports the selection.
        filterSpinner.setSelection(SettingsService.getLastMyManualFilterPosition());
    }

    /**
     * Popups work with positions or Manual objects and turn each choice into a dialog or a
     * presenter call.
     */
    private void initMorePopups() {
        moreFolderPopup = new FolderMorePopup(new FolderMorePopup.OnFolderMoreListener() {
            @Override
            public void onFolderRename(int position) {
                FolderManuals folder = (FolderManuals) adapter.getModel(position);
                FolderDialog.show(MyManualsActivity.this, folder.getName(), (name) -> myManualsPresenter.onFolderRename(folder.getId(), name));
            }

            @Override
            public void onFolderDelete(int position) {
                FolderManuals folder = (FolderManuals) adapter.getModel(position);
                // A position with no folder model is ignored.
                if (folder == null) {
                    return;
                }
                // An empty folder is deleted without asking, passing true; otherwise a dialog asks
                // whether its manuals should be deleted too.
                if (folder.getManuals().isEmpty()) {
                    myManualsPresenter.onFolderDelete(folder.getId(), true);
                } else {
                    DeleteFolderDialog.show(MyManualsActivity.this, (isDeleteManuals) -> myManualsPresenter.onFolderDelete(folder.getId(), isDeleteManuals));
                }
            }
        });

        manualMorePopup = new ManualMorePopup(new ManualMorePopup.OnManualMoreListener() {
            @Override
            public void onManualMove(Manual manual) {
                onManualMoveSelect(manual);
            }

            @Override
            public void onManualShare(Manual manual) {
                onManualShareSelect(manual);
            }

            @Override
            public void onManualDelete(Manual manual) {
                onManualDeleteSelect(manual);
            }
        });
    }

    private void onManualMoveSelect(Manual manual) {
        // The folders offered are the ones the adapter currently holds.
        SelectFolderDialog.show(this, adapter.getFolders(), (folderId) -> myManualsPresenter.onMoveManualToFolder(manual.getId(), folderId));
    }

    private void onManualShareSelect(Manual manual) {
        myManualsPresenter.onManualShareClick(manual.getShareManualLink(), manual.getName());
    }

    private void onManualDeleteSelect(Manual manual) {
        // The manual is deleted only after the user confirms.
        DeleteConfirmDialog.show(this, R.string.my_manuals_delete_manual_message, () -> myManualsPresenter.onManualDelete(manual.getId()));
    }

    /**
     * Returns false when there is no manual or the adapter is not built yet; otherwise the adapter
     * decides.
     */
    private boolean isEditableManual(Manual manual) {
        return manual != null && adapter != null && adapter.isManualEditable(manual);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes back to the foreground.
        myManualsPresenter.loadModels();
    }

    private void onItemClick(int position) {
        // Rows hold either a Manual or a FolderManuals; a null model or any other type does
        // nothing.
        Object model = adapter.getModel(position);
        if (model == null) {
            return;
        }
        if (model instanceof Manual) {
            myManualsPresenter.onManualClick((Manual) model);
        } else if (model instanceof FolderManuals) {
            myManualsPresenter.onFolderClick((FolderManuals) model);
        }
    }

    private void onNewFolderClick() {
        // When offline, the user sees a message and no dialog opens.
        if (!NetworkService.getInstance().isConnect()) {
            showAppMessage(R.string.error_no_connection);
            return;
        }
        // The dialog starts with an empty name.
        FolderDialog.show(this, "", (folderName) -> myManualsPresenter.addFolder(folderName));
    }

    @Override
    public void openManual(Manual manual) {
        Intent intent = new Intent(this, ManualActivity.class);
        // ManualActivity receives the manual id plus a flag saying it was opened from this screen.
        intent.putExtra("manual_id", manual.getId());
        intent.putExtra("from_my_manuals", true);
        startActivity(intent);
    }

    @Override
    public void showRateDialog() {
        RateDialog.show(this);
    }

    @Override
    public void showSearchPanel() {
        if (myManualsSearchPanelHolder != null) {
            myManualsSearchPanelHolder.show();
        }
    }

    @Override
    public void hideSearchPanel() {
        if (myManualsSearchPanelHolder != null) {
            myManualsSearchPanelHolder.hide();
        }
    }

    @Override
    public void setModels(List<FolderManuals> folders) {
        adapter.setModels(folders);
        adapter.notifyDataSetChanged();
        // The search panel gets the adapter's manuals so it searches the same data the list shows;
        // hiding it then closes any search left open.
        myManualsSearchPanelHolder.setManuals(adapter.getManuals());
        myManualsSearchPanelHolder.hide();
    }

    @Override
    public void openFolder(FolderManuals folderManual) {
        Intent intent = new Intent(this, MyManualsListActivity.class);
        intent.putExtra("folder_id", folderManual.getId());
        // A folder may be edited only if it is not an uploaded one.
        intent.putExtra("folder_editable", !folderManual.isUploaded());
        startActivity(intent);
    }

    @Override
    public void startShareIntent(Intent intent) {
        startActivity(intent);
    }
}
