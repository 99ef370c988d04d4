/*
 * Logs onboarding analytics: one event when the first view attaches and another when the user
 * skips.
 */
package org.soldalio.manualslib.mvp.presenter;

import javax.inject.Inject;

import org.soldalio.manualslib.app.ManualsLibApp;
import org.soldalio.manualslib.app.analytics.AnalyticsEvent;
import org.soldalio.manualslib.app.analytics.AnalyticsLogger;
import org.soldalio.manualslib.mvp.view.IntroView;

public class IntroPresenter extends BasePresenter<IntroView> {

    @Inject
    AnalyticsLogger analyticsLogger;

    public IntroPresenter() {
        ManualsLibApp.getAppComponent().inject(this);
    }

    /**
     * Moxy calls this once per presenter instance, not on each reattach such as after rotation, so
     * the show event is logged once per presenter.
     */
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        analyticsLogger.logEvent(AnalyticsEvent.SHOW_ONBOARDING);
    }

    public void skipIntro() {
        analyticsLogger.logEvent(AnalyticsEvent.SKIP_ONBOARDING);
    }
}
