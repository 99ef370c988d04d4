/*
 * Retrofit declarations for bookmark endpoints, each returning an RxJava Observable that performs
 * the request when subscribed. The two reads decode lists, while add and delete return
 * Response<Void>, so callers see only the HTTP status.
 */
package org.soldalio.manualslib.app.api;

import io.reactivex.Observable;

import java.util.List;

import org.soldalio.manualslib.di.module.api.model.Bookmark;
import org.soldalio.manualslib.di.module.api.model.ManualBookmarks;
import org.soldalio.manualslib.di.module.api.model.NewBookmark;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BookmarkApi {

    @GET("my-bookmarks")
    Observable<List<ManualBookmarks>> getMyBookmarks();

    @POST("bookmark")
    Observable<Response<Void>> addBookmark(@Body NewBookmark bookmark);

    @GET("bookmark")
    Observable<List<Bookmark>> getManualBookmarks(@Query("manual_id") long manual_id);

    /**
     * A bookmark is identified by its manual id plus page number, both sent as query parameters.
     */
    @DELETE("bookmark")
    Observable<Response<Void>> deleteBookmark(@Query("manual_id") long manual_id,
                                              @Query("page") int page);
}
