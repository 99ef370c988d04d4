/*
 * Records each MainView call a presenter makes as a command object and forwards it to the views
 * attached at that moment, so a view that attaches later can be brought up to date by replaying
 * the stored commands. Every interface method follows the same steps: it builds its matching inner
 * command, passes it to mViewCommands.beforeApply so the command's strategy can queue it, and
 * returns early when no view is attached. Otherwise it calls the same method on each view in
 * mViews and finally calls afterApply. Each inner command keeps the call's arguments in final
 * fields, and its apply method repeats the call on a given view during replay. AddToEndStrategy
 * commands pile up in call order, while the two SkipStrategy commands, openSearchInput and
 * openSettings, are never stored.
 */
package org.soldalio.manualslib.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import org.soldalio.manualslib.di.module.api.model.Manual;

/**
 * Presenters call this object in place of a view; mViews (the attached views) and mViewCommands
 * (the replay queue) are inherited from MvpViewState.
 */
public class MainView$$State extends MvpViewState<MainView> implements MainView {
    @Override
    public void hideProgressDialog() {
        HideProgressDialogCommand hideProgressDialogCommand = new HideProgressDialogCommand();
        // The command is queued before the no-view check, so a hide issued while detached is still
        // stored; after an earlier showProgressDialog, replay runs show and then hide, and the
        // restored view ends with the dialog closed.
        mViewCommands.beforeApply(hideProgressDialogCommand);

        // Returning here skips afterApply; for an AddToEndStrategy command that changes nothing,
        // because the command is already queued for the next view that attaches.
        if (hasNotView()) return;

        // Views already attached get the call directly; the queued copy serves only views that
        // attach afterwards.
        for (MainView view : mViews) {
            view.hideProgressDialog();
        }

        // afterApply lets the strategy drop the command once it has been delivered;
        // AddToEndStrategy leaves it in the queue.
        mViewCommands.afterApply(hideProgressDialogCommand);
    }

    @Override
    public void openSearchInput() {
        OpenSearchInputCommand openSearchInputCommand = new OpenSearchInputCommand();
        // Under SkipStrategy, beforeApply stores nothing, so if no view is attached at the check
        // below, the request is lost rather than deferred.
        mViewCommands.beforeApply(openSearchInputCommand);

        if (hasNotView()) return;

        for (MainView view : mViews) {
            view.openSearchInput();
        }

        mViewCommands.afterApply(openSearchInputCommand);
    }

    @Override
    public void openSettings() {
        OpenSettingsCommand openSettingsCommand = new OpenSettingsCommand();
        // Like openSearchInput, this goes only to views attached right now and is never replayed
        // to a view that attaches later.
        mViewCommands.beforeApply(openSettingsCommand);

        if (hasNotView()) return;

        for (MainView view : mViews) {
            view.openSettings();
        }

        mViewCommands.afterApply(openSettingsCommand);
    }

    @Override
    public void showAppMessage(int stringId) {
        // Both showAppMessage overloads share one tag but use separate command classes, so replay
        // calls the int or the String overload that was actually used.
        ShowAppMessageCommand showAppMessageCommand = new ShowAppMessageCommand(stringId);
        mViewCommands.beforeApply(showAppMessageCommand);

        if (hasNotView()) return;

        for (MainView view : mViews) {
            view.showAppMessage(stringId);
        }

        mViewCommands.afterApply(showAppMessageCommand);
    }

    @Override
    public void showAppMessage(String message) {
        ShowAppMessage1Command showAppMessage1Command = new ShowAppMessage1Command(message);
        mViewCommands.beforeApply(showAppMessage1Command);

        if (hasNotView()) return;

        for (MainView view : mViews) {
            view.showAppMessage(message);
        }

        mViewCommands.afterApply(showAppMessage1Command);
    }

