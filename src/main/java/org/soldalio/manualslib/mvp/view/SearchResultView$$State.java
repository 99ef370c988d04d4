/*
 * Records every call made on the search result view contract as a command object and forwards the
 * call to each attached view, so a view that attaches later can be brought to the same state by
 * replaying the stored commands. Each public method follows the same order: it builds its inner
 * command, hands it to the inherited mViewCommands queue through beforeApply, calls the method on
 * every view in mViews, then calls afterApply. The strategy class passed to each command's
 * constructor decides how the queue changes. All commands use AddToEndStrategy except
 * OpenSettingsCommand, which uses OneExecutionStateStrategy.
 */
package org.soldalio.manualslib.mvp.view;

import android.text.SpannableString;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;

import org.soldalio.manualslib.di.module.api.model.SearchResult;

/**
 * Implements SearchResultView itself, so the presenter holds this object as its view. The
 * mViewCommands queue and the mViews set come from MvpViewState and are shared by every method
 * below.
 */
public class SearchResultView$$State extends MvpViewState<SearchResultView> implements SearchResultView {
    public SearchResultView$$State() {
    }

    public void updateHints(List<SpannableString> hints) {
        SearchResultView$$State.UpdateHintsCommand command = new SearchResultView$$State.UpdateHintsCommand(hints);
        // beforeApply runs before the view check so the command enters the queue even when no view
        // is attached. With AddToEndStrategy it is appended, so a call made while detached is not
        // lost and is applied when a view attaches.
        this.mViewCommands.beforeApply(command);
        // With no view attached the method stops here and afterApply is skipped. For the
        // AddToEndStrategy commands this changes nothing, because their afterApply leaves the
        // queue as it is.
        if(this.hasNotView()) {
            return;
        }
        // Every attached view receives the same arguments, in the iteration order of mViews.
        for (SearchResultView view : this.mViews) {
            view.updateHints(hints);
        }
        // afterApply lets the command's strategy adjust the queue once the views have run the
        // call.
        this.mViewCommands.afterApply(command);
    }

    /**
     * The argument is stored in the command, so a view that attaches later gets
     * doSearchFilterTextApply with the same text.
     */
    public void doSearchFilterTextApply(String text) {
        SearchResultView$$State.DoSearchFilterTextApplyCommand command = new SearchResultView$$State.DoSearchFilterTextApplyCommand(text);
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        for (SearchResultView view : this.mViews) {
            view.doSearchFilterTextApply(text);
        }
        this.mViewCommands.afterApply(command);
    }

