/*
 * Start screen that shows update or error panels and sends the user on to the next screen, as
 * StartScreenPresenter directs through the StartScreenView callbacks. onCreate inflates the
 * layout, binds the view fields with ButterKnife and forwards the three button clicks to the
 * presenter. Every navigation path calls finish on this activity as it opens the next one, so the
 * start screen is not left behind it.
 */
package org.soldalio.manualslib.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.presenter.InjectPresenter;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.mvp.common.AuthUserService;
import org.soldalio.manualslib.mvp.presenter.StartScreenPresenter;
import org.soldalio.manualslib.mvp.service.ApiError;
import org.soldalio.manualslib.mvp.view.StartScreenView;
import org.soldalio.manualslib.ui.view.AppToast;

public class StartScreenActivity extends BaseNetworkActivity implements StartScreenView {

    @BindView(R.id.deprecatedContainer)
    View deprecatedContainer;

    @BindView(R.id.errorContainer)
    View errorContainer;

    @BindView(R.id.updateView)
    View updateView;

    @BindView(R.id.updateDeprecatedView)
    View updateDeprecatedView;

    @BindView(R.id.cancelDeprecatedView)
    View cancelDeprecatedView;


    @InjectPresenter
    StartScreenPresenter mStartScreenPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_screen);
        // Must run after setContentView and before the listeners below, since the view fields stay
        // null until ButterKnife fills them from the inflated layout.
        ButterKnife.bind(this);

        updateView.setOnClickListener(view -> {
            mStartScreenPresenter.onUpdateClick();
        });
        // The regular update button and the one on the deprecated panel trigger the same presenter
        // action.
        updateDeprecatedView.setOnClickListener(view -> {
            mStartScreenPresenter.onUpdateClick();
        });
        cancelDeprecatedView.setOnClickListener(view -> {
            mStartScreenPresenter.onUpdateLaterClick();
        });
    }

    /**
     * Closes this screen and opens the given activity. overridePendingTransition(0, 0) suppresses
     * the default animation for the switch.
     */
    private void startNextActivity(Class<? extends Activity> activity) {
        finish();
        overridePendingTransition(0, 0);
        startActivity(new Intent(this, activity));
    }

    @Override
    public void onUnauthorizedUserError(ApiError error) {
        // A null error still logs out and redirects; only the toast is skipped.
        if (error != null)
            AppToast.showLongDurationToast(this, error.getMessage());

        // Closes this screen, calls AuthUserService.logout and opens LoginMainActivity.
        finish();
        AuthUserService.logout();
        startActivity(new Intent(this, LoginMainActivity.class));
    }

    @Override
    public void showIntro() {
        startNextActivity(IntroActivity.class);
    }

    @Override
    public void showDeprecatedContainer() {
        deprecatedContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorContainer() {
        errorContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void setAuthorized(boolean authorized) {
        if (AuthUserService.isSkipUser()) {
            startNextActivity(MainActivity.class);
        } else {
            startNextActivity(MyManualsActivity.class);

        }
    }

    /**
     * The empty body means this screen runs no authorisation check of its own.
     */
    @Override
    protected void checkAuthorisation() {

    }
}