    @Override
    public void showDownloadLaterDialog(long manualId, String manualName) {
        // The id and name are captured at call time, and replay passes exactly these values to
        // every view that attaches later.
        ShowDownloadLaterDialog1Command showDownloadLaterDialog1Command = new ShowDownloadLaterDialog1Command(manualId, manualName);
        mViewCommands.beforeApply(showDownloadLaterDialog1Command);

        if (hasNotView()) return;

        for (MainView view : mViews) {
            view.showDownloadLaterDialog(manualId, manualName);
        }

        mViewCommands.afterApply(showDownloadLaterDialog1Command);
    }

    @Override
    public void showDownloadLaterDialog(Manual manual) {
        // The command keeps the Manual reference itself, not a copy, so replay sees the object as
        // it is at replay time.
        ShowDownloadLaterDialogCommand showDownloadLaterDialogCommand = new ShowDownloadLaterDialogCommand(manual);
        mViewCommands.beforeApply(showDownloadLaterDialogCommand);

        if (hasNotView()) return;

        for (MainView view : mViews) {
            view.showDownloadLaterDialog(manual);
        }

        mViewCommands.afterApply(showDownloadLaterDialogCommand);
    }

    @Override
    public void showMessage(int stringId) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(stringId);
        // Each call adds one more command; three showMessage calls made with no view attached
        // leave three commands, all shown in order once a view attaches.
        mViewCommands.beforeApply(showMessageCommand);

        if (hasNotView()) return;

        for (MainView view : mViews) {
            view.showMessage(stringId);
        }

        mViewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void showMessage(String message) {
        ShowMessage1Command showMessage1Command = new ShowMessage1Command(message);
        mViewCommands.beforeApply(showMessage1Command);

        if (hasNotView()) return;

        for (MainView view : mViews) {
            view.showMessage(message);
        }

        mViewCommands.afterApply(showMessage1Command);
    }

    @Override
    public void showProgressDialog() {
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
        mViewCommands.beforeApply(showProgressDialogCommand);

        if (hasNotView()) return;

        for (MainView view : mViews) {
            view.showProgressDialog();
        }

        mViewCommands.afterApply(showProgressDialogCommand);
    }

    @Override
    public void showProgressDialog(int stringId) {
        ShowProgressDialog1Command showProgressDialog1Command = new ShowProgressDialog1Command(stringId);
        // The three showProgressDialog overloads each queue their own command type, so replay
        // restores the exact variant (none, resource id or text) in the order the calls were made.
        mViewCommands.beforeApply(showProgressDialog1Command);

        if (hasNotView()) return;

        for (MainView view : mViews) {
            view.showProgressDialog(stringId);
        }

        mViewCommands.afterApply(showProgressDialog1Command);
    }

    @Override
    public void showProgressDialog(String message) {
        ShowProgressDialog2Command showProgressDialog2Command = new ShowProgressDialog2Command(message);
        mViewCommands.beforeApply(showProgressDialog2Command);

        if (hasNotView()) return;

        for (MainView view : mViews) {
            view.showProgressDialog(message);
        }

        mViewCommands.afterApply(showProgressDialog2Command);
    }

    @Override
    public void showRateDialog() {
        ShowRateDialogCommand showRateDialogCommand = new ShowRateDialogCommand();
        // Queued with AddToEndStrategy, so a rate dialog requested once is replayed again on every
        // later attach.
        mViewCommands.beforeApply(showRateDialogCommand);

        if (hasNotView()) return;

        for (MainView view : mViews) {
            view.showRateDialog();
        }

        mViewCommands.afterApply(showRateDialogCommand);
    }

    @Override
    public void updateSubscriptionView(boolean value) {
        // The flag is stored per call; after updateSubscriptionView(true) and then (false), a
        // newly attached view receives both and ends on false.
        UpdateSubscriptionViewCommand updateSubscriptionViewCommand = new UpdateSubscriptionViewCommand(value);
        mViewCommands.beforeApply(updateSubscriptionViewCommand);

        if (hasNotView()) return;

        for (MainView view : mViews) {
            view.updateSubscriptionView(value);
        }

        mViewCommands.afterApply(updateSubscriptionViewCommand);
    }

