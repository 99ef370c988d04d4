/*
 * Wraps LoginApi calls for sign-in, registration, password changes, subscription checks and
 * logout, and keeps the local session in AuthUserService in step with what the server accepts.
 * Most requests carry the default locale's language code and a device name. Void replies pass
 * through ApiErrorHandler.handleVoidResponse before any follow-up step runs. Several methods chain
 * calls: a password change is followed by a fresh login, and logout clears local data only after
 * the server call succeeds.
 */
package org.soldalio.manualslib.mvp.service;

import android.os.Build;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.Locale;

import org.soldalio.manualslib.app.ManualsLibApp;
import org.soldalio.manualslib.app.api.LoginApi;
import org.soldalio.manualslib.auth.AuthSocialUser;
import org.soldalio.manualslib.auth.AuthType;
import org.soldalio.manualslib.di.module.api.model.ChangePassword;
import org.soldalio.manualslib.di.module.api.model.CheckSubscription;
import org.soldalio.manualslib.di.module.api.model.GoogleUserLoginSocial;
import org.soldalio.manualslib.di.module.api.model.LinkOther;
import org.soldalio.manualslib.di.module.api.model.SubscriptionStatusModel;
import org.soldalio.manualslib.di.module.api.model.UserDef;
import org.soldalio.manualslib.di.module.api.model.UserLogin;
import org.soldalio.manualslib.di.module.api.model.UserLoginSocial;
import org.soldalio.manualslib.di.module.api.model.UserNew;
import org.soldalio.manualslib.di.module.api.model.UserSkip;
import org.soldalio.manualslib.mvp.common.AuthUserService;
import org.soldalio.manualslib.mvp.common.SettingsService;
import org.soldalio.manualslib.mvp.model.User;
import org.soldalio.manualslib.mvp.service.db.DaoServiceFactory;
import org.soldalio.manualslib.mvp.service.db.LastTextSearchDBService;
import org.soldalio.manualslib.storage.StorageAppService;
import org.soldalio.manualslib.storage.offline.OfflineStorage;

public class LoginService {

    private LoginApi loginApi;

    public LoginService(LoginApi loginApi) {
        this.loginApi = loginApi;
    }

    /**
     * Joins Build.BRAND, DEVICE and MODEL with single spaces; the string goes into the login,
     * social login, registration, recovery and skip request bodies.
     */
    private String getDeviceName() {
        return Build.BRAND + " " + Build.DEVICE + " " + Build.MODEL;
    }

    /**
     * After the server accepts the new password, this logs in again with the stored user's email
     * and that password, so subscribers get a fresh User instead of a void reply.
     * AuthUserService.getUser() is read only when that reply arrives.
     */
    public Observable<User> changePassword(String password) {
        return loginApi.changePassword(new ChangePassword(password))
                .flatMap(ApiErrorHandler::handleVoidResponse)
                .switchMap((Response)-> login(AuthUserService.getUser().getEmail(), password));
    }

    public Observable<User> changePasswordAndVerifyEmail(String token, String password) {
        // The token is stored first so it is already in AuthUserService when the password request
        // goes out.
        AuthUserService.setToken(token);
        // The steps run in order: change the password, log in with the recovery email, save the
        // returned user, call verifyEmail, then emit that same user. An error at any step skips
        // the later ones.
        return loginApi.changePassword(new ChangePassword(password))
                .flatMap(ApiErrorHandler::handleVoidResponse)
                .switchMap((Response) -> login(AuthUserService.getRecoverEmail(), password)
                        .doOnNext(AuthUserService::setUser)
                        .switchMap((user) -> loginApi.verifyEmail()
                                .flatMap(ApiErrorHandler::handleVoidResponse)
                                .switchMap((VoidResponse) -> Observable.create((ObservableEmitter<User> emitter) -> {
                                    // Emits the user captured from the login step once and
                                    // completes, so the verify reply itself is dropped.
                                    emitter.onNext(user);
                                    emitter.onComplete();
                                }))));
    }

