package org.soldalio.manualslib.mvp.common;

/**
 * Counts manuals and folders added to My Manuals. The rate dialog is due once either count reaches
 * its threshold, unless the user has already rated.
 */
public class RateSettings {

    private static final String MY_MANUALS_COUNT = "rate_my_manuals_count";
    private static final String MY_FOLDERS_COUNT = "rate_my_folders_count";
    private static final String RATE_STOPPED = "rate_stopped";

    private static final int SHOW_MY_MANUALS_COUNT = 3;
    private static final int SHOW_MY_FOLDERS_COUNT = 2;

    private RateSettings() {
    }

    public static void incMyManualsCount() {
        PrefStorrage.getEditor().putInt(MY_MANUALS_COUNT, PrefStorrage.getPrefs().getInt(MY_MANUALS_COUNT, 0) + 1).commit();
    }

    public static void incMyFoldersCount() {
        PrefStorrage.getEditor().putInt(MY_FOLDERS_COUNT, PrefStorrage.getPrefs().getInt(MY_FOLDERS_COUNT, 0) + 1).commit();
    }

    public static boolean isShowRate() {
        if (PrefStorrage.getPrefs().getBoolean(RATE_STOPPED, false)) {
            return false;
        }
        return PrefStorrage.getPrefs().getInt(MY_MANUALS_COUNT, 0) >= SHOW_MY_MANUALS_COUNT
                || PrefStorrage.getPrefs().getInt(MY_FOLDERS_COUNT, 0) >= SHOW_MY_FOLDERS_COUNT;
    }

    /**
     * Starts counting again from zero, so the dialog comes back after the next few additions.
     */
    public static void startRate() {
        PrefStorrage.getEditor()
                .putInt(MY_MANUALS_COUNT, 0)
                .putInt(MY_FOLDERS_COUNT, 0)
                .commit();
    }

    /**
     * The dialog is never shown again.
     */
    public static void stopRate() {
        PrefStorrage.getEditor().putBoolean(RATE_STOPPED, true).commit();
    }
}
