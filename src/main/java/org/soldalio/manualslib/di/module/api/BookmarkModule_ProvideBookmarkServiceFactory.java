/*
 * Dagger factory for the BookmarkService binding: each get() takes a BookmarkApi from its provider
 * and passes it through the static proxy to BookmarkModule.provideBookmarkService, which builds a
 * new service around it. The factory keeps no instance, so every get() yields a freshly built
 * service.
 */
package org.soldalio.manualslib.di.module.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldalio.manualslib.app.api.BookmarkApi;
import org.soldalio.manualslib.mvp.service.BookmarkService;

public final class BookmarkModule_ProvideBookmarkServiceFactory implements Factory<BookmarkService> {
  private final BookmarkModule module;

  private final Provider<BookmarkApi> bookmarkApiProvider;

  public BookmarkModule_ProvideBookmarkServiceFactory(BookmarkModule module, Provider<BookmarkApi> bookmarkApiProvider) {
    this.module = module;
    this.bookmarkApiProvider = bookmarkApiProvider;
  }

  @Override
  public BookmarkService get() {
    return proxyProvideBookmarkService(module, bookmarkApiProvider.get());
  }

  public static BookmarkModule_ProvideBookmarkServiceFactory create(
      BookmarkModule module, Provider<BookmarkApi> bookmarkApiProvider) {
    return new BookmarkModule_ProvideBookmarkServiceFactory(module, bookmarkApiProvider);
  }

  public static BookmarkService proxyProvideBookmarkService(BookmarkModule instance, BookmarkApi bookmarkApi) {
    // A null service from the module method is turned into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        instance.provideBookmarkService(bookmarkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
