/*
 * Dagger module that builds one FeedbackService per component around the FeedbackApi binding from
 * the included ApiModule.
 */
package org.soldalio.manualslib.di.module.api;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.soldalio.manualslib.app.api.FeedbackApi;
import org.soldalio.manualslib.mvp.service.FeedbackService;

@Module(includes = {ApiModule.class})
public class FeedbackModule {

    @Provides
    @Singleton
    public FeedbackService provideFeedbackService(FeedbackApi feedbackApi) {
        return new FeedbackService(feedbackApi);
    }
}
