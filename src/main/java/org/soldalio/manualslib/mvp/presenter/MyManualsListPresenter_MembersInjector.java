/*
 * Sets the myManualsService field of a MyManualsListPresenter from a Provider. injectMembers takes
 * one instance per call and writes it through the static injectMyManualsService, which can also
 * set the field on its own because the field has package-level access.
 */
package org.soldalio.manualslib.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.soldalio.manualslib.mvp.service.MyManualsService;

public final class MyManualsListPresenter_MembersInjector
    implements MembersInjector<MyManualsListPresenter> {
  private final Provider<MyManualsService> myManualsServiceProvider;

  public MyManualsListPresenter_MembersInjector(
      Provider<MyManualsService> myManualsServiceProvider) {
    this.myManualsServiceProvider = myManualsServiceProvider;
  }

  public static MembersInjector<MyManualsListPresenter> create(
      Provider<MyManualsService> myManualsServiceProvider) {
    return new MyManualsListPresenter_MembersInjector(myManualsServiceProvider);
  }

  @Override
  public void injectMembers(MyManualsListPresenter instance) {
    injectMyManualsService(instance, myManualsServiceProvider.get());
  }

  public static void injectMyManualsService(MyManualsListPresenter instance,
      MyManualsService myManualsService) {
    instance.myManualsService = myManualsService;
  }
}
