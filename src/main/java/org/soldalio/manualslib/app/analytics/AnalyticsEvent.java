/*
 * Analytics event kinds; FirebaseLogger reports each as its lowercased constant name, e.g.
 * SEARCH_MADE as search_made, so renaming a constant renames the event.
 */
package org.soldalio.manualslib.app.analytics;

public enum AnalyticsEvent {
    FIRST_SEARCH_SCREEN,
    FIRST_NR_SEARCH_SCREEN,
    SUBSCRIBE_BUTTON_TAP,
    BOOKMARK_ADDED,
    MY_MANUALS_ADDED,
    SEARCH_MADE,
    DOC_PAGE_VIEW,
    SUBSRIPTION,
    NOTIFY_ME,
    SHOW_SPLASH,
    SHOW_ONBOARDING,
    SKIP_ONBOARDING,
    OPEN_MANUAL,
    OPEN_SEARCH,
}
