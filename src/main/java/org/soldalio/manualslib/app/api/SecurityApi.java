package org.soldalio.manualslib.app.api;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit declaration for a version check whose address is supplied on each call.
 */
public interface SecurityApi {

    @GET
    Observable<Integer> checkVersion(@Url String url,
                                     @Query("version") String version,
                                     @Query("client") String client,
                                     @Query("client_version") int client_version);
}
