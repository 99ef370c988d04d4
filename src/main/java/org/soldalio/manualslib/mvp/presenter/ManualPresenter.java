/*
 * Drives the manual reader screen. It loads a manual's metadata, checks whether the user owns it,
 * then either opens the stored PDF or downloads it first, and keeps the page counter, bookmarks,
 * folders and menu state in step with the view. Loading runs as a chain: loadManual,
 * loadManualComplete, getMyManuals, onLoadMyManuals, loadPdf. That last step opens the local file,
 * downloads straight away when not on mobile data, or fetches the size and compares it with the
 * download limit. The loaded manual, the my-manuals flag, the 1-based current page and the
 * bookmark map are shared by all handlers, and many actions return early until the manual has
 * arrived. Network calls run through NetRx schedulers, are registered with addDisposable, and send
 * failures to onApiError.
 */
package org.soldalio.manualslib.mvp.presenter;

import android.content.Intent;
import android.util.Log;

import com.TryRoom;
import com.arellomobile.mvp.InjectViewState;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.app.ManualsLibApp;
import org.soldalio.manualslib.app.analytics.AnalyticsEvent;
import org.soldalio.manualslib.app.analytics.AnalyticsLogger;
import org.soldalio.manualslib.common.AppUtil;
import org.soldalio.manualslib.common.NetRx;
import org.soldalio.manualslib.common.SpannedUtil;
import org.soldalio.manualslib.common.network.NetworkService;
import org.soldalio.manualslib.di.module.api.model.Bookmark;
import org.soldalio.manualslib.di.module.api.model.Download;
import org.soldalio.manualslib.di.module.api.model.Folder;
import org.soldalio.manualslib.di.module.api.model.Manual;
import org.soldalio.manualslib.di.module.api.model.ManualDownload;
import org.soldalio.manualslib.di.module.api.model.NewBookmark;
import org.soldalio.manualslib.di.module.api.model.TocItem;
import org.soldalio.manualslib.di.module.api.model.comparator.NewFolderComparator;
import org.soldalio.manualslib.mvp.common.AuthUserService;
import org.soldalio.manualslib.mvp.common.RateSettings;
import org.soldalio.manualslib.mvp.common.SettingsService;
import org.soldalio.manualslib.mvp.model.db.ManualQueueModel;
import org.soldalio.manualslib.mvp.service.BookmarkService;
import org.soldalio.manualslib.mvp.service.DeferredLoadService;
import org.soldalio.manualslib.mvp.service.FolderService;
import org.soldalio.manualslib.mvp.service.LoginService;
import org.soldalio.manualslib.mvp.service.ManualService;
import org.soldalio.manualslib.mvp.service.MyManualsService;
import org.soldalio.manualslib.mvp.service.db.DaoServiceFactory;
import org.soldalio.manualslib.mvp.service.db.ManualQueueModelDBService;
import org.soldalio.manualslib.mvp.view.ManualView;
import org.soldalio.manualslib.notification.DownloadNotification;
import org.soldalio.manualslib.storage.StorageAppService;

/**
 * Presenter for ManualView. View commands go through getViewState(), never to a view reference
 * directly.
 */
@InjectViewState
public class ManualPresenter extends BasePresenter<ManualView> {

    @Inject
    ManualService manualService;

    @Inject
    BookmarkService bookmarkService;

    @Inject
    FolderService folderService;

    @Inject
    MyManualsService myManualsService;

    @Inject
    LoginService loginService;

    @Inject
    AnalyticsLogger analyticsLogger;

    /**
     * Null until loadManualComplete runs, which is why many public handlers begin with a null
     * check.
     */
    private ManualDownload manual;
    /**
     * 1-based page shown to the user, and -1 until the view first reports a page. The view's own
     * page indices are 0-based, so onPageChanged adds 1 and scrollToPage subtracts 1.
     */
    private int currentPage = -1;
    /**
     * Zero until the view first reports a positive page count; that transition triggers the
     * initial jump to startPage.
     */
    private int pageCount;
    /**
     * Maps a 1-based page to its bookmark name. It is rebuilt from scratch on each bookmark
     * response, and its keys decide whether the bookmark button shows the current page as
     * bookmarked.
     */
    private Map<Integer, String> bookmarkMap;
    /**
     * Passed to every StorageAppService call, so it selects where the manual's file is looked up,
     * stored and removed.
     */
    private boolean isMyManuals;
    private boolean menuOpen = false;
    private boolean fullScreen = false;