    public void clearFilterSearchText() {
        SearchResultView$$State.ClearFilterSearchTextCommand command = new SearchResultView$$State.ClearFilterSearchTextCommand();
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        for (SearchResultView view : this.mViews) {
            view.clearFilterSearchText();
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * Click calls are kept in the queue as well. If onItemClick(3) was called, a view attaching
     * afterwards receives onItemClick(3) again during replay.
     */
    public void onItemClick(int position) {
        SearchResultView$$State.OnItemClickCommand command = new SearchResultView$$State.OnItemClickCommand(position);
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        for (SearchResultView view : this.mViews) {
            view.onItemClick(position);
        }
        this.mViewCommands.afterApply(command);
    }

    public void onRightManualSearchComplete() {
        SearchResultView$$State.OnRightManualSearchCompleteCommand command = new SearchResultView$$State.OnRightManualSearchCompleteCommand();
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        for (SearchResultView view : this.mViews) {
            view.onRightManualSearchComplete();
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * OneExecutionStateStrategy removes the command in afterApply, so once the attached views have
     * handled it, a later view does not get openSettings again. If no view is attached, the early
     * return skips afterApply. The command then waits in the queue and is applied once when a view
     * attaches.
     */
    public void openSettings() {
        SearchResultView$$State.OpenSettingsCommand command = new SearchResultView$$State.OpenSettingsCommand();
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        for (SearchResultView view : this.mViews) {
            view.openSettings();
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * The filter calls onApplyFilter, onResetFilter, onChangeFilter and onChangeStateFilterView
     * are all appended. A reattaching view replays them in the order they were called, so the last
     * one called is the last one applied.
     */
    public void onApplyFilter() {
        SearchResultView$$State.OnApplyFilterCommand command = new SearchResultView$$State.OnApplyFilterCommand();
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        for (SearchResultView view : this.mViews) {
            view.onApplyFilter();
        }
        this.mViewCommands.afterApply(command);
    }

    public void onResetFilter() {
        SearchResultView$$State.OnResetFilterCommand command = new SearchResultView$$State.OnResetFilterCommand();
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        for (SearchResultView view : this.mViews) {
            view.onResetFilter();
        }
        this.mViewCommands.afterApply(command);
    }

    public void onChangeFilter() {
        SearchResultView$$State.OnChangeFilterCommand command = new SearchResultView$$State.OnChangeFilterCommand();
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        for (SearchResultView view : this.mViews) {
            view.onChangeFilter();
        }
        this.mViewCommands.afterApply(command);
    }

    public void onChangeStateFilterView() {
        SearchResultView$$State.OnChangeStateFilterViewCommand command = new SearchResultView$$State.OnChangeStateFilterViewCommand();
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        for (SearchResultView view : this.mViews) {
            view.onChangeStateFilterView();
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * Errors and completed searches are both appended. After errorSearch followed by
     * completeSearch, a new view receives the error first and then the result.
     */
    public void errorSearch(String error) {
        SearchResultView$$State.ErrorSearchCommand command = new SearchResultView$$State.ErrorSearchCommand(error);
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        for (SearchResultView view : this.mViews) {
            view.errorSearch(error);
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * Both the SearchResult and the search string travel in one command, so replay always delivers
     * them together.
     */
    public void completeSearch(SearchResult result, String search) {
        SearchResultView$$State.CompleteSearchCommand command = new SearchResultView$$State.CompleteSearchCommand(result, search);
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        for (SearchResultView view : this.mViews) {
            view.completeSearch(result, search);
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * textResId is passed through untouched as an int and stored for replay.
     */
    public void updateProgressText(int textResId) {
        SearchResultView$$State.UpdateProgressTextCommand command = new SearchResultView$$State.UpdateProgressTextCommand(textResId);
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        for (SearchResultView view : this.mViews) {
            view.updateProgressText(textResId);
        }
        this.mViewCommands.afterApply(command);
    }

    public void startSearch() {
        SearchResultView$$State.StartSearchCommand command = new SearchResultView$$State.StartSearchCommand();
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        for (SearchResultView view : this.mViews) {
            view.startSearch();
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * Each call adds another command rather than replacing the previous one. After updateCount(5,
     * false) and then updateCount(7, true), a newly attached view runs both in that order and ends
     * showing 7 with filterOn true.
     */
    public void updateCount(int count, boolean filterOn) {
        SearchResultView$$State.UpdateCountCommand command = new SearchResultView$$State.UpdateCountCommand(count, filterOn);
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        for (SearchResultView view : this.mViews) {
            view.updateCount(count, filterOn);
        }
        this.mViewCommands.afterApply(command);
    }

    public void updateSearchText(String search) {
        SearchResultView$$State.UpdateSearchTextCommand command = new SearchResultView$$State.UpdateSearchTextCommand(search);
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        for (SearchResultView view : this.mViews) {
            view.updateSearchText(search);
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * The subscription flag is recorded per call, so replay repeats every change and leaves the
     * view at the last value passed.
     */
    public void updateSubscriptionView(boolean subscription) {
        SearchResultView$$State.UpdateSubscriptionViewCommand command = new SearchResultView$$State.UpdateSubscriptionViewCommand(subscription);
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        for (SearchResultView view : this.mViews) {
            view.updateSubscriptionView(subscription);
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * show and hide are separate commands in one queue. After show, hide, show, a new view replays
     * all three and ends with the background shown.
     */
    public void showSearchBgView() {
        SearchResultView$$State.ShowSearchBgViewCommand command = new SearchResultView$$State.ShowSearchBgViewCommand();
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        for (SearchResultView view : this.mViews) {
            view.showSearchBgView();
        }
        this.mViewCommands.afterApply(command);
    }

    public void hideSearchBgView() {
        SearchResultView$$State.HideSearchBgViewCommand command = new SearchResultView$$State.HideSearchBgViewCommand();
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        for (SearchResultView view : this.mViews) {
            view.hideSearchBgView();
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * Each inner command stores its arguments in public final fields set once in the constructor.
     * Its apply calls the matching view method with those fields, which is how replay reproduces
     * the original call.
     */
    public class UpdateSubscriptionViewCommand extends ViewCommand<SearchResultView> {
        public final boolean subscription;

        UpdateSubscriptionViewCommand(boolean subscription) {
            // The first argument to super is the command's tag, matching the view method name. The
            // second picks the queue strategy.
            super("updateSubscriptionView", AddToEndStrategy.class);
            this.subscription = subscription;
        }

        /**
         * apply is used during replay to a newly attached view. Live calls go through the outer
         * method instead.
         */
        public void apply(SearchResultView view) {
            view.updateSubscriptionView(this.subscription);
        }
    }

    public class ShowSearchBgViewCommand extends ViewCommand<SearchResultView> {
        ShowSearchBgViewCommand() {
            super("showSearchBgView", AddToEndStrategy.class);
        }

        public void apply(SearchResultView view) {
            view.showSearchBgView();
        }
    }

    public class HideSearchBgViewCommand extends ViewCommand<SearchResultView> {
        HideSearchBgViewCommand() {
            super("hideSearchBgView", AddToEndStrategy.class);
        }

        public void apply(SearchResultView view) {
            view.hideSearchBgView();
        }
    }

    /**
     * Holds both updateCount arguments so replay passes the exact pair that was given.
     */
    public class UpdateCountCommand extends ViewCommand<SearchResultView> {
        public final int count;
        public final boolean filterOn;

        UpdateCountCommand(int count, boolean filterOn) {
            super("updateCount", AddToEndStrategy.class);
            this.count = count;
            this.filterOn = filterOn;
        }

        public void apply(SearchResultView view) {
            view.updateCount(this.count, this.filterOn);
        }
    }

    public class StartSearchCommand extends ViewCommand<SearchResultView> {
        StartSearchCommand() {
            super("startSearch", AddToEndStrategy.class);
        }

        public void apply(SearchResultView view) {
            view.startSearch();
        }
    }

    public class UpdateProgressTextCommand extends ViewCommand<SearchResultView> {
        public final int textResId;

        UpdateProgressTextCommand(int textResId) {
            super("updateProgressText", AddToEndStrategy.class);
            this.textResId = textResId;
        }

        public void apply(SearchResultView view) {
            view.updateProgressText(this.textResId);
        }
    }

    /**
     * Keeps the SearchResult reference it was given. Every view replayed from this command
     * receives that same object.
     */
    public class CompleteSearchCommand extends ViewCommand<SearchResultView> {
        public final SearchResult result;
        public final String search;

        CompleteSearchCommand(SearchResult result, String search) {
            super("completeSearch", AddToEndStrategy.class);
            this.result = result;
            this.search = search;
        }

        public void apply(SearchResultView view) {
            view.completeSearch(this.result, this.search);
        }
    }

    /**
     * The error string is kept as passed, so a replayed error shows the same text as the original
     * call.
     */
    public class ErrorSearchCommand extends ViewCommand<SearchResultView> {
        public final String error;

        ErrorSearchCommand(String error) {
            super("errorSearch", AddToEndStrategy.class);
            this.error = error;
        }

        public void apply(SearchResultView view) {
            view.errorSearch(this.error);
        }
    }

    public class OnChangeStateFilterViewCommand extends ViewCommand<SearchResultView> {
        OnChangeStateFilterViewCommand() {
            super("onChangeStateFilterView", AddToEndStrategy.class);
        }

        public void apply(SearchResultView view) {
            view.onChangeStateFilterView();
        }
    }

    public class OnChangeFilterCommand extends ViewCommand<SearchResultView> {
        OnChangeFilterCommand() {
            super("onChangeFilter", AddToEndStrategy.class);
        }

        public void apply(SearchResultView view) {
            view.onChangeFilter();
        }
    }

    public class OnResetFilterCommand extends ViewCommand<SearchResultView> {
        OnResetFilterCommand() {
            super("onResetFilter", AddToEndStrategy.class);
        }

        public void apply(SearchResultView view) {
            view.onResetFilter();
        }
    }

    public class OnApplyFilterCommand extends ViewCommand<SearchResultView> {
        OnApplyFilterCommand() {
            super("onApplyFilter", AddToEndStrategy.class);
        }

        public void apply(SearchResultView view) {
            view.onApplyFilter();
        }
    }

    /**
     * The only command built with OneExecutionStateStrategy, matching the StateStrategyType
     * annotation on openSettings in the interface.
     */
    public class OpenSettingsCommand extends ViewCommand<SearchResultView> {
        OpenSettingsCommand() {
            super("openSettings", OneExecutionStateStrategy.class);
        }

        public void apply(SearchResultView view) {
            view.openSettings();
        }
    }

    public class OnRightManualSearchCompleteCommand extends ViewCommand<SearchResultView> {
        OnRightManualSearchCompleteCommand() {
            super("onRightManualSearchComplete", AddToEndStrategy.class);
        }

        public void apply(SearchResultView view) {
            view.onRightManualSearchComplete();
        }
    }

    /**
     * position is stored unchanged, so replay repeats the click at the same index.
     */
    public class OnItemClickCommand extends ViewCommand<SearchResultView> {
        public final int position;

        OnItemClickCommand(int position) {
            super("onItemClick", AddToEndStrategy.class);
            this.position = position;
        }

        public void apply(SearchResultView view) {
            view.onItemClick(this.position);
        }
    }

    public class ClearFilterSearchTextCommand extends ViewCommand<SearchResultView> {
        ClearFilterSearchTextCommand() {
            super("clearFilterSearchText", AddToEndStrategy.class);
        }

        public void apply(SearchResultView view) {
            view.clearFilterSearchText();
        }
    }

    public class DoSearchFilterTextApplyCommand extends ViewCommand<SearchResultView> {
        public final String text;

        DoSearchFilterTextApplyCommand(String text) {
            super("doSearchFilterTextApply", AddToEndStrategy.class);
            this.text = text;
        }

        public void apply(SearchResultView view) {
            view.doSearchFilterTextApply(this.text);
        }
    }

    /**
     * Stores the list reference as given. This class makes no copy, so replay hands views the same
     * list object.
     */
    public class UpdateHintsCommand extends ViewCommand<SearchResultView> {
        public final List<SpannableString> hints;

        UpdateHintsCommand(List<SpannableString> hints) {
            super("updateHints", AddToEndStrategy.class);
            this.hints = hints;
        }

        public void apply(SearchResultView view) {
            view.updateHints(this.hints);
        }
    }

    /**
     * Carries the search text for updateSearchText. Like the other AddToEndStrategy commands, each
     * call stays in the queue for later views.
     */
    public class UpdateSearchTextCommand extends ViewCommand<SearchResultView> {
        public final String search;

        UpdateSearchTextCommand(String search) {
            super("updateSearchText", AddToEndStrategy.class);
            this.search = search;
        }

        public void apply(SearchResultView view) {
            view.updateSearchText(this.search);
        }
    }
}
