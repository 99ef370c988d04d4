/*
 * Records and forwards every FeedbackView call. Each method builds a command holding its
 * arguments, lets the inherited command queue take it, and then calls the same method on each
 * attached view. Overloaded methods get separate command classes, numbered where a name repeats,
 * so each replay calls the right overload with the captured values. All commands use
 * AddToEndStrategy, so the queue grows in call order and a newly attached view sees the whole
 * sequence, including show and hide pairs for the progress dialog.
 */
package org.soldalio.manualslib.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import org.soldalio.manualslib.di.module.api.model.Manual;

/**
 * Implements FeedbackView itself, so a presenter calls it exactly as it would a real view, whether
 * or not one is attached.
 */
public class FeedbackView$$State extends MvpViewState<FeedbackView> implements FeedbackView {
	@Override
	public void hideProgressDialog() {
		HideProgressDialogCommand command = new HideProgressDialogCommand();
		// Queued before the attachment check, so with no view attached the command still waits in
		// the queue and runs on the next view to attach.
		this.mViewCommands.beforeApply(command);


		// With no attached view the method stops here, so afterApply is not run for this command.
		if(hasNotView())
			return;


		for (FeedbackView v : this.mViews)
		{
			v.hideProgressDialog();
		}


		this.mViewCommands.afterApply(command);
		}

	@Override
	public void sendFeedbackComplete() {
		// Takes no arguments, so each call queues an identical command, and a replay repeats it as
		// many times as it was called.
		SendFeedbackCompleteCommand command = new SendFeedbackCompleteCommand();
		this.mViewCommands.beforeApply(command);


		if(hasNotView())
			return;


		for (FeedbackView v : this.mViews)
		{
			v.sendFeedbackComplete();
		}


		this.mViewCommands.afterApply(command);
		}

	@Override
	public void showAppMessage(int messageResId) {
		// The int is passed through unchanged as messageResId; nothing here checks what value it
		// holds.
		ShowAppMessageCommand command = new ShowAppMessageCommand(messageResId);
		this.mViewCommands.beforeApply(command);


		if(hasNotView())
			return;


		for (FeedbackView v : this.mViews)
		{
			v.showAppMessage(messageResId);
		}


		this.mViewCommands.afterApply(command);
		}

	@Override
	public void showAppMessage(String error) {
		// The String overload gets its own command class so that a replay calls
		// showAppMessage(String) and not the int version.
		ShowAppMessage1Command command = new ShowAppMessage1Command(error);
		this.mViewCommands.beforeApply(command);


		if(hasNotView())
			return;


		for (FeedbackView v : this.mViews)
		{
			v.showAppMessage(error);
		}


		this.mViewCommands.afterApply(command);
		}

	@Override
	public void showDownloadLaterDialog(long manualId, String manualName) {
		// manualId and manualName are captured now, and a later replay shows the dialog with these
		// same values.
		ShowDownloadLaterDialog1Command command = new ShowDownloadLaterDialog1Command(manualId, manualName);
		this.mViewCommands.beforeApply(command);


		if(hasNotView())
			return;


		for (FeedbackView v : this.mViews)
		{
			v.showDownloadLaterDialog(manualId, manualName);
		}


		this.mViewCommands.afterApply(command);
		}

	@Override
	public void showDownloadLaterDialog(Manual manual) {
		// The command stores this Manual reference as given, so if that object is changed later, a
		// replay sees the changed object.
		ShowDownloadLaterDialogCommand command = new ShowDownloadLaterDialogCommand(manual);
		this.mViewCommands.beforeApply(command);


		if(hasNotView())
			return;


		for (FeedbackView v : this.mViews)
		{
			v.showDownloadLaterDialog(manual);
		}


		this.mViewCommands.afterApply(command);
		}

	@Override
	public void showMessage(int messageResId) {
		ShowMessageCommand command = new ShowMessageCommand(messageResId);
		this.mViewCommands.beforeApply(command);


		if(hasNotView())
			return;


		for (FeedbackView v : this.mViews)
		{
			v.showMessage(messageResId);
		}


		this.mViewCommands.afterApply(command);
		}

	@Override
	public void showMessage(String error) {
		ShowMessage1Command command = new ShowMessage1Command(error);
		this.mViewCommands.beforeApply(command);


		if(hasNotView())
			return;


		for (FeedbackView v : this.mViews)
		{
			v.showMessage(error);
		}


		this.mViewCommands.afterApply(command);
		}

	@Override
	public void showProgressDialog() {
		// The three showProgressDialog overloads map to three command classes. A
		// hideProgressDialog call queues its own command and does not remove an earlier show, so a
		// replay runs both in order.
		ShowProgressDialogCommand command = new ShowProgressDialogCommand();
		this.mViewCommands.beforeApply(command);


		if(hasNotView())
			return;


		for (FeedbackView v : this.mViews)
		{
			v.showProgressDialog();
		}


		this.mViewCommands.afterApply(command);
		}

