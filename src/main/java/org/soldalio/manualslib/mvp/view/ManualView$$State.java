/*
 * Records and delivers every ManualView call through Moxy's view state, so a presenter can issue
 * UI commands whether or not a view is attached. Each override wraps its arguments in a matching
 * ViewCommand and hands it to mViewCommands.beforeApply. It then forwards the call to every view
 * in mViews and finally calls afterApply. With the one-execution strategy that every command here
 * uses, beforeApply queues the command and afterApply drops it. A call made while no view is
 * attached therefore waits in the queue and is replayed once, through the command's apply, when a
 * view attaches. The loadAd path differs: both its override and its command call TryRoom.DianePie
 * instead of a ManualView method.
 */
package org.soldalio.manualslib.mvp.view;

import android.content.Intent;
import android.text.SpannableString;

import com.TryRoom;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.io.File;
import java.util.List;

import org.soldalio.manualslib.di.module.api.model.Folder;
import org.soldalio.manualslib.di.module.api.model.Manual;
import org.soldalio.manualslib.di.module.api.model.TocItem;

/**
 * Implements ManualView so the presenter can hold this object in place of the real view. mViews,
 * the attached views, and mViewCommands, the command queue, are inherited from MvpViewState, and
 * every override below shares them.
 */
public class ManualView$$State extends MvpViewState<ManualView> implements ManualView {

    /**
     * Worked case: setMenuState(true) with no view attached leaves the command queued. When a view
     * later attaches, the queued command's apply calls setMenuState(true) on that view once, and
     * the strategy then removes it.
     */
    @Override
    public void setMenuState(boolean isOpen) {
        SetMenuStateCommand command = new SetMenuStateCommand(isOpen);
        // Must run before the view check, so the command is recorded even when no view receives it
        // now.
        mViewCommands.beforeApply(command);

        // Returning here skips afterApply, and that is what keeps the command in the queue for the
        // next view that attaches.
        if (hasNotView()) {
            return;
        }

        // Every attached view gets the same call, in mViews iteration order; with two views
        // attached, each receives setMenuState(isOpen) once.
        for (ManualView v : mViews) {
            v.setMenuState(isOpen);
        }

        // Runs only after all attached views were called, letting the one-execution strategy
        // remove the command so it is not replayed later.
        mViewCommands.afterApply(command);
    }

