/*
 * Binds ManualService for injection, building it around the ManualApi from the included ApiModule;
 * singleton scope keeps one per component.
 */
package org.soldalio.manualslib.di.module.api;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.soldalio.manualslib.app.api.ManualApi;
import org.soldalio.manualslib.mvp.service.ManualService;

@Module(includes = {ApiModule.class})
public class ManualModule {

    @Provides
    @Singleton
    public ManualService provideManualService(ManualApi manualApi) {
        return new ManualService(manualApi);
    }
}
