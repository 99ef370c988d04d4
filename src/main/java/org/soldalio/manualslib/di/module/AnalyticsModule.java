/*
 * Builds one FirebaseLogger from the given Context when the module is constructed, and hands that
 * same object to Dagger as the AnalyticsLogger binding.
 */
package org.soldalio.manualslib.di.module;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.soldalio.manualslib.app.analytics.AnalyticsLogger;
import org.soldalio.manualslib.app.analytics.FirebaseLogger;

@Module
public class AnalyticsModule {
    private AnalyticsLogger logger;

    public AnalyticsModule(Context context) {
        logger = new FirebaseLogger(context);
    }

    /**
     * The logger already exists before any request, so every call returns the same field
     * regardless of scoping.
     */
    @Provides
    @Singleton
    public AnalyticsLogger provideAnalyticsLogger() {
        return logger;
    }
}
