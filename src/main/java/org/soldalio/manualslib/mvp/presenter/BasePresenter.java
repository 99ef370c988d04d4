/*
 * Serves as the base for the app's Moxy presenters. A subclass registers each Rx subscription
 * through addDisposable, and onDestroy disposes all of them together, so their callbacks stop when
 * the presenter ends. It also turns a Throwable into an Observable of ApiError items that a
 * subclass can show one by one. It offers a shared action that opens the login screen in
 * create-account mode.
 */
package org.soldalio.manualslib.mvp.presenter;

import android.content.Context;
import android.content.Intent;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.MvpView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.soldalio.manualslib.app.ManualsLibApp;
import org.soldalio.manualslib.mvp.common.AuthUserService;
import org.soldalio.manualslib.mvp.service.ApiError;
import org.soldalio.manualslib.mvp.service.ApiErrorHandler;
import org.soldalio.manualslib.ui.activity.LoginMainActivity;

public class BasePresenter<V extends MvpView> extends MvpPresenter<V> {

    /**
     * Holds every subscription of this presenter. Once it is disposed, RxJava's
     * CompositeDisposable disposes any later add at once, so a request started after onDestroy
     * does not stay alive.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    protected void dispose() {
        disposables.dispose();
    }

    /**
     * Emits each ApiError in the list that ApiErrorHandler.parseError returns, one item per entry,
     * then completes. If the list is empty, subscribers get nothing.
     */
    protected Observable<ApiError> getApiErrorObservable(Throwable error) {
        return Observable.fromIterable(ApiErrorHandler.parseError(error));
    }

    /**
     * Works like the one-argument form, but passes showDialog through to the parser.
     */
    protected Observable<ApiError> getApiErrorObservable(Throwable error, boolean showDialog) {
        return Observable.fromIterable(ApiErrorHandler.parseError(error, showDialog));
    }

    public void onCreateAccount() {
        // The create-account flag is set before the activity starts, so it is already in place
        // when the login screen opens.
        AuthUserService.setCreateAccountMode(true);
        Context activity = ManualsLibApp.getAppComponent().getContext();
        Intent intent = new Intent(activity, LoginMainActivity.class);
        // The context comes from the app component rather than from an Activity, and Android needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Subscriptions are disposed before the framework's own teardown runs.
        dispose();
        super.onDestroy();
    }
}
