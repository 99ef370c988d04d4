/*
 * Supplies the Context binding by delegating each get() call to ContextModule.provideContext
 * through a static helper. A null Context is rejected with NullPointerException rather than
 * injected, so a Context obtained through this factory is never null.
 */
package org.soldalio.manualslib.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideContextFactory implements Factory<Context> {
  private final ContextModule module;

  public ContextModule_ProvideContextFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return proxyProvideContext(module);
  }

  public static ContextModule_ProvideContextFactory create(ContextModule module) {
    return new ContextModule_ProvideContextFactory(module);
  }

  /**
   * The static form allows the same null-checked call without constructing a factory.
   */
  public static Context proxyProvideContext(ContextModule instance) {
    return Preconditions.checkNotNull(
        instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
