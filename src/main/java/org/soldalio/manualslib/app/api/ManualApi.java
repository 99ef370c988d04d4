package org.soldalio.manualslib.app.api;

import io.reactivex.Observable;

import org.soldalio.manualslib.di.module.api.model.ManualDownload;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit declaration loading one manual by id with two int flags as query parameters, e.g.
 * getManualById(42, 1, 0) requests manual?id=42&from_search=1&from_my_manuals=0.
 */
public interface ManualApi {

    @GET("manual")
    Observable<ManualDownload> getManualById(@Query("id") long manualId,
                                             @Query("from_search") int isFromSearch,
                                             @Query("from_my_manuals") int isFromMyManuals);



}
