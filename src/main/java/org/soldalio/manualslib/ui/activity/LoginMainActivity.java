/*
 * Hosts the login flow in a fragment container. Network observation starts in onCreate and stops
 * in onDestroy, so the two calls pair up over the activity's lifetime. Results from other
 * activities are re-posted on the EventBus after a delay. showMainState empties the back stack and
 * puts a fresh LoginMainFragment in the container.
 */
package org.soldalio.manualslib.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.arellomobile.mvp.presenter.InjectPresenter;

import org.greenrobot.eventbus.EventBus;
import org.soldalio.manualslib.R;
import org.soldalio.manualslib.auth.OnMainActivityResultEvent;
import org.soldalio.manualslib.common.FragmentTagGenerator;
import org.soldalio.manualslib.common.network.NetworkService;
import org.soldalio.manualslib.mvp.common.AuthUserService;
import org.soldalio.manualslib.mvp.presenter.LoginMainPresenter;
import org.soldalio.manualslib.mvp.service.ApiError;
import org.soldalio.manualslib.mvp.service.DeferredLoadService;
import org.soldalio.manualslib.mvp.view.LoginMainView;
import org.soldalio.manualslib.notification.DownloadNotification;
import org.soldalio.manualslib.ui.fragment.login.LoginMainFragment;

public class LoginMainActivity extends BaseActivity implements LoginMainView {

    @InjectPresenter
    LoginMainPresenter mLoginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate and is paired with stopObservable in onDestroy.
        NetworkService.getInstance().startObservable();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_main);
        ButterKnife.bind(this);
        // Reaching login marks the intro as seen, so a later IntroActivity finishes in its
        // onCreate.
        AuthUserService.setShowIntro(false);
        DownloadNotification.cancelAllNotification();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The event carries the original request code, result code and data unchanged. It reaches
        // subscribers 1100 ms later through a Handler on the calling thread's looper.
        new Handler().postDelayed(() -> EventBus.getDefault().post(new OnMainActivityResultEvent(requestCode, resultCode, data)), 1100);
    }

    @Override
    protected void checkAuthorisation() {
    }

    @Override
    public void onBackPressed() {
        // With an empty back stack, this back press leaves the activity, so pending deferred loads
        // are cleared first.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0)
            DeferredLoadService.getInstance().clear();
        super.onBackPressed();
    }

    @Override
    public void showMainState() {
        FragmentManager fm = getSupportFragmentManager();
        // popBackStack only queues each pop, so the count and entries stay the same while this
        // loop runs. Each entry is popped by id together with every entry above it.
        for (int i = 0; i < fm.getBackStackEntryCount(); ++i)
            getSupportFragmentManager().popBackStack(getSupportFragmentManager().getBackStackEntryAt(i).getId(),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        final LoginMainFragment loginMainFragment = new LoginMainFragment();
        // commitAllowingStateLoss lets the replace happen even after the state has been saved. The
        // change is lost if the activity is later restored from that saved state.
        getSupportFragmentManager().beginTransaction().replace(R.id.loginContainer, loginMainFragment,
                FragmentTagGenerator.getFragmentTag(loginMainFragment)).commitAllowingStateLoss();
    }

    /**
     * The body is empty, so unauthorised-user errors have no effect on this screen.
     */
    @Override
    public void onUnauthorizedUserError(ApiError errorObject) {

    }

    @Override
    public void onDestroy() {
        // Stopping here balances the startObservable call made at the start of onCreate.
        NetworkService.getInstance().stopObservable();
        super.onDestroy();
    }
}