    /**
     * 1-based page to open once the page count is known. It is set by loadManual and applied in
     * onPageChanged.
     */
    private int startPage;


    /**
     * Injection happens in the constructor so the services are set before onFirstViewAttach uses
     * folderService and analyticsLogger.
     */
    public ManualPresenter() {
        ManualsLibApp.getAppComponent().inject(this);
        this.bookmarkMap = new HashMap<>();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Blank title until loadManualComplete supplies the manual's name.
        getViewState().updateToolbar("");
        loadFolders();
        // The page counter stays hidden until loadPdfViewComplete reports that the PDF is shown.
        getViewState().hidePagesView();
        logOpenScreen();
        if (AuthUserService.isSubscription()) {
            getViewState().hideAd();
        } else {
            ManualView viewState = getViewState();
            TryRoom.DianePie();
        }
    }

    /**
     * Shows the scroll hint once. The flag is cleared right after, so later manuals skip it.
     */
    private void checkHint() {
        if (AuthUserService.isShowManualScrollHint()) {
            getViewState().showScrollHint();
            AuthUserService.setShowManualScrollHint(false);
        }
    }

    private void logOpenScreen() {
        analyticsLogger.logEvent(AnalyticsEvent.OPEN_MANUAL);
    }

    private void onDownloadManualPdfError(Throwable throwable) {
        getViewState().showAppMessage(throwable.getMessage());
        getViewState().onCancelDownload();
    }

    /**
     * Returns the caption of the first TOC entry whose page equals currentPage, or "" when there
     * is no manual, no TOC, or no entry for that page. onMenuBookmarkClick uses it to prefill the
     * bookmark name.
     */
    private String getBookmarkFromToc() {
        if (manual == null || manual.getToc() == null) return "";
        for (TocItem tocItem : manual.getToc())
            if (tocItem.getPage() == currentPage)
                return tocItem.getCaption();
        return "";
    }

    /**
     * Size branch for mobile data. For example, with a download limit of 50, a size of 30
     * downloads immediately, while 50 or more asks the user first. The comparison is strict.
     */
    private void getManualSizeComplete(double size) {
        if (size < SettingsService.getDownloadLimit()) {
            downloadManualPdf();
        } else {
            getViewState().showRequestDownloadDialog(size);
        }
    }

    /**
     * Skip users are treated as not owning the manual, with no request made. Either way,
     * onLoadMyManuals continues to loadPdf, so ownership is settled before the file location is
     * chosen.
     */
    private void getMyManuals() {
        if (AuthUserService.isSkipUser()) {
            onLoadMyManuals(false);
            return;
        }
        addDisposable(
                myManualsService.isMyManuals(manual.getId())
                        .compose(NetRx.applyNetSchedulers())
                        .subscribe(this::onLoadMyManuals, this::onApiError)
        );
    }

    private void loadFolders() {
        if (AuthUserService.isSkipUser()) return;
        addDisposable(
                folderService.getMyFolders()
                        .compose(NetRx.applyNetSchedulers())
                        .subscribe(
                                this::loadFoldersComplete,
                                this::onApiError
                        )
        );
    }

    private void loadFoldersComplete(List<Folder> folders) {
        // Sorts the list passed in, in place, before handing it to the view.
        Collections.sort(folders, new NewFolderComparator());
        getViewState().setFolderList(folders);
    }

    /**
     * Stores the manual first, because getMyManuals and everything after it read this.manual.
     */
    private void loadManualComplete(ManualDownload manual) {
        this.manual = manual;
        getMyManuals();
        // The TOC button shows if there is either a TOC page number (anything above -1) or a
        // non-empty TOC list. This matches the two branches of onMenuTocClick.
        getViewState().setTocButtonVisible(manual.getTocPage() > -1 || (
                manual.getToc() != null && !manual.getToc()
                        .isEmpty()));
        getViewState().updateToolbar(manual.getName());
        getViewState().updateDownloadProgress(0);
        getViewState().updateLoadingText(R.string.manual_load_manual, true);
        getViewState().setSuggestedFolder(manual.getCategory());
    }

