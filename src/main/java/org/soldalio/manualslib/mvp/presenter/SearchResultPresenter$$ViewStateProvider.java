/*
 * Supplies the view state for the search result presenter, building a new SearchResultView$$State
 * on every getViewState call rather than reusing one.
 */
package org.soldalio.manualslib.mvp.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import org.soldalio.manualslib.mvp.view.SearchResultView$$State;

public class SearchResultPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SearchResultView$$State();
    }

}
