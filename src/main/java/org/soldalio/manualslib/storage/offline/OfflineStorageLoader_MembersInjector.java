/*
 * Fills the two service fields of an OfflineStorageLoader from providers given at construction.
 * injectMembers takes one value from each provider per call. The static inject methods assign a
 * single field directly, which works because the fields are package-visible and this class shares
 * their package.
 */
package org.soldalio.manualslib.storage.offline;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.soldalio.manualslib.mvp.service.BookmarkService;
import org.soldalio.manualslib.mvp.service.MyManualsService;

public final class OfflineStorageLoader_MembersInjector implements MembersInjector<OfflineStorageLoader> {
  private final Provider<BookmarkService> bookmarkServiceProvider;

  private final Provider<MyManualsService> myManualsServiceProvider;

  public OfflineStorageLoader_MembersInjector(
      Provider<BookmarkService> bookmarkServiceProvider,
      Provider<MyManualsService> myManualsServiceProvider) {
    this.bookmarkServiceProvider = bookmarkServiceProvider;
    this.myManualsServiceProvider = myManualsServiceProvider;
  }

  public static MembersInjector<OfflineStorageLoader> create(
      Provider<BookmarkService> bookmarkServiceProvider,
      Provider<MyManualsService> myManualsServiceProvider) {
    return new OfflineStorageLoader_MembersInjector(bookmarkServiceProvider, myManualsServiceProvider);
  }

  @Override
  public void injectMembers(OfflineStorageLoader instance) {
    injectBookmarkService(instance, bookmarkServiceProvider.get());
    injectMyManualsService(instance, myManualsServiceProvider.get());
  }

  public static void injectBookmarkService(OfflineStorageLoader instance,
      BookmarkService bookmarkService) {
    instance.bookmarkService = bookmarkService;
  }

  public static void injectMyManualsService(OfflineStorageLoader instance,
      MyManualsService myManualsService) {
    instance.myManualsService = myManualsService;
  }
}
