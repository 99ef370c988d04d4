/*
 * Sits between a presenter and any attached ChangePasswordView screens. Each call is wrapped in a
 * command, recorded in the inherited command queue, and then forwarded to every attached view. All
 * four commands use AddToEndStrategy, so the queue keeps them in call order and a view that
 * attaches later is brought up to date by replaying them.
 */
package org.soldalio.manualslib.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class ChangePasswordView$$State extends MvpViewState<ChangePasswordView> implements ChangePasswordView {
	@Override
	public void changeComplete() {
		ChangeCompleteCommand command = new ChangeCompleteCommand();
		// The command is recorded before the view check, so a call made while no view is attached
		// is still kept for replay. Moving this below the early return would drop such calls.
		this.mViewCommands.beforeApply(command);


		if(hasNotView())
			return;


		for (ChangePasswordView v : this.mViews)
		{
			v.changeComplete();
		}


		// Reached only when at least one view received the call; the early return above skips it.
		this.mViewCommands.afterApply(command);
		}

	@Override
	public void hideWaitDialog() {
		HideWaitDialogCommand command = new HideWaitDialogCommand();
		this.mViewCommands.beforeApply(command);


		if(hasNotView())
			return;


		for (ChangePasswordView v : this.mViews)
		{
			v.hideWaitDialog();
		}


		this.mViewCommands.afterApply(command);
		}

	@Override
	public void showError(String error) {
		ShowErrorCommand command = new ShowErrorCommand(error);
		this.mViewCommands.beforeApply(command);


		if(hasNotView())
			return;


		for (ChangePasswordView v : this.mViews)
		{
			v.showError(error);
		}


		this.mViewCommands.afterApply(command);
	}

	@Override
	public void showWaitDialog() {
		ShowWaitDialogCommand command = new ShowWaitDialogCommand();
		this.mViewCommands.beforeApply(command);


		if(hasNotView())
			return;


		for (ChangePasswordView v : this.mViews)
		{
			v.showWaitDialog();
		}


		this.mViewCommands.afterApply(command);
	}

	public class ChangeCompleteCommand extends ViewCommand<ChangePasswordView>
	{

		ChangeCompleteCommand()
		{
			super("changeComplete", AddToEndStrategy.class);
		}


		@Override
		public void apply(ChangePasswordView mvpView)
		{
			mvpView.changeComplete();
		}
	}

	public class ShowErrorCommand extends ViewCommand<ChangePasswordView>
	{
		/**
		 * Holds the message so that a replay passes the same text; null is stored as given, since
		 * nothing checks it.
		 */
		public final String error;

		ShowErrorCommand(String error)
		{
			super("showError", AddToEndStrategy.class);
			this.error = error;
		}


		@Override
		public void apply(ChangePasswordView mvpView)
		{
			mvpView.showError(error);
		}
	}

	public class HideWaitDialogCommand extends ViewCommand<ChangePasswordView>
	{

		HideWaitDialogCommand()
		{
			super("hideWaitDialog", AddToEndStrategy.class);
		}


		@Override
		public void apply(ChangePasswordView mvpView)
		{
			mvpView.hideWaitDialog();
		}
	}

	public class ShowWaitDialogCommand extends ViewCommand<ChangePasswordView>
	{

		ShowWaitDialogCommand()
		{
			super("showWaitDialog", AddToEndStrategy.class);
		}


		@Override
		public void apply(ChangePasswordView mvpView)
		{
			mvpView.showWaitDialog();
		}
	}
}