    /**
     * Takes the stored file if one exists for the current ownership flag. Otherwise it downloads
     * without asking when the connection is not mobile, and on mobile it first requests the size
     * for getManualSizeComplete.
     */
    private void loadPdf() {
        if (StorageAppService.isDownloadManual(manual, isMyManuals)) {
            loadPdf(manual);
        } else {
            if (!NetworkService.getInstance().isMobile()) {
                downloadManualPdf();
            } else {
                addDisposable(
                        manualService.getManualSize(manual.getUrl())
                                .compose(NetRx.applyNetSchedulers())
                                .subscribe(this::getManualSizeComplete, this::onApiError)
                );
            }
        }
    }

    private void loadPdf(Manual manual) {
        checkHint();
        getViewState().updateLoadingText(R.string.manual_open_manual);
        getViewState().loadPdf(manual.getId(), StorageAppService.getManualFile(manual, isMyManuals));
    }

    /**
     * Hides the loader immediately, then maps the throwable to an API error asynchronously and
     * shows that error's message.
     */
    private void onApiError(Throwable throwable) {
        getViewState().loadingComplete();
        addDisposable(
                getApiErrorObservable(throwable)
                        .compose(NetRx.applyNetSchedulers())
                        .subscribe(apiError -> getViewState().loadingError(apiError.getMessage()))
        );
    }

    /**
     * Runs the flag update before loadPdf, since loadPdf's storage lookup depends on isMyManuals.
     */
    private void onLoadMyManuals(boolean isMyManuals) {
        updateMyManualsFlag(isMyManuals);
        loadPdf();
    }

    /**
     * Clears the map before refilling it so bookmarks deleted elsewhere disappear. If two
     * bookmarks share a page, the later one in the list wins. The count shown is the list size,
     * not the map size.
     */
    private void updateBookmarkComplete(List<Bookmark> bookmarks) {
        bookmarkMap.clear();
        getViewState().updateBookmarkCount(bookmarks.size());
        for (Bookmark bookmark : bookmarks) {
            bookmarkMap.put(bookmark.getPage(), bookmark.getName());
        }
        getViewState().updateBookmarkButton(bookmarkMap.containsKey(currentPage));
    }

    /**
     * Owning the manual hides the add-to-manuals control and fetches bookmarks. Not owning it
     * shows zero bookmarks without any request.
     */
    private void updateMyManualsFlag(boolean isMyManuals) {
        this.isMyManuals = isMyManuals;
        if (this.isMyManuals) getViewState().hideAddToManualsView();
        if (!this.isMyManuals) getViewState().updateBookmarkCount(0);
        else updateBookmarks();
    }

    /**
     * Writes a queue row holding the manual's server id and name through the DAO service. It needs
     * a loaded manual, since it reads manual without a null check.
     */
    public void addDownloadToQueue() {
        ManualQueueModel item = new ManualQueueModel();
        item.setServerId(manual.getId());
        item.setName(manual.getName());
        DaoServiceFactory.getInstance()
                .getService(ManualQueueModelDBService.class)
                .save(item);
    }

    /**
     * Creates the folder, ignores the returned id, and reloads the full folder list so the panel
     * shows server order after sorting. It also bumps the folder counter used for the rate prompt.
     */
    public void addFolder(String name) {
        getViewState().startLoading();
        getViewState().updateLoadingText(R.string.wait);
        addDisposable(
                folderService.addFolder(name)
                        .switchMap(id -> folderService.getMyFolders())
                        .compose(NetRx.applyNetSchedulers())
                        .subscribe(folders -> {
                            loadFoldersComplete(folders);
                            getViewState().loadingComplete();
                            RateSettings.incMyFoldersCount();
                            if (RateSettings.isShowRate())
                                getViewState().showRateDialog();
                        }, this::onApiError)
        );
    }

