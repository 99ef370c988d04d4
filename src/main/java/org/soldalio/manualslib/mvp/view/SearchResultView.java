package org.soldalio.manualslib.mvp.view;

import android.text.SpannableString;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import com.arellomobile.mvp.MvpView;

import java.util.List;

import org.soldalio.manualslib.di.module.api.model.SearchResult;

/**
 * View contract for the search result screen. Presenter calls go through SearchResultView$$State,
 * which records each call and replays it to views that attach later; openSettings runs once.
 */
public interface SearchResultView extends MvpView {
    void updateHints(List<SpannableString> hints);
    void doSearchFilterTextApply(String search);
    void clearFilterSearchText();
    void onItemClick(int position);
    void onRightManualSearchComplete();
    @StateStrategyType(OneExecutionStateStrategy.class)
    void openSettings();
    void onApplyFilter();
    void onResetFilter();
    void onChangeFilter();
    void onChangeStateFilterView();
    void errorSearch(String error);
    void completeSearch(SearchResult searchResult, String search);
    void updateProgressText(int textId);
    void startSearch();
    void updateCount(int count, boolean progressVisible);
    void updateSearchText(String search);
    void updateSubscriptionView(boolean isSubscription);
    void showSearchBgView();
    void hideSearchBgView();
}
