/*
 * Queues each MyBookmarksView call and forwards it, so a bookmark screen that attaches later
 * receives the same sequence of updates. Each method wraps its arguments in the matching inner
 * command, lets mViewCommands.beforeApply apply that command's strategy, stops if no view is
 * attached, and otherwise invokes the method on every view in mViews before calling afterApply.
 * During replay, a command's apply method repeats the call with the arguments captured in its
 * final fields. All commands use AddToEndStrategy except the two openManualBookmarks ones, which
 * use OneExecutionStateStrategy so a screen is opened once instead of on every replay.
 */
package org.soldalio.manualslib.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;

import org.soldalio.manualslib.di.module.api.model.Manual;
import org.soldalio.manualslib.di.module.api.model.ManualBookmarks;

/**
 * Presenters drive the bookmarks screen through this object; mViews and mViewCommands are
 * inherited from MvpViewState.
 */
public class MyBookmarksView$$State extends MvpViewState<MyBookmarksView> implements MyBookmarksView {
    @Override
    public void hideNoEntriesView() {
        HideNoEntriesViewCommand hideNoEntriesViewCommand = new HideNoEntriesViewCommand();
        // Queued before the attach check, so a hide issued while no view is attached still reaches
        // the next view, after any earlier showNoEntriesView.
        mViewCommands.beforeApply(hideNoEntriesViewCommand);

        // Leaving here skips afterApply, which for AddToEndStrategy commands has no effect on the
        // queue; the command waits for the next attached view.
        if (hasNotView()) return;

        // Every currently attached view is updated at once; the queue only matters for views that
        // attach later.
        for (MyBookmarksView view : mViews) {
            view.hideNoEntriesView();
        }

        // afterApply runs only after delivery, letting a strategy remove a command it has already
        // executed.
        mViewCommands.afterApply(hideNoEntriesViewCommand);
    }

