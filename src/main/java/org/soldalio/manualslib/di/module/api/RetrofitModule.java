/*
 * Builds the Retrofit instance used for the server API. It combines an OkHttp client whose
 * interceptor adds a bearer token, Gson to convert JSON bodies, and RxJava 2 call adapters so API
 * methods can return reactive types.
 */
package org.soldalio.manualslib.di.module.api;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.soldalio.manualslib.BuildConfig;
import org.soldalio.manualslib.mvp.common.AuthUserService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class RetrofitModule {

    /**
     * The system property manualslib.server, when set, replaces BuildConfig.SERVER_PATH. Every
     * request carries the session token of the moment it is sent, if there is one.
     */
    @Provides
    @Singleton
    public Retrofit provideRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String token = AuthUserService.getToken();
                    // An empty token means there is no session, so the request goes out without an
                    // Authorization header rather than with an empty bearer value.
                    if (!token.isEmpty()) {
                        // Requests are immutable, so a rebuilt copy replaces the original, and
                        // header overwrites any Authorization value already set.
                        request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                    }
                    return chain.proceed(request);
                })
                .build();

        // Retrofit rejects a base URL whose path does not end in a slash, so a property value with
        // a path must end in one.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("manualslib.server", BuildConfig.SERVER_PATH))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
