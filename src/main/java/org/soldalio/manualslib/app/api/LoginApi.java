package org.soldalio.manualslib.app.api;

import io.reactivex.Observable;

import org.soldalio.manualslib.di.module.api.model.ChangePassword;
import org.soldalio.manualslib.di.module.api.model.CheckSubscription;
import org.soldalio.manualslib.di.module.api.model.GoogleUserLoginSocial;
import org.soldalio.manualslib.di.module.api.model.LinkOther;
import org.soldalio.manualslib.di.module.api.model.SubscriptionStatusModel;
import org.soldalio.manualslib.di.module.api.model.UserDef;
import org.soldalio.manualslib.di.module.api.model.UserLogin;
import org.soldalio.manualslib.di.module.api.model.UserLoginSocial;
import org.soldalio.manualslib.di.module.api.model.UserNew;
import org.soldalio.manualslib.di.module.api.model.UserSkip;
import org.soldalio.manualslib.mvp.model.User;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * Retrofit declarations for account endpoints. Login, registration, skipRegistration, loginGoogle
 * and loginFacebook send a Language header and decode a User; recoverPassword also sends the
 * header but returns only the status. The remaining calls send no Language header: logout,
 * verifyEmail, changePassword and linkOther return only the HTTP status, while checkSubscription
 * decodes a SubscriptionStatusModel.
 */
public interface LoginApi {


    /**
     * lang is sent verbatim as the Language header; passing null makes Retrofit omit the header.
     */
    @POST("user/login")
    Observable<User> login(@Header("Language") String lang, @Body UserLogin userLogin);

    /**
     * Registration and skipRegistration both use PUT, unlike the POST sign-in calls, and both
     * yield a User just as login does.
     */
    @PUT("user")
    Observable<User> registration(@Header("Language") String lang, @Body UserNew newUser);

    @PUT("user/skip-registration")
    Observable<User> skipRegistration(@Header("Language") String lang, @Body UserSkip skip);

    @POST("user/recover-password")
    Observable<Response<Void>> recoverPassword(@Header("Language") String lang, @Body UserDef userDef);

    @POST("user/google")
    Observable<User> loginGoogle(@Header("Language") String lang, @Body GoogleUserLoginSocial googleSocial);

    @POST("user/facebook")
    Observable<User> loginFacebook(@Header("Language") String lang, @Body UserLoginSocial social);

    @POST("user/logout")
    Observable<Response<Void>> logout();

    @POST("user/verify-email")
    Observable<Response<Void>> verifyEmail();

    @POST("user/change-password")
    Observable<Response<Void>> changePassword(@Body ChangePassword changePassword);

    @POST("user/link-other")
    Observable<Response<Void>> linkOther(@Body LinkOther linkOther);

    /**
     * Sends the CheckSubscription body and returns the subscription status as a decoded model
     * rather than a bare HTTP status.
     */
    @POST("user/play-market-subscription")
    Observable<SubscriptionStatusModel> checkSubscription(@Body CheckSubscription checkSubscription);

}
