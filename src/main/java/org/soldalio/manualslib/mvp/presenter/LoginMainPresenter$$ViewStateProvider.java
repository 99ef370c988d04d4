/*
 * Supplies the Moxy view state for LoginMainPresenter; each getViewState call builds a new
 * LoginMainView$$State.
 */
package org.soldalio.manualslib.mvp.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import org.soldalio.manualslib.mvp.view.LoginMainView$$State;

public class LoginMainPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LoginMainView$$State();
    }
}
