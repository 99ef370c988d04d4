/*
 * Supplies the two search services. SearchService wraps the SearchApi from the included ApiModule,
 * while LastTextSearchDBService is fetched from the DaoServiceFactory singleton instead of being
 * built here.
 */
package org.soldalio.manualslib.di.module.api;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.soldalio.manualslib.app.api.SearchApi;
import org.soldalio.manualslib.mvp.service.SearchService;
import org.soldalio.manualslib.mvp.service.db.DaoServiceFactory;
import org.soldalio.manualslib.mvp.service.db.LastTextSearchDBService;

@Module(includes = {ApiModule.class})
public class SearchModule {

    // With singleton scope, the component reuses one SearchService; without it, each injection
    // would create another.
    @Provides
    @Singleton
    public SearchService provideSearchService(SearchApi searchApi) {
        return new SearchService(searchApi);
    }

    /**
     * Only DaoServiceFactory can create this service; it must have been initialised first.
     */
    @Provides
    @Singleton
    public LastTextSearchDBService provideLastTextSearchDBService() {
        return DaoServiceFactory.getInstance().getService(LastTextSearchDBService.class);
    }
}
