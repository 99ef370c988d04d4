/*
 * Records each MyManualsListView call as a command object and forwards it to every attached view,
 * so a view that attaches later can be brought to the same state by replaying the stored commands.
 * Each public method builds a command and passes it to mViewCommands.beforeApply before it checks
 * for views. It then calls the same method on each view in mViews, and calls afterApply only if at
 * least one view was attached. The nested command classes hold the arguments and re-issue the call
 * in apply. Most commands use AddToEndStrategy, which keeps them for replay; startShareIntent and
 * openManual use OneExecutionStateStrategy, which drops them once delivered.
 */
package org.soldalio.manualslib.mvp.view;

import android.content.Intent;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;

import org.soldalio.manualslib.di.module.api.model.Folder;
import org.soldalio.manualslib.di.module.api.model.Manual;

/**
 * mViews and mViewCommands come from MvpViewState. Every method below follows the same four steps,
 * so a new interface method needs a command class and a forwarding method written the same way, or
 * it will be neither forwarded nor replayed.
 */
public class MyManualsListView$$State extends MvpViewState<MyManualsListView> implements MyManualsListView
{
    @Override
    public void setModels(List<Manual> models)
    {
        SetModelsCommand setModelsCommand = new SetModelsCommand(models);
        // beforeApply runs before the view check, so the call is stored even while no view is
        // attached. AddToEndStrategy appends it, so three setModels calls made while detached are
        // all replayed, in that order, when a view attaches.
        mViewCommands.beforeApply(setModelsCommand);

        // Returning here skips afterApply, so a strategy that removes commands after delivery
        // never removes one that no view has received.
        if (hasNotView())
        {
            return;
        }

        // The command keeps this same List reference, not a copy, so if the caller changes the
        // list after this call, a replay shows the changed contents.
        for (MyManualsListView view : mViews)
        {
            view.setModels(models);
        }

        // afterApply lets the strategy prune the queue after delivery; AddToEndStrategy leaves the
        // command in place.
        mViewCommands.afterApply(setModelsCommand);
    }

    /**
     * Every title change is kept, so a replay passes through each title in turn and ends on the
     * last one.
     */
    @Override
    public void setToolbarTitle(String title)
    {
        SetToolbarTitleCommand setToolbarTitleCommand = new SetToolbarTitleCommand(title);
        mViewCommands.beforeApply(setToolbarTitleCommand);

        if (hasNotView())
        {
            return;
        }

        for (MyManualsListView view : mViews)
        {
            view.setToolbarTitle(title);
        }

        mViewCommands.afterApply(setToolbarTitleCommand);
    }

    /**
     * Show and hide are separate appended commands, so a replay runs them in their original order
     * and the panel ends as the last call left it.
     */
    @Override
    public void showSearchPanel()
    {
        ShowSearchPanelCommand showSearchPanelCommand = new ShowSearchPanelCommand();
        mViewCommands.beforeApply(showSearchPanelCommand);

        if (hasNotView())
        {
            return;
        }

        for (MyManualsListView view : mViews)
        {
            view.showSearchPanel();
        }

        mViewCommands.afterApply(showSearchPanelCommand);
    }

    @Override
    public void hideSearchPanel()
    {
        HideSearchPanelCommand hideSearchPanelCommand = new HideSearchPanelCommand();
        mViewCommands.beforeApply(hideSearchPanelCommand);

        if (hasNotView())
        {
            return;
        }

        for (MyManualsListView view : mViews)
        {
            view.hideSearchPanel();
        }

        mViewCommands.afterApply(hideSearchPanelCommand);
    }

    /**
     * This overload is inherited through BaseNetworkView. Because the command is appended, each
     * newly attached view receives this dialog call again on replay.
     */
    @Override
    public void showDownloadLaterDialog(Manual model)
    {
        ShowDownloadLaterDialogCommand showDownloadLaterDialogCommand = new ShowDownloadLaterDialogCommand(model);
        mViewCommands.beforeApply(showDownloadLaterDialogCommand);

        if (hasNotView())
        {
            return;
        }

        for (MyManualsListView view : mViews)
        {
            view.showDownloadLaterDialog(model);
        }

        mViewCommands.afterApply(showDownloadLaterDialogCommand);
    }

