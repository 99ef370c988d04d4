/*
 * Saves a new password in a recovery flow. The view first passes a token through setToken.
 * onSaveClick then checks that the token and a stored recovery email exist, shows a wait dialog
 * and calls LoginService.changePasswordAndVerifyEmail. Success hides the dialog and reports
 * completion. Failure hides it and shows each parsed error message.
 */
package org.soldalio.manualslib.mvp.presenter;

import javax.inject.Inject;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.app.ManualsLibApp;
import org.soldalio.manualslib.common.NetRx;
import org.soldalio.manualslib.mvp.common.AuthUserService;
import org.soldalio.manualslib.mvp.service.LoginService;
import org.soldalio.manualslib.mvp.view.ChangePasswordView;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordView> {

    @Inject
    LoginService loginService;
    private String token;

    public ChangePasswordPresenter() {
        ManualsLibApp.getAppComponent().inject(this);
    }

    private void onApiError(Throwable error) {
        getViewState().hideWaitDialog();
        // Passes false so the error handler does not show its own dialog; messages reach the view
        // only through showError.
        addDisposable(getApiErrorObservable(error, false)
                .subscribe(apiError -> getViewState().showError(apiError.getMessage())));
    }

    public void onSaveClick(String password) {
        // If setToken was never called or got an empty string, the method shows a generic error
        // and sends no request.
        if (token == null || token.isEmpty()) {
            getViewState().showError(ManualsLibApp.getStringById(R.string.error));
            return;
        }
        // LoginFragmentPresenter.onForgotPasswordClick stores the recovery email. If it is empty,
        // the flow stops here.
        if (AuthUserService.getRecoverEmail().isEmpty()) {
            getViewState().showError(ManualsLibApp.getStringById(R.string.error_email));
            return;
        }
        getViewState().showWaitDialog();
        addDisposable(loginService.changePasswordAndVerifyEmail(token, password)
                .compose(NetRx.applyNetSchedulers())
                .subscribe(user -> {
                    getViewState().hideWaitDialog();
                    getViewState().changeComplete();
                }, this::onApiError));
    }

    public void setToken(String token) {
        this.token = token;
    }

}