    /**
     * Three chained requests: create the folder, add this manual to the new folder's id, then
     * reload folders. A failure at any step skips the rest and goes to onApiError.
     */
    public void addFolderAndAddToMyManuals(String name) {
        if (manual == null) return;
        getViewState().startLoading();
        getViewState().updateLoadingText(R.string.wait);
        addDisposable(
                folderService.addFolder(name)
                        .switchMap(id -> myManualsService.addToMyManuals(manual, id))
                        .switchMap(status -> folderService.getMyFolders())
                        .compose(NetRx.applyNetSchedulers())
                        .subscribe(folders -> {
                            analyticsLogger.logEvent(AnalyticsEvent.MY_MANUALS_ADDED);
                            // Marking the manual as owned here also triggers a bookmark fetch
                            // through updateMyManualsFlag.
                            updateMyManualsFlag(true);
                            loadFoldersComplete(folders);
                            getViewState().loadingComplete();
                            getViewState().hideFolderPanel();
                            RateSettings.incMyManualsCount();
                            RateSettings.incMyFoldersCount();
                            getViewState().addToMyManualsComplete(name);
                        }, this::onApiError)
        );
    }

    /**
     * Same as the combined add, but it uses an existing folder, so only the my-manuals counter is
     * incremented.
     */
    public void addToMyManuals(Folder folder) {
        if (manual == null) return;
        getViewState().startLoading();
        getViewState().updateLoadingText(R.string.wait);
        addDisposable(
                myManualsService.addToMyManuals(manual, folder.getId())
                        .switchMap(status -> folderService.getMyFolders())
                        .compose(NetRx.applyNetSchedulers())
                        .subscribe(folders -> {
                            analyticsLogger.logEvent(AnalyticsEvent.MY_MANUALS_ADDED);
                            updateMyManualsFlag(true);
                            loadFoldersComplete(folders);
                            getViewState().loadingComplete();
                            getViewState().hideFolderPanel();
                            RateSettings.incMyManualsCount();
                            getViewState().addToMyManualsComplete(folder.getName());
                        }, this::onApiError)
        );
    }

    /**
     * Skip users are sent to account creation. For everyone else, nothing happens when there are
     * no bookmarks; otherwise the menu is closed before the bookmark list opens.
     */
    public void bookmarksCountContainerClick() {
        if (AuthUserService.isSkipUser()) {
            getViewState().showCreateAccountDialogByBookmark();
            return;
        }
        if (bookmarkMap == null || bookmarkMap.isEmpty()) return;
        menuOpen = false;
        getViewState().setMenuState(menuOpen);
        getViewState().openBookmarks(manual);
    }

    /**
     * Removes the partly written file and reports the download as failed in the notification
     * before closing the dialog.
     */
    public void cancelDownload() {
        if (manual != null) {
            StorageAppService.removeFile(manual, isMyManuals);
            DownloadNotification.onProgressError(manual.getId(), manual.getName());
        }
        cancelDownloadDialog();
    }

    /**
     * Calls dispose() before telling the view, so the download subscription registered by
     * downloadManualPdf is not left running.
     */
    public void cancelDownloadDialog() {
        dispose();
        getViewState().onCancelDownload();
    }

    /**
     * Progress events update the bar, an error shows its message and cancels, and completion opens
     * the downloaded file through loadPdf(Manual).
     */
    public void downloadManualPdf() {
        addDisposable(
                manualService.downloadManual(manual, isMyManuals)
                        .compose(NetRx.applyNetSchedulers())
                        .subscribe(
                                (Download download) -> getViewState().updateDownloadProgress(download.getProgress()),
                                this::onDownloadManualPdfError,
                                () -> loadPdf(manual)
                        )
        );
    }

    /**
     * 1-based page, or -1 before the view has reported one.
     */
    public int getSelectedPage() {
        return currentPage;
    }

    public boolean isMenuOpen() {
        return menuOpen;
    }

    /**
     * The add button is visible only when the visibility setting is checked and the manual is not
     * already among the user's manuals.
     */
    public boolean isVisibleFAB() {
        if (SettingsService.isCheckedAddButtonVisibility()) return !isMyManuals;
        return false;
    }

