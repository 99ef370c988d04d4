/*
 * Dagger members injector for BaseSubscriptionActivity: injectMembers fills the inherited
 * analyticsLogger through BillingActivity_MembersInjector's static helper, then fills
 * loginService. It takes a fresh get() from each Provider on every call.
 */
package org.soldalio.manualslib.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.soldalio.manualslib.app.analytics.AnalyticsLogger;
import org.soldalio.manualslib.mvp.service.LoginService;

public final class BaseSubscriptionActivity_MembersInjector implements MembersInjector<BaseSubscriptionActivity> {
  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<LoginService> loginServiceProvider;

  public BaseSubscriptionActivity_MembersInjector(
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<LoginService> loginServiceProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  public static MembersInjector<BaseSubscriptionActivity> create(
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<LoginService> loginServiceProvider) {
    return new BaseSubscriptionActivity_MembersInjector(
        analyticsLoggerProvider, loginServiceProvider);
  }

  @Override
  public void injectMembers(BaseSubscriptionActivity instance) {
    // The BillingActivity field is filled first, so both layers are injected by this one call.
    BillingActivity_MembersInjector.injectAnalyticsLogger(
        instance, analyticsLoggerProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
  }

  public static void injectLoginService(
      BaseSubscriptionActivity instance, LoginService loginService) {
    // Writes the package-private field directly, which requires this class to share the activity's
    // package.
    instance.loginService = loginService;
  }
}
