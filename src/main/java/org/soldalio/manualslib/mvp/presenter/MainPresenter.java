/*
 * Presenter for the main screen. It turns clicks into view commands, shows the rate dialog when
 * RateSettings allows, and starts background calls on LoginService and InfoService. Each call runs
 * on NetRx's schedulers and is kept with addDisposable. Here the results and errors are only
 * logged. The injected services stay null until the constructor's inject call has run.
 */
package org.soldalio.manualslib.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.arellomobile.mvp.InjectViewState;

import javax.inject.Inject;

import org.soldalio.manualslib.app.ManualsLibApp;
import org.soldalio.manualslib.common.NetRx;
import org.soldalio.manualslib.mvp.common.AuthUserService;
import org.soldalio.manualslib.mvp.common.RateSettings;
import org.soldalio.manualslib.mvp.service.InfoService;
import org.soldalio.manualslib.mvp.service.LoginService;
import org.soldalio.manualslib.mvp.view.MainView;

@InjectViewState
public class MainPresenter extends BasePresenter<MainView> {

    @Inject
    LoginService loginService;
    @Inject
    InfoService mInfoService;

    public MainPresenter() {
        // Fills the @Inject fields; every method below depends on them being set.
        ManualsLibApp.getAppComponent().inject(this);
    }

    /**
     * After an anonymous user signed in, the anonymous account (previous token) is linked to the
     * new one. A failure is only logged; the previous token then stays for the next try.
     */
    public void checkAndLinkOtherAccount() {
        // Returns without any call for a skip user, or when either token is null or empty;
        // TextUtils.isEmpty treats null and "" alike.
        if (AuthUserService.isSkipUser() || TextUtils.isEmpty(AuthUserService.getPreviousToken())
                || TextUtils.isEmpty(AuthUserService.getToken())) {
            return;
        }
        // Runs on the schedulers from NetRx.applyNetSchedulers, and addDisposable holds the
        // subscription.
        addDisposable(loginService.linkOther()
                .compose(NetRx.applyNetSchedulers())
                .subscribe(
                        b -> Log.d("", "link other = " + b.toString()),
                        throwable -> Log.e(throwable.getMessage(), throwable.getMessage(), throwable)
                )
        );
    }

    public void checkRate() {
        // Reads the counters and the stop flag synchronously on the calling thread.
        if (RateSettings.isShowRate()) {
            getViewState().showRateDialog();
        }
    }

    public void getAdvertisingInfo() {
        // The returned position is only logged; an error is logged too, and the call is not
        // repeated.
        addDisposable(mInfoService.getAdvertisingInfo()
                .compose(NetRx.applyNetSchedulers())
                .subscribe(
                        integer -> Log.d("", "ad_position = " + integer.toString()),
                        throwable -> Log.e(throwable.getMessage(), throwable.getMessage(), throwable)
                )
        );
    }

    public void getFeedbackStatus() {
        // Only logs the boolean the service returns; a failure is logged and then ignored.
        addDisposable(mInfoService.getFeedbackStatus()
                .compose(NetRx.applyNetSchedulers())
                .subscribe(
                        b -> Log.d("", "show = " + b.toString()),
                        throwable -> Log.e(throwable.getMessage(), throwable.getMessage(), throwable)
                )
        );
    }

    public void onSearchViewClick() {
        getViewState().openSearchInput();
    }

    public void onSettingsClick() {
        getViewState().openSettings();
    }

    public void updateSubscriptionProductId() {
        // Only logs the ids; a failure leaves nothing to retry here beyond the log entry.
        addDisposable(mInfoService.updateSubscriptionProductId()
                .compose(NetRx.applyNetSchedulers())
                .subscribe(
                        subscriptionInfo -> Log.d("", "subscription ids = " + subscriptionInfo.getIds()),
                        throwable -> Log.e(throwable.getMessage(), throwable.getMessage(), throwable)
                )
        );
    }
}