    /**
     * The command stores tree under the field name folders; modelId is passed through unchanged.
     */
    @Override
    public void showSelectFolderDialog(List<Folder> tree, long modelId)
    {
        ShowSelectFolderDialogCommand showSelectFolderDialogCommand = new ShowSelectFolderDialogCommand(tree, modelId);
        mViewCommands.beforeApply(showSelectFolderDialogCommand);

        if (hasNotView())
        {
            return;
        }

        for (MyManualsListView view : mViews)
        {
            view.showSelectFolderDialog(tree, modelId);
        }

        mViewCommands.afterApply(showSelectFolderDialogCommand);
    }

    /**
     * With OneExecutionStateStrategy the command waits in the queue if no view is attached, and
     * afterApply removes it after delivery, so a later attach does not start the share again.
     */
    @Override
    public void startShareIntent(Intent intent)
    {
        StartShareIntentCommand startShareIntentCommand = new StartShareIntentCommand(intent);
        mViewCommands.beforeApply(startShareIntentCommand);

        if (hasNotView())
        {
            return;
        }

        for (MyManualsListView view : mViews)
        {
            view.startShareIntent(intent);
        }

        mViewCommands.afterApply(startShareIntentCommand);
    }

    /**
     * Same one-shot handling as startShareIntent, so the manual is opened once and is not reopened
     * when a view reattaches.
     */
    @Override
    public void openManual(Manual manual)
    {
        OpenManualCommand openManualCommand = new OpenManualCommand(manual);
        mViewCommands.beforeApply(openManualCommand);

        if (hasNotView())
        {
            return;
        }

        for (MyManualsListView view : mViews)
        {
            view.openManual(manual);
        }

        mViewCommands.afterApply(openManualCommand);
    }

    /**
     * Paired with showNoEntriesView; both are appended, so the last of the two calls decides the
     * state after a replay.
     */
    @Override
    public void hideNoEntriesView()
    {
        HideNoEntriesViewCommand hideNoEntriesViewCommand = new HideNoEntriesViewCommand();
        mViewCommands.beforeApply(hideNoEntriesViewCommand);

        if (hasNotView())
        {
            return;
        }

        for (MyManualsListView view : mViews)
        {
            view.hideNoEntriesView();
        }

        mViewCommands.afterApply(hideNoEntriesViewCommand);
    }

    /**
     * Shares the tag "showDownloadLaterDialog" with the Manual overload. The separate class
     * ShowDownloadLaterDialog1Command, not the tag, decides which overload apply calls.
     */
    @Override
    public void showDownloadLaterDialog(long id, String title)
    {
        ShowDownloadLaterDialog1Command showDownloadLaterDialog1Command = new ShowDownloadLaterDialog1Command(id, title);
        mViewCommands.beforeApply(showDownloadLaterDialog1Command);

        if (hasNotView())
        {
            return;
        }

        for (MyManualsListView view : mViews)
        {
            view.showDownloadLaterDialog(id, title);
        }

        mViewCommands.afterApply(showDownloadLaterDialog1Command);
    }

    @Override
    public void showNoEntriesView()
    {
        ShowNoEntriesViewCommand showNoEntriesViewCommand = new ShowNoEntriesViewCommand();
        mViewCommands.beforeApply(showNoEntriesViewCommand);

        if (hasNotView())
        {
            return;
        }

        for (MyManualsListView view : mViews)
        {
            view.showNoEntriesView();
        }

        mViewCommands.afterApply(showNoEntriesViewCommand);
    }

