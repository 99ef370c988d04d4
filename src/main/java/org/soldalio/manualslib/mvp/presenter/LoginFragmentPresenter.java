/*
 * Runs the login screen: sign-in, password recovery and the switch to sign-up. Each request first
 * calls loginStart, then goes through LoginService on network schedulers. Success stores the user
 * or reports that the recovery mail was sent. Any failure hides the dialog and passes each parsed
 * API message to loginError.
 */
package org.soldalio.manualslib.mvp.presenter;

import javax.inject.Inject;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.app.ManualsLibApp;
import org.soldalio.manualslib.app.analytics.AnalyticsEvent;
import org.soldalio.manualslib.app.analytics.AnalyticsLogger;
import org.soldalio.manualslib.common.NetRx;
import org.soldalio.manualslib.mvp.common.AuthUserService;
import org.soldalio.manualslib.mvp.service.LoginService;
import org.soldalio.manualslib.mvp.view.LoginFragmentView;

public class LoginFragmentPresenter extends BasePresenter<LoginFragmentView> {

    @Inject
    LoginService loginService;
    @Inject
    AnalyticsLogger analyticsLogger;

    public LoginFragmentPresenter() {
        ManualsLibApp.getAppComponent().inject(this);
    }

    private void onApiError(Throwable error) {
        getViewState().hideDialog();
        addDisposable(getApiErrorObservable(error)
                .subscribe(apiError -> getViewState().loginError(apiError.getMessage())));
    }

    public void onForgotPasswordClick(String email) {
        // The email is stored before the request, whatever its outcome, so ChangePasswordPresenter
        // can check it later.
        AuthUserService.setRecoverEmail(email);
        getViewState().loginStart();
        addDisposable(loginService.recoverPassword(email)
                .compose(NetRx.applyNetSchedulers())
                .subscribe(result -> {
                    getViewState().hideDialog();
                    // The recovery-sent notice goes through the view's showError with the
                    // login_recover_password_send string.
                    getViewState().showError(R.string.login_recover_password_send);
                }, this::onApiError));
    }

    public void onLoginClick(String email, String password) {
        getViewState().loginStart();
        // Only the email is trimmed, so a password with leading or trailing spaces is sent
        // unchanged.
        addDisposable(loginService.login(email.trim(), password)
                .compose(NetRx.applyNetSchedulers())
                .subscribe(user -> {
                    analyticsLogger.logEvent(AnalyticsEvent.FIRST_SEARCH_SCREEN);
                    // The user is stored before loginComplete, so the screen the view opens next
                    // can already read it.
                    AuthUserService.setUser(user);
                    getViewState().loginComplete();
                }, this::onApiError));
    }

    public void onSignUpClick() {
        getViewState().onSignUp();
    }
}
