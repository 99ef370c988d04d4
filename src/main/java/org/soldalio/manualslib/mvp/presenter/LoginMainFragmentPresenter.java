/*
 * Runs the login start screen. It checks connectivity before it opens the login or registration
 * views. It runs social login with the NetRx network schedulers, then stores the signed-in user
 * and tells the view when that succeeds. The dependencies arrive by field injection in the
 * constructor, and each subscription is registered through addDisposable.
 */
package org.soldalio.manualslib.mvp.presenter;

import javax.inject.Inject;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.app.ManualsLibApp;
import org.soldalio.manualslib.app.analytics.AnalyticsEvent;
import org.soldalio.manualslib.app.analytics.AnalyticsLogger;
import org.soldalio.manualslib.auth.AuthSocialUser;
import org.soldalio.manualslib.common.NetRx;
import org.soldalio.manualslib.common.network.NetworkService;
import org.soldalio.manualslib.mvp.common.AuthUserService;
import org.soldalio.manualslib.mvp.service.LoginService;
import org.soldalio.manualslib.mvp.view.LoginMainFragmentView;

public class LoginMainFragmentPresenter extends BasePresenter<LoginMainFragmentView> {

    @Inject
    LoginService loginService;
    @Inject
    AnalyticsLogger analyticsLogger;

    public LoginMainFragmentPresenter() {
        // Injection must finish here, because socialLogin reads loginService and analyticsLogger.
        ManualsLibApp.getAppComponent().inject(this);
    }

    /**
     * Hides the white dialog first, then maps the throwable to an API error and shows that error's
     * message; this subscription is tracked like the others.
     */
    private void onApiError(Throwable throwable) {
        getViewState().hideWhiteDialog();
        addDisposable(getApiErrorObservable(throwable).subscribe(apiError -> getViewState().showMessage(apiError.getMessage())));
    }

    public void onShowLoginClick() {
        // When offline, this shows the no-connection message and returns without opening the login
        // view; registration uses the same guard.
        if (!NetworkService.getInstance().isConnect()) {
            getViewState().showAppMessage(R.string.error_no_connection);
            return;
        }
        getViewState().showLogin();
    }

    public void onShowRegistrationClick() {
        if (!NetworkService.getInstance().isConnect()) {
            getViewState().showAppMessage(R.string.error_no_connection);
            return;
        }
        getViewState().showRegistration();
    }

    public void socialLogin(AuthSocialUser socialUser) {
        addDisposable(loginService.loginSocial(socialUser).compose(NetRx.applyNetSchedulers()).subscribe(user -> {
            // On success the analytics event is logged before the user is stored and the view is
            // told that login is complete; any failure goes to onApiError.
            analyticsLogger.logEvent(AnalyticsEvent.FIRST_SEARCH_SCREEN);
            AuthUserService.setUser(user);
            getViewState().loginComplete();
        }, this::onApiError));
    }
}
