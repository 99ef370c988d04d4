/*
 * Presenter for the registration screen. It checks connectivity, tells the view that registration
 * has started and calls LoginService.registration. On success it logs an analytics event, saves
 * the user through AuthUserService and reports completion. An API failure is turned into a message
 * by getApiErrorObservable and shown through registrationError.
 */
package org.soldalio.manualslib.mvp.presenter;

import com.arellomobile.mvp.InjectViewState;

import javax.inject.Inject;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.app.ManualsLibApp;
import org.soldalio.manualslib.app.analytics.AnalyticsEvent;
import org.soldalio.manualslib.app.analytics.AnalyticsLogger;
import org.soldalio.manualslib.common.NetRx;
import org.soldalio.manualslib.common.network.NetworkService;
import org.soldalio.manualslib.mvp.common.AuthUserService;
import org.soldalio.manualslib.mvp.service.LoginService;
import org.soldalio.manualslib.mvp.view.RegistrationView;

@InjectViewState
public class RegistrationPresenter extends BasePresenter<RegistrationView> {

    @Inject
    LoginService loginService;
    @Inject
    AnalyticsLogger analyticsLogger;

    public RegistrationPresenter() {
        ManualsLibApp.getAppComponent().inject(this);
    }

    private void onApiError(Throwable error) {
        // Subscribes to the parsed error and passes its message to the view.
        addDisposable(getApiErrorObservable(error)
                .subscribe(apiError -> getViewState().registrationError(apiError.getMessage())));
    }

    public void onRegistrationClick(String email, String password) {
        // With no connection, only the error is shown: the view gets no start signal and no
        // request is sent.
        if (!NetworkService.getInstance().isConnect()) {
            getViewState().registrationError(R.string.error_no_connection);
            return;
        }
        getViewState().registrationStart();
        // Only the email is trimmed; the password is sent exactly as typed.
        addDisposable(loginService.registration(email.trim(), password)
                .compose(NetRx.applyNetSchedulers())
                .subscribe(user -> {
                    analyticsLogger.logEvent(AnalyticsEvent.FIRST_SEARCH_SCREEN);
                    // Saved before the view is told registration is complete.
                    AuthUserService.setUser(user);
                    getViewState().registrationComplete();
                }, this::onApiError));
    }

    public void onSignInClick() {
        getViewState().onSignIn();
    }
}
