/*
 * Binds MyManualsService for injection, wrapping the MyManualsApi that the included ApiModule
 * supplies; singleton scope keeps one per component.
 */
package org.soldalio.manualslib.di.module.api;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.soldalio.manualslib.app.api.MyManualsApi;
import org.soldalio.manualslib.mvp.service.MyManualsService;

@Module(includes = {ApiModule.class})
public class MyManualsModule {

    @Provides
    @Singleton
    public MyManualsService provideMyManualsService(MyManualsApi myManualsApi) {
        return new MyManualsService(myManualsApi);
    }
}
