/*
 * Dagger module that wraps the BookmarkApi binding from the included ApiModule in one
 * BookmarkService per component.
 */
package org.soldalio.manualslib.di.module.api;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.soldalio.manualslib.app.api.BookmarkApi;
import org.soldalio.manualslib.mvp.service.BookmarkService;

@Module(includes = {ApiModule.class})
public class BookmarkModule {

    @Provides
    @Singleton
    public BookmarkService provideBookmarkService(BookmarkApi bookmarkApi) {
        return new BookmarkService(bookmarkApi);
    }
}
