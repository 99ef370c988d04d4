/*
 * Sends a feedback message and reports success as a single true value. A non-200 reply arrives as
 * a NetworkException error from handleVoidResponse, so false is never emitted.
 */
package org.soldalio.manualslib.mvp.service;

import io.reactivex.Observable;

import org.soldalio.manualslib.app.api.FeedbackApi;
import org.soldalio.manualslib.di.module.api.model.NewFeedback;

public class FeedbackService {

    private FeedbackApi feedbackApi;

    public FeedbackService(FeedbackApi feedbackApi) {
        this.feedbackApi = feedbackApi;
    }

    public Observable<Boolean> sendMessage(String message) {
        return feedbackApi.sendMessage(new NewFeedback(message))
                .flatMap(ApiErrorHandler::handleVoidResponse)
                .switchMap(responseVoid -> Observable.create(emitter -> {
                    emitter.onNext(true);
                    emitter.onComplete();
                }));
    }

}
