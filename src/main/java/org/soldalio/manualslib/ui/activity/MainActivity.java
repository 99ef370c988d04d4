/*
 * Runs the app's home search screen: it binds views, wires the bottom navigation panel and search
 * taps to the injected MainPresenter, and shows whatever the presenter asks for through the
 * MainView methods. A manual id carried in the launch intent opens that manual at once, both on
 * first creation and on a new intent. Network observation starts in onCreate and stops in
 * onDestroy. Each resume schedules background presenter checks and sends a user with no tokens to
 * the login screen.
 */
package org.soldalio.manualslib.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.presenter.InjectPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.soldalio.manualslib.R;
import org.soldalio.manualslib.common.network.NetworkService;
import org.soldalio.manualslib.mvp.common.AuthUserService;
import org.soldalio.manualslib.mvp.presenter.MainPresenter;
import org.soldalio.manualslib.mvp.service.ApiError;
import org.soldalio.manualslib.mvp.service.event.OpenBookmarkEvent;
import org.soldalio.manualslib.mvp.service.event.OpenManualEvent;
import org.soldalio.manualslib.mvp.view.MainView;
import org.soldalio.manualslib.notification.DownloadNotification;
import org.soldalio.manualslib.ui.dialog.RateDialog;
import org.soldalio.manualslib.ui.holder.BottomPanelHolder;
import org.soldalio.manualslib.ui.holder.listener.BottomPanelListenerImpl;

public class MainActivity extends BaseSubscriptionActivity implements MainView {

    @BindView(R.id.searchEditText)
    View searchEditText;

    @BindView(R.id.bottomPanelContainer)
    View bottomPanelContainer;

    @BindView(R.id.btnSearch)
    View btnSearch;

    @InjectPresenter
    MainPresenter mMainPresenter;

    private BottomPanelHolder bottomPanelHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is paired with stopObservable in onDestroy, so observation spans this activity's
        // whole lifetime.
        NetworkService.getInstance().startObservable();

        setContentView(R.layout.activity_main);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // installs.
        ButterKnife.bind(this);
        AuthUserService.setShowIntro(false);

        // Bookmarks and manuals open directly with no transition animation, while account creation
        // and settings are left to the presenter.
        bottomPanelHolder = new BottomPanelHolder(bottomPanelContainer, new BottomPanelListenerImpl() {
            @Override
            public void onCreateAccountClick() {
                mMainPresenter.onCreateAccount();
            }

            @Override
            public void onBookmarksClick() {
                startActivity(new Intent(MainActivity.this, MyBookmarksActivity.class));
                overridePendingTransition(0, 0);
            }

            @Override
            public void onManualsClick() {
                startActivity(new Intent(MainActivity.this, MyManualsActivity.class));
                overridePendingTransition(0, 0);
            }

            @Override
            public void onSettingsClick() {
                mMainPresenter.onSettingsClick();
                overridePendingTransition(0, 0);
            }
        });
        bottomPanelHolder.setSelected(BottomPanelHolder.TYPE_SEARCH);
        btnSearch.setOnClickListener(view -> {
            mMainPresenter.onSearchViewClick();
        });
        searchEditText.setOnClickListener(view -> {
            mMainPresenter.onSearchViewClick();
        });
        // bottomPanelHolder must exist before this call, since updateSubscriptionView forwards
        // straight to it.
        updateSubscriptionView(AuthUserService.isSubscription());
        updateNotificationInstance(getIntent());
    }

    @Override
    protected long getUpdateSubscriptionTimeout() {
        return 0L;
    }

    private void updateNotificationInstance(Intent intent) {
        // A missing extra reads as 0, and any id below 1 is ignored. For example, an intent with
        // notificationManualId 15 cancels notification 15 and opens ManualActivity with manual_id
        // 15.
        long id = intent.getLongExtra("notificationManualId", 0);
        if (id < 1) {
            return;
        }
        DownloadNotification.cancelNotification(id);
        Intent intentManual = new Intent(MainActivity.this, ManualActivity.class);
        intentManual.putExtra("manual_id", id);
        startActivity(intentManual);
    }

    @Override
    public void onDestroy() {
        NetworkService.getInstance().stopObservable();
        super.onDestroy();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so this handler runs on the UI thread
     * whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenBookmarkEvent event) {
        Intent intentBookmark = new Intent(MainActivity.this, MyBookmarksActivity.class);
        startActivity(intentBookmark);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenManualEvent event) {
        Intent intentManuals = new Intent(MainActivity.this, MyManualsActivity.class);
        startActivity(intentManuals);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        updateNotificationInstance(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The four presenter checks run one second after each resume on the main looper, and each
        // resume posts its own runnable.
        new Handler().postDelayed(
                () -> {
                    mMainPresenter.checkAndLinkOtherAccount();
                    mMainPresenter.updateSubscriptionProductId();
                    mMainPresenter.getFeedbackStatus();
                    mMainPresenter.getAdvertisingInfo();
                }
                , 1000);

        // The rate check runs at once, unlike the delayed calls above.
        mMainPresenter.checkRate();
        String token = AuthUserService.getToken();
        String previousToken = AuthUserService.getPreviousToken();
        // TextUtils.isEmpty treats null and an empty string alike, so the user is sent to login
        // only when both tokens are missing.
        if (TextUtils.isEmpty(token) && TextUtils.isEmpty(previousToken)) {
            onUnauthorizedUserError(null);
        }
        if (bottomPanelHolder != null) {
            bottomPanelHolder.setSelected(BottomPanelHolder.TYPE_SEARCH);
        }
    }

    @Override
    public void showRateDialog() {
        RateDialog.show(this);
    }

    @Override
    public void updateSubscriptionView(boolean isSubscription) {
        bottomPanelHolder.updateSubscriptionView(isSubscription);
    }

    @Override
    protected void updateSubscriptionView() {
        updateSubscriptionView(AuthUserService.isSubscription());
    }

    @Override
    public void onUnauthorizedUserError(ApiError apiError) {
        // A skip user who keeps a previous token but has no current one stays on this screen. The
        // call from onResume never takes this exit, because it happens only when the previous
        // token is empty, so it logs out instead.
        if (AuthUserService.isSkipUser() && !AuthUserService.getPreviousToken().isEmpty() && AuthUserService.getToken().isEmpty()) {
            return;
        }
        if (apiError != null)
            showAppMessage(apiError.getMessage());
        AuthUserService.logout();
        // Finishing first removes this screen from the back stack, so pressing back on the login
        // screen does not return here.
        finish();
        Intent intent = new Intent(MainActivity.this, LoginMainActivity.class);
        startActivity(intent);
    }

    @Override
    public void openSearchInput() {
        // INVISIBLE hides the field but keeps its layout space, while the shared-element
        // transition animates it into SearchInputActivity under the transition_main_search name.
        searchEditText.setVisibility(View.INVISIBLE);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                searchEditText, getString(R.string.transition_main_search));
        Intent intent = new Intent(this, SearchInputActivity.class);
        ActivityCompat.startActivity(MainActivity.this, intent, options.toBundle());
    }

    @Override
    public void openSettings() {
        startActivity(new Intent(MainActivity.this, SettingsActivity.class));
    }

}
