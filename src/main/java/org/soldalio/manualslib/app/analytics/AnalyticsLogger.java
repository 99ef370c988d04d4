package org.soldalio.manualslib.app.analytics;

import android.os.Bundle;

/**
 * Contract for logging analytics events either by raw name or by AnalyticsEvent constant, each
 * with an optional parameter Bundle.
 */
public interface AnalyticsLogger {

    void logEvent(String eventName);

    void logEvent(String eventName, Bundle bundle);

    void logEvent(AnalyticsEvent event);

    void logEvent(AnalyticsEvent event, Bundle bundle);
}
