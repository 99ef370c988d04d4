package org.soldalio.manualslib.mvp.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import org.soldalio.manualslib.mvp.view.RegistrationView$$State;

/**
 * Gives each presenter a new RegistrationView$$State, which keeps view commands for replay on reattach.
 */
public class RegistrationPresenter$$ViewStateProvider extends ViewStateProvider
{

	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new RegistrationView$$State();
	}

}