    @Override
    public void hideProgressDialog() {
        HideProgressDialogCommand hideProgressDialogCommand = new HideProgressDialogCommand();
        mViewCommands.beforeApply(hideProgressDialogCommand);

        if (hasNotView()) return;

        for (MyBookmarksView view : mViews) {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(hideProgressDialogCommand);
    }

    @Override
    public void onSearchHide() {
        OnSearchHideCommand onSearchHideCommand = new OnSearchHideCommand();
        // onSearchHide and onSearchShow each add a command per call, so a show followed by a hide
        // is replayed as both, leaving search hidden on the restored view.
        mViewCommands.beforeApply(onSearchHideCommand);

        if (hasNotView()) return;

        for (MyBookmarksView view : mViews) {
            view.onSearchHide();
        }

        mViewCommands.afterApply(onSearchHideCommand);
    }

    @Override
    public void onSearchShow() {
        OnSearchShowCommand onSearchShowCommand = new OnSearchShowCommand();
        mViewCommands.beforeApply(onSearchShowCommand);

        if (hasNotView()) return;

        for (MyBookmarksView view : mViews) {
            view.onSearchShow();
        }

        mViewCommands.afterApply(onSearchShowCommand);
    }

    @Override
    public void openManualBookmarks(long manualId, int page) {
        // With OneExecutionStateStrategy, beforeApply queues this command; if a view is attached,
        // the call goes out and afterApply removes it, so the screen opens once.
        OpenManualBookmarks1Command openManualBookmarks1Command = new OpenManualBookmarks1Command(manualId, page);
        mViewCommands.beforeApply(openManualBookmarks1Command);

        // When no view is attached, the early return skips afterApply, so the open request stays
        // queued and runs on the next attach, after which it is dropped.
        if (hasNotView()) return;

        for (MyBookmarksView view : mViews) {
            view.openManualBookmarks(manualId, page);
        }

        mViewCommands.afterApply(openManualBookmarks1Command);
    }

    @Override
    public void openManualBookmarks(ManualBookmarks manual) {
        // Same one-shot handling as the id-and-page overload; both share the openManualBookmarks
        // tag but replay their own overload.
        OpenManualBookmarksCommand openManualBookmarksCommand = new OpenManualBookmarksCommand(manual);
        mViewCommands.beforeApply(openManualBookmarksCommand);

        if (hasNotView()) return;

        for (MyBookmarksView view : mViews) {
            view.openManualBookmarks(manual);
        }

        mViewCommands.afterApply(openManualBookmarksCommand);
    }

    @Override
    public void setModels(List<ManualBookmarks> models) {
        // Every setModels call is queued; with two calls made before a view attaches, replay
        // applies the first list and then the second, so the second wins.
        SetModelsCommand setModelsCommand = new SetModelsCommand(models);
        mViewCommands.beforeApply(setModelsCommand);

        if (hasNotView()) return;

        for (MyBookmarksView view : mViews) {
            // Views receive the same list instance the presenter passed, not a copy.
            view.setModels(models);
        }

        // AddToEndStrategy keeps this command after delivery, so each later attach replays every
        // list set so far.
        mViewCommands.afterApply(setModelsCommand);
    }

    @Override
    public void showAppMessage(int stringId) {
        ShowAppMessageCommand showAppMessageCommand = new ShowAppMessageCommand(stringId);
        mViewCommands.beforeApply(showAppMessageCommand);

        if (hasNotView()) return;

        for (MyBookmarksView view : mViews) {
            view.showAppMessage(stringId);
        }

        mViewCommands.afterApply(showAppMessageCommand);
    }

    @Override
    public void showAppMessage(String message) {
        // The String overload of showAppMessage queues its own command type, separate from the
        // resource-id variant.
        ShowAppMessage1Command showAppMessage1Command = new ShowAppMessage1Command(message);
        mViewCommands.beforeApply(showAppMessage1Command);

        if (hasNotView()) return;

        for (MyBookmarksView view : mViews) {
            view.showAppMessage(message);
        }

        mViewCommands.afterApply(showAppMessage1Command);
    }

    @Override
    public void showDownloadLaterDialog(long manualId, String manualName) {
        // Stores the id and the name as given, so a view attaching later can show the same dialog
        // without looking the manual up.
        ShowDownloadLaterDialog1Command showDownloadLaterDialog1Command = new ShowDownloadLaterDialog1Command(manualId, manualName);
        mViewCommands.beforeApply(showDownloadLaterDialog1Command);

        if (hasNotView()) return;

        for (MyBookmarksView view : mViews) {
            view.showDownloadLaterDialog(manualId, manualName);
        }

        mViewCommands.afterApply(showDownloadLaterDialog1Command);
    }

    @Override
    public void showDownloadLaterDialog(Manual manual) {
        // The command holds the Manual reference itself, so fields changed on that object before
        // replay show up in the replayed dialog.
        ShowDownloadLaterDialogCommand showDownloadLaterDialogCommand = new ShowDownloadLaterDialogCommand(manual);
        mViewCommands.beforeApply(showDownloadLaterDialogCommand);

        if (hasNotView()) return;

        for (MyBookmarksView view : mViews) {
            view.showDownloadLaterDialog(manual);
        }

        mViewCommands.afterApply(showDownloadLaterDialogCommand);
    }

    @Override
    public void showMessage(int stringId) {
        // Each message call adds one entry; messages issued while detached all appear, in order,
        // once a view attaches.
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(stringId);
        mViewCommands.beforeApply(showMessageCommand);

        if (hasNotView()) return;

        for (MyBookmarksView view : mViews) {
            view.showMessage(stringId);
        }

        mViewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void showMessage(String message) {
        ShowMessage1Command showMessage1Command = new ShowMessage1Command(message);
        mViewCommands.beforeApply(showMessage1Command);

        if (hasNotView()) return;

        for (MyBookmarksView view : mViews) {
            view.showMessage(message);
        }

        mViewCommands.afterApply(showMessage1Command);
    }

    @Override
    public void showNoEntriesView() {
        // Paired with hideNoEntriesView; both accumulate, and replay runs them in call order, so
        // the last one issued decides what the restored view shows.
        ShowNoEntriesViewCommand showNoEntriesViewCommand = new ShowNoEntriesViewCommand();
        mViewCommands.beforeApply(showNoEntriesViewCommand);

        if (hasNotView()) return;

        for (MyBookmarksView view : mViews) {
            view.showNoEntriesView();
        }

        mViewCommands.afterApply(showNoEntriesViewCommand);
    }

    @Override
    public void showProgressDialog() {
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
        // The parameterless showProgressDialog is queued like the int and String overloads below,
        // each under its own command class but one tag.
        mViewCommands.beforeApply(showProgressDialogCommand);

        if (hasNotView()) return;

        for (MyBookmarksView view : mViews) {
            view.showProgressDialog();
        }

        mViewCommands.afterApply(showProgressDialogCommand);
    }

    @Override
    public void showProgressDialog(int stringId) {
        ShowProgressDialog1Command showProgressDialog1Command = new ShowProgressDialog1Command(stringId);
        mViewCommands.beforeApply(showProgressDialog1Command);

        if (hasNotView()) return;

        for (MyBookmarksView view : mViews) {
            view.showProgressDialog(stringId);
        }

        mViewCommands.afterApply(showProgressDialog1Command);
    }

    @Override
    public void showProgressDialog(String message) {
        ShowProgressDialog2Command showProgressDialog2Command = new ShowProgressDialog2Command(message);
        mViewCommands.beforeApply(showProgressDialog2Command);

        if (hasNotView()) return;

        for (MyBookmarksView view : mViews) {
            view.showProgressDialog(message);
        }

        mViewCommands.afterApply(showProgressDialog2Command);
    }

    /**
     * Every command's constructor is package-private and gives the interface method's name as its
     * tag, plus the strategy class that decides whether the command is kept.
     */
    public class HideNoEntriesViewCommand extends ViewCommand<MyBookmarksView> {
        HideNoEntriesViewCommand() {
            super("hideNoEntriesView", AddToEndStrategy.class);
        }

        @Override
        public void apply(MyBookmarksView mvpView) {
            mvpView.hideNoEntriesView();
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<MyBookmarksView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(MyBookmarksView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    public class OnSearchHideCommand extends ViewCommand<MyBookmarksView> {
        OnSearchHideCommand() {
            super("onSearchHide", AddToEndStrategy.class);
        }

        @Override
        public void apply(MyBookmarksView mvpView) {
            mvpView.onSearchHide();
        }
    }

    public class OnSearchShowCommand extends ViewCommand<MyBookmarksView> {
        OnSearchShowCommand() {
            super("onSearchShow", AddToEndStrategy.class);
        }

        @Override
        public void apply(MyBookmarksView mvpView) {
            mvpView.onSearchShow();
        }
    }

    /**
     * Handles the openManualBookmarks(long, int) overload.
     */
    public class OpenManualBookmarks1Command extends ViewCommand<MyBookmarksView> {
        /**
         * The id and page are final so the command opens the same page that was requested.
         */
        public final long manualId;

        public final int page;

        OpenManualBookmarks1Command(long manualId, int page) {
            // OneExecutionStateStrategy matches the annotation on
            // MyBookmarksView.openManualBookmarks, so this open request is executed once and then
            // removed from the queue.
            super("openManualBookmarks", OneExecutionStateStrategy.class);
            this.manualId = manualId;
            this.page = page;
        }

        @Override
        public void apply(MyBookmarksView mvpView) {
            mvpView.openManualBookmarks(manualId, page);
        }
    }

    public class OpenManualBookmarksCommand extends ViewCommand<MyBookmarksView> {
        /**
         * Keeps the ManualBookmarks reference as passed; replay opens whatever state that object
         * holds at replay time.
         */
        public final ManualBookmarks manual;

        OpenManualBookmarksCommand(ManualBookmarks manual) {
            super("openManualBookmarks", OneExecutionStateStrategy.class);
            this.manual = manual;
        }

        @Override
        public void apply(MyBookmarksView mvpView) {
            mvpView.openManualBookmarks(manual);
        }
    }

    public class SetModelsCommand extends ViewCommand<MyBookmarksView> {
        /**
         * The list is stored by reference; items added to or removed from it after the call are
         * visible when the command is replayed.
         */
        public final List<ManualBookmarks> models;

        SetModelsCommand(List<ManualBookmarks> models) {
            // AddToEndStrategy means older setModels commands are not replaced; every queued list
            // is applied again on each replay.
            super("setModels", AddToEndStrategy.class);
            this.models = models;
        }

        @Override
        public void apply(MyBookmarksView mvpView) {
            mvpView.setModels(models);
        }
    }

    public class ShowAppMessageCommand extends ViewCommand<MyBookmarksView> {
        public final int messageResId;

        ShowAppMessageCommand(int messageResId) {
            super("showAppMessage", AddToEndStrategy.class);
            this.messageResId = messageResId;
        }

        @Override
        public void apply(MyBookmarksView mvpView) {
            mvpView.showAppMessage(messageResId);
        }
    }

    public class ShowAppMessage1Command extends ViewCommand<MyBookmarksView> {
        /**
         * Holds the text passed to showAppMessage(String), whatever its field name suggests.
         */
        public final String error;

        ShowAppMessage1Command(String error) {
            super("showAppMessage", AddToEndStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(MyBookmarksView mvpView) {
            mvpView.showAppMessage(error);
        }
    }

    public class ShowDownloadLaterDialog1Command extends ViewCommand<MyBookmarksView> {
        /**
         * The manual id as a primitive, paired with manualName below for replay of the
         * two-argument dialog.
         */
        public final long manualId;

        public final String manualName;

        ShowDownloadLaterDialog1Command(long manualId, String manualName) {
            super("showDownloadLaterDialog", AddToEndStrategy.class);
            this.manualId = manualId;
            this.manualName = manualName;
        }

        @Override
        public void apply(MyBookmarksView mvpView) {
            mvpView.showDownloadLaterDialog(manualId, manualName);
        }
    }

    public class ShowDownloadLaterDialogCommand extends ViewCommand<MyBookmarksView> {
        /**
         * Used by the overload that takes a whole Manual object rather than an id and a name.
         */
        public final Manual manual;

        ShowDownloadLaterDialogCommand(Manual manual) {
            super("showDownloadLaterDialog", AddToEndStrategy.class);
            this.manual = manual;
        }

        @Override
        public void apply(MyBookmarksView mvpView) {
            mvpView.showDownloadLaterDialog(manual);
        }
    }

    public class ShowMessageCommand extends ViewCommand<MyBookmarksView> {
        /**
         * The resource id passed to showMessage(int), reused unchanged on replay.
         */
        public final int messageResId;

        ShowMessageCommand(int messageResId) {
            super("showMessage", AddToEndStrategy.class);
            this.messageResId = messageResId;
        }

        @Override
        public void apply(MyBookmarksView mvpView) {
            mvpView.showMessage(messageResId);
        }
    }

    public class ShowMessage1Command extends ViewCommand<MyBookmarksView> {
        public final String error;

        ShowMessage1Command(String error) {
            super("showMessage", AddToEndStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(MyBookmarksView mvpView) {
            mvpView.showMessage(error);
        }
    }

    public class ShowNoEntriesViewCommand extends ViewCommand<MyBookmarksView> {
        /**
         * No arguments; each queued instance shows the empty-list view again when replayed.
         */
        ShowNoEntriesViewCommand() {
            super("showNoEntriesView", AddToEndStrategy.class);
        }

        @Override
        public void apply(MyBookmarksView mvpView) {
            mvpView.showNoEntriesView();
        }
    }

    public class ShowProgressDialogCommand extends ViewCommand<MyBookmarksView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(MyBookmarksView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    public class ShowProgressDialog1Command extends ViewCommand<MyBookmarksView> {
        /**
         * The resource id for the progress dialog's text, captured when showProgressDialog(int)
         * was called.
         */
        public final int messageResId;

        ShowProgressDialog1Command(int messageResId) {
            super("showProgressDialog", AddToEndStrategy.class);
            this.messageResId = messageResId;
        }

        @Override
        public void apply(MyBookmarksView mvpView) {
            mvpView.showProgressDialog(messageResId);
        }
    }

    public class ShowProgressDialog2Command extends ViewCommand<MyBookmarksView> {
        /**
         * The literal text for the progress dialog, stored for the String overload.
         */
        public final String message;

        ShowProgressDialog2Command(String message) {
            super("showProgressDialog", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MyBookmarksView mvpView) {
            mvpView.showProgressDialog(message);
        }
    }
}