    public Observable<Boolean> checkSubscription(String productId, String purchaseToken, boolean isInApp) {
        // Sends the package name, product id, purchase token and in-app flag, then merges the
        // reply with the locally stored state. Every branch below emits true and completes, so the
        // outcome is written into AuthUserService rather than carried in the emitted value.
        return loginApi.checkSubscription(new CheckSubscription(ManualsLibApp.getAppComponent().getContext().getPackageName(), productId, purchaseToken, isInApp))
                .switchMap((SubscriptionStatusModel subStatus) -> Observable.create((ObservableEmitter<Boolean> emitter) -> {
                    // A locally active subscription whose stored expiry, in milliseconds, is
                    // already past is switched off before a branch is chosen.
                    if (AuthUserService.isSubscription() && AuthUserService.getSubscriptionExpireTime() < System.currentTimeMillis()) {
                        AuthUserService.setSubscription(false);
                    }

                    // A subscription that is still active locally wins, and the server status is
                    // ignored.
                    if (AuthUserService.isSubscription()) {
                        emitter.onNext(true);
                        emitter.onComplete();
                    } else if (AuthUserService.isSubscriptionPending() && !subStatus.isActive()) {
                        emitter.onNext(true);
                        emitter.onComplete();
                    } else if (subStatus.isActive() || subStatus.isPending()) {
                        // When the server reports active or pending, the whole status is copied.
                        // The expiry arrives in seconds and is stored in milliseconds, so 3600
                        // becomes 3,600,000.
                        AuthUserService.setSubscription(subStatus.isActive());
                        AuthUserService.setSubscriptionExpireTime(subStatus.getExpireTime() * 1000L);
                        AuthUserService.setSubscriptionPending(subStatus.isPending());
                        AuthUserService.setSubscriptionMessage(subStatus.getMessage());
                        AuthUserService.setSubscriptionInfo(subStatus.getInfo());

                        emitter.onNext(true);
                        emitter.onComplete();
                    } else {
                        // When the server reports neither active nor pending, only the message and
                        // info are refreshed and the flags stay untouched.
                        AuthUserService.setSubscriptionMessage(subStatus.getMessage());
                        AuthUserService.setSubscriptionInfo(subStatus.getInfo());

                        emitter.onNext(true);
                        emitter.onComplete();
                    }
                }));
    }

    public Observable<Boolean> linkOther() {
        // Sends the previous token and clears it locally only once the server accepts, so a failed
        // request keeps it for another attempt.
        return loginApi.linkOther(new LinkOther(AuthUserService.getPreviousToken()))
                .flatMap(ApiErrorHandler::handleVoidResponse)
                .switchMap((Response) -> Observable.create((ObservableEmitter<Boolean> emitter) -> {
                    AuthUserService.clearPreviousToken();

                    emitter.onNext(true);
                    emitter.onComplete();
                }));
    }

    public Observable<User> login(String email, String password) {
        // Sends the credentials together with the device name and the language code, such as "en",
        // and returns the server's User unchanged.
        return loginApi.login(Locale.getDefault().getLanguage(), new UserLogin(email, password, getDeviceName()));
    }

    public Observable<User> loginSocial(AuthSocialUser user) {
        // The GOOGLE type uses the Google endpoint; every other AuthType goes to the Facebook
        // endpoint with the same token and device name.
        return user.getType() == AuthType.GOOGLE
                ? loginApi.loginGoogle(Locale.getDefault().getLanguage(), new GoogleUserLoginSocial(user.getToken(), getDeviceName()))
                : loginApi.loginFacebook(Locale.getDefault().getLanguage(), new UserLoginSocial(user.getToken(), getDeviceName()));
    }

    public Observable<Boolean> logout() {
        // Local data is wiped only after the server confirms the logout; on failure the session
        // and stored files remain.
        return loginApi.logout()
                .flatMap(ApiErrorHandler::handleVoidResponse)
                .switchMap((Response) -> Observable.create((ObservableEmitter<Boolean> emitter) -> {
                    // Clears app storage, offline storage, the auth session, saved text searches
                    // and settings, in that order, before emitting true.
                    StorageAppService.logout();
                    OfflineStorage.clearAll();
                    AuthUserService.logout();
                    DaoServiceFactory.getInstance().getService(LastTextSearchDBService.class).clear();
                    SettingsService.clear();

                    emitter.onNext(true);
                    emitter.onComplete();
                }));
    }

    public Observable<Boolean> recoverPassword(String email) {
        // Emits true once the server accepts the recovery request for the given email.
        return loginApi.recoverPassword(Locale.getDefault().getLanguage(), new UserDef(email, getDeviceName()))
                .flatMap(ApiErrorHandler::handleVoidResponse)
                .switchMap((VoidResponse) -> Observable.just(true));
    }

    public Observable<User> registration(String email, String password) {
        return loginApi.registration(Locale.getDefault().getLanguage(), new UserNew(email, password, getDeviceName()));
    }

    public Observable<User> skipRegistration() {
        // Creates a session without credentials, identified only by the device name and language.
        return loginApi.skipRegistration(Locale.getDefault().getLanguage(), new UserSkip(getDeviceName()));
    }
}
