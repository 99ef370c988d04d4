/*
 * Dagger factory for the FolderService binding: every get() obtains a FolderApi from its provider
 * and runs FolderModule.provideFolderService through the static proxy, which wraps that API in a
 * new service. No result is stored, so each get() builds a new service.
 */
package org.soldalio.manualslib.di.module.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldalio.manualslib.app.api.FolderApi;
import org.soldalio.manualslib.mvp.service.FolderService;

public final class FolderModule_ProvideFolderServiceFactory implements Factory<FolderService> {
  private final FolderModule module;

  private final Provider<FolderApi> folderApiProvider;

  public FolderModule_ProvideFolderServiceFactory(FolderModule module, Provider<FolderApi> folderApiProvider) {
    this.module = module;
    this.folderApiProvider = folderApiProvider;
  }

  @Override
  public FolderService get() {
    return proxyProvideFolderService(module, folderApiProvider.get());
  }

  public static FolderModule_ProvideFolderServiceFactory create(
      FolderModule module, Provider<FolderApi> folderApiProvider) {
    return new FolderModule_ProvideFolderServiceFactory(module, folderApiProvider);
  }

  public static FolderService proxyProvideFolderService(FolderModule instance, FolderApi folderApi) {
    // A null FolderService from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideFolderService(folderApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
