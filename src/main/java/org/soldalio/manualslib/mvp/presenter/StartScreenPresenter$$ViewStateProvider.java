/*
 * Supplies the view state for the start screen presenter, creating a new StartScreenView$$State
 * whenever getViewState is called.
 */
package org.soldalio.manualslib.mvp.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import org.soldalio.manualslib.mvp.view.StartScreenView$$State;

public class StartScreenPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new StartScreenView$$State();
    }
}
