package org.soldalio.manualslib.mvp.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import org.soldalio.manualslib.mvp.view.SearchInputView$$State;

/**
 * Supplies the view state for the search input presenter; each getViewState call builds a new
 * SearchInputView$$State.
 */
public class SearchInputPresenter$$ViewStateProvider extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new SearchInputView$$State();
	}

}
