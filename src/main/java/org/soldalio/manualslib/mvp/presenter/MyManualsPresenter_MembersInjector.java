/*
 * Fills the two injected fields of a MyManualsPresenter, myManualsService and folderService, from
 * their Providers. injectMembers asks each provider for one instance per call, in a fixed order,
 * and writes it through the matching static injector. The static methods can also set one field
 * without the other. Both fields have package-level access in the presenter, which is what allows
 * these writes from this class.
 */
package org.soldalio.manualslib.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.soldalio.manualslib.mvp.service.FolderService;
import org.soldalio.manualslib.mvp.service.MyManualsService;

public final class MyManualsPresenter_MembersInjector
    implements MembersInjector<MyManualsPresenter> {
  private final Provider<MyManualsService> myManualsServiceProvider;

  private final Provider<FolderService> folderServiceProvider;

  public MyManualsPresenter_MembersInjector(
      Provider<MyManualsService> myManualsServiceProvider,
      Provider<FolderService> folderServiceProvider) {
    this.myManualsServiceProvider = myManualsServiceProvider;
    this.folderServiceProvider = folderServiceProvider;
  }

  public static MembersInjector<MyManualsPresenter> create(
      Provider<MyManualsService> myManualsServiceProvider,
      Provider<FolderService> folderServiceProvider) {
    return new MyManualsPresenter_MembersInjector(myManualsServiceProvider,
        folderServiceProvider);
  }

  @Override
  public void injectMembers(MyManualsPresenter instance) {
    // myManualsService is set before folderService. Both providers are asked on every
    // injectMembers call, so each injection draws a value from both.
    injectMyManualsService(instance, myManualsServiceProvider.get());
    injectFolderService(instance, folderServiceProvider.get());
  }

  public static void injectMyManualsService(MyManualsPresenter instance,
      MyManualsService myManualsService) {
    instance.myManualsService = myManualsService;
  }

  /**
   * Plain field assignment with no null check, so whatever value is passed is stored as given.
   */
  public static void injectFolderService(MyManualsPresenter instance,
      FolderService folderService) {
    instance.folderService = folderService;
  }
}
