/*
 * Records and forwards calls to LoginMainFragmentView. Every method wraps its call in a command,
 * lets the inherited queue take it, and then calls the same method on each attached view. All
 * seven commands use AddToEndStrategy, so the queue keeps every call in order. A view that
 * attaches later replays them all, including both showLogin and showRegistration if each was
 * called.
 */
package org.soldalio.manualslib.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class LoginMainFragmentView$$State extends MvpViewState<LoginMainFragmentView> implements LoginMainFragmentView {
	@Override
	public void hideWhiteDialog() {
		HideWhiteDialogCommand command = new HideWhiteDialogCommand();
		// Queued first so the call survives when no view is attached; the early return below then
		// skips only the direct call and afterApply.
		this.mViewCommands.beforeApply(command);


		if(hasNotView())
			return;


		for (LoginMainFragmentView v : this.mViews)
		{
			v.hideWhiteDialog();
		}


		this.mViewCommands.afterApply(command);
		}

	@Override
	public void loginComplete() {
		LoginCompleteCommand command = new LoginCompleteCommand();
		this.mViewCommands.beforeApply(command);


		if(hasNotView())
			return;


		for (LoginMainFragmentView v : this.mViews)
		{
			v.loginComplete();
		}


		this.mViewCommands.afterApply(command);
		}

	@Override
	public void showAppMessage(int mess) {
		// The parameter mess is an int and is stored as the command's messageResId for replay.
		ShowAppMessageCommand command = new ShowAppMessageCommand(mess);
		this.mViewCommands.beforeApply(command);


		if(hasNotView())
			return;


		for (LoginMainFragmentView v : this.mViews)
		{
			v.showAppMessage(mess);
		}


		this.mViewCommands.afterApply(command);
		}

	@Override
	public void showLogin() {
		ShowLoginCommand command = new ShowLoginCommand();
		this.mViewCommands.beforeApply(command);


		if(hasNotView())
			return;


		for (LoginMainFragmentView v : this.mViews)
		{
			v.showLogin();
		}


		this.mViewCommands.afterApply(command);
		}

	@Override
	public void showMessage(String mess) {
		// The String mess becomes the command's message field, and a replay passes that same
		// reference unchanged.
		ShowMessageCommand command = new ShowMessageCommand(mess);
		this.mViewCommands.beforeApply(command);


		if(hasNotView())
			return;


		for (LoginMainFragmentView v : this.mViews)
		{
			v.showMessage(mess);
		}


		this.mViewCommands.afterApply(command);
		}

	@Override
	public void showRegistration() {
		ShowRegistrationCommand command = new ShowRegistrationCommand();
		this.mViewCommands.beforeApply(command);


		if(hasNotView())
			return;


		for (LoginMainFragmentView v : this.mViews)
		{
			v.showRegistration();
		}


		this.mViewCommands.afterApply(command);
		}

	@Override
	public void showWhiteDialog() {
		ShowWhiteDialogCommand command = new ShowWhiteDialogCommand();
		// showWhiteDialog and hideWhiteDialog queue separate commands. A hide does not remove a
		// queued show, so a replay runs each pair in the order called.
		this.mViewCommands.beforeApply(command);


		if(hasNotView())
			return;


		for (LoginMainFragmentView v : this.mViews)
		{
			v.showWhiteDialog();
		}


		this.mViewCommands.afterApply(command);
	}

	public class LoginCompleteCommand extends ViewCommand<LoginMainFragmentView>
	{

		LoginCompleteCommand()
		{
			super("loginComplete", AddToEndStrategy.class);
		}


		@Override
		public void apply(LoginMainFragmentView mvpView)
		{
			mvpView.loginComplete();
		}
	}

	public class ShowMessageCommand extends ViewCommand<LoginMainFragmentView>
	{
		/**
		 * Text passed on by apply; null is kept and passed on as is.
		 */
		public final String message;

		ShowMessageCommand(String message)
		{
			super("showMessage", AddToEndStrategy.class);
			this.message = message;
		}


		@Override
		public void apply(LoginMainFragmentView mvpView)
		{
			mvpView.showMessage(message);
		}
	}

	public class ShowAppMessageCommand extends ViewCommand<LoginMainFragmentView>
	{
		/**
		 * Int passed to showAppMessage on each replay.
		 */
		public final int messageResId;

		ShowAppMessageCommand(int messageResId)
		{
			super("showAppMessage", AddToEndStrategy.class);
			this.messageResId = messageResId;
		}


		@Override
		public void apply(LoginMainFragmentView mvpView)
		{
			mvpView.showAppMessage(messageResId);
		}
	}

	public class HideWhiteDialogCommand extends ViewCommand<LoginMainFragmentView>
	{

		HideWhiteDialogCommand()
		{
			super("hideWhiteDialog", AddToEndStrategy.class);
		}


		@Override
		public void apply(LoginMainFragmentView mvpView)
		{
			mvpView.hideWhiteDialog();
		}
	}

	public class ShowWhiteDialogCommand extends ViewCommand<LoginMainFragmentView>
	{

		ShowWhiteDialogCommand()
		{
			super("showWhiteDialog", AddToEndStrategy.class);
		}


		@Override
		public void apply(LoginMainFragmentView mvpView)
		{
			mvpView.showWhiteDialog();
		}
	}

	public class ShowLoginCommand extends ViewCommand<LoginMainFragmentView>
	{

		ShowLoginCommand()
		{
			// Takes no arguments, so every queued showLogin replays identically, and repeated
			// calls add repeated entries.
			super("showLogin", AddToEndStrategy.class);
		}


		@Override
		public void apply(LoginMainFragmentView mvpView)
		{
			mvpView.showLogin();
		}
	}

	public class ShowRegistrationCommand extends ViewCommand<LoginMainFragmentView>
	{

		ShowRegistrationCommand()
		{
			super("showRegistration", AddToEndStrategy.class);
		}


		@Override
		public void apply(LoginMainFragmentView mvpView)
		{
			mvpView.showRegistration();
		}
	}
}
