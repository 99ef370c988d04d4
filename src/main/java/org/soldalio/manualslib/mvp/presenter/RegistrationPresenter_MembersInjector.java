/*
 * Writes the loginService and analyticsLogger fields of a RegistrationPresenter from two
 * Providers. injectMembers takes one value from each provider per call and hands it to the static
 * setter for that field. Either static setter can also be used alone to set a single field.
 */
package org.soldalio.manualslib.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.soldalio.manualslib.app.analytics.AnalyticsLogger;
import org.soldalio.manualslib.mvp.service.LoginService;

public final class RegistrationPresenter_MembersInjector
    implements MembersInjector<RegistrationPresenter> {
  private final Provider<LoginService> loginServiceProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public RegistrationPresenter_MembersInjector(
      Provider<LoginService> loginServiceProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.loginServiceProvider = loginServiceProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  public static MembersInjector<RegistrationPresenter> create(
      Provider<LoginService> loginServiceProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new RegistrationPresenter_MembersInjector(loginServiceProvider,
        analyticsLoggerProvider);
  }

  @Override
  public void injectMembers(RegistrationPresenter instance) {
    // The login service is set before the analytics logger; both providers are asked on every
    // call.
    injectLoginService(instance, loginServiceProvider.get());
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null service is stored as given.
   */
  public static void injectLoginService(RegistrationPresenter instance,
      LoginService loginService) {
    instance.loginService = loginService;
  }

  public static void injectAnalyticsLogger(RegistrationPresenter instance,
      AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }
}
