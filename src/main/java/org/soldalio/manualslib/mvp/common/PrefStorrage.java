package org.soldalio.manualslib.mvp.common;

import android.content.Context;
import android.content.SharedPreferences;

import org.soldalio.manualslib.app.ManualsLibApp;

/**
 * The app's one SharedPreferences file. AuthUserService, SettingsService, RateSettings and the
 * offline storages keep their keys side by side in it.
 */
public class PrefStorrage {

    private static final String PREFS_NAME = "manuals_lib_prefs";

    private PrefStorrage() {
    }

    public static SharedPreferences getPrefs() {
        return ManualsLibApp.getAppComponent().getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A new editor on each call; callers commit it themselves.
     */
    public static SharedPreferences.Editor getEditor() {
        return getPrefs().edit();
    }
}
