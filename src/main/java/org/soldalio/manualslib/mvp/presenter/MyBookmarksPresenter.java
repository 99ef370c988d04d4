/*
 * Drives the bookmarks screen. loadModels shows the progress dialog and asks BookmarkService for
 * the bookmarks on network schedulers. A result is sorted and pushed to the view; a failure hides
 * the progress and shows the API error message. A click on a bookmark opens it at a page, or, when
 * the device is offline and the manual isn't stored locally, offers a download-later dialog
 * instead. Every view call goes through getViewState, and each subscription is handed to
 * addDisposable.
 */
package org.soldalio.manualslib.mvp.presenter;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.soldalio.manualslib.app.ManualsLibApp;
import org.soldalio.manualslib.common.NetRx;
import org.soldalio.manualslib.common.network.NetworkService;
import org.soldalio.manualslib.di.module.api.model.ManualBookmarks;
import org.soldalio.manualslib.di.module.api.model.comparator.MyBookmarksComparator;
import org.soldalio.manualslib.mvp.service.BookmarkService;
import org.soldalio.manualslib.mvp.view.MyBookmarksView;
import org.soldalio.manualslib.storage.StorageAppService;

public class MyBookmarksPresenter extends BasePresenter<MyBookmarksView> {

    @Inject
    BookmarkService bookmarkService;

    public MyBookmarksPresenter() {
        ManualsLibApp.getAppComponent().inject(this);
    }

    /**
     * Chooses between the empty view and the list before sorting. The sort is in place on the
     * received list, so the view gets that same list object, now ordered.
     */
    private void loadMyBookmarksComplete(List<ManualBookmarks> models) {
        if (models.isEmpty()) {
            getViewState().showNoEntriesView();
        } else {
            getViewState().hideNoEntriesView();
        }
        Collections.sort(models, new MyBookmarksComparator());
        getViewState().setModels(models);
        getViewState().hideProgressDialog();
    }

    private void onApiError(Throwable error) {
        getViewState().hideProgressDialog();
        addDisposable(getApiErrorObservable(error).subscribe(apiError -> {
            getViewState().showAppMessage(apiError.getMessage());
        }));
    }

    public void loadModels() {
        // Clears any earlier empty-state view before the reload; loadMyBookmarksComplete decides
        // it again from the new result.
        getViewState().hideNoEntriesView();
        getViewState().showProgressDialog();
        addDisposable(bookmarkService.getMyBookmarks()
                .compose(NetRx.applyNetSchedulers())
                .subscribe(this::loadMyBookmarksComplete, this::onApiError));
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Only the search panel is hidden on first attach; nothing loads until loadModels is
        // called.
        getViewState().onSearchHide();
    }

    public void onManualBookmarkClick(long manualId, String pdfName, int page) {
        // The dialog needs both conditions. For example, a manual that is stored locally while the
        // device is offline opens directly at the page.
        boolean isShowDialog = !NetworkService.getInstance().isConnect()
                && !StorageAppService.isDownloadManual(manualId, pdfName);
        if (isShowDialog) {
            getViewState().showDownloadLaterDialog(manualId, pdfName);
            return;
        }
        getViewState().openManualBookmarks(manualId, page);
    }

    public void onManualClick(ManualBookmarks manual) {
        getViewState().openManualBookmarks(manual);
    }

    public void onSearchMenuClick() {
        getViewState().onSearchShow();
    }
}
