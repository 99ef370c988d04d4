/*
 * Supplies a LoginService to the dependency graph. Each get takes a LoginApi from its provider and
 * passes it to LoginModule.provideLoginService through the static proxy. That module method builds
 * a new service on every call, so a single shared instance depends on the component wrapping this
 * factory.
 */
package org.soldalio.manualslib.di.module.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldalio.manualslib.app.api.LoginApi;
import org.soldalio.manualslib.mvp.service.LoginService;

public final class LoginModule_ProvideLoginServiceFactory implements Factory<LoginService> {
  private final LoginModule module;

  private final Provider<LoginApi> loginApiProvider;

  public LoginModule_ProvideLoginServiceFactory(LoginModule module, Provider<LoginApi> loginApiProvider) {
    this.module = module;
    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public LoginService get() {
    return proxyProvideLoginService(module, loginApiProvider.get());
  }

  public static LoginModule_ProvideLoginServiceFactory create(
      LoginModule module, Provider<LoginApi> loginApiProvider) {
    return new LoginModule_ProvideLoginServiceFactory(module, loginApiProvider);
  }

  public static LoginService proxyProvideLoginService(LoginModule instance, LoginApi loginApi) {
    // Fails with NullPointerException and this message if the module ever returns null.
    return Preconditions.checkNotNull(
        instance.provideLoginService(loginApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
