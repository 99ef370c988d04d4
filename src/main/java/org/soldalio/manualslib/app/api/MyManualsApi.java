package org.soldalio.manualslib.app.api;

import io.reactivex.Observable;

import java.util.List;

import org.soldalio.manualslib.di.module.api.model.AddToMyManual;
import org.soldalio.manualslib.di.module.api.model.FolderManuals;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * Retrofit declarations for the user's saved manuals: a listing grouped into FolderManuals,
 * removal, adding, moving, and a membership check.
 */
public interface MyManualsApi {

    @GET("my-manuals")
    Observable<List<FolderManuals>> getMyManuals();

    @DELETE("my-manuals")
    Observable<Response<Void>> deleteMyManual(@Query("manual_id") long id);

    /**
     * Add (PUT) and move (POST) share the path and the AddToMyManual body; only the HTTP method
     * tells them apart.
     */
    @PUT("my-manuals")
    Observable<Response<Void>> addToMyManuals(@Body AddToMyManual addToMyManual);

    @POST("my-manuals")
    Observable<Response<Void>> moveManualToFolder(@Body AddToMyManual addToMyManual);

    /**
     * Membership comes back as a bare Integer rather than a boolean, so callers compare the number
     * themselves.
     */
    @GET("in-my-manuals")
    Observable<Integer> isMyManuals(@Query("manual_id") long manual_id);

}
