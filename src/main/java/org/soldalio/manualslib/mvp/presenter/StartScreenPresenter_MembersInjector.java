/*
 * Fills the four dependency fields of a StartScreenPresenter from Dagger providers. The injector
 * holds one Provider per field; injectMembers asks each provider for a value and passes it to a
 * static setter that writes the field directly, so those presenter fields must be reachable from
 * this package. Since get() is called on every injection, whether two presenters share a service
 * depends on how each provider is scoped.
 */
package org.soldalio.manualslib.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.soldalio.manualslib.app.analytics.AnalyticsLogger;
import org.soldalio.manualslib.mvp.service.InfoService;
import org.soldalio.manualslib.mvp.service.LoginService;
import org.soldalio.manualslib.mvp.service.SecurityService;

public final class StartScreenPresenter_MembersInjector
        implements MembersInjector<StartScreenPresenter> {
  private final Provider<SecurityService> securityServiceProvider;

  private final Provider<InfoService> mInfoServiceProvider;

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public StartScreenPresenter_MembersInjector(
      Provider<SecurityService> securityServiceProvider,
      Provider<InfoService> mInfoServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.securityServiceProvider = securityServiceProvider;
    this.mInfoServiceProvider = mInfoServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  /**
   * Only stores the providers, so no service is obtained until injectMembers runs.
   */
  public static MembersInjector<StartScreenPresenter> create(
      Provider<SecurityService> securityServiceProvider,
      Provider<InfoService> mInfoServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new StartScreenPresenter_MembersInjector(
        securityServiceProvider,
        mInfoServiceProvider,
        loginServiceProvider,
        analyticsLoggerProvider);
  }

  /**
   * Assigns in a fixed order: security, info, login, then analytics. If a provider throws, the
   * fields after it stay unset.
   */
  @Override
  public void injectMembers(StartScreenPresenter instance) {
    injectSecurityService(instance, securityServiceProvider.get());
    injectMInfoService(instance, mInfoServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
  }

  /**
   * Static so the field can be set from a ready value without building an injector; a null
   * argument is written as it is.
   */
  public static void injectSecurityService(
      StartScreenPresenter instance, SecurityService securityService) {
    instance.securityService = securityService;
  }

  public static void injectMInfoService(StartScreenPresenter instance, InfoService mInfoService) {
    instance.mInfoService = mInfoService;
  }

  public static void injectLoginService(
      StartScreenPresenter instance, LoginService loginService) {
    instance.loginService = loginService;
  }

  public static void injectAnalyticsLogger(
      StartScreenPresenter instance, AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }
}
