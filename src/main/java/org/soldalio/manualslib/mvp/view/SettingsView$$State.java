/*
 * Records each SettingsView call as a command object and forwards it to the attached views, so
 * that a view attaching later can be brought up to date by replaying the stored commands. Each
 * public method builds its matching inner command and passes it to mViewCommands.beforeApply. It
 * stops there if no view is attached; otherwise it calls the same method on every view in mViews
 * and then calls afterApply. The strategy class given to each command's constructor decides what
 * those two calls do to the stored queue. mViewCommands and mViews come from MvpViewState and are
 * shared by all methods, so commands are stored in the order the calls arrive.
 */
package org.soldalio.manualslib.mvp.view;

import android.content.Intent;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.List;

import org.soldalio.manualslib.di.module.api.model.Manual;
import org.soldalio.manualslib.mvp.model.StorageModel;

/**
 * Every command class below is a non-static inner class, so each stored command keeps a reference
 * to this view state as well as its own arguments.
 */
public class SettingsView$$State extends MvpViewState<SettingsView> implements SettingsView {

    /**
     * hideEmailView shows the shape every method here repeats: build the command, beforeApply,
     * early return when no view is attached, forward to each view, afterApply.
     */
    @Override
    public void hideEmailView() {
        HideEmailViewCommand command = new HideEmailViewCommand();
        // beforeApply runs before the hasNotView check, so under AddToEndStrategy the command is
        // queued even with no view attached and is later replayed to the next view that attaches.
        mViewCommands.beforeApply(command);

        // The early return also skips afterApply; this matters only for strategies that act after
        // a command has been applied.
        if (hasNotView()) {
            return;
        }

        // Attached views get the direct call, not command.apply. Both paths reach the same
        // SettingsView method with the same arguments, so live calls and replayed calls behave
        // alike.
        for (SettingsView view : mViews) {
            view.hideEmailView();
        }

        // Under AddToEndStrategy, afterApply leaves the queue unchanged, so the command stays
        // stored after it has been delivered.
        mViewCommands.afterApply(command);
    }

    @Override
    public void hideProgressDialog() {
        HideProgressDialogCommand command = new HideProgressDialogCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : mViews) {
            view.hideProgressDialog();
        }

