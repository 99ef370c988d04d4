package org.soldalio.manualslib.app.api;

import io.reactivex.Observable;

import org.soldalio.manualslib.di.module.api.model.AdvertisingInfo;
import org.soldalio.manualslib.di.module.api.model.FeedbackInfo;
import org.soldalio.manualslib.di.module.api.model.SubscriptionInfo;

import retrofit2.http.GET;

/**
 * Retrofit declarations fetching three info models (subscription, feedback and advertising) from
 * paths under info/; none of them takes parameters.
 */
public interface InfoApi {


    @GET("info/playmarket-subscription")
    Observable<SubscriptionInfo> getSubscriptionInfo();

    @GET("info/feedback")
    Observable<FeedbackInfo> getFeedbackInfo();

    @GET("info/advertising")
    Observable<AdvertisingInfo> getAdvertisingInfo();

}
