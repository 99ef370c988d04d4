/*
 * Base for the app's activities: it wraps the base context with ViewPump, collects Rx
 * subscriptions that are disposed in onDestroy, and listens on the default EventBus only between
 * onStart and onStop. An UnauthorizedUserErrorEvent posted while the activity is started becomes a
 * call to onUnauthorizedUserError, which logs the error and finishes the activity. onResume also
 * runs checkAuthorisation, which calls the same hook with null when both stored tokens are empty.
 */
package org.soldalio.manualslib.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.arellomobile.mvp.MvpAppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.soldalio.manualslib.common.event.UnauthorizedUserErrorEvent;
import org.soldalio.manualslib.mvp.common.AuthUserService;
import org.soldalio.manualslib.mvp.service.ApiError;

public abstract class BaseActivity extends MvpAppCompatActivity {

    /**
     * Owned by this activity; once it is disposed in onDestroy, anything added later through
     * addDisposable is disposed at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    protected void checkAuthorisation() {
        // In this class a null error returns without action, so this check only has an effect
        // where a subclass overrides onUnauthorizedUserError.
        if (TextUtils.isEmpty(AuthUserService.getToken()) && TextUtils.isEmpty(AuthUserService.getPreviousToken())) {
            onUnauthorizedUserError(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        disposables.dispose();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UnauthorizedUserErrorEvent event) {
        onUnauthorizedUserError(event.getApiError());
    }

    @Override
    protected void onResume() {
        super.onResume();

        checkAuthorisation();
    }

    @Override
    protected void onStart() {
        super.onStart();

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);

        super.onStop();
    }

    public void onUnauthorizedUserError(ApiError apiError) {
        if (apiError == null) {
            return;
        }

        Log.e("API_ERROR", apiError.getCode() + " : " + apiError.getMessage());
        finish();
    }
}
