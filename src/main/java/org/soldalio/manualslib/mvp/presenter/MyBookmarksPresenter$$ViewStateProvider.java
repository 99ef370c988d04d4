/*
 * Supplies the view state for the bookmarks presenter; each getViewState call builds a new
 * MyBookmarksView$$State, so no state object is shared between calls.
 */
package org.soldalio.manualslib.mvp.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import org.soldalio.manualslib.mvp.view.MyBookmarksView$$State;

public class MyBookmarksPresenter$$ViewStateProvider extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new MyBookmarksView$$State();
	}

}