    /**
     * startPage is 1-based and is applied later by onPageChanged once the PDF reports its page
     * count.
     */
    public void loadManual(long manualId, int startPage, boolean isForceUpdate, boolean isLocalSearch) {
        getViewState().hidePagesView();
        this.startPage = startPage;

        // The load goes ahead when the file already exists (checked with an empty second
        // argument), when the connection is not mobile, or when the Wi-Fi-only setting is off.
        // Only mobile data with that setting on and no stored file shows the info dialog instead.
        if (StorageAppService.isDownloadManual(manualId, "") || !NetworkService.getInstance()
                .isMobile() || !SettingsService.isCheckedWifiConnection()) {
            getViewState().startLoading();
            getViewState().updateLoadingText(R.string.manual_load_manual, true);
            addDisposable(
                    manualService.getManualById(manualId, isForceUpdate, isLocalSearch)
                            .compose(NetRx.applyNetSchedulers())
                            .subscribe(this::loadManualComplete, this::onApiError)
            );
        } else {
            getViewState().showInfoDialog();
        }
    }

    public void loadPdfViewComplete() {
        getViewState().showPagesView();
        getViewState().loadingComplete();
    }

    public void loadPdfViewError(Throwable throwable) {
        getViewState().loadingError(throwable.getMessage());
    }

    public void networkOn() {
        if (AuthUserService.isSubscription()) {
            getViewState().hideAd();
        } else {
            ManualView viewState = getViewState();
            TryRoom.DianePie();
        }
    }

    public void onAdFailedToLoad() {
        getViewState().hideAd();
    }

    /**
     * Skip users get the account dialog, and the manual id is saved in DeferredLoadService so the
     * add can happen after sign-up.
     */
    public void onAddToMyManualClick() {
        if (manual == null) return;
        if (!NetworkService.getInstance().isConnect()) {
            getViewState().showAppMessage(R.string.error_no_connection);
            return;
        }
        if (AuthUserService.isSkipUser()) {
            getViewState().showCreateAccountDialogByManual();
            DeferredLoadService.getInstance().setManualId(manual.getId());
        } else {
            getViewState().showFolderPanel();
        }
    }

    /**
     * isNewBookmark is read before the request because the response rebuilds bookmarkMap. Saving
     * on a page that already has a bookmark therefore reports an update, not a new bookmark.
     */
    public void onBookmarkSave(String caption) {
        if (manual == null) return;
        boolean isNewBookmark = !bookmarkMap.containsKey(currentPage);
        addDisposable(
                bookmarkService.addBookmark(new NewBookmark(manual.getId(), currentPage, caption), manual)
                        .compose(NetRx.applyNetSchedulers())
                        .subscribe(bookmarks -> {
                            analyticsLogger.logEvent(AnalyticsEvent.BOOKMARK_ADDED);
                            updateMyManualsFlag(true);
                            updateBookmarkComplete(bookmarks);
                            getViewState().addToBookmarkComplete(isNewBookmark);
                        }, this::onApiError)
        );
    }

    public void onMenuBookmarkClick() {
        if (manual == null) return;
        if (!NetworkService.getInstance().isConnect()) {
            getViewState().showAppMessage(R.string.error_no_connection);
            return;
        }
        if (AuthUserService.isSkipUser()) {
            getViewState().showCreateAccountDialogByBookmark();
            DeferredLoadService.getInstance().setManualId(manual.getId());
            // Stores the current page as well as the manual id, so the bookmark can be created
            // after the account exists.
            DeferredLoadService.getInstance().setBookmarkPage(currentPage);
            return;
        }
        // The dialog is prefilled with the existing bookmark name for this page, or else the TOC
        // caption for the page, or else "".
        getViewState().showBookmarkDialog(bookmarkMap.containsKey(currentPage) ?
                bookmarkMap.get(currentPage) : getBookmarkFromToc(), isMyManuals);
    }

    public void onMenuMoreClick() {
        menuOpen = !menuOpen;
        getViewState().setMenuState(menuOpen);
    }

