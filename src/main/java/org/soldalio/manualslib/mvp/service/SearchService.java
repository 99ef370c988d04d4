/*
 * Thin layer over SearchApi for full search, in-manual page search, reporting a search with no
 * hits, and typeahead suggestions. Only suggestions adds logic: it skips the network for short
 * input and formats the returned strings.
 */
package org.soldalio.manualslib.mvp.service;

import android.text.SpannableString;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.app.api.SearchApi;
import org.soldalio.manualslib.common.SpannedUtil;
import org.soldalio.manualslib.di.module.api.model.ManualSearchResponse;
import org.soldalio.manualslib.di.module.api.model.SearchRemindNotFound;
import org.soldalio.manualslib.di.module.api.model.SearchResult;

public class SearchService {

    private SearchApi searchApi;

    public SearchService(SearchApi searchApi) {
        this.searchApi = searchApi;
    }

    public Observable<SearchResult> search(String text) {
        return searchApi.search(text);
    }

    public Observable<ManualSearchResponse> searchManualPages(final String text, long manualId, int page) {
        return searchApi.searchManualPages(text, manualId, page);
    }

    public Observable<Boolean> searchRemindNotFound(String text) {
        // The void reply becomes true once ApiErrorHandler lets it through.
        return searchApi.searchRemindNotFound(new SearchRemindNotFound(text))
                .flatMap(ApiErrorHandler::handleVoidResponse)
                .switchMap((VoidResponse) -> Observable.just(true));
    }

    public Observable<List<SpannableString>> suggestions(final String text) {
        // Null or fewer than three characters gives an empty list without a request, so "ab"
        // returns nothing while "abc" is sent.
        if (text == null || text.length() < 3)
            return Observable.just(new ArrayList<>(0));

        // SpannedUtil.getSearchResultText builds the SpannableString list from the replies, the
        // typed text and R.color.search_input_replace.
        return searchApi.suggestions(text)
                .map((List<String> data) -> SpannedUtil.getSearchResultText(data, text, R.color.search_input_replace));
    }
}
