package org.soldalio.manualslib.mvp.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import org.soldalio.manualslib.mvp.view.MyManualsView$$State;

/**
 * Supplies the view state for the folders presenter; each getViewState call builds a new
 * MyManualsView$$State.
 */
public class MyManualsPresenter$$ViewStateProvider extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new MyManualsView$$State();
	}

}
