/*
 * Dagger module that builds one InfoService per component around the InfoApi binding from the
 * included ApiModule.
 */
package org.soldalio.manualslib.di.module.api;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.soldalio.manualslib.app.api.InfoApi;
import org.soldalio.manualslib.mvp.service.InfoService;

@Module(includes = {ApiModule.class})
public class InfoModule {

    @Provides
    @Singleton
    public InfoService provideInfoService(InfoApi infoApi) {
        return new InfoService(infoApi);
    }
}
