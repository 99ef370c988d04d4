/*
 * Static getters and setters for app settings, stored in PrefStorrage's shared preferences file
 * with one key per setting. Each setter writes its value and commits it at once with its own
 * editor. Reads fall back to defaults when a key is absent: Wi-Fi queueing off, add-button
 * visibility on, download limit 50, and positions 0. Subscription info is stored as a Gson JSON
 * string and rebuilt into an object on each read.
 */
package org.soldalio.manualslib.mvp.common;

import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.soldalio.manualslib.di.module.api.model.SubscriptionInfo;

/**
 * Download rules and the values cached from the info endpoints.
 */
public class SettingsService {

    /**
     * Other classes write keys to the same file, so none of these strings may match theirs.
     * Renaming one leaves the value saved under the old name unread.
     */
    private static final String DOWNLOAD_WIFI = "settings_download_wifi";
    private static final String CHECKED_WIFI_CONNECTION = "settings_checked_wifi_connection";
    private static final String CHECKED_ADD_BUTTON_VISIBILITY = "settings_checked_add_button_visibility";
    private static final String DOWNLOAD_LIMIT = "settings_download_limit";
    private static final String ADVERTISING_POSITION = "settings_advertising_position";
    private static final String FEEDBACK_STATUS = "settings_feedback_status";
    private static final String LAST_MY_MANUAL_FILTER_POSITION = "settings_last_my_manual_filter_position";
    private static final String SUBSCRIPTION_INFO = "settings_subscription_info";

    /**
     * In MB.
     */
    private static final int DEFAULT_DOWNLOAD_LIMIT = 50;

    private SettingsService() {
    }

    /**
     * Toggles the queue-on-Wi-Fi rule and returns the new value.
     */
    public static boolean changeDownloadWifi() {
        // Reads the current value (false when never set) and stores its negation, so the first
        // call on a fresh install returns true.
        boolean downloadWifi = !isDownloadWifi();
        PrefStorrage.getEditor().putBoolean(DOWNLOAD_WIFI, downloadWifi).commit();
        return downloadWifi;
    }

    /**
     * Removes only the keys of this class; the other services' keys in the same file stay.
     */
    public static void clear() {
        PrefStorrage.getEditor()
                .remove(DOWNLOAD_WIFI)
                .remove(CHECKED_WIFI_CONNECTION)
                .remove(CHECKED_ADD_BUTTON_VISIBILITY)
                .remove(DOWNLOAD_LIMIT)
                .remove(ADVERTISING_POSITION)
                .remove(FEEDBACK_STATUS)
                .remove(LAST_MY_MANUAL_FILTER_POSITION)
                .remove(SUBSCRIPTION_INFO)
                .commit();
    }

    /**
     * 0 puts the banner at the top, anything else at the bottom.
     */
    public static int getAdvertisingPosition() {
        return PrefStorrage.getPrefs().getInt(ADVERTISING_POSITION, 0);
    }

    /**
     * Returns whatever int was last stored, with no bounds applied; it is 50 until
     * setDownloadLimit has been called.
     */
    public static int getDownloadLimit() {
        return PrefStorrage.getPrefs().getInt(DOWNLOAD_LIMIT, DEFAULT_DOWNLOAD_LIMIT);
    }

    public static boolean getFeedbackStatus() {
        return PrefStorrage.getPrefs().getBoolean(FEEDBACK_STATUS, false);
    }

    public static int getLastMyManualFilterPosition() {
        return PrefStorrage.getPrefs().getInt(LAST_MY_MANUAL_FILTER_POSITION, 0);
    }

    /**
     * Never null, and its ids are never null: an empty list until the server has sent them.
     */
    public static SubscriptionInfo getSubscriptionInfo() {
        SubscriptionInfo subscriptionInfo = null;
        // The "" default lets a missing key skip parsing entirely.
        String prefValue = PrefStorrage.getPrefs().getString(SUBSCRIPTION_INFO, "");
        if (!prefValue.isEmpty()) {
            try {
                // Gson reads the literal "null" as null, and setSubscriptionInfo(null) stores
                // exactly that; malformed JSON throws and is caught below.
                subscriptionInfo = new Gson().fromJson(prefValue, SubscriptionInfo.class);
            } catch (Exception ex) {
                // The message serves as both log tag and text; the exception is swallowed and the
                // default object is built instead.
                Log.e(ex.getMessage(), ex.getMessage(), ex);
            }
        }
        // Reached for a missing key, a parse failure or a stored JSON null alike.
        if (subscriptionInfo == null) {
            subscriptionInfo = new SubscriptionInfo();
        }
        // Gson leaves ids null when the JSON has no ids field, so it is filled here as well.
        if (subscriptionInfo.getIds() == null) {
            subscriptionInfo.setIds(new ArrayList<>());
        }
        return subscriptionInfo;
    }

    public static boolean isCheckedAddButtonVisibility() {
        // Defaults to true, unlike the other boolean settings here, which default to false.
        return PrefStorrage.getPrefs().getBoolean(CHECKED_ADD_BUTTON_VISIBILITY, true);
    }

    public static boolean isCheckedWifiConnection() {
        return PrefStorrage.getPrefs().getBoolean(CHECKED_WIFI_CONNECTION, false);
    }

    public static boolean isDownloadWifi() {
        return PrefStorrage.getPrefs().getBoolean(DOWNLOAD_WIFI, false);
    }

    public static void setAdvertisingPosition(int position) {
        PrefStorrage.getEditor().putInt(ADVERTISING_POSITION, position).commit();
    }

    public static void setCheckedAddButtonVisibility(boolean checked) {
        PrefStorrage.getEditor().putBoolean(CHECKED_ADD_BUTTON_VISIBILITY, checked).commit();
    }

    public static void setCheckedWifiConnection(boolean checked) {
        PrefStorrage.getEditor().putBoolean(CHECKED_WIFI_CONNECTION, checked).commit();
    }

    public static void setDownloadLimit(int limit) {
        PrefStorrage.getEditor().putInt(DOWNLOAD_LIMIT, limit).commit();
    }

    public static void setFeedbackStatus(boolean status) {
        PrefStorrage.getEditor().putBoolean(FEEDBACK_STATUS, status).commit();
    }

    public static void setLastMyManualFilterPosition(int position) {
        PrefStorrage.getEditor().putInt(LAST_MY_MANUAL_FILTER_POSITION, position).commit();
    }

    public static void setSubscriptionInfo(SubscriptionInfo subscriptionInfo) {
        // The whole object is serialised to JSON, and getSubscriptionInfo parses it back.
        PrefStorrage.getEditor().putString(SUBSCRIPTION_INFO, new Gson().toJson(subscriptionInfo)).commit();
    }
}
