/*
 * Sets ManualService's injected field from a Dagger provider. injectMembers takes an instance from
 * the provider on each call and writes it straight into the package-private myManualsService
 * field, so that field cannot become private.
 */
package org.soldalio.manualslib.mvp.service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManualService_MembersInjector implements MembersInjector<ManualService> {
  private final Provider<MyManualsService> myManualsServiceProvider;

  public ManualService_MembersInjector(Provider<MyManualsService> myManualsServiceProvider) {
    this.myManualsServiceProvider = myManualsServiceProvider;
  }

  public static MembersInjector<ManualService> create(
      Provider<MyManualsService> myManualsServiceProvider) {
    return new ManualService_MembersInjector(myManualsServiceProvider);
  }

  @Override
  public void injectMembers(ManualService instance) {
    injectMyManualsService(instance, myManualsServiceProvider.get());
  }

  public static void injectMyManualsService(
      ManualService instance, MyManualsService myManualsService) {
    instance.myManualsService = myManualsService;
  }
}
