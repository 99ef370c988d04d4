/*
 * Supplies a SecurityService to the dependency graph. Each get fetches a SecurityApi from its
 * provider and passes it to SecurityModule.provideSecurityService through the static proxy. That
 * module method constructs a new service on every call, so this factory by itself would hand each
 * injection point a separate service.
 */
package org.soldalio.manualslib.di.module.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldalio.manualslib.app.api.SecurityApi;
import org.soldalio.manualslib.mvp.service.SecurityService;

public final class SecurityModule_ProvideSecurityServiceFactory implements Factory<SecurityService> {
  private final SecurityModule module;

  private final Provider<SecurityApi> securityApiProvider;

  public SecurityModule_ProvideSecurityServiceFactory(SecurityModule module, Provider<SecurityApi> securityApiProvider) {
    this.module = module;
    this.securityApiProvider = securityApiProvider;
  }

  @Override
  public SecurityService get() {
    return proxyProvideSecurityService(module, securityApiProvider.get());
  }

  public static SecurityModule_ProvideSecurityServiceFactory create(
      SecurityModule module, Provider<SecurityApi> securityApiProvider) {
    return new SecurityModule_ProvideSecurityServiceFactory(module, securityApiProvider);
  }

  public static SecurityService proxyProvideSecurityService(SecurityModule instance, SecurityApi securityApi) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideSecurityService(securityApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
