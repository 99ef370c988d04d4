/*
 * Declares the registration screen's view callbacks; onSignIn is marked SkipStrategy, and
 * RegistrationView$$State queues the others with AddToEndStrategy.
 */
package org.soldalio.manualslib.mvp.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

public interface RegistrationView extends MvpView {

    void registrationStart();

    @StateStrategyType(SkipStrategy.class)
    void onSignIn();

    void registrationComplete();

    void registrationError(String message);

    void registrationError(int error);

}
