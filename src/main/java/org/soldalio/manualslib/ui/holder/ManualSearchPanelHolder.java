/*
 * Searches the pages of one manual as the user types and lists the matches, loading them page by
 * page. While the panel is shown, debounced text changes go to onSearch, which empties the list
 * and sends a request for any query of three or more characters. Scrolling near the end of the
 * list asks for the next page, at the offset the last response returned. A next offset of zero
 * marks the last page, after which the total count is shown instead of the more-results hint.
 */
package org.soldalio.manualslib.ui.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.MvpDelegate;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.app.ManualsLibApp;
import org.soldalio.manualslib.common.KeyboardService;
import org.soldalio.manualslib.common.NetRx;
import org.soldalio.manualslib.di.module.api.model.ManualSearchResponse;
import org.soldalio.manualslib.mvp.service.ApiErrorHandler;
import org.soldalio.manualslib.mvp.service.SearchService;
import org.soldalio.manualslib.ui.adapter.recycler.ManualsSearchAdapter;
import org.soldalio.manualslib.ui.view.AppToast;

public class ManualSearchPanelHolder extends SearchPanelHolder {

    @Inject
    SearchService searchService;
    /**
     * Kept apart from the base disposables, because every search clears those and would otherwise
     * stop the text watcher too.
     */
    private final CompositeDisposable disposablesText = new CompositeDisposable();
    private ManualsSearchAdapter adapter;
    private long manualId;
    /**
     * Offset for the next request: 0 for a fresh search, then whatever value each response
     * returns.
     */
    private int searchNextOffset = 0;
    /**
     * True once a response reports no further page. It stops paging on scroll until the next new
     * search.
     */
    private boolean findEnd;
    /**
     * True while a request is in flight, so scrolling cannot start a second one.
     */
    private boolean startSearch = false;

    public ManualSearchPanelHolder(View currentView, MvpDelegate<?> mvpDelegate, ManualPanelListener panelListener, SearchPanelListener searchPanelListener) {
        super(currentView, mvpDelegate, searchPanelListener);

        // Must run before any search, since it fills searchService.
        ManualsLibApp.getAppComponent().inject(this);
        showResultContainer();
        setResultsCount(0);

        adapter = new ManualsSearchAdapter(mvpDelegate, position -> {
            if (panelListener != null) {
                hide();
                panelListener.onManualPageClick(adapter.getModel(position).getPage());
            }
        });

        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                onScrollChange();
            }
        });
    }

    /**
     * Cancels any running request first. Text shorter than three characters, such as "ab", stops
     * the search and shows a count of 0.
     */
    private boolean checkSearch(String text) {
        clearDisposables();

        if (adapter == null || text.length() < 3) {
            startSearch = false;
            hideLoadingPanel();
            setResultsCount(0);
            return false;
        }

        return true;
    }

    private void doSearch(String text) {
        startSearch = true;

        showLoadingPanel();
        setResultsMessage(R.string.manual_search_progress);

        // Drops any earlier request, so only the response to this query reaches the list.
        clearDisposables();

        addDisposable(searchService
                .searchManualPages(text, manualId, searchNextOffset)
                .compose(NetRx.applyNetSchedulers())
                .subscribe(this::onNextResponse, this::onApiError)
        );
    }

    private String getCurrentSearchText() {
        return searchEditText.getText().toString();
    }

    /**
     * A failure leaves the offset unchanged, so a failure on the first page leaves it at 0 and
     * also marks the end. Each parsed error is shown as its own short toast.
     */
    private void onApiError(Throwable throwable) {
        startSearch = false;

        hideLoadingPanel();
        updateResultPanel();

        addDisposable(Observable.fromIterable(ApiErrorHandler.parseError(throwable))
                .subscribe(apiError -> AppToast.showShortDurationToast(getContext(), apiError.getMessage())));
    }

    private void onNextResponse(ManualSearchResponse response) {
        startSearch = false;

        hideLoadingPanel();

        searchNextOffset = response.getNextOffset();

        // Results are appended rather than replaced, so each page extends the list that onSearch
        // emptied for the new query.
        adapter.getModels().addAll(response.getResult());
        adapter.notifyDataSetChanged();

        updateResultPanel(response);
    }

    private void onScrollChange() {
        if (startSearch || findEnd) {
            return;
        }

        hideLoadingPanel();
        updateResultPanel();

        String text = getCurrentSearchText();
        if (!checkSearch(text)) {
            return;
        }

        LinearLayoutManager layout = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisiblePosition = layout.findLastVisibleItemPosition();

        // Loads only near the end of the list. With 30 items and item 22 last visible, 30 - 22 = 8
        // is within 10, so the next page loads; with item 15 last visible, 15 is over 10 and
        // nothing loads.
        if (adapter.getItemCount() - lastVisiblePosition > 10) {
            return;
        }

        doSearch(text);
    }

    private void onSearch(String text) {
        searchClearView.setVisibility(text.isEmpty() ? View.INVISIBLE : View.VISIBLE);

        searchNextOffset = 0;
        findEnd = false;

        if (adapter == null) {
            hideSearchPanel();
            return;
        }

        adapter.setModels(new ArrayList<>());
        adapter.notifyDataSetChanged();

        if (!checkSearch(text)) {
            hideSearchPanel();
            return;
        }

        doSearch(text);
    }

    private void updateResultPanel() {
        updateResultPanel(searchNextOffset);
    }

    private void updateResultPanel(int offset) {
        showSearchPanel();

        // Zero means there is no further page: mark the end and show how many results were loaded.
        if (offset == 0) {
            findEnd = true;
            setResultsCount(adapter.getItemCount());
        } else {
            setResultsMessage(R.string.manual_search_hint);
        }
    }

    private void updateResultPanel(ManualSearchResponse response) {
        updateResultPanel(response.getNextOffset());
    }

    @Override
    public void hide() {
        // The base hide empties the text. Clearing the text subscription right after that drops
        // the debounced empty value before onSearch sees it, and lets the next show subscribe
        // again without adding a duplicate watcher.
        super.hide();

        hideSearchPanel();
        disposablesText.clear();
    }

    public void setManualId(long manualId) {
        this.manualId = manualId;
    }

    @Override
    public void show() {
        super.show();

        KeyboardService.showKeyboard(searchEditText);

        // textChanges emits the current text on subscribe, so reopening searches the existing
        // text. It subscribes on the main thread, which owns the edit text. The 350 ms debounce
        // searches only after typing pauses, and results arrive on the main thread because
        // onSearch touches views.
        disposablesText.add(RxTextView.textChanges(searchEditText)
                .debounce(350, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(this::onSearch));
    }

    @Override
    protected void toolbarPanelShowAnimationStart() {
        showToolbar();
        searchRightPanelView.setVisibility(View.GONE);
    }

    public interface ManualPanelListener {
        void onManualPageClick(int page);
    }
}
