/*
 * Records every call made on the bookmarks view as a Moxy command, so the calls can also reach
 * views that attach later. Each method builds a command holding its arguments and hands it to
 * mViewCommands. If any view is attached, the method forwards the call to every view in mViews and
 * then tells mViewCommands the call was applied. Commands using AddToEndStrategy stay queued and
 * replay to each view that attaches. The two that open a screen or the share chooser use
 * OneExecutionStateStrategy and are dropped once applied.
 */
package org.soldalio.manualslib.mvp.view;

import android.content.Intent;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;

import org.soldalio.manualslib.di.module.api.model.Bookmark;
import org.soldalio.manualslib.di.module.api.model.Manual;

/**
 * Each view method here matches one command class below, which can call the same method again
 * during replay.
 */
public class BookmarksListView$$State extends MvpViewState<BookmarksListView> implements BookmarksListView {
    public void showProgressDialog(String err) {
        ShowProgressDialog2Command command = new ShowProgressDialog2Command(err);
        // Recording happens before the view check, so a call made while no view is attached is
        // still queued and reaches the view on attach.
        this.mViewCommands.beforeApply(command);
        // With no attached view, the method returns without calling afterApply, so the command
        // stays as its strategy recorded it.
        if (this.hasNotView()) {
            return;
        }
        // The live call goes to each attached view; the recorded command serves views that attach
        // afterwards.
        for (BookmarksListView view : this.mViews) {
            view.showProgressDialog(err);
        }

        // afterApply runs after the live calls; with OneExecutionStateStrategy this is the step
        // that removes the command, so it is not replayed.
        this.mViewCommands.afterApply(command);
    }