    /**
     * With a TOC page but no TOC list, it jumps to that page. Otherwise it opens the list;
     * loadManualComplete hides the button when both are absent.
     */
    public void onMenuTocClick() {
        if (manual == null) return;
        if (manual.getTocPage() > -1 && (manual.getToc() == null || manual.getToc()
                .isEmpty())) {
            scrollToPage(manual.getTocPage());
        } else {
            getViewState().openToc(manual.getToc());
        }
    }

    /**
     * When the menu is open, a tap on the PDF only closes the menu. Full screen toggles only when
     * the menu is already closed.
     */
    public void onPDFClick() {
        if (menuOpen) {
            menuOpen = false;
            getViewState().setMenuState(menuOpen);
        } else {
            fullScreen = !fullScreen;
            getViewState().updateFullScreenMode(fullScreen);
        }
    }

    /**
     * page is 0-based from the view. Analytics logs only when it differs from the stored page; for
     * example, with currentPage 5, page 4 logs nothing and page 5 logs a view. This method expects
     * the manual to be loaded, as it reads manual.getTocPage() unchecked.
     */
    public void onPageChanged(int page, int count) {
        if (this.currentPage - 1 != page) analyticsLogger.logEvent(AnalyticsEvent.DOC_PAGE_VIEW);

        // The first positive count means the PDF just opened, so it jumps to startPage and takes
        // that as the current page instead of the reported one.
        if (pageCount == 0 && count > 0) {
            pageCount = count;
            scrollToPage(startPage);
            this.currentPage = startPage;
        } else {
            this.currentPage = page + 1;
        }
        this.pageCount = count;
        // Shows, for example, an underlined 3 followed by " / 120".
        getViewState().updatePagesView(SpannedUtil.fromHtml(
                "<u>" + this.currentPage + "</u> / " + count));

        getViewState().updateTocButton(this.currentPage == manual.getTocPage());
        getViewState().updateBookmarkButton(bookmarkMap.containsKey(currentPage));
    }

    public void onPagesContainerClick() {
        getViewState().showPageSelect(pageCount);
    }

    /**
     * Closes the menu, builds a print file for the current 1-based page, and passes its path and
     * the manual's file name to the view.
     */
    public void onPrintPageClick() {
        menuOpen = false;
        getViewState().setMenuState(menuOpen);
        getViewState().startLoading();
        addDisposable(
                StorageAppService.createPrintPage(manual, isMyManuals, currentPage)
                        .compose(NetRx.applyNetSchedulers())
                        .subscribe(path -> {
                            getViewState().loadingComplete();
                            getViewState().doPrint(path, StorageAppService.getManualFileName(manual));
                        }, this::onApiError)
        );
    }

    public void onSearchClick() {
        if (!NetworkService.getInstance()
                .isConnect()) {
            getViewState().showAppMessage(R.string.error_no_connection);
        } else {
            getViewState().hidePagesView();
            getViewState().onSearchShow();
        }
    }

    public void onShareManualClick() {
        if (manual == null) return;
        Intent intent = AppUtil.getShareManualIntent(manual.getShareManualLink(), manual.getName());
        if (intent == null) return;
        getViewState().startShareIntent(intent);
        menuOpen = false;
        getViewState().setMenuState(menuOpen);
    }

    public void onSharePageClick() {
        if (manual == null) return;
        // The page share link carries the 1-based currentPage.
        Intent intent = AppUtil.getShareManualIntent(manual.getSharePageLink(), currentPage,
                manual.getName()
        );
        if (intent == null) return;
        getViewState().startShareIntent(intent);
        menuOpen = false;
        getViewState().setMenuState(menuOpen);
    }

    /**
     * Converts the 1-based page to the view's 0-based index; for example, page 1 jumps to index 0.
     */
    public void scrollToPage(int page) {
        getViewState().jumpToPage(page - 1);
    }

    /**
     * Errors are only logged here, not shown to the user, and the error message also serves as the
     * log tag.
     */
    public void updateBookmarks() {
        if (manual == null || AuthUserService.isSkipUser()) return;
        addDisposable(
                bookmarkService.getManualBookmarks(manual.getId())
                        .compose(NetRx.applyNetSchedulers())
                        .subscribe(
                                this::updateBookmarkComplete,
                                throwable -> Log.e(throwable.getMessage(), throwable.getMessage(), throwable)
                        )
        );
    }
}
