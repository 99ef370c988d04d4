/*
 * Sets the bookmarkService field of a MyBookmarksPresenter from a Provider. injectMembers takes
 * one instance from the provider per call and writes it through the static injectBookmarkService.
 * That static method can also set the field on its own, which the field's package-level access
 * allows.
 */
package org.soldalio.manualslib.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.soldalio.manualslib.mvp.service.BookmarkService;

public final class MyBookmarksPresenter_MembersInjector
    implements MembersInjector<MyBookmarksPresenter> {
  private final Provider<BookmarkService> bookmarkServiceProvider;

  public MyBookmarksPresenter_MembersInjector(
      Provider<BookmarkService> bookmarkServiceProvider) {
    this.bookmarkServiceProvider = bookmarkServiceProvider;
  }

  public static MembersInjector<MyBookmarksPresenter> create(
      Provider<BookmarkService> bookmarkServiceProvider) {
    return new MyBookmarksPresenter_MembersInjector(bookmarkServiceProvider);
  }

  @Override
  public void injectMembers(MyBookmarksPresenter instance) {
    injectBookmarkService(instance, bookmarkServiceProvider.get());
  }

  public static void injectBookmarkService(MyBookmarksPresenter instance,
      BookmarkService bookmarkService) {
    instance.bookmarkService = bookmarkService;
  }
}
