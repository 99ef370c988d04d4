/*
 * Sets IntroPresenter's @Inject AnalyticsLogger field for Dagger. It reads the provider once per
 * injectMembers call and assigns the package-private field directly, which works because this
 * class shares the presenter's package.
 */
package org.soldalio.manualslib.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.soldalio.manualslib.app.analytics.AnalyticsLogger;

public final class IntroPresenter_MembersInjector implements MembersInjector<IntroPresenter> {
  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public IntroPresenter_MembersInjector(Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  public static MembersInjector<IntroPresenter> create(
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new IntroPresenter_MembersInjector(analyticsLoggerProvider);
  }

  @Override
  public void injectMembers(IntroPresenter instance) {
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
  }

  public static void injectAnalyticsLogger(
      IntroPresenter instance, AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }
}
