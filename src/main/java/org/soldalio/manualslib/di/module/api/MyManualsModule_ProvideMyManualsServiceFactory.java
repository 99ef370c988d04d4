/*
 * Supplies a MyManualsService to the dependency graph. Each get takes a MyManualsApi from its
 * provider and passes it to MyManualsModule.provideMyManualsService through the static proxy.
 * Because that module method constructs a fresh service each time, this factory alone would give
 * every injection point its own service, and sharing comes from component scoping.
 */
package org.soldalio.manualslib.di.module.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldalio.manualslib.app.api.MyManualsApi;
import org.soldalio.manualslib.mvp.service.MyManualsService;

public final class MyManualsModule_ProvideMyManualsServiceFactory implements Factory<MyManualsService> {
  private final MyManualsModule module;

  private final Provider<MyManualsApi> myManualsApiProvider;

  public MyManualsModule_ProvideMyManualsServiceFactory(MyManualsModule module, Provider<MyManualsApi> myManualsApiProvider) {
    this.module = module;
    this.myManualsApiProvider = myManualsApiProvider;
  }

  @Override
  public MyManualsService get() {
    return proxyProvideMyManualsService(module, myManualsApiProvider.get());
  }

  public static MyManualsModule_ProvideMyManualsServiceFactory create(
      MyManualsModule module, Provider<MyManualsApi> myManualsApiProvider) {
    return new MyManualsModule_ProvideMyManualsServiceFactory(module, myManualsApiProvider);
  }

  public static MyManualsService proxyProvideMyManualsService(MyManualsModule instance, MyManualsApi myManualsApi) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        instance.provideMyManualsService(myManualsApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
