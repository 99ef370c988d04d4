/*
 * Adapts AnalyticsModule's provider method to Dagger's Factory interface. get() delegates to a
 * static helper that calls the module and fails fast if the module returned null.
 */
package org.soldalio.manualslib.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.soldalio.manualslib.app.analytics.AnalyticsLogger;

public final class AnalyticsModule_ProvideAnalyticsLoggerFactory implements Factory<AnalyticsLogger> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideAnalyticsLoggerFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsLogger get() {
    return proxyProvideAnalyticsLogger(module);
  }

  public static AnalyticsModule_ProvideAnalyticsLoggerFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideAnalyticsLoggerFactory(module);
  }

  /**
   * Static, so code holding a module can obtain the logger without a factory instance. A null
   * return throws NullPointerException with the given message instead of injecting null.
   */
  public static AnalyticsLogger proxyProvideAnalyticsLogger(AnalyticsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAnalyticsLogger(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
