/*
 * Drives the list of manuals inside one folder. setFolderId stores the folder id and fetches all
 * folders with their manuals. loadFoldersComplete keeps that whole list in models, sorts the
 * folders and each folder's manuals, then shows only the chosen folder's manuals. Delete and move
 * requests also return the folder list and end in the same completion path, so the screen is
 * rebuilt from the server's answer. getFolders and onManualMoveClick read models, so they rely on
 * a load having finished first.
 */
package org.soldalio.manualslib.mvp.presenter;

import android.content.Intent;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.soldalio.manualslib.app.ManualsLibApp;
import org.soldalio.manualslib.common.AppUtil;
import org.soldalio.manualslib.common.NetRx;
import org.soldalio.manualslib.common.network.NetworkService;
import org.soldalio.manualslib.di.module.api.model.Folder;
import org.soldalio.manualslib.di.module.api.model.FolderManuals;
import org.soldalio.manualslib.di.module.api.model.Manual;
import org.soldalio.manualslib.di.module.api.model.comparator.FolderManualsComparator;
import org.soldalio.manualslib.di.module.api.model.comparator.ManualComparator;
import org.soldalio.manualslib.mvp.service.MyManualsService;
import org.soldalio.manualslib.mvp.view.MyManualsListView;
import org.soldalio.manualslib.storage.StorageAppService;

public class MyManualsListPresenter extends BasePresenter<MyManualsListView> {

    @Inject
    MyManualsService myManualsService;

    /**
     * Folder whose manuals are shown; setFolderId sets it before starting the load that reads it.
     */
    private long folderId;
    /**
     * Last folder list received; null until the first successful load, and replaced whole on each
     * later one.
     */
    private List<FolderManuals> models;

    public MyManualsListPresenter() {
        ManualsLibApp.getAppComponent().inject(this);
    }

    /**
     * Linear search by id; on a match it also sets the toolbar title to that folder's name. With
     * no matching id it returns an empty list and leaves the title unchanged.
     */
    private List<Manual> getManualsList() {
        for (FolderManuals folder : models) {
            if (folder.getId() == folderId) {
                getViewState().setToolbarTitle(folder.getName());
                return folder.getManuals();
            }

        }
        return new ArrayList<>();
    }

    private void loadFoldersComplete(List<FolderManuals> models) {
        // Stored before sorting, but it is the same object, so models ends up sorted as well.
        this.models = models;
        Collections.sort(models, new FolderManualsComparator());
        for (FolderManuals folder : models) {
            Collections.sort(folder.getManuals(), new ManualComparator());
        }
        getViewState().setModels(getManualsList());
        getViewState().hideProgressDialog();
        // Repeats the search to choose between the empty view and the list; a match sets the same
        // title again.
        if (getManualsList().isEmpty()) {
            getViewState().showNoEntriesView();
        } else {
            getViewState().hideNoEntriesView();
        }
    }

    private void onApiError(Throwable error) {
        getViewState().hideProgressDialog();
        addDisposable(getApiErrorObservable(error).subscribe(apiError -> {
            getViewState().showAppMessage(apiError.getMessage());
        }));
    }

    public List<Folder> getFolders() {
        // Maps each folder to a Folder with its id, name, default flag and uploaded flag, leaving
        // the manuals out. Because it reads models, it needs a completed load.
        return Stream.of(models)
                .map(f -> new Folder(f.getId(), f.getName(), f.isDefault(), f.isUploaded()))
                .toList();
    }

    public void onManualClick(Manual manual) {
        // Opens the manual when online or already stored; only the offline, not-downloaded case
        // shows the download-later dialog.
        if (NetworkService.getInstance().isConnect() || StorageAppService.isDownloadManual(manual)) {
            getViewState().openManual(manual);
        } else {
            getViewState().showDownloadLaterDialog(manual);
        }
    }

    public void onManualDelete(long manualId) {
        getViewState().showProgressDialog();
        // The delete call answers with the folder list, so the shared completion handler refreshes
        // both the list and the title.
        addDisposable(myManualsService.deleteMyManual(manualId)
                .compose(NetRx.applyNetSchedulers())
                .subscribe(this::loadFoldersComplete, this::onApiError));
    }

    public void onManualMoveClick(long manualId) {
        getViewState().showSelectFolderDialog(getFolders(), manualId);
    }

    public void onManualShareClick(String pdfName, String pdfUrl) {
        // A null intent ends the click with no view call.
        Intent shareIntent = AppUtil.getShareManualIntent(pdfName, pdfUrl);
        if (shareIntent == null) {
            return;
        }
        getViewState().startShareIntent(shareIntent);
    }

    public void onMoveManualToFolder(long manualId, long destinationFolderId) {
        getViewState().showProgressDialog();
        addDisposable(myManualsService.moveManualToFolder(manualId, destinationFolderId)
                .compose(NetRx.applyNetSchedulers())
                .subscribe(this::loadFoldersComplete, this::onApiError));
    }

    public void onSearchMenuClick() {
        getViewState().showSearchPanel();
    }

    /**
     * Every call replaces the folder id and reloads everything from the server, even when the id
     * is unchanged.
     */
    public void setFolderId(long folderId) {
        this.folderId = folderId;

        getViewState().hideNoEntriesView();
        getViewState().showProgressDialog();

        addDisposable(myManualsService.getMyManuals()
                .compose(NetRx.applyNetSchedulers())
                .subscribe(this::loadFoldersComplete, this::onApiError));
    }
}