        // The hide command stays queued behind any earlier showProgressDialog command. For
        // example, show followed by hide replays as show then hide, so a re-attached view ends
        // with no progress dialog.
        mViewCommands.afterApply(command);
    }

    @Override
    public void initStorageList(List<StorageModel> storageList, int selectPosition) {
        // The command keeps the caller's list itself. A view that attaches later is given the list
        // as it stands at replay time, including changes made to it after this call.
        InitStorageListCommand command = new InitStorageListCommand(storageList, selectPosition);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : mViews) {
            view.initStorageList(storageList, selectPosition);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onLogoutComplete() {
        OnLogoutCompleteCommand command = new OnLogoutCompleteCommand();
        // onLogoutComplete uses AddToEndStrategy, so besides the views attached now, each view
        // that attaches later also receives this call when the queue is replayed.
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : mViews) {
            view.onLogoutComplete();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void openLink(Intent intent) {
        OpenLinkCommand command = new OpenLinkCommand(intent);
        // Under OneExecutionStateStrategy, beforeApply queues the intent and afterApply removes it
        // once the loop has delivered it.
        mViewCommands.beforeApply(command);

        // With no view attached, this return skips afterApply, so the intent stays queued. It is
        // delivered on the next attach and then removed, so the link opens once rather than being
        // lost or repeated.
        if (hasNotView()) {
            return;
        }

        for (SettingsView view : mViews) {
            view.openLink(intent);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void prepareSkipUserState() {
        PrepareSkipUserStateCommand command = new PrepareSkipUserStateCommand();
        // Stored with AddToEndStrategy, so it is replayed in its original position relative to the
        // other stored commands, such as setUserEmail and hideEmailView.
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : mViews) {
            view.prepareSkipUserState();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setEnableSaveButton(boolean b) {
        SetEnableSaveButtonCommand command = new SetEnableSaveButtonCommand(b);
        // Every call is stored. Calls with true and then false replay to a new view as two calls
        // in that order, ending with false.
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : mViews) {
            view.setEnableSaveButton(b);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setUserEmail(String email) {
        SetUserEmailCommand command = new SetUserEmailCommand(email);
        // email is stored as given, including null. Several setUserEmail calls are all replayed in
        // order.
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : mViews) {
            view.setUserEmail(email);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showAppMessage(int messageId) {
        // The int overload builds ShowAppMessageCommand and the String overload builds
        // ShowAppMessage1Command. Both carry the tag showAppMessage and are stored side by side in
        // call order.
        ShowAppMessageCommand command = new ShowAppMessageCommand(messageId);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : mViews) {
            view.showAppMessage(messageId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showAppMessage(String message) {
        // Because this command is kept under AddToEndStrategy, a message shown once is shown again
        // to each later view when the queue is replayed.
        ShowAppMessage1Command command = new ShowAppMessage1Command(message);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : mViews) {
            view.showAppMessage(message);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showChangePasswordDialog() {
        ShowChangePasswordDialogCommand command = new ShowChangePasswordDialogCommand();
        // Under SkipStrategy, beforeApply and afterApply leave the queue untouched. With no view
        // attached the request is dropped, and after a re-attach it is never replayed.
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : mViews) {
            view.showChangePasswordDialog();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showDownloadLaterDialog(long manualId, String manualName) {
        // The long-and-String overload builds ShowDownloadLaterDialog1Command, and the Manual
        // overload builds ShowDownloadLaterDialogCommand. Unlike the two SkipStrategy dialogs,
        // both are stored with AddToEndStrategy and are shown again on replay.
        ShowDownloadLaterDialog1Command command = new ShowDownloadLaterDialog1Command(manualId, manualName);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : mViews) {
            view.showDownloadLaterDialog(manualId, manualName);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showDownloadLaterDialog(Manual manual) {
        ShowDownloadLaterDialogCommand command = new ShowDownloadLaterDialogCommand(manual);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : mViews) {
            view.showDownloadLaterDialog(manual);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showDownloadLimitDialog(int downloadLimit) {
        // Under SkipStrategy, the downloadLimit passed here reaches only views attached at this
        // moment. If none is attached, the dialog request is lost and its value is not kept.
        ShowDownloadLimitDialogCommand command = new ShowDownloadLimitDialogCommand(downloadLimit);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : mViews) {
            view.showDownloadLimitDialog(downloadLimit);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showFeedBackActivity() {
        // Runs under OneExecutionStateStrategy like openLink: it waits in the queue if no view is
        // attached and is removed after it first reaches a view.
        ShowFeedBackActivityCommand command = new ShowFeedBackActivityCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : mViews) {
            view.showFeedBackActivity();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showLogoutDialog() {
        ShowLogoutDialogCommand command = new ShowLogoutDialogCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : mViews) {
            view.showLogoutDialog();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showMessage(int messageId) {
        // showMessage mirrors showAppMessage: the int and String overloads build separate commands
        // that share the tag showMessage.
        ShowMessageCommand command = new ShowMessageCommand(messageId);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : mViews) {
            view.showMessage(messageId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String message) {
        ShowMessage1Command command = new ShowMessage1Command(message);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : mViews) {
            view.showMessage(message);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showProgressDialog() {
        // The three showProgressDialog overloads build three command classes that share one tag,
        // and each call is queued on its own under AddToEndStrategy.
        ShowProgressDialogCommand command = new ShowProgressDialogCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : mViews) {
            view.showProgressDialog();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showProgressDialog(int messageId) {
        ShowProgressDialog1Command command = new ShowProgressDialog1Command(messageId);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : mViews) {
            view.showProgressDialog(messageId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showProgressDialog(String message) {
        ShowProgressDialog2Command command = new ShowProgressDialog2Command(message);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : mViews) {
            view.showProgressDialog(message);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void updateDownloadLimit(int downloadLimit) {
        // The limit value sent here is stored and replayed, while showDownloadLimitDialog is not.
        // A re-attached view therefore sees the updated limit but not the dialog.
        UpdateDownloadLimitCommand command = new UpdateDownloadLimitCommand(downloadLimit);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : mViews) {
            view.updateDownloadLimit(downloadLimit);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void updateDownloadWifiState(boolean download) {
        // The boolean is passed through unchanged. Each call is stored, so the value most recently
        // sent is the last one a new view receives.
        UpdateDownloadWifiStateCommand command = new UpdateDownloadWifiStateCommand(download);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : mViews) {
            view.updateDownloadWifiState(download);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void updateFeedbackView(boolean state) {
        // state becomes the show field of the command, and apply passes it back unchanged.
        UpdateFeedbackViewCommand command = new UpdateFeedbackViewCommand(state);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : mViews) {
            view.updateFeedbackView(state);
        }

        mViewCommands.afterApply(command);
    }

        /**
         * Keeps both arguments of the long-and-String overload so that apply can repeat the exact
         * call.
         */
        public class ShowDownloadLaterDialog1Command extends ViewCommand<SettingsView> {
            public final long manualId;
        public final String manualName;


            ShowDownloadLaterDialog1Command(long manualId, String manualName) {
                // The first argument is the tag, which is the method name and is shared with
                // ShowDownloadLaterDialogCommand. The second picks the strategy that beforeApply
                // and afterApply consult.
                super("showDownloadLaterDialog", AddToEndStrategy.class);
                this.manualId = manualId;
      this.manualName = manualName;
            }

            @Override
            public void apply(SettingsView mvpView) {
                mvpView.showDownloadLaterDialog(manualId, manualName);
            }
        }

    /**
     * Keeps the Manual reference passed to the overload. Replay hands the view that same object.
     */
    public class ShowDownloadLaterDialogCommand extends ViewCommand<SettingsView> {
      public final Manual manual;
      ShowDownloadLaterDialogCommand(Manual manual) {
        super("showDownloadLaterDialog", AddToEndStrategy.class);
        this.manual = manual;
      }

      @Override
      public void apply(SettingsView mvpView) {
        mvpView.showDownloadLaterDialog(manual);
      }
    }
        public class ShowAppMessage1Command extends ViewCommand<SettingsView> {
            /**
             * error holds whatever string showAppMessage(String) received, not only error text.
             */
            public final String error;


            ShowAppMessage1Command(String error) {
                super("showAppMessage", AddToEndStrategy.class);
                this.error = error;
            }

            @Override
            public void apply(SettingsView mvpView) {
                mvpView.showAppMessage(error);
            }
        }

        public class ShowAppMessageCommand extends ViewCommand<SettingsView> {
            /**
             * messageResId holds the int passed to showAppMessage(int).
             */
            public final int messageResId;


            ShowAppMessageCommand(int messageResId) {
                super("showAppMessage", AddToEndStrategy.class);
                this.messageResId = messageResId;
            }

            @Override
            public void apply(SettingsView mvpView) {
                mvpView.showAppMessage(messageResId);
            }
        }

        public class ShowMessage1Command extends ViewCommand<SettingsView> {
            /**
             * error holds the string passed to showMessage(String).
             */
            public final String error;


            ShowMessage1Command(String error) {
                super("showMessage", AddToEndStrategy.class);
                this.error = error;
            }

            @Override
            public void apply(SettingsView mvpView) {
                mvpView.showMessage(error);
            }
        }

        public class ShowMessageCommand extends ViewCommand<SettingsView> {
            public final int messageResId;


            ShowMessageCommand(int messageResId) {
                super("showMessage", AddToEndStrategy.class);
                this.messageResId = messageResId;
            }

            @Override
            public void apply(SettingsView mvpView) {
                mvpView.showMessage(messageResId);
            }
        }

        /**
         * Has no fields. Replay only needs to know that a hide happened and where it falls
         * relative to the show commands.
         */
        public class HideProgressDialogCommand extends ViewCommand<SettingsView> {


            HideProgressDialogCommand() {
                super("hideProgressDialog", AddToEndStrategy.class);
            }

            @Override
            public void apply(SettingsView mvpView) {
                mvpView.hideProgressDialog();
            }
        }

        /**
         * Holds the String overload's message. ShowProgressDialog1Command holds the int overload's
         * value, and ShowProgressDialogCommand has no argument.
         */
        public class ShowProgressDialog2Command extends ViewCommand<SettingsView> {
            public final String message;


            ShowProgressDialog2Command(String message) {
                super("showProgressDialog", AddToEndStrategy.class);
                this.message = message;
            }

            @Override
            public void apply(SettingsView mvpView) {
                mvpView.showProgressDialog(message);
            }
        }

        public class ShowProgressDialog1Command extends ViewCommand<SettingsView> {
            public final int messageResId;


            ShowProgressDialog1Command(int messageResId) {
                super("showProgressDialog", AddToEndStrategy.class);
                this.messageResId = messageResId;
            }

            @Override
            public void apply(SettingsView mvpView) {
                mvpView.showProgressDialog(messageResId);
            }
        }

        public class ShowProgressDialogCommand extends ViewCommand<SettingsView> {


            ShowProgressDialogCommand() {
                super("showProgressDialog", AddToEndStrategy.class);
            }

            @Override
            public void apply(SettingsView mvpView) {
                mvpView.showProgressDialog();
            }
        }

        public class HideEmailViewCommand extends ViewCommand<SettingsView> {


            HideEmailViewCommand() {
                super("hideEmailView", AddToEndStrategy.class);
            }

            @Override
            public void apply(SettingsView mvpView) {
                mvpView.hideEmailView();
            }
        }

        /**
         * OneExecutionStateStrategy here matches the annotation on showFeedBackActivity in
         * SettingsView, so the activity is started at most once per call.
         */
        public class ShowFeedBackActivityCommand extends ViewCommand<SettingsView> {


            ShowFeedBackActivityCommand() {
                super("showFeedBackActivity", OneExecutionStateStrategy.class);
            }

            @Override
            public void apply(SettingsView mvpView) {
                mvpView.showFeedBackActivity();
            }
        }

        public class OpenLinkCommand extends ViewCommand<SettingsView> {
            /**
             * The Intent is held until the command first reaches a view; after that, afterApply
             * drops the command from the queue.
             */
            public final Intent intent;


            OpenLinkCommand(Intent intent) {
                super("openLink", OneExecutionStateStrategy.class);
                this.intent = intent;
            }

            @Override
            public void apply(SettingsView mvpView) {
                mvpView.openLink(intent);
            }
        }

        public class UpdateFeedbackViewCommand extends ViewCommand<SettingsView> {
            /**
             * show holds the state argument of updateFeedbackView.
             */
            public final boolean show;


            UpdateFeedbackViewCommand(boolean show) {
                super("updateFeedbackView", AddToEndStrategy.class);
                this.show = show;
            }

            @Override
            public void apply(SettingsView mvpView) {
                mvpView.updateFeedbackView(show);
            }
        }

        public class SetEnableSaveButtonCommand extends ViewCommand<SettingsView> {
            /**
             * enable holds the b argument of setEnableSaveButton.
             */
            public final boolean enable;


            SetEnableSaveButtonCommand(boolean enable) {
                super("setEnableSaveButton", AddToEndStrategy.class);
                this.enable = enable;
            }

            @Override
            public void apply(SettingsView mvpView) {
                mvpView.setEnableSaveButton(enable);
            }
        }

        /**
         * Uses AddToEndStrategy, while the change-password and download-limit dialogs use
         * SkipStrategy. A logout dialog request is therefore replayed to later views.
         */
        public class ShowLogoutDialogCommand extends ViewCommand<SettingsView> {


            ShowLogoutDialogCommand() {
                super("showLogoutDialog", AddToEndStrategy.class);
            }

            @Override
            public void apply(SettingsView mvpView) {
                mvpView.showLogoutDialog();
            }
        }

        public class ShowDownloadLimitDialogCommand extends ViewCommand<SettingsView> {
            /**
             * limit holds the downloadLimit argument of showDownloadLimitDialog.
             */
            public final int limit;


            ShowDownloadLimitDialogCommand(int limit) {
                // SkipStrategy keeps the command out of the queue, matching the annotation on
                // showDownloadLimitDialog.
                super("showDownloadLimitDialog", SkipStrategy.class);
                this.limit = limit;
            }

            @Override
            public void apply(SettingsView mvpView) {
                mvpView.showDownloadLimitDialog(limit);
            }
        }

        public class UpdateDownloadLimitCommand extends ViewCommand<SettingsView> {
            /**
             * downloadLimit is replayed exactly as given.
             */
            public final int downloadLimit;


            UpdateDownloadLimitCommand(int downloadLimit) {
                super("updateDownloadLimit", AddToEndStrategy.class);
                this.downloadLimit = downloadLimit;
            }

            @Override
            public void apply(SettingsView mvpView) {
                mvpView.updateDownloadLimit(downloadLimit);
            }
        }

        public class UpdateDownloadWifiStateCommand extends ViewCommand<SettingsView> {
            /**
             * download holds the flag passed to updateDownloadWifiState.
             */
            public final boolean download;


            UpdateDownloadWifiStateCommand(boolean download) {
                super("updateDownloadWifiState", AddToEndStrategy.class);
                this.download = download;
            }

            @Override
            public void apply(SettingsView mvpView) {
                mvpView.updateDownloadWifiState(download);
            }
        }

        public class ShowChangePasswordDialogCommand extends ViewCommand<SettingsView> {


            ShowChangePasswordDialogCommand() {
                // SkipStrategy matches the annotation on showChangePasswordDialog in SettingsView.
                super("showChangePasswordDialog", SkipStrategy.class);
            }

            @Override
            public void apply(SettingsView mvpView) {
                mvpView.showChangePasswordDialog();
            }
        }

        public class SetUserEmailCommand extends ViewCommand<SettingsView> {
            /**
             * email is replayed exactly as received.
             */
            public final String email;


            SetUserEmailCommand(String email) {
                super("setUserEmail", AddToEndStrategy.class);
                this.email = email;
            }

            @Override
            public void apply(SettingsView mvpView) {
                mvpView.setUserEmail(email);
            }
        }

        public class InitStorageListCommand extends ViewCommand<SettingsView> {
            /**
             * models is the list handed to initStorageList, held as the same reference.
             * settingsPosition holds that call's selectPosition argument.
             */
            public final List<StorageModel> models;
            public final int settingsPosition;


            InitStorageListCommand(List<StorageModel> models, int settingsPosition) {
                super("initStorageList", AddToEndStrategy.class);
                this.models = models;
                this.settingsPosition = settingsPosition;
            }

            @Override
            public void apply(SettingsView mvpView) {
                // Replay passes the stored list and position back together, so the position is
                // applied to the list as it is at replay time.
                mvpView.initStorageList(models, settingsPosition);
            }
        }

        /**
         * Has no fields. The call is replayed in its queue position relative to the other
         * AddToEndStrategy commands.
         */
        public class PrepareSkipUserStateCommand extends ViewCommand<SettingsView> {


            PrepareSkipUserStateCommand() {
                super("prepareSkipUserState", AddToEndStrategy.class);
            }

            @Override
            public void apply(SettingsView mvpView) {
                mvpView.prepareSkipUserState();
            }
        }

        /**
         * Stored with AddToEndStrategy and no arguments, so each replay delivers onLogoutComplete
         * again, in its original order among the stored commands.
         */
        public class OnLogoutCompleteCommand extends ViewCommand<SettingsView> {


            OnLogoutCompleteCommand() {
                super("onLogoutComplete", AddToEndStrategy.class);
            }

            @Override
            public void apply(SettingsView mvpView) {
                mvpView.onLogoutComplete();
            }
        }
}
