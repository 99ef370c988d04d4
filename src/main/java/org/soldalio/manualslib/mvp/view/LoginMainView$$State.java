/*
 * Wraps the single showMainState call in a command queued with AddToEndStrategy, then forwards it
 * to each attached view. With none attached, the command waits in the queue for the next view.
 */
package org.soldalio.manualslib.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class LoginMainView$$State extends MvpViewState<LoginMainView> implements LoginMainView {
	@Override
	public void showMainState() {
		ShowMainStateCommand command = new ShowMainStateCommand();
		// Repeated calls each add their own entry.
		this.mViewCommands.beforeApply(command);


		if(hasNotView())
			return;


		for (LoginMainView v : this.mViews)
		{
			v.showMainState();
		}


		this.mViewCommands.afterApply(command);
	}

	public class ShowMainStateCommand extends ViewCommand<LoginMainView>
	{

		ShowMainStateCommand()
		{
			super("showMainState", AddToEndStrategy.class);
		}


		@Override
		public void apply(LoginMainView mvpView)
		{
			mvpView.showMainState();
		}
	}
}
