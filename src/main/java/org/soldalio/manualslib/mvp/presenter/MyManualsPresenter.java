/*
 * Drives the top-level screen of folders with their manuals. Each change request (adding, deleting
 * or renaming a folder, deleting or moving a manual) shows the progress dialog and runs on network
 * schedulers. Each one ends with a full folder list that loadFoldersComplete sorts and hands to
 * the view. Folder operations chain a fresh getMyManuals through switchMap, while manual
 * operations use the list their own call returns. A failure hides the progress and shows the API
 * error message. A successful add also raises the rate counter and may ask the view for the rate
 * dialog.
 */
package org.soldalio.manualslib.mvp.presenter;

import android.content.Intent;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.soldalio.manualslib.app.ManualsLibApp;
import org.soldalio.manualslib.common.AppUtil;
import org.soldalio.manualslib.common.NetRx;
import org.soldalio.manualslib.common.network.NetworkService;
import org.soldalio.manualslib.di.module.api.model.FolderManuals;
import org.soldalio.manualslib.di.module.api.model.Manual;
import org.soldalio.manualslib.di.module.api.model.comparator.FolderManualsComparator;
import org.soldalio.manualslib.di.module.api.model.comparator.ManualComparator;
import org.soldalio.manualslib.mvp.common.RateSettings;
import org.soldalio.manualslib.mvp.service.FolderService;
import org.soldalio.manualslib.mvp.service.MyManualsService;
import org.soldalio.manualslib.mvp.view.MyManualsView;
import org.soldalio.manualslib.storage.StorageAppService;

public class MyManualsPresenter extends BasePresenter<MyManualsView> {

    @Inject
    MyManualsService myManualsService;
    @Inject
    FolderService folderService;

    public MyManualsPresenter() {
        ManualsLibApp.getAppComponent().inject(this);
    }

    /**
     * Used only after adding a folder. The counter is raised after the list is shown, and the rate
     * dialog appears only when RateSettings reports it due after that increment.
     */
    private void loadAddFoldersComplete(List<FolderManuals> models) {
        loadFoldersComplete(models);
        RateSettings.incMyFoldersCount();

        if (RateSettings.isShowRate()) {
            getViewState().showRateDialog();
        }
    }

    private void loadFoldersComplete(List<FolderManuals> models) {
        // Folders are sorted first, then the manuals inside each folder, all in place, so the view
        // receives the same list object fully ordered.
        Collections.sort(models, new FolderManualsComparator());
        for (FolderManuals folder : models) {
            Collections.sort(folder.getManuals(), new ManualComparator());
        }
        getViewState().setModels(models);
        getViewState().hideProgressDialog();
    }

    private void onApiError(Throwable error) {
        getViewState().hideProgressDialog();
        addDisposable(getApiErrorObservable(error).subscribe(apiError -> {
            getViewState().showAppMessage(apiError.getMessage());
        }));
    }

    public void addFolder(String name) {
        getViewState().showProgressDialog();
        // switchMap replaces the addFolder answer with a fresh folder list. An addFolder error
        // skips the refresh and goes straight to onApiError, and the rate counter is left
        // untouched.
        addDisposable(folderService.addFolder(name)
                .switchMap(r -> myManualsService.getMyManuals())
                .compose(NetRx.applyNetSchedulers())
                .subscribe(this::loadAddFoldersComplete, this::onApiError));
    }

    public void loadModels() {
        getViewState().showProgressDialog();
        addDisposable(myManualsService.getMyManuals()
                .compose(NetRx.applyNetSchedulers())
                .subscribe(this::loadFoldersComplete, this::onApiError));
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Loading starts on first attach, so this screen needs no outside loadModels call; the
        // search panel starts hidden.
        getViewState().hideSearchPanel();
        loadModels();
    }

    public void onFolderClick(FolderManuals folderManuals) {
        getViewState().openFolder(folderManuals);
    }

    public void onFolderDelete(long id, boolean isDeleteManuals) {
        getViewState().showProgressDialog();
        // isDeleteManuals is passed to the service unchanged. The refresh uses the same switchMap
        // chain as addFolder but ends in loadFoldersComplete, so the rate counter is not raised.
        addDisposable(folderService.deleteFolder(id, isDeleteManuals)
                .switchMap(r -> myManualsService.getMyManuals())
                .compose(NetRx.applyNetSchedulers())
                .subscribe(this::loadFoldersComplete, this::onApiError));
    }

    public void onFolderRename(long id, String newName) {
        getViewState().showProgressDialog();
        addDisposable(folderService.renameFolder(id, newName)
                .switchMap(r -> myManualsService.getMyManuals())
                .compose(NetRx.applyNetSchedulers())
                .subscribe(this::loadFoldersComplete, this::onApiError));
    }

    public void onManualClick(Manual manual) {
        // Opens the manual when online or already stored; only offline with no stored copy leads
        // to the download-later dialog.
        if (NetworkService.getInstance().isConnect() || StorageAppService.isDownloadManual(manual)) {
            getViewState().openManual(manual);
        } else {
            getViewState().showDownloadLaterDialog(manual);
        }
    }

    public void onManualDelete(long manualId) {
        getViewState().showProgressDialog();
        // Uses the list returned by the delete call directly, with no second fetch.
        addDisposable(myManualsService.deleteMyManual(manualId)
                .compose(NetRx.applyNetSchedulers())
                .subscribe(this::loadFoldersComplete, this::onApiError));
    }

    public void onManualShareClick(String pdfName, String pdfUrl) {
        // A null intent ends the click with no view call.
        Intent shareIntent = AppUtil.getShareManualIntent(pdfName, pdfUrl);
        if (shareIntent == null) {
            return;
        }
        getViewState().startShareIntent(shareIntent);
    }

    public void onMoveManualToFolder(long manualId, long destinationId) {
        getViewState().showProgressDialog();
        // Like delete, the move call's own answer is the folder list shown afterwards.
        addDisposable(myManualsService.moveManualToFolder(manualId, destinationId)
                .compose(NetRx.applyNetSchedulers())
                .subscribe(this::loadFoldersComplete, this::onApiError));
    }

    public void onSearchMenuClick() {
        getViewState().showSearchPanel();
    }
}
