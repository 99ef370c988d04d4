/*
 * Dagger provider methods that turn nine API interfaces into working implementations with
 * Retrofit.create, taking the Retrofit instance from the binding of the included module. Each
 * method is marked @Singleton, so within one component each interface is built once and later
 * injections reuse it. The service modules include this module to obtain these API bindings.
 */
package org.soldalio.manualslib.di.module.api;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.soldalio.manualslib.app.api.BookmarkApi;
import org.soldalio.manualslib.app.api.FeedbackApi;
import org.soldalio.manualslib.app.api.FolderApi;
import org.soldalio.manualslib.app.api.InfoApi;
import org.soldalio.manualslib.app.api.LoginApi;
import org.soldalio.manualslib.app.api.ManualApi;
import org.soldalio.manualslib.app.api.MyManualsApi;
import org.soldalio.manualslib.app.api.SearchApi;
import org.soldalio.manualslib.app.api.SecurityApi;

import retrofit2.Retrofit;

/**
 * Every API is created from the one Retrofit of RetrofitModule.
 */
@Module(includes = {RetrofitModule.class})
public class ApiModule {

    // Retrofit.create returns a proxy that turns the interface's annotated methods into HTTP
    // calls; it throws IllegalArgumentException if the class passed is not an interface.
    @Provides
    @Singleton
    public LoginApi provideLoginApi(Retrofit retrofit) {
        return retrofit.create(LoginApi.class);
    }

    @Provides
    @Singleton
    public SearchApi provideSearchApi(Retrofit retrofit) {
        return retrofit.create(SearchApi.class);
    }

    @Provides
    @Singleton
    public ManualApi provideManualApi(Retrofit retrofit) {
        return retrofit.create(ManualApi.class);
    }

    @Provides
    @Singleton
    public BookmarkApi provideBookmarkApi(Retrofit retrofit) {
        return retrofit.create(BookmarkApi.class);
    }

    @Provides
    @Singleton
    public FolderApi provideFolderApi(Retrofit retrofit) {
        return retrofit.create(FolderApi.class);
    }

    @Provides
    @Singleton
    public MyManualsApi provideMyManualsApi(Retrofit retrofit) {
        return retrofit.create(MyManualsApi.class);
    }

    @Provides
    @Singleton
    public SecurityApi provideSecurityApi(Retrofit retrofit) {
        return retrofit.create(SecurityApi.class);
    }

    @Provides
    @Singleton
    public InfoApi provideInfoApi(Retrofit retrofit) {
        return retrofit.create(InfoApi.class);
    }

    @Provides
    @Singleton
    public FeedbackApi provideFeedbackApi(Retrofit retrofit) {
        return retrofit.create(FeedbackApi.class);
    }
}
