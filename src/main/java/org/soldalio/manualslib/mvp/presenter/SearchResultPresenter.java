/*
 * Drives the search results screen: it runs full searches, offers hints while the user types,
 * reports manuals that were not found and forwards filter, item and settings clicks to the view.
 * The constructor fills the injected fields through the app component, so they are set before any
 * other method can run. makeSearch records the query in lastSearch, which onSearchInputChange
 * compares against and onRightManualSearchClick resends. Network and database work runs on NetRx
 * schedulers and is registered through addDisposable, and failures go to onApiError.
 */
package org.soldalio.manualslib.mvp.presenter;

import com.arellomobile.mvp.InjectViewState;

import javax.inject.Inject;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.app.ManualsLibApp;
import org.soldalio.manualslib.app.analytics.AnalyticsEvent;
import org.soldalio.manualslib.app.analytics.AnalyticsLogger;
import org.soldalio.manualslib.common.NetRx;
import org.soldalio.manualslib.mvp.common.AuthUserService;
import org.soldalio.manualslib.mvp.service.SearchService;
import org.soldalio.manualslib.mvp.service.db.LastTextSearchDBService;
import org.soldalio.manualslib.mvp.view.SearchResultView;

@InjectViewState
public class SearchResultPresenter extends BasePresenter<SearchResultView> {

    @Inject
    SearchService searchService;
    @Inject
    LastTextSearchDBService lastTextSearchDBService;
    @Inject
    AnalyticsLogger analyticsLogger;
    /**
     * Query of the most recent makeSearch call; null until the first search.
     */
    private String lastSearch;

    public SearchResultPresenter() {
        ManualsLibApp.getAppComponent().inject(this);
    }

    public void applyFilterClick() {
        getViewState().onApplyFilter();
    }

    /**
     * The view is prepared before the request is sent: subscription state, query text, filter
     * reset and progress state. The query is added to history even if the network search later
     * fails.
     */
    public void makeSearch(String query) {
        lastSearch = query;
        getViewState().updateSubscriptionView(AuthUserService.isSubscription());
        getViewState().updateSearchText(query);
        getViewState().onResetFilter();
        getViewState().startSearch();
        getViewState().hideSearchBgView();
        lastTextSearchDBService.add(query);
        addDisposable(
                searchService.search(query)
                        .compose(NetRx.applyNetSchedulers())
                        .subscribe(
                                searchResult -> {
                                    // Passes the number of manuals returned plus false, e.g. a
                                    // result holding 12 manuals gives updateCount(12, false).
                                    getViewState().updateCount(searchResult.getManuals().size(), false);
                                    getViewState().completeSearch(searchResult, query);
                                }, this::onApiError
                        )
        );
    }

    /**
     * The base presenter turns the throwable into an error whose message errorSearch shows; that
     * subscription is tracked too.
     */
    private void onApiError(Throwable throwable) {
        addDisposable(getApiErrorObservable(throwable).subscribe(
                error -> getViewState().errorSearch(error.getMessage())
                )
        );
    }

    public void onClearFilterSearchTextClick() {
        getViewState().clearFilterSearchText();
    }

    public void onFilterClick() {
        getViewState().onChangeStateFilterView();
    }

    public void onItemClick(int position) {
        getViewState().onItemClick(position);
    }

    /**
     * Sends lastSearch, not the current input text, so the request concerns the query of the last
     * makeSearch call.
     */
    public void onRightManualSearchClick() {
        analyticsLogger.logEvent(AnalyticsEvent.NOTIFY_ME);
        getViewState().startSearch();
        getViewState().updateProgressText(R.string.wait);
        addDisposable(
                searchService.searchRemindNotFound(lastSearch)
                        .compose(NetRx.applyNetSchedulers())
                        .subscribe(
                                b -> getViewState().onRightManualSearchComplete(), this::onApiError
                        )
        );
    }

    public void onSearchFilterChange(String s) {
        getViewState().doSearchFilterTextApply(s);
    }

    /**
     * Null input, or input equal to lastSearch ignoring case, only hides the hint overlay. Other
     * text under three characters is matched against stored history, e.g. "tv", while "tvs" and
     * longer ask the server for suggestions; both paths show the overlay and pass the hints to the
     * view.
     */
    public void onSearchInputChange(String value) {
        if (value != null && !value.equalsIgnoreCase(lastSearch)) {
            if (value.length() < 3) {
                addDisposable(
                        lastTextSearchDBService.getLastSearchObservable(value)
                                .compose(NetRx.applyNetSchedulers())
                                .subscribe(
                                        textSearches -> {
                                            getViewState().showSearchBgView();
                                            getViewState().updateHints(textSearches);
                                        }, this::onApiError
                                )
                );
            } else {
                addDisposable(
                        searchService.suggestions(value)
                                .compose(NetRx.applyNetSchedulers())
                                .subscribe(
                                        textSearches -> {
                                            getViewState().showSearchBgView();
                                            getViewState().updateHints(textSearches);
                                        }, this::onApiError
                                )
                );
            }
        } else {
            getViewState().hideSearchBgView();
        }
    }

    public void onSelectFilter() {
        getViewState().onChangeFilter();
    }

    public void onSettingsClick() {
        getViewState().openSettings();
    }

    public void resetFilterClick() {
        getViewState().onResetFilter();
    }
}
