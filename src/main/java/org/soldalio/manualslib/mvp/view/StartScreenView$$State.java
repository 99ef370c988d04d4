/*
 * Records each StartScreenView call as a command object and forwards it at once to every attached
 * view, so views that attach later can have the calls replayed. Each public method builds its
 * nested command and passes it to mViewCommands.beforeApply, where AddToEndStrategy appends it to
 * the stored queue. If any view is attached, the method then makes the same call on each one and
 * finishes with afterApply. Each command's apply repeats the original call on one view, which is
 * how the queue is replayed. The command queue and the view list mViews both come from
 * MvpViewState and are shared by every method here; overrides not declared in StartScreenView
 * itself come through BaseNetworkView.
 */
package org.soldalio.manualslib.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import org.soldalio.manualslib.di.module.api.model.Manual;

public class StartScreenView$$State extends MvpViewState<org.soldalio.manualslib.mvp.view.StartScreenView> implements org.soldalio.manualslib.mvp.view.StartScreenView
{
    /**
     * Holds the id-and-name overload of showDownloadLaterDialog, kept apart from the command for
     * the Manual overload below.
     */
    public class ShowDownloadLaterDialog1Command extends ViewCommand<org.soldalio.manualslib.mvp.view.StartScreenView>
    {
        /**
         * Both fields are final, so a replay passes exactly the values given in the original call.
         */
        public final long manualId;
        public final String manualName;

        ShowDownloadLaterDialog1Command(long manualId, String manualName)
        {
            // The tag is the method name, and both showDownloadLaterDialog overloads use it, so a
            // strategy that matches commands by tag would treat the two as one.
            super("showDownloadLaterDialog", AddToEndStrategy.class);
            this.manualId = manualId;
            this.manualName = manualName;
        }

        /**
         * Runs on replay, making the same call on one view with the stored arguments.
         */
        @Override
        public void apply(org.soldalio.manualslib.mvp.view.StartScreenView mvpView)
        {
            mvpView.showDownloadLaterDialog(manualId, manualName);
        }
    }


    @Override
    public void showDownloadLaterDialog(long manualId, String manualName)
    {
        ShowDownloadLaterDialog1Command command = new ShowDownloadLaterDialog1Command(manualId, manualName);
        // The command is recorded before the view check, so a call made while no view is attached
        // is still queued and reaches the view once it attaches.
        mViewCommands.beforeApply(command);

        // With no attached view the method stops here, and afterApply is not reached.
        if(hasNotView()) {
            return;
        }

        // Attached views get the call directly; the queued copy is for views that attach later.
        for(org.soldalio.manualslib.mvp.view.StartScreenView view : mViews)
        {
            view.showDownloadLaterDialog(manualId, manualName);
        }

        // Lets the strategy act once the live delivery is done.
        mViewCommands.afterApply(command);
    }

    public class ShowDownloadLaterDialogCommand extends ViewCommand<org.soldalio.manualslib.mvp.view.StartScreenView>
    {
        /**
         * Stores the Manual reference as passed, and that same object is handed to the view on
         * replay.
         */
        public final Manual manual;

        ShowDownloadLaterDialogCommand(Manual manual)
        {
            super("showDownloadLaterDialog", AddToEndStrategy.class);
            this.manual = manual;
        }

        @Override
        public void apply(org.soldalio.manualslib.mvp.view.StartScreenView mvpView)
        {
            mvpView.showDownloadLaterDialog(manual);
        }
    }