    /**
     * Three overloads share the tag "showProgressDialog" with different command classes: this one
     * takes no argument, ShowProgressDialog2Command takes a String and ShowProgressDialog1Command
     * takes a resource id.
     */
    @Override
    public void showProgressDialog()
    {
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
        mViewCommands.beforeApply(showProgressDialogCommand);

        if (hasNotView())
        {
            return;
        }

        for (MyManualsListView view : mViews)
        {
            view.showProgressDialog();
        }

        mViewCommands.afterApply(showProgressDialogCommand);
    }

    @Override
    public void showProgressDialog(String message)
    {
        ShowProgressDialog2Command showProgressDialog2Command = new ShowProgressDialog2Command(message);
        mViewCommands.beforeApply(showProgressDialog2Command);

        if (hasNotView())
        {
            return;
        }

        for (MyManualsListView view : mViews)
        {
            view.showProgressDialog(message);
        }

        mViewCommands.afterApply(showProgressDialog2Command);
    }

    @Override
    public void showProgressDialog(int messageResId)
    {
        ShowProgressDialog1Command showProgressDialog1Command = new ShowProgressDialog1Command(messageResId);
        mViewCommands.beforeApply(showProgressDialog1Command);

        if (hasNotView())
        {
            return;
        }

        for (MyManualsListView view : mViews)
        {
            view.showProgressDialog(messageResId);
        }

        mViewCommands.afterApply(showProgressDialog1Command);
    }

