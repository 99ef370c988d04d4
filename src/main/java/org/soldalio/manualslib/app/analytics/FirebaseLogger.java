package org.soldalio.manualslib.app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

/**
 * Forwards events to Firebase Analytics by funnelling all four overloads into logEvent(String,
 * Bundle), which substitutes defaults so Firebase always receives a non-empty name and a non-null
 * Bundle.
 */
public class FirebaseLogger implements AnalyticsLogger {

    private final FirebaseAnalytics mFirebaseAnalytics;


    public FirebaseLogger(Context context) {
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void logEvent(String eventName) {
        logEvent(eventName, null);
    }

    @Override
    public void logEvent(String eventName, Bundle eventParam) {
        // Null or empty names, including the empty string sent for a null enum, are logged as
        // empty_log instead of being dropped.
        if(eventName == null || eventName.isEmpty()){
            eventName = "empty_log";
        }

        if(eventParam == null){
            eventParam = new Bundle();
        }
        mFirebaseAnalytics.logEvent(eventName, eventParam);
    }

    @Override
    public void logEvent(AnalyticsEvent event) {
        logEvent(event, null);
    }

    @Override
    public void logEvent(AnalyticsEvent event, Bundle eventParam) {
        if (event != null) {
            // Locale.ROOT keeps the lowercasing independent of the device language, e.g.
            // OPEN_SEARCH always becomes open_search, even under a Turkish locale.
            logEvent(event.name().toLowerCase(Locale.ROOT), eventParam);
        } else {
            logEvent("", eventParam);
        }
    }
}