    @Override
    public void showDownloadLaterDialog(Manual manual)
    {
        ShowDownloadLaterDialogCommand command = new ShowDownloadLaterDialogCommand(manual);
        // Same order as every method here: queue first, then deliver. Calling this twice with no
        // view attached queues two commands, and both are replayed in order on attach.
        mViewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for(StartScreenView view : mViews)
        {
            view.showDownloadLaterDialog(manual);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowAppMessage1Command extends ViewCommand<org.soldalio.manualslib.mvp.view.StartScreenView>
    {
        /**
         * Despite the field's name, this string is simply passed on to showAppMessage(String).
         */
        public final String error;

        ShowAppMessage1Command(String error)
        {
            // This command and the int overload's command both use the tag showAppMessage.
            super("showAppMessage", AddToEndStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(org.soldalio.manualslib.mvp.view.StartScreenView mvpView)
        {
            mvpView.showAppMessage(error);
        }
    }


    @Override
    public void showAppMessage(String error)
    {
        // Queued even when no view is attached, so a message sent during a detach still appears
        // when a view attaches.
        ShowAppMessage1Command command = new ShowAppMessage1Command(error);
        mViewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for(org.soldalio.manualslib.mvp.view.StartScreenView view : mViews)
        {
            view.showAppMessage(error);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowAppMessageCommand extends ViewCommand<org.soldalio.manualslib.mvp.view.StartScreenView>
    {
        /**
         * An int handed to the view unchanged; this class does not resolve it.
         */
        public final int messageResId;

        ShowAppMessageCommand(int messageResId)
        {
            super("showAppMessage", AddToEndStrategy.class);
            this.messageResId = messageResId;
        }

        @Override
        public void apply(org.soldalio.manualslib.mvp.view.StartScreenView mvpView)
        {
            mvpView.showAppMessage(messageResId);
        }
    }


    @Override
    public void showAppMessage(int messageResId)
    {
        // Each call adds a separate entry. Showing the same resource id twice queues two commands,
        // and both are replayed.
        ShowAppMessageCommand command = new ShowAppMessageCommand(messageResId);
        mViewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for(org.soldalio.manualslib.mvp.view.StartScreenView view : mViews)
        {
            view.showAppMessage(messageResId);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowMessage1Command extends ViewCommand<org.soldalio.manualslib.mvp.view.StartScreenView>
    {
        /**
         * Same pattern as the showAppMessage(String) command, but it replays showMessage.
         */
        public final String error;

        ShowMessage1Command(String error)
        {
            super("showMessage", AddToEndStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(org.soldalio.manualslib.mvp.view.StartScreenView mvpView)
        {
            mvpView.showMessage(error);
        }
    }


    @Override
    public void showMessage(String error)
    {
        // The showMessage(String) and showMessage(int) commands both use the tag showMessage.
        ShowMessage1Command command = new ShowMessage1Command(error);
        mViewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for(org.soldalio.manualslib.mvp.view.StartScreenView view : mViews)
        {
            view.showMessage(error);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<org.soldalio.manualslib.mvp.view.StartScreenView>
    {
        public final int messageResId;

        ShowMessageCommand(int messageResId)
        {
            super("showMessage", AddToEndStrategy.class);
            this.messageResId = messageResId;
        }

        @Override
        public void apply(org.soldalio.manualslib.mvp.view.StartScreenView mvpView)
        {
            mvpView.showMessage(messageResId);
        }
    }


    @Override
    public void showMessage(int messageResId)
    {
        // Recorded before the view check, like the other methods.
        ShowMessageCommand command = new ShowMessageCommand(messageResId);
        mViewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for(org.soldalio.manualslib.mvp.view.StartScreenView view : mViews)
        {
            view.showMessage(messageResId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Takes no arguments, so replaying it only repeats the hideProgressDialog call.
     */
    public class HideProgressDialogCommand extends ViewCommand<org.soldalio.manualslib.mvp.view.StartScreenView>
    {
        HideProgressDialogCommand()
        {
            super("hideProgressDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(org.soldalio.manualslib.mvp.view.StartScreenView mvpView)
        {
            mvpView.hideProgressDialog();
        }
    }


    @Override
    public void hideProgressDialog()
    {
        HideProgressDialogCommand command = new HideProgressDialogCommand();
        // Because each call is appended, order survives a detach. For example,
        // showProgressDialog() and then hideProgressDialog() with no view attached queue two
        // commands, and on attach the view is shown and then hidden in that order.
        mViewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for(org.soldalio.manualslib.mvp.view.StartScreenView view : mViews)
        {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Holds the String overload of showProgressDialog. The int and no-argument overloads have
     * their own classes, and all three use the tag showProgressDialog.
     */
    public class ShowProgressDialog2Command extends ViewCommand<org.soldalio.manualslib.mvp.view.StartScreenView>
    {
        public final String message;

        ShowProgressDialog2Command(String message)
        {
            super("showProgressDialog", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(org.soldalio.manualslib.mvp.view.StartScreenView mvpView)
        {
            mvpView.showProgressDialog(message);
        }
    }


    @Override
    public void showProgressDialog(String message)
    {
        // Queued and delivered like the other calls; the message string is passed on unchanged.
        ShowProgressDialog2Command command = new ShowProgressDialog2Command(message);
        mViewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for(org.soldalio.manualslib.mvp.view.StartScreenView view : mViews)
        {
            view.showProgressDialog(message);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Holds the int overload of showProgressDialog.
     */
    public class ShowProgressDialog1Command extends ViewCommand<org.soldalio.manualslib.mvp.view.StartScreenView>
    {
        public final int messageResId;

        ShowProgressDialog1Command(int messageResId)
        {
            super("showProgressDialog", AddToEndStrategy.class);
            this.messageResId = messageResId;
        }

        @Override
        public void apply(org.soldalio.manualslib.mvp.view.StartScreenView mvpView)
        {
            mvpView.showProgressDialog(messageResId);
        }
    }


    @Override
    public void showProgressDialog(int messageResId)
    {
        // Same flow as the other two showProgressDialog overloads, each of which queues its own
        // command type.
        ShowProgressDialog1Command command = new ShowProgressDialog1Command(messageResId);
        mViewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for(org.soldalio.manualslib.mvp.view.StartScreenView view : mViews)
        {
            view.showProgressDialog(messageResId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Holds the no-argument overload of showProgressDialog.
     */
    public class ShowProgressDialogCommand extends ViewCommand<org.soldalio.manualslib.mvp.view.StartScreenView>
    {
        ShowProgressDialogCommand()
        {
            super("showProgressDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(org.soldalio.manualslib.mvp.view.StartScreenView mvpView)
        {
            mvpView.showProgressDialog();
        }
    }


    @Override
    public void showProgressDialog()
    {
        // With no view attached, this command stays queued until a view attaches.
        ShowProgressDialogCommand command = new ShowProgressDialogCommand();
        mViewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for(org.soldalio.manualslib.mvp.view.StartScreenView view : mViews)
        {
            view.showProgressDialog();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Takes no arguments; on replay it only calls showDeprecatedContainer again.
     */
    public class ShowDeprecatedContainerCommand extends ViewCommand<org.soldalio.manualslib.mvp.view.StartScreenView>
    {
        ShowDeprecatedContainerCommand()
        {
            super("showDeprecatedContainer", AddToEndStrategy.class);
        }

        @Override
        public void apply(org.soldalio.manualslib.mvp.view.StartScreenView mvpView)
        {
            mvpView.showDeprecatedContainer();
        }
    }


    @Override
    public void showDeprecatedContainer()
    {
        ShowDeprecatedContainerCommand command = new ShowDeprecatedContainerCommand();
        // Each call appends a new entry, so calling this repeatedly replays the call the same
        // number of times.
        mViewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for(org.soldalio.manualslib.mvp.view.StartScreenView view : mViews)
        {
            view.showDeprecatedContainer();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Takes no arguments; on replay it only calls showErrorContainer again.
     */
    public class ShowErrorContainerCommand extends ViewCommand<org.soldalio.manualslib.mvp.view.StartScreenView>
    {
        ShowErrorContainerCommand()
        {
            super("showErrorContainer", AddToEndStrategy.class);
        }

        @Override
        public void apply(org.soldalio.manualslib.mvp.view.StartScreenView mvpView)
        {
            mvpView.showErrorContainer();
        }
    }


    @Override
    public void showErrorContainer()
    {
        ShowErrorContainerCommand command = new ShowErrorContainerCommand();
        // Recorded before the view check, like every other method in this class.
        mViewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for(org.soldalio.manualslib.mvp.view.StartScreenView view : mViews)
        {
            view.showErrorContainer();
        }

        mViewCommands.afterApply(command);
    }

    public class SetAuthorizedCommand extends ViewCommand<org.soldalio.manualslib.mvp.view.StartScreenView>
    {
        /**
         * Holds the flag as given in the call, and that value is replayed.
         */
        public final boolean authorized;

        SetAuthorizedCommand(boolean authorized)
        {
            super("setAuthorized", AddToEndStrategy.class);
            this.authorized = authorized;
        }

        @Override
        public void apply(org.soldalio.manualslib.mvp.view.StartScreenView mvpView)
        {
            mvpView.setAuthorized(authorized);
        }
    }


    @Override
    public void setAuthorized(boolean authorized)
    {
        // Earlier calls are kept in the queue as well. For example, setAuthorized(true) followed
        // by setAuthorized(false) replays both in that order, so a newly attached view ends up at
        // false.
        SetAuthorizedCommand command = new SetAuthorizedCommand(authorized);
        mViewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for(org.soldalio.manualslib.mvp.view.StartScreenView view : mViews)
        {
            view.setAuthorized(authorized);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Takes no arguments; on replay it only calls showIntro again.
     */
    public class ShowIntroCommand extends ViewCommand<org.soldalio.manualslib.mvp.view.StartScreenView>
    {
        ShowIntroCommand()
        {
            super("showIntro", AddToEndStrategy.class);
        }

        @Override
        public void apply(org.soldalio.manualslib.mvp.view.StartScreenView mvpView)
        {
            mvpView.showIntro();
        }
    }


    @Override
    public void showIntro()
    {
        // Follows the same queue-then-deliver pattern, so a view that attaches later still
        // receives showIntro.
        ShowIntroCommand command = new ShowIntroCommand();
        mViewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for(org.soldalio.manualslib.mvp.view.StartScreenView view : mViews)
        {
            view.showIntro();
        }

        mViewCommands.afterApply(command);
    }

}
