/*
 * Sets LoginFragmentPresenter's two @Inject fields for Dagger, LoginService and AnalyticsLogger.
 * Each comes from its own provider, is read once per injectMembers call and is written into the
 * package-private field directly. That access works only because this class is in the presenter's
 * package.
 */
package org.soldalio.manualslib.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.soldalio.manualslib.app.analytics.AnalyticsLogger;
import org.soldalio.manualslib.mvp.service.LoginService;

public final class LoginFragmentPresenter_MembersInjector implements MembersInjector<LoginFragmentPresenter> {
  /**
   * There is one provider per injected field. The constructor and create take them in the same
   * order as the fields are injected.
   */
  private final Provider<LoginService> loginServiceProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public LoginFragmentPresenter_MembersInjector(
      Provider<LoginService> loginServiceProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.loginServiceProvider = loginServiceProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  public static MembersInjector<LoginFragmentPresenter> create(
      Provider<LoginService> loginServiceProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new LoginFragmentPresenter_MembersInjector(loginServiceProvider, analyticsLoggerProvider);
  }

  @Override
  public void injectMembers(LoginFragmentPresenter instance) {
    // The presenter's constructor calls inject, so both fields are set before any click handler
    // can run.
    injectLoginService(instance, loginServiceProvider.get());
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
  }

  public static void injectLoginService(
      LoginFragmentPresenter instance, LoginService loginService) {
    instance.loginService = loginService;
  }

  public static void injectAnalyticsLogger(
      LoginFragmentPresenter instance, AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }
}
