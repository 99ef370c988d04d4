/*
 * Supplies a ManualService to the dependency graph. Each get pulls a ManualApi from its provider
 * and passes it to ManualModule.provideManualService through the static proxy. The module creates
 * a new service on each call, so only the component's scoping makes injections share one
 * ManualService.
 */
package org.soldalio.manualslib.di.module.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldalio.manualslib.app.api.ManualApi;
import org.soldalio.manualslib.mvp.service.ManualService;

public final class ManualModule_ProvideManualServiceFactory implements Factory<ManualService> {
  private final ManualModule module;

  private final Provider<ManualApi> manualApiProvider;

  public ManualModule_ProvideManualServiceFactory(ManualModule module, Provider<ManualApi> manualApiProvider) {
    this.module = module;
    this.manualApiProvider = manualApiProvider;
  }

  @Override
  public ManualService get() {
    return proxyProvideManualService(module, manualApiProvider.get());
  }

  public static ManualModule_ProvideManualServiceFactory create(
      ManualModule module, Provider<ManualApi> manualApiProvider) {
    return new ManualModule_ProvideManualServiceFactory(module, manualApiProvider);
  }

  public static ManualService proxyProvideManualService(ManualModule instance, ManualApi manualApi) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideManualService(manualApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
