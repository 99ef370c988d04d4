package org.soldalio.manualslib.app.api;

import io.reactivex.Observable;

import java.util.List;

import org.soldalio.manualslib.di.module.api.model.ManualSearchResponse;
import org.soldalio.manualslib.di.module.api.model.SearchRemindNotFound;
import org.soldalio.manualslib.di.module.api.model.SearchResult;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit declarations for search: suggestions as plain strings, a global search result, paged
 * search within one manual, and a reminder request for searches that found nothing.
 */
public interface SearchApi {

    @GET("search/suggestions")
    Observable<List<String>> suggestions(@Query("search") String search);

    @GET("search")
    Observable<SearchResult> search(@Query("search") String search);

    /**
     * All three arguments go into the URL-encoded query string, e.g. searchManualPages("fan", 12,
     * 20) requests search/manual?search=fan&manual_id=12&offset=20, and offset selects the page of
     * in-manual hits.
     */
    @GET("search/manual")
    Observable<ManualSearchResponse> searchManualPages(@Query("search") String search,
                                                               @Query("manual_id") long manual_id,
                                                               @Query("offset") int offset);

    /**
     * Posts the unmatched search as a body and returns only the HTTP status.
     */
    @POST("search/remind-not-found")
    Observable<Response<Void>> searchRemindNotFound(@Body SearchRemindNotFound notFound);
}
