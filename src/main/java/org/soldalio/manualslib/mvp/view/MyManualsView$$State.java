/*
 * Records each call made on the manuals list screen's view as a command object and forwards it to
 * every view currently attached, so Moxy's view state can bring views that attach later up to
 * date. Every public method runs the same sequence: build the command with the call's arguments,
 * pass it to mViewCommands.beforeApply so its strategy can queue it, return early when no view is
 * attached, call the same method on each attached view, then pass the command to afterApply so the
 * strategy can drop it. The nested command classes keep the arguments and replay them through
 * apply, under the strategy named in their constructors.
 */
package org.soldalio.manualslib.mvp.view;

import android.content.Intent;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;

import org.soldalio.manualslib.di.module.api.model.FolderManuals;
import org.soldalio.manualslib.di.module.api.model.Manual;

/**
 * Implements MyManualsView together with the methods it inherits, so a presenter can call it in
 * place of the real view; every inherited method here uses AddToEndStrategy, while openManual,
 * openFolder and startShareIntent use OneExecutionStateStrategy.
 */
public class MyManualsView$$State extends MvpViewState<MyManualsView> implements MyManualsView {

    @Override
    public void setModels(List<FolderManuals> models) {
        SetModelsCommand setModelsCommand = new SetModelsCommand(models);
        // beforeApply runs before the views check, so the command reaches the queue even when
        // nothing is attached and can be replayed when a view attaches.
        this.mViewCommands.beforeApply(setModelsCommand);

        // When no view is attached the method returns without calling afterApply, so a strategy
        // that drops commands after they run keeps this one queued instead.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Attached views get the call directly with the original list; apply on the command is
        // used only for replay.
        for(MyManualsView view : mViews) {
            view.setModels(models);
        }

        this.mViewCommands.afterApply(setModelsCommand);
    }

    /**
     * Keeps the list reference it was given, not a copy, so elements added or removed after
     * setModels returns are what a replaying view sees.
     */
    public class SetModelsCommand extends ViewCommand<MyManualsView> {
        public final List<FolderManuals> models;

        SetModelsCommand(List<FolderManuals> models)
        {
            // AddToEndStrategy appends every call: after three setModels calls, a newly attached
            // view receives all three lists in call order and ends on the most recent one.
            super("setModels", AddToEndStrategy.class);
            this.models = models;
        }

        @Override
        public void apply(MyManualsView mvpView)
        {
            mvpView.setModels(models);
        }
    }

    @Override
    public void openManual(Manual manual) {
        OpenManualCommand openManualCommand = new OpenManualCommand(manual);
        this.mViewCommands.beforeApply(openManualCommand);

        // With no view attached this OneExecutionStateStrategy command stays queued, so the manual
        // is opened once by the first view that attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(MyManualsView view : mViews) {
            view.openManual(manual);
        }

