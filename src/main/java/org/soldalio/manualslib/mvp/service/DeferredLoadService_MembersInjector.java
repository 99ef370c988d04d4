/*
 * Supplies the two service fields of DeferredLoadService from Dagger providers. injectMembers
 * takes a value from each provider, manuals service first, and writes it straight into the field
 * through a static setter, so those fields must be visible within this package.
 */
package org.soldalio.manualslib.mvp.service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeferredLoadService_MembersInjector
        implements MembersInjector<DeferredLoadService> {
  private final Provider<MyManualsService> myManualsServiceProvider;

  private final Provider<BookmarkService> bookmarkServiceProvider;

  public DeferredLoadService_MembersInjector(
      Provider<MyManualsService> myManualsServiceProvider,
      Provider<BookmarkService> bookmarkServiceProvider) {
    this.myManualsServiceProvider = myManualsServiceProvider;
    this.bookmarkServiceProvider = bookmarkServiceProvider;
  }

  /**
   * Only stores the providers; no service is requested until injectMembers runs, and each run asks
   * them for values again.
   */
  public static MembersInjector<DeferredLoadService> create(
      Provider<MyManualsService> myManualsServiceProvider,
      Provider<BookmarkService> bookmarkServiceProvider) {
    return new DeferredLoadService_MembersInjector(
        myManualsServiceProvider, bookmarkServiceProvider);
  }

  @Override
  public void injectMembers(DeferredLoadService instance) {
    injectMyManualsService(instance, myManualsServiceProvider.get());
    injectBookmarkService(instance, bookmarkServiceProvider.get());
  }

  public static void injectMyManualsService(
      DeferredLoadService instance, MyManualsService myManualsService) {
    instance.myManualsService = myManualsService;
  }

  public static void injectBookmarkService(
      DeferredLoadService instance, BookmarkService bookmarkService) {
    instance.bookmarkService = bookmarkService;
  }
}