	@Override
	public void showProgressDialog(int messageResId) {
		ShowProgressDialog1Command command = new ShowProgressDialog1Command(messageResId);
		this.mViewCommands.beforeApply(command);


		if(hasNotView())
			return;


		for (FeedbackView v : this.mViews)
		{
			v.showProgressDialog(messageResId);
		}


		this.mViewCommands.afterApply(command);
		}

	@Override
	public void showProgressDialog(String message) {
		ShowProgressDialog2Command command = new ShowProgressDialog2Command(message);
		this.mViewCommands.beforeApply(command);


		if(hasNotView())
			return;


		for (FeedbackView v : this.mViews)
		{
			v.showProgressDialog(message);
		}


		this.mViewCommands.afterApply(command);
		}

	public class ShowDownloadLaterDialog1Command extends ViewCommand<FeedbackView>
	{
		public final long manualId;
		public final String manualName;

		ShowDownloadLaterDialog1Command(long manualId, String manualName)
		{
			// Both download-dialog commands use the same tag. Under AddToEndStrategy the tag
			// neither merges nor replaces entries, so each call stays queued separately.
			super("showDownloadLaterDialog", AddToEndStrategy.class);
			this.manualId = manualId;
			this.manualName = manualName;
		}


		@Override
		public void apply(FeedbackView mvpView)
		{
			mvpView.showDownloadLaterDialog(manualId, manualName);
		}
	}

	public class ShowDownloadLaterDialogCommand extends ViewCommand<FeedbackView>
	{
		public final Manual manual;

		ShowDownloadLaterDialogCommand(Manual manual)
		{
			super("showDownloadLaterDialog", AddToEndStrategy.class);
			this.manual = manual;
		}


		@Override
		public void apply(FeedbackView mvpView)
		{
			mvpView.showDownloadLaterDialog(manual);
		}
	}

	public class ShowAppMessage1Command extends ViewCommand<FeedbackView>
	{
		public final String error;

		ShowAppMessage1Command(String error)
		{
			super("showAppMessage", AddToEndStrategy.class);
			this.error = error;
		}


		@Override
		public void apply(FeedbackView mvpView)
		{
			mvpView.showAppMessage(error);
		}
	}

	public class ShowAppMessageCommand extends ViewCommand<FeedbackView>
	{
		/**
		 * Kept as a plain int; any value, including 0, is stored and replayed as given.
		 */
		public final int messageResId;

		ShowAppMessageCommand(int messageResId)
		{
			super("showAppMessage", AddToEndStrategy.class);
			this.messageResId = messageResId;
		}


		@Override
		public void apply(FeedbackView mvpView)
		{
			mvpView.showAppMessage(messageResId);
		}
	}

	public class ShowMessage1Command extends ViewCommand<FeedbackView>
	{
		public final String error;

		ShowMessage1Command(String error)
		{
			super("showMessage", AddToEndStrategy.class);
			this.error = error;
		}


		@Override
		public void apply(FeedbackView mvpView)
		{
			mvpView.showMessage(error);
		}
	}

	public class ShowMessageCommand extends ViewCommand<FeedbackView>
	{
		public final int messageResId;

		ShowMessageCommand(int messageResId)
		{
			super("showMessage", AddToEndStrategy.class);
			this.messageResId = messageResId;
		}


		@Override
		public void apply(FeedbackView mvpView)
		{
			mvpView.showMessage(messageResId);
		}
	}

	public class SendFeedbackCompleteCommand extends ViewCommand<FeedbackView>
	{

		SendFeedbackCompleteCommand()
		{
			super("sendFeedbackComplete", AddToEndStrategy.class);
		}


		@Override
		public void apply(FeedbackView mvpView)
		{
			mvpView.sendFeedbackComplete();
		}
	}

	public class HideProgressDialogCommand extends ViewCommand<FeedbackView>
	{

		HideProgressDialogCommand()
		{
			super("hideProgressDialog", AddToEndStrategy.class);
		}


		@Override
		public void apply(FeedbackView mvpView)
		{
			mvpView.hideProgressDialog();
		}
	}

	public class ShowProgressDialog1Command extends ViewCommand<FeedbackView>
	{
		public final int messageResId;

		ShowProgressDialog1Command(int messageResId)
		{
			super("showProgressDialog", AddToEndStrategy.class);
			this.messageResId = messageResId;
		}


		@Override
		public void apply(FeedbackView mvpView)
		{
			mvpView.showProgressDialog(messageResId);
		}
	}

	public class ShowProgressDialog2Command extends ViewCommand<FeedbackView>
	{
		/**
		 * Text for the String overload; it is passed through unchanged, null included.
		 */
		public final String message;

		ShowProgressDialog2Command(String message)
		{
			super("showProgressDialog", AddToEndStrategy.class);
			this.message = message;
		}


		@Override
		public void apply(FeedbackView mvpView)
		{
			mvpView.showProgressDialog(message);
		}
	}

	public class ShowProgressDialogCommand extends ViewCommand<FeedbackView>
	{

		ShowProgressDialogCommand()
		{
			super("showProgressDialog", AddToEndStrategy.class);
		}


		@Override
		public void apply(FeedbackView mvpView)
		{
			mvpView.showProgressDialog();
		}
	}
}
