/*
 * Forwards search input view calls to every attached view and records them as commands. makeSearch
 * uses SkipStrategy and is never kept, while updateHints and showAppMessage use AddToEndStrategy,
 * so later views replay them in order. Each method builds its command, passes it to beforeApply,
 * returns early with no attached view, calls each view, then calls afterApply.
 */
package org.soldalio.manualslib.mvp.view;

import android.text.SpannableString;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.List;

public class SearchInputView$$State extends MvpViewState<SearchInputView> implements SearchInputView {

    @Override
    public void makeSearch(String search) {
        MakeSearchCommand makeSearchCommand = new MakeSearchCommand(search);
        this.mViewCommands.beforeApply(makeSearchCommand);

        // When no view is attached the search is dropped: SkipStrategy queues nothing in
        // beforeApply, so no later view runs it.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(SearchInputView view : mViews) {
            view.makeSearch(search);
        }

        this.mViewCommands.afterApply(makeSearchCommand);
    }

    public class MakeSearchCommand extends ViewCommand<SearchInputView> {
        public final String search;

        MakeSearchCommand(String search)
        {
            super("makeSearch", SkipStrategy.class);
            this.search = search;
        }

        @Override
        public void apply(SearchInputView mvpView)
        {
            mvpView.makeSearch(search);
        }
    }

    @Override
    public void updateHints(List<SpannableString> hints) {
        UpdateHintsCommand updateHintsCommand = new UpdateHintsCommand(hints);
        this.mViewCommands.beforeApply(updateHintsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(SearchInputView view : mViews) {
            view.updateHints(hints);
        }

        this.mViewCommands.afterApply(updateHintsCommand);
    }

    @Override
    public void showAppMessage(String message) {
        ShowAppMessageCommand showAppMessageCommand = new ShowAppMessageCommand(message);
        this.mViewCommands.beforeApply(showAppMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(SearchInputView view : mViews) {
            view.showAppMessage(message);
        }

        this.mViewCommands.afterApply(showAppMessageCommand);
    }

    public class UpdateHintsCommand extends ViewCommand<SearchInputView> {
        /**
         * Stores the list reference, not a copy; after three updateHints calls, a view attaching
         * later receives all three lists in order, ending with the latest.
         */
        public final List<SpannableString> hints;

        UpdateHintsCommand(List<SpannableString> hints)
        {
            super("updateHints",  AddToEndStrategy.class);
            this.hints = hints;
        }

        @Override
        public void apply(SearchInputView mvpView)
        {
            mvpView.updateHints(hints);
        }
    }

    public class ShowAppMessageCommand extends ViewCommand<SearchInputView> {
        /**
         * Passed back unchanged to showAppMessage on replay.
         */
        public final String message;

        ShowAppMessageCommand(String message)
        {
            super("showAppMessage",  AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SearchInputView mvpView)
        {
            mvpView.showAppMessage(message);
        }
    }
}
