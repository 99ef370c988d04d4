/*
 * Binds SecurityService for injection, wrapping the SecurityApi supplied by the included
 * ApiModule; singleton scope keeps one instance per component.
 */
package org.soldalio.manualslib.di.module.api;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.soldalio.manualslib.app.api.SecurityApi;
import org.soldalio.manualslib.mvp.service.SecurityService;

@Module(includes = {ApiModule.class})
public class SecurityModule {

    @Provides
    @Singleton
    public SecurityService provideSecurityService(SecurityApi securityApi) {
        return new SecurityService(securityApi);
    }
}
