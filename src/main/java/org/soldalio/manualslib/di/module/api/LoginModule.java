/*
 * Binds LoginService for injection, building it around the LoginApi from the included ApiModule,
 * with one instance kept per singleton component.
 */
package org.soldalio.manualslib.di.module.api;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.soldalio.manualslib.app.api.LoginApi;
import org.soldalio.manualslib.mvp.service.LoginService;

@Module(includes = {ApiModule.class})
public class LoginModule {

    @Provides
    @Singleton
    public LoginService provideLoginService(LoginApi loginApi) {
        return new LoginService(loginApi);
    }
}
