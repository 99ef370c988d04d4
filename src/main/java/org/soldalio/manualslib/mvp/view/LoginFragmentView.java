/*
 * Callbacks for login progress and errors. onSignUp is marked SkipStrategy, so it is delivered
 * once and not replayed, while the state class queues the others with AddToEndStrategy.
 */
package org.soldalio.manualslib.mvp.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

public interface LoginFragmentView extends MvpView {
    @StateStrategyType(SkipStrategy.class)
    void onSignUp();


    void loginStart();

    void loginError(String errorMessage);

    void loginComplete();

    void showError(int res);

    void hideDialog();

}
