/*
 * Backs the search input. Text of three or more characters asks SearchService for suggestions,
 * while shorter or null text asks the local last-search store for hints; both results go to
 * updateHints on the view. Two flags gate makeSearchClick: a pending suggestion request or a
 * failed last one blocks the search. A search that passes is saved to the local store and logged
 * as an analytics event before it reaches the view. First attach logs a screen-open event.
 */
package org.soldalio.manualslib.mvp.presenter;

import javax.inject.Inject;

import org.soldalio.manualslib.app.ManualsLibApp;
import org.soldalio.manualslib.app.analytics.AnalyticsEvent;
import org.soldalio.manualslib.app.analytics.AnalyticsLogger;
import org.soldalio.manualslib.common.NetRx;
import org.soldalio.manualslib.mvp.service.SearchService;
import org.soldalio.manualslib.mvp.service.db.LastTextSearchDBService;
import org.soldalio.manualslib.mvp.view.SearchInputView;

public class SearchInputPresenter extends BasePresenter<SearchInputView> {

    @Inject
    SearchService searchService;
    @Inject
    LastTextSearchDBService lastTextSearchDBService;
    @Inject
    AnalyticsLogger analyticsLogger;

    /**
     * Set by a failed suggestion request and cleared by a successful one; shorter input sent to
     * the local store leaves it unchanged.
     */
    private boolean isQueryError = false;
    /**
     * True while a suggestion request is in flight; either outcome of that request clears it.
     */
    private boolean isQueryLock = false;

    public SearchInputPresenter() {
        ManualsLibApp.getAppComponent().inject(this);
    }

    private void logOpenScreen() {
        analyticsLogger.logEvent(AnalyticsEvent.OPEN_SEARCH);
    }

    private void onApiError(Throwable e) {
        addDisposable(getApiErrorObservable(e).subscribe(apiError -> {
            getViewState().showAppMessage(apiError.getMessage());
        }));
    }

    public void makeSearchClick(String raw) {
        // A blocked search is dropped silently, with nothing logged or stored. For example, typing
        // "abc" and pressing search before the suggestions arrive does nothing.
        if (isQueryError || isQueryLock) {
            return;
        }
        analyticsLogger.logEvent(AnalyticsEvent.SEARCH_MADE);
        lastTextSearchDBService.add(raw);
        getViewState().makeSearch(raw);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        logOpenScreen();
    }

    public void onSearchInputChange(String text) {
        // For example, "abc" (length 3) goes to the server, while "ab" or null goes to the local
        // store. Only the server branch sets the lock.
        if (text != null && text.length() >= 3) {
            isQueryLock = true;
            addDisposable(searchService.suggestions(text)
                    .compose(NetRx.applyNetSchedulers())
                    .subscribe(list -> {
                        isQueryError = false;
                        isQueryLock = false;
                        getViewState().updateHints(list);
                    }, e -> {
                        isQueryError = true;
                        isQueryLock = false;
                        onApiError(e);
                    }));
        } else {
            // Errors from the local store also go to onApiError, but neither flag changes in this
            // branch.
            addDisposable(lastTextSearchDBService.getLastSearchObservable(text)
                    .compose(NetRx.applyNetSchedulers())
                    .subscribe(list -> {
                        getViewState().updateHints(list);
                    }, this::onApiError));
        }
    }
}
