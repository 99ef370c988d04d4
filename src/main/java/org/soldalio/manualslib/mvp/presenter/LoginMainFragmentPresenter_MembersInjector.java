/*
 * Fills the two injected fields of LoginMainFragmentPresenter from Dagger providers. injectMembers
 * asks each provider for a value and passes it to a static setter. Each setter writes the
 * package-visible field directly on the instance.
 */
package org.soldalio.manualslib.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.soldalio.manualslib.app.analytics.AnalyticsLogger;
import org.soldalio.manualslib.mvp.service.LoginService;

public final class LoginMainFragmentPresenter_MembersInjector
    implements MembersInjector<LoginMainFragmentPresenter> {
  private final Provider<LoginService> loginServiceProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public LoginMainFragmentPresenter_MembersInjector(
      Provider<LoginService> loginServiceProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.loginServiceProvider = loginServiceProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  /**
   * Does the same as calling the constructor with the two providers.
   */
  public static MembersInjector<LoginMainFragmentPresenter> create(
      Provider<LoginService> loginServiceProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new LoginMainFragmentPresenter_MembersInjector(
        loginServiceProvider, analyticsLoggerProvider);
  }

  @Override
  public void injectMembers(LoginMainFragmentPresenter instance) {
    // Sets the login service first, then the analytics logger; neither setter checks for null, so
    // each provider's result is stored as returned.
    injectLoginService(instance, loginServiceProvider.get());
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
  }

  /**
   * The static setters let a caller inject one field without a provider, writing the value
   * straight onto the instance.
   */
  public static void injectLoginService(
      LoginMainFragmentPresenter instance, LoginService loginService) {
    instance.loginService = loginService;
  }

  public static void injectAnalyticsLogger(
      LoginMainFragmentPresenter instance, AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }
}
