/*
 * Records and forwards LoginFragmentView calls. Each method builds a command and hands it to the
 * inherited queue; if any view is attached, it then calls the same method on each one. Every
 * command except the sign-up one uses AddToEndStrategy and is kept for replay in call order. The
 * sign-up command uses SkipStrategy, so it reaches only the views attached at that moment and is
 * never replayed.
 */
package org.soldalio.manualslib.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class LoginFragmentView$$State extends MvpViewState<LoginFragmentView> implements LoginFragmentView {
	@Override
	public void hideDialog() {
		HideDialogCommand command = new HideDialogCommand();
		// Queued before the view check, so a hideDialog issued while no view is attached still
		// reaches the next attached view through replay.
		this.mViewCommands.beforeApply(command);


		if(hasNotView())
			return;


		for (LoginFragmentView v : this.mViews)
		{
			v.hideDialog();
		}


		this.mViewCommands.afterApply(command);
		}

	@Override
	public void loginComplete() {
		LoginCompleteCommand command = new LoginCompleteCommand();
		this.mViewCommands.beforeApply(command);


		if(hasNotView())
			return;


		for (LoginFragmentView v : this.mViews)
		{
			v.loginComplete();
		}


		this.mViewCommands.afterApply(command);
		}

	@Override
	public void loginError(String error) {
		LoginErrorCommand command = new LoginErrorCommand(error);
		this.mViewCommands.beforeApply(command);


		if(hasNotView())
			return;


		for (LoginFragmentView v : this.mViews)
		{
			v.loginError(error);
		}


		this.mViewCommands.afterApply(command);
		}

	@Override
	public void loginStart() {
		LoginStartCommand command = new LoginStartCommand();
		this.mViewCommands.beforeApply(command);


		if(hasNotView())
			return;


		for (LoginFragmentView v : this.mViews)
		{
			v.loginStart();
		}


		this.mViewCommands.afterApply(command);
		}

	@Override
	public void onSignUp() {
		OnSignUpCommand command = new OnSignUpCommand();
		// Under SkipStrategy the command is not stored. If no view is attached, the early return
		// below means the call is simply lost.
		this.mViewCommands.beforeApply(command);


		if(hasNotView())
			return;


		for (LoginFragmentView v : this.mViews)
		{
			v.onSignUp();
		}


		this.mViewCommands.afterApply(command);
	}

	@Override
	public void showError(int error) {
		// The int overload; the command keeps the value in its errorResId field.
		ShowErrorCommand command = new ShowErrorCommand(error);
		this.mViewCommands.beforeApply(command);


		if(hasNotView())
			return;


		for (LoginFragmentView v : this.mViews)
		{
			v.showError(error);
		}


		this.mViewCommands.afterApply(command);
		}

	public class OnSignUpCommand extends ViewCommand<LoginFragmentView>
	{

		OnSignUpCommand()
		{
			// SkipStrategy here matches the @StateStrategyType annotation on onSignUp in
			// LoginFragmentView.
			super("onSignUp", SkipStrategy.class);
		}


		@Override
		public void apply(LoginFragmentView mvpView)
		{
			mvpView.onSignUp();
		}
	}

	public class ShowErrorCommand extends ViewCommand<LoginFragmentView>
	{
		public final int errorResId;

		ShowErrorCommand(int errorResId)
		{
			super("showError", AddToEndStrategy.class);
			this.errorResId = errorResId;
		}


		@Override
		public void apply(LoginFragmentView mvpView)
		{
			mvpView.showError(errorResId);
		}
	}

	public class HideDialogCommand extends ViewCommand<LoginFragmentView>
	{

		HideDialogCommand()
		{
			super("hideDialog", AddToEndStrategy.class);
		}


		@Override
		public void apply(LoginFragmentView mvpView)
		{
			mvpView.hideDialog();
		}
	}

	public class LoginErrorCommand extends ViewCommand<LoginFragmentView>
	{
		/**
		 * Error text captured for replay. Both loginError and loginComplete stay queued, so a
		 * replay shows them in the order they were called.
		 */
		public final String error;

		LoginErrorCommand(String error)
		{
			super("loginError", AddToEndStrategy.class);
			this.error = error;
		}


		@Override
		public void apply(LoginFragmentView mvpView)
		{
			mvpView.loginError(error);
		}
	}

	public class LoginCompleteCommand extends ViewCommand<LoginFragmentView>
	{

		LoginCompleteCommand()
		{
			super("loginComplete", AddToEndStrategy.class);
		}


		@Override
		public void apply(LoginFragmentView mvpView)
		{
			mvpView.loginComplete();
		}
	}

	public class LoginStartCommand extends ViewCommand<LoginFragmentView>
	{

		LoginStartCommand()
		{
			super("loginStart", AddToEndStrategy.class);
		}


		@Override
		public void apply(LoginFragmentView mvpView)
		{
			mvpView.loginStart();
		}
	}
}
