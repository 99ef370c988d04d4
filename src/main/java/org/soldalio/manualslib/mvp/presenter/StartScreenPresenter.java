/*
 * Runs the start screen: on first attach it logs the splash event and asks SecurityService for the
 * version status, then shows an error, offers an update or finishes startup. Finishing restores or
 * obtains an auth token, starts background info requests, updates offline storage, clears the temp
 * folder and tells the view to show the intro or the authorized state. A successful check and the
 * update-later button both lead to the finish step, and the endStart flag limits it to a single
 * run.
 */
package org.soldalio.manualslib.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.arellomobile.mvp.InjectViewState;

import javax.inject.Inject;

import org.soldalio.manualslib.app.ManualsLibApp;
import org.soldalio.manualslib.app.analytics.AnalyticsEvent;
import org.soldalio.manualslib.app.analytics.AnalyticsLogger;
import org.soldalio.manualslib.common.AppUtil;
import org.soldalio.manualslib.common.NetRx;
import org.soldalio.manualslib.common.network.NetworkService;
import org.soldalio.manualslib.mvp.common.AuthUserService;
import org.soldalio.manualslib.mvp.model.User;
import org.soldalio.manualslib.mvp.service.InfoService;
import org.soldalio.manualslib.mvp.service.LoginService;
import org.soldalio.manualslib.mvp.service.SecurityService;
import org.soldalio.manualslib.mvp.view.StartScreenView;
import org.soldalio.manualslib.storage.StorageAppService;
import org.soldalio.manualslib.storage.offline.OfflineStorage;

@InjectViewState
public class StartScreenPresenter extends BasePresenter<StartScreenView> {

    @Inject
    LoginService loginService;
    @Inject
    InfoService mInfoService;
    @Inject
    SecurityService securityService;
    @Inject
    AnalyticsLogger analyticsLogger;

    /**
     * Becomes true on the first endStartScreen call and is never reset, so later calls return at
     * once.
     */
    private boolean endStart = false;

    public StartScreenPresenter() {
        ManualsLibApp.getAppComponent().inject(this);
    }


    /**
     * Any status other than deprecated or OK, unknown values included, takes the error branch,
     * which also stops the network observable. Deprecated shows the update choice and waits for
     * the user.
     */
    private void checkResult(int result) {
        switch (result) {
            case SecurityService.STATUS_ERROR:
            default:
                getViewState().showErrorContainer();
                NetworkService.getInstance().stopObservable();
                break;
            case SecurityService.STATUS_DEPRECATED:
                getViewState().showDeprecatedContainer();
                break;
            case SecurityService.STATUS_OK:
                endStartScreen();
                break;
        }
    }

    private void checkVersion() {
        addDisposable(securityService.checkVersion()
                .compose(NetRx.applyNetSchedulers())
                .subscribe(
                        this::checkResult, this::onApiError
                )
        );
    }

    /**
     * When the current token is empty but a previous one exists, that token is copied onto the
     * stored user and saved before the token check, so skip registration is not requested. With no
     * token at all, skipRegistration supplies a user, which is saved before moving on.
     */
    private void endStartScreen() {
        if (endStart) {
            return;
        }
        endStart = true;
        if (TextUtils.isEmpty(AuthUserService.getToken()) && !TextUtils.isEmpty(AuthUserService.getPreviousToken())) {
            User user = AuthUserService.getUser();
            user.setToken(AuthUserService.getPreviousToken());
            AuthUserService.setUser(user, true);
        }
        if (!TextUtils.isEmpty(AuthUserService.getToken())) {
            startNextScreen();
        } else {
            addDisposable(loginService.skipRegistration()
                    .compose(NetRx.applyNetSchedulers())
                    .subscribe(
                            user -> {
                                analyticsLogger.logEvent(AnalyticsEvent.FIRST_NR_SEARCH_SCREEN);
                                AuthUserService.setUser(user, true);
                                startNextScreen();
                            }, this::onApiError
                    )
            );
        }
    }

    /**
     * Three independent requests whose results are only logged; their failures are logged too and
     * never reach the view or hold up startup.
     */
    private void loadData() {
        addDisposable(mInfoService.updateSubscriptionProductId()
                .compose(NetRx.applyNetSchedulers())
                .subscribe(
                        productId -> Log.d("", productId.getActiveId()),
                        throwable -> Log.e(throwable.getMessage(), throwable.getMessage(), throwable)
                )
        );
        addDisposable(mInfoService.getFeedbackStatus()
                .compose(NetRx.applyNetSchedulers())
                .subscribe(
                        b -> Log.d("", "show = " + b.toString()),
                        throwable -> Log.e(throwable.getMessage(), throwable.getMessage(), throwable)
                )
        );
        addDisposable(mInfoService.getAdvertisingInfo()
                .compose(NetRx.applyNetSchedulers())
                .subscribe(
                        integer -> Log.d("", "ad_position = " + integer.toString()),
                        throwable -> Log.e(throwable.getMessage(), throwable.getMessage(), throwable)
                )
        );
    }

    private void logOpenScreen() {
        analyticsLogger.logEvent(AnalyticsEvent.SHOW_SPLASH);
    }

    /**
     * Errors are only shown as a message; nothing in this handler resumes startup.
     */
    private void onApiError(Throwable throwable) {
        addDisposable(getApiErrorObservable(throwable).subscribe(
                error -> getViewState().showMessage(error.getMessage())
                )
        );
    }

    /**
     * Data loading and storage upkeep run before the view chooses between the intro and the
     * authorized state. setAuthorized receives true only when a token is stored at that point.
     */
    private void startNextScreen() {
        loadData();
        OfflineStorage.updateStorage();
        StorageAppService.cleanTempFolder();
        if (AuthUserService.isShowIntro()) {
            getViewState().showIntro();
        } else {
            getViewState().setAuthorized(!TextUtils.isEmpty(AuthUserService.getToken()));
        }
    }


    /**
     * The splash event is logged before the version check, so it is recorded even if the check
     * fails.
     */
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        logOpenScreen();
        checkVersion();
    }

    public void onUpdateClick() {
        AppUtil.openMarketPage();
    }

    /**
     * Lets a user on a deprecated version carry on; endStart keeps the finish step from running
     * twice.
     */
    public void onUpdateLaterClick() {
        endStartScreen();
    }


}
