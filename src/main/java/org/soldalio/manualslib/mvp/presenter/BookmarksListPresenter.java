/*
 * Drives the bookmark list of one manual. setManualData must run first: it stores the manual's id,
 * name, share link and result mode, then starts the first load. Each load, delete and save uses
 * those values, shows a progress dialog and calls BookmarkService on network schedulers. On
 * success, the emitted list is sorted and pushed to the view with a count in the title. On error,
 * the dialog is hidden and each parsed API message is shown.
 */
package org.soldalio.manualslib.mvp.presenter;

import android.content.Intent;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.app.ManualsLibApp;
import org.soldalio.manualslib.common.AppUtil;
import org.soldalio.manualslib.common.NetRx;
import org.soldalio.manualslib.common.network.NetworkService;
import org.soldalio.manualslib.di.module.api.model.Bookmark;
import org.soldalio.manualslib.di.module.api.model.NewBookmark;
import org.soldalio.manualslib.di.module.api.model.comparator.BookmarkComparator;
import org.soldalio.manualslib.mvp.service.BookmarkService;
import org.soldalio.manualslib.mvp.view.BookmarksListView;
import org.soldalio.manualslib.storage.StorageAppService;

public class BookmarksListPresenter extends BasePresenter<BookmarksListView> {

    @Inject
    BookmarkService bookmarkService;

    /**
     * These four fields are set only by setManualData. Before that call, manualId is 0 and the
     * strings are null.
     */
    private long manualId;
    private String manualName;
    private String shareLink;
    private boolean activityForResult;

    public BookmarksListPresenter() {
        ManualsLibApp.getAppComponent().inject(this);
    }

    private void loadBookmarksComplete(List<Bookmark> models) {
        loadBookmarksComplete(models, false);
    }

    private void loadBookmarksComplete(List<Bookmark> models, Boolean updateBookmarks) {
        // Sorts the emitted list in place with BookmarkComparator. The title then gets the count,
        // so a list of 5 fills bookmarks_list_title with "5".
        Collections.sort(models, new BookmarkComparator());
        getViewState().setTitle(ManualsLibApp.getStringById(R.string.bookmarks_list_title,
                Integer.toString(models.size())));
        getViewState().hideProgressDialog();
        getViewState().setModels(models);
        // Delete and save pass true, so a caller that opened this list for a result reloads its
        // bookmarks. Load results replace the list without this callback.
        if (updateBookmarks) {
            getViewState().onUpdatedBookmarks();
        }
    }

    private void loadBookmarksUpdateComplete(List<Bookmark> models) {
        loadBookmarksComplete(models, true);
    }

    private void onApiError(Throwable error) {
        // Every request path shows the progress dialog first, so the error path has to hide it
        // here.
        getViewState().hideProgressDialog();
        addDisposable(getApiErrorObservable(error)
                .subscribe(apiError -> getViewState().showAppMessage(apiError.getMessage())));
    }

    public void loadModels() {
        getViewState().showProgressDialog();
        // A load result goes through the one-argument overload, so onUpdatedBookmarks is not
        // called for a plain load.
        addDisposable(bookmarkService.getManualBookmarks(manualId)
                .compose(NetRx.applyNetSchedulers())
                .subscribe(this::loadBookmarksComplete, this::onApiError));
    }

    public void onBookmarkClick(Bookmark bookmark) {
        // The page opens if the list was opened for a result, if the manual is stored locally, or
        // if the network is up. Only when all three are false, offline with no local copy, does
        // the download-later dialog appear.
        if (activityForResult || StorageAppService.isDownloadManual(manualId, manualName)
                || NetworkService.getInstance().isConnect()) {
            getViewState().openManualBookmarks(manualId, bookmark.getPage(), activityForResult);
        } else {
            getViewState().showDownloadLaterDialog(manualId, manualName);
        }
    }

    public void onBookmarkDelete(int page) {
        getViewState().showProgressDialog();
        // Deletes by page number, not by bookmark id. The service's emitted list replaces the
        // shown one and also triggers onUpdatedBookmarks.
        addDisposable(bookmarkService.deleteBookmark(manualId, page)
                .compose(NetRx.applyNetSchedulers())
                .subscribe(this::loadBookmarksUpdateComplete, this::onApiError));
    }

    public void onBookmarkSave(String title, int page) {
        getViewState().showProgressDialog();
        // The new bookmark uses the current manualId, so setManualData must already have run.
        addDisposable(bookmarkService.addBookmark(new NewBookmark(manualId, page, title), null)
                .compose(NetRx.applyNetSchedulers())
                .subscribe(this::loadBookmarksUpdateComplete, this::onApiError));
    }

    public void onManualShareClick(int currentPage) {
        Intent sendIntent = AppUtil.getShareManualIntent(shareLink, currentPage, manualName);
        // If AppUtil returns no share intent, the method does nothing and the view gets no call.
        if (sendIntent == null) {
            return;
        }
        getViewState().startShareIntent(sendIntent);
    }

    public void setManualData(long manualId, String manualName, String shareLink, boolean activityForResult) {
        this.manualId = manualId;
        this.manualName = manualName;
        this.shareLink = shareLink;
        this.activityForResult = activityForResult;
        // The fields are assigned before loadModels, because the load request reads manualId.
        getViewState().setSubtitle(manualName);
        loadModels();
    }
}
