/*
 * Supplies the Moxy view state for LoginMainFragmentPresenter, so commands for its view pass
 * through a state object.
 */
package org.soldalio.manualslib.mvp.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import org.soldalio.manualslib.mvp.view.LoginMainFragmentView$$State;

public class LoginMainFragmentPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call returns a new LoginMainFragmentView$$State instance.
        return new LoginMainFragmentView$$State();
    }
}
