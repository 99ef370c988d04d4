/*
 * Sets BookmarksListPresenter's @Inject field for Dagger. injectMembers takes one BookmarkService
 * from the provider and writes it straight into the package-private bookmarkService field. That
 * direct access works only because this class sits in the same package as the presenter.
 */
package org.soldalio.manualslib.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.soldalio.manualslib.mvp.service.BookmarkService;

public final class BookmarksListPresenter_MembersInjector implements MembersInjector<BookmarksListPresenter> {
  private final Provider<BookmarkService> bookmarkServiceProvider;

  public BookmarksListPresenter_MembersInjector(Provider<BookmarkService> bookmarkServiceProvider) {
    this.bookmarkServiceProvider = bookmarkServiceProvider;
  }

  public static MembersInjector<BookmarksListPresenter> create(
      Provider<BookmarkService> bookmarkServiceProvider) {
    return new BookmarksListPresenter_MembersInjector(bookmarkServiceProvider);
  }

  @Override
  public void injectMembers(BookmarksListPresenter instance) {
    // Calls get once per injection. Whether each call returns a shared instance depends on the
    // binding's scope.
    injectBookmarkService(instance, bookmarkServiceProvider.get());
  }

  public static void injectBookmarkService(
      BookmarksListPresenter instance, BookmarkService bookmarkService) {
    instance.bookmarkService = bookmarkService;
  }
}
