/*
 * Static one-call wrappers around Toast.makeText(...).show(), taking either a string resource id
 * or literal text, in long or short duration.
 */
package org.soldalio.manualslib.ui.view;

import android.content.Context;
import android.widget.Toast;

public class AppToast {

    /**
     * The private constructor makes the class only a holder of static methods, never instantiated.
     */
    private AppToast() {
    }

    public static void showLongDurationToast(Context context, int messageId) {
        Toast.makeText(context, messageId, Toast.LENGTH_LONG).show();
    }

    public static void showLongDurationToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showShortDurationToast(Context context, int messageId) {
        Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
    }

    public static void showShortDurationToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
