/*
 * Retrofit declaration posting a feedback message as the request body; the Response<Void> result
 * exposes only the HTTP status.
 */
package org.soldalio.manualslib.app.api;

import io.reactivex.Observable;

import org.soldalio.manualslib.di.module.api.model.NewFeedback;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FeedbackApi {


    @POST("feedback")
    Observable<Response<Void>> sendMessage(@Body NewFeedback feedback);
}