        // For OneExecutionStateStrategy, afterApply removes the command once it has run, so a view
        // attaching later does not open the manual a second time.
        this.mViewCommands.afterApply(openManualCommand);
    }

    /**
     * Holds the Manual reference passed in; apply calls openManual with that same object.
     */
    public class OpenManualCommand extends ViewCommand<MyManualsView> {
        public final Manual manual;

        OpenManualCommand(Manual manual)
        {
            super("openManual", OneExecutionStateStrategy.class);
            this.manual = manual;
        }

        @Override
        public void apply(MyManualsView mvpView)
        {
            mvpView.openManual(manual);
        }
    }

    @Override
    public void openFolder(FolderManuals folder) {
        OpenFolderCommand openFolderCommand = new OpenFolderCommand(folder);
        this.mViewCommands.beforeApply(openFolderCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(MyManualsView view : mViews) {
            view.openFolder(folder);
        }

        // As with openManual, afterApply drops the command here, so a folder is opened once per
        // call and not again on a later reattach.
        this.mViewCommands.afterApply(openFolderCommand);
    }

    public class OpenFolderCommand extends ViewCommand<MyManualsView> {
        /**
         * Filled from the constructor's model parameter and passed unchanged to openFolder on
         * replay.
         */
        public final FolderManuals folderManuals;
        OpenFolderCommand(FolderManuals model)
        {
            super("openFolder", OneExecutionStateStrategy.class);
            this.folderManuals = model;
        }

        @Override
        public void apply(MyManualsView mvpView)
        {
            mvpView.openFolder(folderManuals);
        }
    }

    @Override
    public void showSearchPanel() {
        ShowSearchPanelCommand showSearchPanelCommand = new ShowSearchPanelCommand();
        this.mViewCommands.beforeApply(showSearchPanelCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(MyManualsView view : mViews) {
            view.showSearchPanel();
        }

        this.mViewCommands.afterApply(showSearchPanelCommand);
    }

    public class ShowSearchPanelCommand extends ViewCommand<MyManualsView> {
        ShowSearchPanelCommand()
        {
            // Both panel commands are appended: calling showSearchPanel and then hideSearchPanel
            // leaves two queued commands, and a view attaching later replays show followed by
            // hide, ending with the panel hidden.
            super("showSearchPanel", AddToEndStrategy.class);

        }

        @Override
        public void apply(MyManualsView mvpView)
        {
            mvpView.showSearchPanel();
        }
    }

    @Override
    public void hideSearchPanel() {
        HideSearchPanelCommand hideSearchPanelCommand = new HideSearchPanelCommand();
        this.mViewCommands.beforeApply(hideSearchPanelCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(MyManualsView view : mViews) {
            view.hideSearchPanel();
        }

        this.mViewCommands.afterApply(hideSearchPanelCommand);
    }

    public class HideSearchPanelCommand extends ViewCommand<MyManualsView> {
        HideSearchPanelCommand()
        {
            super("hideSearchPanel",  AddToEndStrategy.class);

        }

        @Override
        public void apply(MyManualsView mvpView)
        {
            mvpView.hideSearchPanel();
        }
    }

    @Override
    public void showRateDialog() {
        ShowRateDialogCommand showRateDialogCommand = new ShowRateDialogCommand();
        this.mViewCommands.beforeApply(showRateDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(MyManualsView view : mViews) {
            view.showRateDialog();
        }

        this.mViewCommands.afterApply(showRateDialogCommand);
    }

    public class ShowRateDialogCommand extends ViewCommand<MyManualsView> {
        ShowRateDialogCommand()
        {
            // Each call is appended, so a view that attaches later is shown the rate dialog once
            // for every earlier call still in the queue.
            super("showRateDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(MyManualsView mvpView)
        {
            mvpView.showRateDialog();
        }
    }

    @Override
    public void startShareIntent(Intent intent) {
        StartShareIntentCommand startShareIntentCommand = new StartShareIntentCommand(intent);
        this.mViewCommands.beforeApply(startShareIntentCommand);

        // If no view is attached the share intent stays queued and is started by the first view to
        // attach; after that run the strategy removes it.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(MyManualsView view : mViews) {
            view.startShareIntent(intent);
        }

        this.mViewCommands.afterApply(startShareIntentCommand);
    }

    public class StartShareIntentCommand extends ViewCommand<MyManualsView> {
        /**
         * Holds the Intent reference passed in, so changes made to that Intent before replay are
         * what the view starts.
         */
        public final Intent intent;

        StartShareIntentCommand(Intent intent)
        {
            super("startShareIntent", OneExecutionStateStrategy.class);
            this.intent = intent;
        }

        @Override
        public void apply(MyManualsView mvpView)
        {
            mvpView.startShareIntent(intent);
        }
    }

    /**
     * Command for the Manual overload of showDownloadLaterDialog; the long and String overload
     * needs different fields and so has its own class, ShowDownloadLaterDialog1Command, under the
     * same "showDownloadLaterDialog" name.
     */
    public class ShowDownloadLaterDialogCommand extends ViewCommand<MyManualsView> {
        public final Manual manual;

        ShowDownloadLaterDialogCommand(Manual manual)
        {
            super("showDownloadLaterDialog", AddToEndStrategy.class);
            this.manual = manual;
        }

        @Override
        public void apply(MyManualsView mvpView)
        {
            mvpView.showDownloadLaterDialog(manual);
        }
    }

    public class ShowDownloadLaterDialog1Command extends ViewCommand<MyManualsView> {
        /**
         * Stored as given and passed back with manualName, in the same order, to the two-argument
         * showDownloadLaterDialog.
         */
        public final long manualId;
        public final String manualName;

        ShowDownloadLaterDialog1Command(long manualId, String manualName)
        {
            super("showDownloadLaterDialog", AddToEndStrategy.class);
            this.manualId = manualId;
            this.manualName = manualName;
        }

        @Override
        public void apply(MyManualsView mvpView)
        {
            mvpView.showDownloadLaterDialog(manualId, manualName);
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<MyManualsView> {
        HideProgressDialogCommand()
        {
            // Appended like the show commands, so calling show then hide replays both in order: a
            // view attaching afterwards shows the progress dialog and then hides it.
            super("hideProgressDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(MyManualsView mvpView)
        {
            mvpView.hideProgressDialog();
        }
    }

    public class ShowMessageCommand extends ViewCommand<MyManualsView> {
        /**
         * Keeps the int passed to showMessage(int) and returns it unchanged on replay; the String
         * overload uses ShowMessage1Command instead.
         */
        public final int messageResId;

        ShowMessageCommand(int messageResId)
        {
            super("showMessage", AddToEndStrategy.class);
            this.messageResId = messageResId;
        }

        @Override
        public void apply(MyManualsView mvpView)
        {
            mvpView.showMessage(messageResId);
        }
    }

    public class ShowAppMessageCommand extends ViewCommand<MyManualsView> {
        public final int messageResId;

        ShowAppMessageCommand(int messageResId)
        {
            super("showAppMessage", AddToEndStrategy.class);
            this.messageResId = messageResId;
        }

        @Override
        public void apply(MyManualsView mvpView)
        {
            mvpView.showAppMessage(messageResId);
        }
    }

    /**
     * Three command classes cover the showProgressDialog overloads, all named
     * "showProgressDialog": this one takes an int, ShowProgressDialogCommand takes nothing and
     * ShowProgressDialog2Command takes a String.
     */
    public class ShowProgressDialog1Command extends ViewCommand<MyManualsView> {
        public final int messageResId;

        ShowProgressDialog1Command(int messageResId)
        {
            super("showProgressDialog", AddToEndStrategy.class);
            this.messageResId = messageResId;
        }

        @Override
        public void apply(MyManualsView mvpView)
        {
            mvpView.showProgressDialog(messageResId);
        }
    }

    public class ShowProgressDialogCommand extends ViewCommand<MyManualsView> {
        ShowProgressDialogCommand()
        {
            super("showProgressDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(MyManualsView mvpView)
        {
            mvpView.showProgressDialog();
        }
    }

    public class ShowProgressDialog2Command extends ViewCommand<MyManualsView> {
        public final String message;
        ShowProgressDialog2Command(String message)
        {
            super("showProgressDialog", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MyManualsView mvpView)
        {
            mvpView.showProgressDialog(message);
        }
    }

    @Override
    public void showDownloadLaterDialog(Manual manual) {
        ShowDownloadLaterDialogCommand showDownloadLaterDialogCommand = new ShowDownloadLaterDialogCommand(manual);
        this.mViewCommands.beforeApply(showDownloadLaterDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(MyManualsView view : mViews) {
            view.showDownloadLaterDialog(manual);
        }

        this.mViewCommands.afterApply(showDownloadLaterDialogCommand);
    }

    @Override
    public void showDownloadLaterDialog(long manualId, String manualName) {
        // The local name matches the one-argument method, but it holds a
        // ShowDownloadLaterDialog1Command, which carries the id and name pair.
        ShowDownloadLaterDialog1Command showDownloadLaterDialogCommand = new ShowDownloadLaterDialog1Command(manualId, manualName);
        this.mViewCommands.beforeApply(showDownloadLaterDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(MyManualsView view : mViews) {
            view.showDownloadLaterDialog(manualId, manualName);
        }

        this.mViewCommands.afterApply(showDownloadLaterDialogCommand);
    }

    @Override
    public void hideProgressDialog() {
        HideProgressDialogCommand hideProgressDialogCommand = new HideProgressDialogCommand();
        this.mViewCommands.beforeApply(hideProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(MyManualsView view : mViews) {
            view.hideProgressDialog();
        }

        this.mViewCommands.afterApply(hideProgressDialogCommand);
    }

    @Override
    public void showAppMessage(int messageResId) {
        ShowAppMessageCommand showAppMessageCommand = new ShowAppMessageCommand(messageResId);
        this.mViewCommands.beforeApply(showAppMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(MyManualsView view : mViews) {
            view.showAppMessage(messageResId);
        }

        this.mViewCommands.afterApply(showAppMessageCommand);
    }

    @Override
    public void showProgressDialog(int messageResId) {
        // The int overload maps to ShowProgressDialog1Command and the String overload below to
        // ShowProgressDialog2Command, so each replay calls the same overload that was originally
        // used.
        ShowProgressDialog1Command showProgressDialogCommand = new ShowProgressDialog1Command(messageResId);
        this.mViewCommands.beforeApply(showProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(MyManualsView view : mViews) {
            view.showProgressDialog(messageResId);
        }

        this.mViewCommands.afterApply(showProgressDialogCommand);
    }

    @Override
    public void showProgressDialog(String message) {
        ShowProgressDialog2Command showProgressDialogCommand = new ShowProgressDialog2Command(message);
        this.mViewCommands.beforeApply(showProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(MyManualsView view : mViews) {
            view.showProgressDialog(message);
        }

        this.mViewCommands.afterApply(showProgressDialogCommand);
    }

    @Override
    public void showProgressDialog() {
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
        this.mViewCommands.beforeApply(showProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(MyManualsView view : mViews) {
            view.showProgressDialog();
        }

        this.mViewCommands.afterApply(showProgressDialogCommand);
    }

    @Override
    public void showMessage(int messageResId) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(messageResId);
        this.mViewCommands.beforeApply(showMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(MyManualsView view : mViews) {
            view.showMessage(messageResId);
        }

        this.mViewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void showAppMessage(String error) {
        // The String overload uses ShowAppMessage1Command while showAppMessage(int) uses
        // ShowAppMessageCommand; both go to the end of the queue.
        ShowAppMessage1Command showAppMessageCommand = new ShowAppMessage1Command(error);
        this.mViewCommands.beforeApply(showAppMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(MyManualsView view : mViews) {
            view.showAppMessage(error);
        }

        this.mViewCommands.afterApply(showAppMessageCommand);
    }

    @Override
    public void showMessage(String error) {
        ShowMessage1Command showMessageCommand = new ShowMessage1Command(error);
        this.mViewCommands.beforeApply(showMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(MyManualsView view : mViews) {
            view.showMessage(error);
        }

        this.mViewCommands.afterApply(showMessageCommand);
    }

    public class ShowAppMessage1Command extends ViewCommand<MyManualsView> {
        /**
         * Holds the String given to showAppMessage(String) and passes it back unchanged on replay.
         */
        public final String error;

        ShowAppMessage1Command(String error)
        {
            super("showAppMessage", AddToEndStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(MyManualsView mvpView)
        {
            mvpView.showAppMessage(error);
        }
    }

    public class ShowMessage1Command extends ViewCommand<MyManualsView> {
        /**
         * Holds the String given to showMessage(String) and returns it to that same overload on
         * replay; the int overload uses ShowMessageCommand.
         */
        public final String error;

        ShowMessage1Command(String error)
        {
            super("showMessage", AddToEndStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(MyManualsView mvpView)
        {
            mvpView.showMessage(error);
        }
    }
}