    /**
     * Constructors are package-private, so these commands are built only inside this package; each
     * passes the interface method's name as its tag together with the strategy class.
     */
    public class HideProgressDialogCommand extends ViewCommand<MainView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    public class OpenSearchInputCommand extends ViewCommand<MainView> {
        OpenSearchInputCommand() {
            // SkipStrategy matches the annotation on MainView.openSearchInput, which keeps this
            // command out of the replay queue.
            super("openSearchInput", SkipStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.openSearchInput();
        }
    }

    public class OpenSettingsCommand extends ViewCommand<MainView> {
        OpenSettingsCommand() {
            super("openSettings", SkipStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.openSettings();
        }
    }

    public class ShowAppMessageCommand extends ViewCommand<MainView> {
        /**
         * Holds the stringId argument of showAppMessage(int) for replay.
         */
        public final int messageResId;

        ShowAppMessageCommand(int messageResId) {
            super("showAppMessage", AddToEndStrategy.class);
            this.messageResId = messageResId;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showAppMessage(messageResId);
        }
    }

    public class ShowAppMessage1Command extends ViewCommand<MainView> {
        /**
         * Despite its name, this holds whatever text was passed to showAppMessage(String).
         */
        public final String error;

        ShowAppMessage1Command(String error) {
            super("showAppMessage", AddToEndStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showAppMessage(error);
        }
    }

    public class ShowDownloadLaterDialog1Command extends ViewCommand<MainView> {
        /**
         * A primitive copy of the id, so replay cannot observe later changes on the caller's side.
         */
        public final long manualId;

        public final String manualName;

        ShowDownloadLaterDialog1Command(long manualId, String manualName) {
            super("showDownloadLaterDialog", AddToEndStrategy.class);
            this.manualId = manualId;
            this.manualName = manualName;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showDownloadLaterDialog(manualId, manualName);
        }
    }

    public class ShowDownloadLaterDialogCommand extends ViewCommand<MainView> {
        public final Manual manual;

        ShowDownloadLaterDialogCommand(Manual manual) {
            super("showDownloadLaterDialog", AddToEndStrategy.class);
            this.manual = manual;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showDownloadLaterDialog(manual);
        }
    }

    public class ShowMessageCommand extends ViewCommand<MainView> {
        public final int messageResId;

        ShowMessageCommand(int messageResId) {
            super("showMessage", AddToEndStrategy.class);
            this.messageResId = messageResId;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showMessage(messageResId);
        }
    }

    public class ShowMessage1Command extends ViewCommand<MainView> {
        /**
         * The text given to showMessage(String), kept for replay under the same tag as the int
         * variant.
         */
        public final String error;

        ShowMessage1Command(String error) {
            super("showMessage", AddToEndStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showMessage(error);
        }
    }

    public class ShowProgressDialogCommand extends ViewCommand<MainView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    public class ShowProgressDialog1Command extends ViewCommand<MainView> {
        public final int messageResId;

        ShowProgressDialog1Command(int messageResId) {
            super("showProgressDialog", AddToEndStrategy.class);
            this.messageResId = messageResId;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showProgressDialog(messageResId);
        }
    }

    public class ShowProgressDialog2Command extends ViewCommand<MainView> {
        public final String message;

        ShowProgressDialog2Command(String message) {
            super("showProgressDialog", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showProgressDialog(message);
        }
    }

    public class ShowRateDialogCommand extends ViewCommand<MainView> {
        ShowRateDialogCommand() {
            // No arguments to keep; every queued instance reopens the rate dialog when replayed.
            super("showRateDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showRateDialog();
        }
    }

    public class UpdateSubscriptionViewCommand extends ViewCommand<MainView> {
        /**
         * Stores the value argument of updateSubscriptionView for replay.
         */
        public final boolean subscription;

        UpdateSubscriptionViewCommand(boolean subscription) {
            super("updateSubscriptionView", AddToEndStrategy.class);
            this.subscription = subscription;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.updateSubscriptionView(subscription);
        }
    }
}
