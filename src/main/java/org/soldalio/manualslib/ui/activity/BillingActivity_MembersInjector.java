/*
 * Dagger members injector for BillingActivity: injectMembers takes a new value from the provider
 * on each call and assigns it to analyticsLogger.
 */
package org.soldalio.manualslib.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.soldalio.manualslib.app.analytics.AnalyticsLogger;

public final class BillingActivity_MembersInjector implements MembersInjector<BillingActivity> {
  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public BillingActivity_MembersInjector(Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  public static MembersInjector<BillingActivity> create(
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new BillingActivity_MembersInjector(analyticsLoggerProvider);
  }

  @Override
  public void injectMembers(BillingActivity instance) {
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
  }

  /**
   * Static, so BaseSubscriptionActivity_MembersInjector can reuse it for the inherited field.
   */
  public static void injectAnalyticsLogger(
      BillingActivity instance, AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }
}
