/*
 * Supplies an InfoService to the dependency graph. Each get takes an InfoApi from its provider and
 * passes it to InfoModule.provideInfoService through the static proxy. The factory keeps no
 * instance of its own, so any reuse comes from the scoping that the component applies.
 */
package org.soldalio.manualslib.di.module.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldalio.manualslib.app.api.InfoApi;
import org.soldalio.manualslib.mvp.service.InfoService;

public final class InfoModule_ProvideInfoServiceFactory implements Factory<InfoService> {
  private final InfoModule module;

  private final Provider<InfoApi> infoApiProvider;

  public InfoModule_ProvideInfoServiceFactory(InfoModule module, Provider<InfoApi> infoApiProvider) {
    this.module = module;
    this.infoApiProvider = infoApiProvider;
  }

  @Override
  public InfoService get() {
    // The InfoApi is fetched again on every get, so its provider decides whether one API object is
    // shared.
    return proxyProvideInfoService(module, infoApiProvider.get());
  }

  public static InfoModule_ProvideInfoServiceFactory create(
      InfoModule module, Provider<InfoApi> infoApiProvider) {
    return new InfoModule_ProvideInfoServiceFactory(module, infoApiProvider);
  }

  public static InfoService proxyProvideInfoService(InfoModule instance, InfoApi infoApi) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideInfoService(infoApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