    /**
     * The int overload uses ShowProgressDialog1Command and the String overload uses
     * ShowProgressDialog2Command; all three overloads share the tag showProgressDialog.
     */
    public void showProgressDialog(int resId) {
        ShowProgressDialog1Command command = new ShowProgressDialog1Command(resId);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (BookmarksListView view : this.mViews) {
            view.showProgressDialog(resId);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * No-argument overload; its command carries nothing but the tag.
     */
    public void showProgressDialog() {
        ShowProgressDialogCommand command = new ShowProgressDialogCommand();
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (BookmarksListView view : this.mViews) {
            view.showProgressDialog();
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Both dialog commands use AddToEndStrategy. If showProgressDialog() and then
     * hideProgressDialog() are called with no view attached, a view that attaches later gets both
     * calls in that order and ends with the dialog hidden.
     */
    public void hideProgressDialog() {
        HideProgressDialogCommand command = new HideProgressDialogCommand();
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (BookmarksListView view : this.mViews) {
            view.hideProgressDialog();
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * The String overload builds ShowMessage1Command and the int overload builds
     * ShowMessageCommand, the opposite of the progress dialog numbering; both carry the tag
     * showMessage.
     */
    public void showMessage(String errorMessage) {
        ShowMessage1Command command = new ShowMessage1Command(errorMessage);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (BookmarksListView view : this.mViews) {
            view.showMessage(errorMessage);
        }

        this.mViewCommands.afterApply(command);
    }

    public void showMessage(int resId) {
        ShowMessageCommand command = new ShowMessageCommand(resId);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (BookmarksListView view : this.mViews) {
            view.showMessage(resId);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Same pattern as showMessage: ShowAppMessage1Command for text and ShowAppMessageCommand for a
     * resource id.
     */
    public void showAppMessage(String errorMessage) {
        ShowAppMessage1Command command = new ShowAppMessage1Command(errorMessage);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (BookmarksListView view : this.mViews) {
            view.showAppMessage(errorMessage);
        }

        this.mViewCommands.afterApply(command);
    }

    public void showAppMessage(int messageResId) {
        ShowAppMessageCommand command = new ShowAppMessageCommand(messageResId);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (BookmarksListView view : this.mViews) {
            view.showAppMessage(messageResId);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Both showDownloadLaterDialog overloads queue with AddToEndStrategy, so a view that attaches
     * later is asked to show every such dialog queued so far.
     */
    public void showDownloadLaterDialog(Manual model) {
        ShowDownloadLaterDialogCommand command = new ShowDownloadLaterDialogCommand(model);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (BookmarksListView view : this.mViews) {
            view.showDownloadLaterDialog(model);
        }

        this.mViewCommands.afterApply(command);
    }

    public void showDownloadLaterDialog(long id, String name) {
        ShowDownloadLaterDialog1Command command = new ShowDownloadLaterDialog1Command(id, name);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (BookmarksListView view : this.mViews) {
            view.showDownloadLaterDialog(id, name);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * setSubtitle and setTitle queue each call, so a view that reattaches after several updates
     * replays all of them in order and ends on the last value.
     */
    public void setSubtitle(String result) {
        SetSubtitleCommand command = new SetSubtitleCommand(result);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (BookmarksListView view : this.mViews) {
            view.setSubtitle(result);
        }

        this.mViewCommands.afterApply(command);
    }

    public void setTitle(String result) {
        SetTitleCommand command = new SetTitleCommand(result);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (BookmarksListView view : this.mViews) {
            view.setTitle(result);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * The command keeps the same list object the caller passed, so a replay delivers whatever that
     * list holds at replay time.
     */
    public void setModels(List<Bookmark> bookmarkList) {
        SetModelsCommand command = new SetModelsCommand(bookmarkList);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (BookmarksListView view : this.mViews) {
            view.setModels(bookmarkList);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Runs once. If it is called with no view attached, it waits in the queue, calls
     * openManualBookmarks on the next attached view, and is then removed, so a further attach does
     * not repeat it.
     */
    public void openManualBookmarks(long serverId, int page, boolean activityForResult) {
        OpenManualBookmarksCommand command = new OpenManualBookmarksCommand(serverId, page, activityForResult);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (BookmarksListView view : this.mViews) {
            view.openManualBookmarks(serverId, page, activityForResult);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Follows the same run-once path as openManualBookmarks: whether the call reaches a view live
     * or on a later attach, afterApply then removes the command.
     */
    public void startShareIntent(Intent intent) {
        StartShareIntentCommand command = new StartShareIntentCommand(intent);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (BookmarksListView view : this.mViews) {
            view.startShareIntent(intent);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * AddToEndStrategy keeps this notice queued, so each later attach is told again that the
     * bookmarks changed.
     */
    public void onUpdatedBookmarks() {
        OnUpdatedBookmarksCommand command = new OnUpdatedBookmarksCommand();
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (BookmarksListView view : this.mViews) {
            view.onUpdatedBookmarks();
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Command for the id-and-name overload of showDownloadLaterDialog; it keeps both values for
     * replay.
     */
    public class ShowDownloadLaterDialog1Command extends ViewCommand<BookmarksListView> {
        public final long manualId;
        public final String manualName;

        ShowDownloadLaterDialog1Command(long manualId, String manualName) {
            // The tag is the method name, shared with ShowDownloadLaterDialogCommand.
            super("showDownloadLaterDialog", AddToEndStrategy.class);
            this.manualId = manualId;
            this.manualName = manualName;
        }

        public void apply(BookmarksListView mvpView) {
            mvpView.showDownloadLaterDialog(this.manualId, this.manualName);
        }
    }

    /**
     * Command for the Manual overload; it holds the Manual object itself and passes that object on
     * replay.
     */
    public class ShowDownloadLaterDialogCommand extends ViewCommand<BookmarksListView> {
        public final Manual manual;

        ShowDownloadLaterDialogCommand(Manual manual) {
            super("showDownloadLaterDialog", AddToEndStrategy.class);
            this.manual = manual;
        }

        public void apply(BookmarksListView mvpView) {
            mvpView.showDownloadLaterDialog(this.manual);
        }
    }

    /**
     * Holds the text for showAppMessage(String).
     */
    public class ShowAppMessage1Command extends ViewCommand<BookmarksListView> {
        public final String error;

        ShowAppMessage1Command(String error) {
            super("showAppMessage", AddToEndStrategy.class);
            this.error = error;
        }

        public void apply(BookmarksListView mvpView) {
            mvpView.showAppMessage(this.error);
        }
    }

    /**
     * Holds the resource id for showAppMessage(int).
     */
    public class ShowAppMessageCommand extends ViewCommand<BookmarksListView> {
        public final int messageResId;

        ShowAppMessageCommand(int messageResId) {
            super("showAppMessage", AddToEndStrategy.class);
            this.messageResId = messageResId;
        }

        public void apply(BookmarksListView mvpView) {
            mvpView.showAppMessage(this.messageResId);
        }
    }

    /**
     * Holds the text for showMessage(String).
     */
    public class ShowMessage1Command extends ViewCommand<BookmarksListView> {
        public final String error;

        ShowMessage1Command(String error) {
            super("showMessage", AddToEndStrategy.class);
            this.error = error;
        }

        public void apply(BookmarksListView mvpView) {
            mvpView.showMessage(this.error);
        }
    }

    /**
     * Holds the resource id for showMessage(int).
     */
    public class ShowMessageCommand extends ViewCommand<BookmarksListView> {
        public final int messageResId;

        ShowMessageCommand(int messageResId) {
            super("showMessage", AddToEndStrategy.class);
            this.messageResId = messageResId;
        }

        public void apply(BookmarksListView mvpView) {
            mvpView.showMessage(this.messageResId);
        }
    }

    /**
     * Holds no data; replaying it only calls hideProgressDialog.
     */
    public class HideProgressDialogCommand extends ViewCommand<BookmarksListView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", AddToEndStrategy.class);
        }

        public void apply(BookmarksListView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    /**
     * Command for showProgressDialog(String), holding the message text.
     */
    public class ShowProgressDialog2Command extends ViewCommand<BookmarksListView> {
        public final String message;

        ShowProgressDialog2Command(String message) {
            super("showProgressDialog", AddToEndStrategy.class);
            this.message = message;
        }

        public void apply(BookmarksListView mvpView) {
            mvpView.showProgressDialog(this.message);
        }
    }

    /**
     * Holds the resource id for showProgressDialog(int).
     */
    public class ShowProgressDialog1Command extends ViewCommand<BookmarksListView> {
        public final int messageResId;

        ShowProgressDialog1Command(int messageResId) {
            super("showProgressDialog", AddToEndStrategy.class);
            this.messageResId = messageResId;
        }

        public void apply(BookmarksListView mvpView) {
            mvpView.showProgressDialog(this.messageResId);
        }
    }

    /**
     * The no-argument progress command; like the other two, it is tagged showProgressDialog.
     */
    public class ShowProgressDialogCommand extends ViewCommand<BookmarksListView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", AddToEndStrategy.class);
        }

        public void apply(BookmarksListView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    /**
     * Carries no data; each replay calls onUpdatedBookmarks again.
     */
    public class OnUpdatedBookmarksCommand extends ViewCommand<BookmarksListView> {
        OnUpdatedBookmarksCommand() {
            super("onUpdatedBookmarks", AddToEndStrategy.class);
        }

        public void apply(BookmarksListView mvpView) {
            mvpView.onUpdatedBookmarks();
        }
    }

    /**
     * The Intent is held by reference and runs once, so a view that returns does not start the share
     * again.
     */
    public class StartShareIntentCommand extends ViewCommand<BookmarksListView> {
        public final Intent intent;

        StartShareIntentCommand(Intent intent) {
            super("startShareIntent", OneExecutionStateStrategy.class);
            this.intent = intent;
        }

        public void apply(BookmarksListView mvpView) {
            mvpView.startShareIntent(this.intent);
        }
    }

    /**
     * Stores all three arguments, so the call can run once on a view that attaches later.
     */
    public class OpenManualBookmarksCommand extends ViewCommand<BookmarksListView> {
        public final long manualId;
        public final int page;
        public final boolean activityForResult;

        OpenManualBookmarksCommand(long manualId, int page, boolean activityForResult) {
            // OneExecutionStateStrategy here matches the annotation on openManualBookmarks in
            // BookmarksListView.
            super("openManualBookmarks", OneExecutionStateStrategy.class);
            this.manualId = manualId;
            this.page = page;
            this.activityForResult = activityForResult;
        }

        public void apply(BookmarksListView mvpView) {
            mvpView.openManualBookmarks(this.manualId, this.page, this.activityForResult);
        }
    }

    /**
     * Replays with the caller's list; see setModels above for what happens when that list changes.
     */
    public class SetModelsCommand extends ViewCommand<BookmarksListView> {
        public final List<Bookmark> models;

        SetModelsCommand(List<Bookmark> models) {
            super("setModels", AddToEndStrategy.class);
            this.models = models;
        }

        public void apply(BookmarksListView mvpView) {
            mvpView.setModels(this.models);
        }
    }

    /**
     * The field is named title but holds the subtitle text; apply passes it to setSubtitle.
     */
    public class SetSubtitleCommand extends ViewCommand<BookmarksListView> {
        public final String title;

        SetSubtitleCommand(String title) {
            super("setSubtitle", AddToEndStrategy.class);
            this.title = title;
        }

        public void apply(BookmarksListView mvpView) {
            mvpView.setSubtitle(this.title);
        }
    }

    /**
     * Holds the string passed to setTitle and gives it back on each replay.
     */
    public class SetTitleCommand extends ViewCommand<BookmarksListView> {
        public final String title;

        SetTitleCommand(String title) {
            super("setTitle", AddToEndStrategy.class);
            this.title = title;
        }

        public void apply(BookmarksListView mvpView) {
            mvpView.setTitle(this.title);
        }
    }
}