    /**
     * Appended after any show calls, so a replay shows and then hides the dialog in the original
     * order rather than leaving it open.
     */
    @Override
    public void hideProgressDialog()
    {
        HideProgressDialogCommand hideProgressDialogCommand = new HideProgressDialogCommand();
        mViewCommands.beforeApply(hideProgressDialogCommand);

        if (hasNotView())
        {
            return;
        }

        for (MyManualsListView view : mViews)
        {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(hideProgressDialogCommand);
    }

    /**
     * The String overload uses ShowAppMessage1Command and the int overload uses
     * ShowAppMessageCommand, the reverse of the numbering used for showProgressDialog.
     */
    @Override
    public void showAppMessage(String error)
    {
        ShowAppMessage1Command showAppMessage1Command = new ShowAppMessage1Command(error);
        mViewCommands.beforeApply(showAppMessage1Command);

        if (hasNotView())
        {
            return;
        }

        for (MyManualsListView view : mViews)
        {
            view.showAppMessage(error);
        }

        mViewCommands.afterApply(showAppMessage1Command);
    }

    @Override
    public void showAppMessage(int messageResId)
    {
        ShowAppMessageCommand showAppMessageCommand = new ShowAppMessageCommand(messageResId);
        mViewCommands.beforeApply(showAppMessageCommand);

        if (hasNotView())
        {
            return;
        }

        for (MyManualsListView view : mViews)
        {
            view.showAppMessage(messageResId);
        }

        mViewCommands.afterApply(showAppMessageCommand);
    }

    /**
     * As with showAppMessage, the String overload maps to the suffixed class ShowMessage1Command
     * and the int overload to ShowMessageCommand.
     */
    @Override
    public void showMessage(String error)
    {
        ShowMessage1Command showMessage1Command = new ShowMessage1Command(error);
        mViewCommands.beforeApply(showMessage1Command);

        if (hasNotView())
        {
            return;
        }

        for (MyManualsListView view : mViews)
        {
            view.showMessage(error);
        }

        mViewCommands.afterApply(showMessage1Command);
    }

    @Override
    public void showMessage(int messageResId)
    {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(messageResId);
        mViewCommands.beforeApply(showMessageCommand);

        if (hasNotView())
        {
            return;
        }

        for (MyManualsListView view : mViews)
        {
            view.showMessage(messageResId);
        }

        mViewCommands.afterApply(showMessageCommand);
    }

    /**
     * The first super argument is the command's tag and the second is the strategy class that
     * decides how mViewCommands queues it. As a non-static inner class, each command also holds a
     * reference to this view state.
     */
    public class SetModelsCommand extends ViewCommand<MyManualsListView>
    {
        public final List<Manual> models;

        /**
         * The constructor is package-private, so only code in this package can create the command.
         */
        SetModelsCommand(List<Manual> models)
        {
            super("setModels", AddToEndStrategy.class);
            this.models = models;
        }

        /**
         * This is the replay entry point: the view state calls apply on each newly attached view
         * with the arguments stored at call time.
         */
        @Override
        public void apply(MyManualsListView mvpView)
        {
            mvpView.setModels(models);
        }
    }

    public class SetToolbarTitleCommand extends ViewCommand<MyManualsListView>
    {
        public final String title;

        SetToolbarTitleCommand(String title)
        {
            super("setToolbarTitle", AddToEndStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(MyManualsListView mvpView)
        {
            mvpView.setToolbarTitle(title);
        }
    }

    public class ShowSearchPanelCommand extends ViewCommand<MyManualsListView>
    {
        ShowSearchPanelCommand()
        {
            super("showSearchPanel", AddToEndStrategy.class);
        }

        @Override
        public void apply(MyManualsListView mvpView)
        {
            mvpView.showSearchPanel();
        }
    }

    public class HideSearchPanelCommand extends ViewCommand<MyManualsListView>
    {
        HideSearchPanelCommand()
        {
            super("hideSearchPanel", AddToEndStrategy.class);
        }

        @Override
        public void apply(MyManualsListView mvpView)
        {
            mvpView.hideSearchPanel();
        }
    }

    public class ShowDownloadLaterDialogCommand extends ViewCommand<MyManualsListView>
    {
        public final Manual manual;

        ShowDownloadLaterDialogCommand(Manual manual)
        {
            super("showDownloadLaterDialog", AddToEndStrategy.class);
            this.manual = manual;
        }

        @Override
        public void apply(MyManualsListView mvpView)
        {
            mvpView.showDownloadLaterDialog(manual);
        }
    }

    /**
     * The field names differ from the interface parameters: folders holds tree as given.
     */
    public class ShowSelectFolderDialogCommand extends ViewCommand<MyManualsListView>
    {
        public final List<Folder> folders;
        public final long modelId;

        ShowSelectFolderDialogCommand(List<Folder> folders, long modelId)
        {
            super("showSelectFolderDialog", AddToEndStrategy.class);
            this.folders = folders;
            this.modelId = modelId;
        }

        @Override
        public void apply(MyManualsListView mvpView)
        {
            mvpView.showSelectFolderDialog(folders, modelId);
        }
    }

    public class StartShareIntentCommand extends ViewCommand<MyManualsListView>
    {
        public final Intent intent;

        StartShareIntentCommand(Intent intent)
        {
            // This is one of the two commands not on AddToEndStrategy, matching the annotation on
            // the interface method.
            super("startShareIntent", OneExecutionStateStrategy.class);
            this.intent = intent;
        }

        @Override
        public void apply(MyManualsListView mvpView)
        {
            mvpView.startShareIntent(intent);
        }
    }

    public class OpenManualCommand extends ViewCommand<MyManualsListView>
    {
        public final Manual manual;

        OpenManualCommand(Manual manual)
        {
            // One-shot strategy, so once delivered the command is removed and a replay will not
            // reopen the manual.
            super("openManual", OneExecutionStateStrategy.class);
            this.manual = manual;
        }

        @Override
        public void apply(MyManualsListView mvpView)
        {
            mvpView.openManual(manual);
        }
    }

    public class HideNoEntriesViewCommand extends ViewCommand<MyManualsListView>
    {
        HideNoEntriesViewCommand()
        {
            super("hideNoEntriesView", AddToEndStrategy.class);
        }

        @Override
        public void apply(MyManualsListView mvpView)
        {
            mvpView.hideNoEntriesView();
        }
    }

    /**
     * Stores the long/String overload: manualId holds id and manualName holds title.
     */
    public class ShowDownloadLaterDialog1Command extends ViewCommand<MyManualsListView>
    {
        public final long manualId;
        public final String manualName;

        ShowDownloadLaterDialog1Command(long id, String title)
        {
            super("showDownloadLaterDialog", AddToEndStrategy.class);
            this.manualId = id;
            this.manualName = title;
        }

        @Override
        public void apply(MyManualsListView mvpView)
        {
            mvpView.showDownloadLaterDialog(manualId, manualName);
        }
    }

    public class ShowNoEntriesViewCommand extends ViewCommand<MyManualsListView>
    {
        ShowNoEntriesViewCommand()
        {
            super("showNoEntriesView", AddToEndStrategy.class);
        }

        @Override
        public void apply(MyManualsListView mvpView)
        {
            mvpView.showNoEntriesView();
        }
    }

    public class ShowProgressDialogCommand extends ViewCommand<MyManualsListView>
    {
        ShowProgressDialogCommand()
        {
            super("showProgressDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(MyManualsListView mvpView)
        {
            mvpView.showProgressDialog();
        }
    }

    /**
     * Holds the String message for showProgressDialog(String); the "2" suffix marks this overload,
     * not an order of calls.
     */
    public class ShowProgressDialog2Command extends ViewCommand<MyManualsListView>
    {
        public final String message;

        ShowProgressDialog2Command(String message)
        {
            super("showProgressDialog", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MyManualsListView mvpView)
        {
            mvpView.showProgressDialog(message);
        }
    }

    /**
     * Holds the Android string resource id for showProgressDialog(int).
     */
    public class ShowProgressDialog1Command extends ViewCommand<MyManualsListView>
    {
        public final int messageResId;

        ShowProgressDialog1Command(int messageResId)
        {
            super("showProgressDialog", AddToEndStrategy.class);
            this.messageResId = messageResId;
        }

        @Override
        public void apply(MyManualsListView mvpView)
        {
            mvpView.showProgressDialog(messageResId);
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<MyManualsListView>
    {
        HideProgressDialogCommand()
        {
            super("hideProgressDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(MyManualsListView mvpView)
        {
            mvpView.hideProgressDialog();
        }
    }

    /**
     * The field is named error but holds whatever String was passed to showAppMessage.
     */
    public class ShowAppMessage1Command extends ViewCommand<MyManualsListView>
    {
        public final String error;

        ShowAppMessage1Command(String error)
        {
            super("showAppMessage", AddToEndStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(MyManualsListView mvpView)
        {
            mvpView.showAppMessage(error);
        }
    }

    public class ShowAppMessageCommand extends ViewCommand<MyManualsListView>
    {
        public final int messageResId;

        ShowAppMessageCommand(int messageResId)
        {
            super("showAppMessage", AddToEndStrategy.class);
            this.messageResId = messageResId;
        }

        @Override
        public void apply(MyManualsListView mvpView)
        {
            mvpView.showAppMessage(messageResId);
        }
    }

    /**
     * As in ShowAppMessage1Command, the error field holds any String given to showMessage.
     */
    public class ShowMessage1Command extends ViewCommand<MyManualsListView>
    {
        public final String error;

        ShowMessage1Command(String error)
        {
            super("showMessage", AddToEndStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(MyManualsListView mvpView)
        {
            mvpView.showMessage(error);
        }
    }

    /**
     * Holds the resource id for showMessage(int); its tag "showMessage" is shared with the String
     * variant.
     */
    public class ShowMessageCommand extends ViewCommand<MyManualsListView>
    {
        public final int messageResId;

        ShowMessageCommand(int messageResId)
        {
            super("showMessage", AddToEndStrategy.class);
            this.messageResId = messageResId;
        }

        @Override
        public void apply(MyManualsListView mvpView)
        {
            mvpView.showMessage(messageResId);
        }
    }
}