    /**
     * Takes no arguments, so its command carries no fields. onSearchShow and onSearchHide queue as
     * two separate commands, and if both happen while detached, both are replayed in the order
     * they were called.
     */
    @Override
    public void onSearchShow() {
        OnSearchShowCommand command = new OnSearchShowCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.onSearchShow();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onSearchHide() {
        OnSearchHideCommand command = new OnSearchHideCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.onSearchHide();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The active flag is captured in the command at call time, so a replay uses the value passed
     * here, not one set later.
     */
    @Override
    public void updateTocButton(boolean active) {
        UpdateTocButtonCommand command = new UpdateTocButtonCommand(active);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.updateTocButton(active);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * hasBookmarkPages is stored in the command field named active and passed back unchanged on
     * replay.
     */
    @Override
    public void updateBookmarkButton(boolean hasBookmarkPages) {
        UpdateBookmarkButtonCommand command = new UpdateBookmarkButtonCommand(hasBookmarkPages);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.updateBookmarkButton(hasBookmarkPages);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The command keeps the same List reference, not a copy. Items added to or removed from
     * tocItemList before a delayed replay are therefore what the view receives.
     */
    @Override
    public void openToc(List<TocItem> tocItemList) {
        OpenTocCommand command = new OpenTocCommand(tocItemList);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.openToc(tocItemList);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * selectedManual is kept by reference in OpenBookmarksCommand; a null value is stored and
     * forwarded as is, with no check here.
     */
    @Override
    public void openBookmarks(Manual selectedManual) {
        OpenBookmarksCommand command = new OpenBookmarksCommand(selectedManual);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.openBookmarks(selectedManual);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Each call is queued on its own. Two calls while detached, false then true, replay as two
     * calls in that order, so the view sees false and then true.
     */
    @Override
    public void updateFullScreenMode(boolean isFullScreen) {
        UpdateFullScreenModeCommand command = new UpdateFullScreenModeCommand(isFullScreen);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.updateFullScreenMode(isFullScreen);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The Intent object is held by the command until it runs, so a share requested while detached
     * is passed to the next attached view rather than lost.
     */
    @Override
    public void startShareIntent(Intent shareIntent) {
        StartShareIntentCommand command = new StartShareIntentCommand(shareIntent);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.startShareIntent(shareIntent);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Show and hide are separate commands, not one toggled state. A show followed by a hide while
     * detached replays both, in that order.
     */
    @Override
    public void showFolderPanel() {
        ShowFolderPanelCommand command = new ShowFolderPanelCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.showFolderPanel();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void hideFolderPanel() {
        HideFolderPanelCommand command = new HideFolderPanelCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.hideFolderPanel();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Takes no arguments; a hint requested while detached is replayed on the next attached view
     * once.
     */
    @Override
    public void showScrollHint() {
        ShowScrollHintCommand command = new ShowScrollHintCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.showScrollHint();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * manualId and the File are captured together in LoadPdfCommand, so a replay passes the same
     * pair. The file is neither opened nor checked here.
     */
    @Override
    public void loadPdf(long manualId, File filePdf) {
        LoadPdfCommand command = new LoadPdfCommand(manualId, filePdf);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.loadPdf(manualId, filePdf);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The title is kept in UpdateToolbarCommand and delivered unchanged, including null.
     */
    @Override
    public void updateToolbar(String title) {
        UpdateToolbarCommand command = new UpdateToolbarCommand(title);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.updateToolbar(title);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The error text is forwarded as given. An error raised while detached reaches the next
     * attached view once and is then dropped from the queue.
     */
    @Override
    public void loadingError(String error) {
        LoadingErrorCommand command = new LoadingErrorCommand(error);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.loadingError(error);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * pageCount is passed through with no range check, so zero or a negative count reaches the
     * view unchanged.
     */
    @Override
    public void showPageSelect(int pageCount) {
        ShowPageSelectCommand command = new ShowPageSelectCommand(pageCount);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.showPageSelect(pageCount);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * jobName is stored in the command field nameManual. path and jobName are passed back in the
     * same order on replay.
     */
    @Override
    public void doPrint(String path, String jobName) {
        DoPrintCommand command = new DoPrintCommand(path, jobName);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.doPrint(path, jobName);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * First of three updateLoadingText overloads. Each overload has its own command class,
     * UpdateLoadingText1Command here, so a replay calls the same overload with the same argument
     * types.
     */
    @Override
    public void updateLoadingText(int resId) {
        UpdateLoadingText1Command command = new UpdateLoadingText1Command(resId);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.updateLoadingText(resId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The canceable flag travels with resId in UpdateLoadingText2Command, so the two-argument
     * overload is the one replayed.
     */
    @Override
    public void updateLoadingText(int resId, boolean canceable) {
        UpdateLoadingText2Command command = new UpdateLoadingText2Command(resId, canceable);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.updateLoadingText(resId, canceable);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The String overload uses UpdateLoadingTextCommand. Its tag is the same as for the
     * resource-id overloads, but the one-execution strategy adds and removes each command object
     * itself, so no overload's command replaces another's.
     */
    @Override
    public void updateLoadingText(String text) {
        UpdateLoadingTextCommand command = new UpdateLoadingTextCommand(text);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.updateLoadingText(text);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * If startLoading and loadingComplete both happen while detached, both are queued and replayed
     * in that order, so the view receives the start before the completion.
     */
    @Override
    public void startLoading() {
        StartLoadingCommand command = new StartLoadingCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.startLoading();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void loadingComplete() {
        LoadingCompleteCommand command = new LoadingCompleteCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.loadingComplete();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The int and String overloads map to ShowAppMessageCommand and ShowAppMessage1Command, which
     * are both tagged showAppMessage yet queued independently.
     */
    @Override
    public void showAppMessage(int resId) {
        ShowAppMessageCommand command = new ShowAppMessageCommand(resId);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.showAppMessage(resId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showAppMessage(String appMessage) {
        ShowAppMessage1Command command = new ShowAppMessage1Command(appMessage);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.showAppMessage(appMessage);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * fileSize is a double and is stored as the command field size; no rounding or unit change
     * happens here.
     */
    @Override
    public void showRequestDownloadDialog(double fileSize) {
        ShowRequestDownloadDialogCommand command = new ShowRequestDownloadDialogCommand(fileSize);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.showRequestDownloadDialog(fileSize);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Every progress update is queued on its own. If ten updates arrive while detached, all ten
     * are replayed in order, not just the last; percent is stored as the field progress.
     */
    @Override
    public void updateDownloadProgress(int percent) {
        UpdateDownloadProgressCommand command = new UpdateDownloadProgressCommand(percent);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.updateDownloadProgress(percent);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * page is forwarded unchanged and is not checked against any page count.
     */
    @Override
    public void jumpToPage(int page) {
        JumpToPageCommand command = new JumpToPageCommand(page);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.jumpToPage(page);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Takes no arguments; a cancel issued while detached still reaches the next attached view
     * once.
     */
    @Override
    public void onCancelDownload() {
        OnCancelDownloadCommand command = new OnCancelDownloadCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.onCancelDownload();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showInfoDialog() {
        ShowInfoDialogCommand command = new ShowInfoDialogCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.showInfoDialog();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * isVisible is held in the command field visible and replayed as given.
     */
    @Override
    public void setTocButtonVisible(boolean isVisible) {
        SetTocButtonVisibleCommand command = new SetTocButtonVisibleCommand(isVisible);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.setTocButtonVisible(isVisible);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * suggestedFolder is forwarded unchecked, so null reaches the view as null.
     */
    @Override
    public void setSuggestedFolder(String suggestedFolder) {
        SetSuggestedFolderCommand command = new SetSuggestedFolderCommand(suggestedFolder);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.setSuggestedFolder(suggestedFolder);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * newBookmark is captured per call, so two completions queued while detached replay with their
     * own flags.
     */
    @Override
    public void addToBookmarkComplete(boolean newBookmark) {
        AddToBookmarkCompleteCommand command = new AddToBookmarkCompleteCommand(newBookmark);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.addToBookmarkComplete(newBookmark);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * folderName is stored in AddToMyManualsCompleteCommand and passed back unchanged.
     */
    @Override
    public void addToMyManualsComplete(String folderName) {
        AddToMyManualsCompleteCommand command = new AddToMyManualsCompleteCommand(folderName);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.addToMyManualsComplete(folderName);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * count is forwarded with no bound check; each update is its own queued command.
     */
    @Override
    public void updateBookmarkCount(int count) {
        UpdateBookmarkCountCommand command = new UpdateBookmarkCountCommand(count);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.updateBookmarkCount(count);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The two create-account prompts are separate commands with no arguments, and which one runs
     * depends only on which method the caller used.
     */
    @Override
    public void showCreateAccountDialogByManual() {
        ShowCreateAccountDialogByManualCommand command = new ShowCreateAccountDialogByManualCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.showCreateAccountDialogByManual();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showCreateAccountDialogByBookmark() {
        ShowCreateAccountDialogByBookmarkCommand command = new ShowCreateAccountDialogByBookmarkCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.showCreateAccountDialogByBookmark();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * SetFolderListCommand keeps the same List reference, so later changes to folderList before a
     * replay are visible to the view.
     */
    @Override
    public void setFolderList(List<Folder> folderList) {
        SetFolderListCommand command = new SetFolderListCommand(folderList);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.setFolderList(folderList);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * No arguments; replayed once on the next attached view if called while detached.
     */
    @Override
    public void hideAddToManualsView() {
        HideAddToManualsViewCommand command = new HideAddToManualsViewCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.hideAddToManualsView();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void hidePagesView() {
        HidePagesViewCommand command = new HidePagesViewCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.hidePagesView();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Show and hide for the pages view are independent commands, so calls queued while detached
     * replay in their original order.
     */
    @Override
    public void showPagesView() {
        ShowPagesViewCommand command = new ShowPagesViewCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.showPagesView();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The SpannableString is held by reference in UpdatePagesViewCommand and handed over
     * unchanged.
     */
    @Override
    public void updatePagesView(SpannableString spannableString) {
        UpdatePagesViewCommand command = new UpdatePagesViewCommand(spannableString);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.updatePagesView(spannableString);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void hideAd() {
        HideAdCommand command = new HideAdCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.hideAd();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * bookmarkName and isMyManual are captured as one pair, so a replay shows the dialog with the
     * values from this call.
     */
    @Override
    public void showBookmarkDialog(String bookmarkName, boolean isMyManual) {
        ShowBookmarkDialogCommand command = new ShowBookmarkDialogCommand(bookmarkName, isMyManual);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.showBookmarkDialog(bookmarkName, isMyManual);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showRateDialog() {
        ShowRateDialogCommand command = new ShowRateDialogCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ManualView v : mViews) {
            v.showRateDialog();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The loop variable v goes unused: TryRoom.DianePie runs once per entry in mViews, so with two
     * views attached it runs twice. With none attached, the loop is skipped here and the call runs
     * once when LoadAdCommand is replayed.
     */
    @Override
    public void loadAd() {
        LoadAdCommand command = new LoadAdCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // The ad request is routed to TryRoom instead of the attached views
        for (ManualView v : mViews) {
            TryRoom.DianePie();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Each command class passes the interface method name as its tag and OneExecutionStateStrategy
     * to ViewCommand. Its apply repeats the stored arguments on whichever view the state hands it.
     */
    public class SetMenuStateCommand extends ViewCommand<ManualView> {
        public final boolean open;

        SetMenuStateCommand(boolean open) {
            super("setMenuState", OneExecutionStateStrategy.class);
            this.open = open;
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.setMenuState(open);
        }
    }

    public class OnSearchShowCommand extends ViewCommand<ManualView> {
        OnSearchShowCommand() {
            super("onSearchShow", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.onSearchShow();
        }
    }

    public class OnSearchHideCommand extends ViewCommand<ManualView> {
        OnSearchHideCommand() {
            super("onSearchHide", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.onSearchHide();
        }
    }

    public class UpdateTocButtonCommand extends ViewCommand<ManualView> {
        public final boolean active;

        UpdateTocButtonCommand(boolean active) {
            super("updateTocButton", OneExecutionStateStrategy.class);
            this.active = active;
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.updateTocButton(active);
        }
    }

    public class UpdateBookmarkButtonCommand extends ViewCommand<ManualView> {
        public final boolean active;

        UpdateBookmarkButtonCommand(boolean active) {
            super("updateBookmarkButton", OneExecutionStateStrategy.class);
            this.active = active;
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.updateBookmarkButton(active);
        }
    }

    /**
     * toc is the caller's list itself, set once in the constructor and read only by apply.
     */
    public class OpenTocCommand extends ViewCommand<ManualView> {
        public final List<TocItem> toc;

        OpenTocCommand(List<TocItem> toc) {
            super("openToc", OneExecutionStateStrategy.class);
            this.toc = toc;
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.openToc(toc);
        }
    }

    public class OpenBookmarksCommand extends ViewCommand<ManualView> {
        public final Manual manual;

        OpenBookmarksCommand(Manual manual) {
            super("openBookmarks", OneExecutionStateStrategy.class);
            this.manual = manual;
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.openBookmarks(manual);
        }
    }

    public class UpdateFullScreenModeCommand extends ViewCommand<ManualView> {
        public final boolean fullScreen;

        UpdateFullScreenModeCommand(boolean fullScreen) {
            super("updateFullScreenMode", OneExecutionStateStrategy.class);
            this.fullScreen = fullScreen;
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.updateFullScreenMode(fullScreen);
        }
    }

    public class StartShareIntentCommand extends ViewCommand<ManualView> {
        public final Intent intent;

        StartShareIntentCommand(Intent intent) {
            super("startShareIntent", OneExecutionStateStrategy.class);
            this.intent = intent;
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.startShareIntent(intent);
        }
    }

    public class ShowFolderPanelCommand extends ViewCommand<ManualView> {
        ShowFolderPanelCommand() {
            super("showFolderPanel", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.showFolderPanel();
        }
    }

    public class HideFolderPanelCommand extends ViewCommand<ManualView> {
        HideFolderPanelCommand() {
            super("hideFolderPanel", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.hideFolderPanel();
        }
    }

    public class ShowScrollHintCommand extends ViewCommand<ManualView> {
        ShowScrollHintCommand() {
            super("showScrollHint", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.showScrollHint();
        }
    }

    /**
     * Both fields are final and set once, so a replayed load always uses the id and file from the
     * original call.
     */
    public class LoadPdfCommand extends ViewCommand<ManualView> {
        public final long manualId;
        public final File file;

        LoadPdfCommand(long manualId, File file) {
            super("loadPdf", OneExecutionStateStrategy.class);
            this.manualId = manualId;
            this.file = file;
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.loadPdf(manualId, file);
        }
    }

    public class UpdateToolbarCommand extends ViewCommand<ManualView> {
        public final String title;

        UpdateToolbarCommand(String title) {
            super("updateToolbar", OneExecutionStateStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.updateToolbar(title);
        }
    }

    public class LoadingErrorCommand extends ViewCommand<ManualView> {
        public final String error;

        LoadingErrorCommand(String error) {
            super("loadingError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.loadingError(error);
        }
    }

    public class ShowPageSelectCommand extends ViewCommand<ManualView> {
        public final int pageCount;

        ShowPageSelectCommand(int pageCount) {
            super("showPageSelect", OneExecutionStateStrategy.class);
            this.pageCount = pageCount;
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.showPageSelect(pageCount);
        }
    }

    public class DoPrintCommand extends ViewCommand<ManualView> {
        public final String path;
        public final String nameManual;

        DoPrintCommand(String path, String nameManual) {
            super("doPrint", OneExecutionStateStrategy.class);
            this.path = path;
            this.nameManual = nameManual;
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.doPrint(path, nameManual);
        }
    }

    /**
     * The 1 and 2 in these class names only separate the int overloads; UpdateLoadingTextCommand
     * below serves the String overload.
     */
    public class UpdateLoadingText1Command extends ViewCommand<ManualView> {
        public final int loadingTextResId;

        UpdateLoadingText1Command(int loadingTextResId) {
            super("updateLoadingText", OneExecutionStateStrategy.class);
            this.loadingTextResId = loadingTextResId;
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.updateLoadingText(loadingTextResId);
        }
    }

    public class UpdateLoadingText2Command extends ViewCommand<ManualView> {
        public final int loadingTextResId;
        public final boolean cancelable;

        UpdateLoadingText2Command(int loadingTextResId, boolean cancelable) {
            super("updateLoadingText", OneExecutionStateStrategy.class);
            this.loadingTextResId = loadingTextResId;
            this.cancelable = cancelable;
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.updateLoadingText(loadingTextResId, cancelable);
        }
    }

    public class UpdateLoadingTextCommand extends ViewCommand<ManualView> {
        public final String loadingText;

        UpdateLoadingTextCommand(String loadingText) {
            super("updateLoadingText", OneExecutionStateStrategy.class);
            this.loadingText = loadingText;
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.updateLoadingText(loadingText);
        }
    }

    public class StartLoadingCommand extends ViewCommand<ManualView> {
        StartLoadingCommand() {
            super("startLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.startLoading();
        }
    }

    public class LoadingCompleteCommand extends ViewCommand<ManualView> {
        LoadingCompleteCommand() {
            super("loadingComplete", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.loadingComplete();
        }
    }

    public class ShowAppMessageCommand extends ViewCommand<ManualView> {
        public final int messageResId;

        ShowAppMessageCommand(int messageResId) {
            super("showAppMessage", OneExecutionStateStrategy.class);
            this.messageResId = messageResId;
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.showAppMessage(messageResId);
        }
    }

    public class ShowAppMessage1Command extends ViewCommand<ManualView> {
        public final String message;

        ShowAppMessage1Command(String message) {
            super("showAppMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.showAppMessage(message);
        }
    }

    /**
     * size holds the fileSize argument of showRequestDownloadDialog.
     */
    public class ShowRequestDownloadDialogCommand extends ViewCommand<ManualView> {
        public final double size;

        ShowRequestDownloadDialogCommand(double size) {
            super("showRequestDownloadDialog", OneExecutionStateStrategy.class);
            this.size = size;
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.showRequestDownloadDialog(size);
        }
    }

    public class UpdateDownloadProgressCommand extends ViewCommand<ManualView> {
        public final int progress;

        UpdateDownloadProgressCommand(int progress) {
            super("updateDownloadProgress", OneExecutionStateStrategy.class);
            this.progress = progress;
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.updateDownloadProgress(progress);
        }
    }

    public class JumpToPageCommand extends ViewCommand<ManualView> {
        public final int page;

        JumpToPageCommand(int page) {
            super("jumpToPage", OneExecutionStateStrategy.class);
            this.page = page;
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.jumpToPage(page);
        }
    }

    public class OnCancelDownloadCommand extends ViewCommand<ManualView> {
        OnCancelDownloadCommand() {
            super("onCancelDownload", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.onCancelDownload();
        }
    }

    public class ShowInfoDialogCommand extends ViewCommand<ManualView> {
        ShowInfoDialogCommand() {
            super("showInfoDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.showInfoDialog();
        }
    }

    public class SetTocButtonVisibleCommand extends ViewCommand<ManualView> {
        public final boolean visible;

        SetTocButtonVisibleCommand(boolean visible) {
            super("setTocButtonVisible", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.setTocButtonVisible(visible);
        }
    }

    public class SetSuggestedFolderCommand extends ViewCommand<ManualView> {
        public final String suggestedFolder;

        SetSuggestedFolderCommand(String suggestedFolder) {
            super("setSuggestedFolder", OneExecutionStateStrategy.class);
            this.suggestedFolder = suggestedFolder;
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.setSuggestedFolder(suggestedFolder);
        }
    }

    public class AddToBookmarkCompleteCommand extends ViewCommand<ManualView> {
        public final boolean newBookmark;

        AddToBookmarkCompleteCommand(boolean newBookmark) {
            super("addToBookmarkComplete", OneExecutionStateStrategy.class);
            this.newBookmark = newBookmark;
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.addToBookmarkComplete(newBookmark);
        }
    }

    public class AddToMyManualsCompleteCommand extends ViewCommand<ManualView> {
        public final String folderName;

        AddToMyManualsCompleteCommand(String folderName) {
            super("addToMyManualsComplete", OneExecutionStateStrategy.class);
            this.folderName = folderName;
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.addToMyManualsComplete(folderName);
        }
    }

    public class UpdateBookmarkCountCommand extends ViewCommand<ManualView> {
        public final int bookmarkCount;

        UpdateBookmarkCountCommand(int bookmarkCount) {
            super("updateBookmarkCount", OneExecutionStateStrategy.class);
            this.bookmarkCount = bookmarkCount;
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.updateBookmarkCount(bookmarkCount);
        }
    }

    public class ShowCreateAccountDialogByManualCommand extends ViewCommand<ManualView> {
        ShowCreateAccountDialogByManualCommand() {
            super("showCreateAccountDialogByManual", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.showCreateAccountDialogByManual();
        }
    }

    public class ShowCreateAccountDialogByBookmarkCommand extends ViewCommand<ManualView> {
        ShowCreateAccountDialogByBookmarkCommand() {
            super("showCreateAccountDialogByBookmark", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.showCreateAccountDialogByBookmark();
        }
    }

    public class SetFolderListCommand extends ViewCommand<ManualView> {
        public final List<Folder> folderList;

        SetFolderListCommand(List<Folder> folderList) {
            super("setFolderList", OneExecutionStateStrategy.class);
            this.folderList = folderList;
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.setFolderList(folderList);
        }
    }

    public class HideAddToManualsViewCommand extends ViewCommand<ManualView> {
        HideAddToManualsViewCommand() {
            super("hideAddToManualsView", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.hideAddToManualsView();
        }
    }

    public class HidePagesViewCommand extends ViewCommand<ManualView> {
        HidePagesViewCommand() {
            super("hidePagesView", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.hidePagesView();
        }
    }

    public class ShowPagesViewCommand extends ViewCommand<ManualView> {
        ShowPagesViewCommand() {
            super("showPagesView", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.showPagesView();
        }
    }

    public class UpdatePagesViewCommand extends ViewCommand<ManualView> {
        public final SpannableString spannableString;

        UpdatePagesViewCommand(SpannableString spannableString) {
            super("updatePagesView", OneExecutionStateStrategy.class);
            this.spannableString = spannableString;
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.updatePagesView(spannableString);
        }
    }

    public class HideAdCommand extends ViewCommand<ManualView> {
        HideAdCommand() {
            super("hideAd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.hideAd();
        }
    }

    public class ShowBookmarkDialogCommand extends ViewCommand<ManualView> {
        public final String bookmarkName;
        public final boolean isMyManual;

        ShowBookmarkDialogCommand(String bookmarkName, boolean isMyManual) {
            super("showBookmarkDialog", OneExecutionStateStrategy.class);
            this.bookmarkName = bookmarkName;
            this.isMyManual = isMyManual;
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.showBookmarkDialog(bookmarkName, isMyManual);
        }
    }

    public class ShowRateDialogCommand extends ViewCommand<ManualView> {
        ShowRateDialogCommand() {
            super("showRateDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.showRateDialog();
        }
    }

    /**
     * apply ignores mvpView and calls TryRoom.DianePie, so replaying a queued loadAd never reaches
     * the attached view's own loadAd.
     */
    public class LoadAdCommand extends ViewCommand<ManualView> {
        LoadAdCommand() {
            super("loadAd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ManualView mvpView) {
            TryRoom.DianePie();
        }
    }
}
