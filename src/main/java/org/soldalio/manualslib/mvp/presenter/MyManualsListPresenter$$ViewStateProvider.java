package org.soldalio.manualslib.mvp.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import org.soldalio.manualslib.mvp.view.MyManualsListView$$State;

/**
 * Supplies the view state for the manuals-in-folder presenter; each getViewState call builds a new
 * MyManualsListView$$State.
 */
public class MyManualsListPresenter$$ViewStateProvider extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new MyManualsListView$$State();
	}

}
