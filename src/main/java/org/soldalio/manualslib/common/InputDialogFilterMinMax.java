/*
 * Input filter for a text field that accepts an edit only when the resulting text parses to an
 * integer within two bounds. The bounds may be given in either order. Text that does not parse,
 * including an empty field, is rejected.
 */
package org.soldalio.manualslib.common;

import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;

public class InputDialogFilterMinMax implements InputFilter {

    private int min, max;

    public InputDialogFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    /**
     * Throws NumberFormatException if either string is not an integer.
     */
    public InputDialogFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    private boolean isInRange(int a, int b, int c) {
        // Checks c against both bounds whichever is larger, e.g. (10, 1, 5) is true.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // The text as it would read after the edit; non-numeric text throws and ends up
            // rejected.
            int input = Integer.parseInt(dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length()));
            // Returning null keeps the edit as typed. With bounds 1..10, typing "5" after "1"
            // gives 15, so the keystroke is dropped.
            if (isInRange(min, max, input))
                return null;
        } catch (NumberFormatException nfe) {
            Log.e(nfe.getMessage(), nfe.getMessage(), nfe);
        }
        // Empty replacement rejects the edit.
        return "";
    }

}
