/*
 * Percentage and decimal rounding helpers, e.g. getPercent(1, 3, 2) gives 33.33.
 */
package org.soldalio.manualslib.common;

public class MathApp {

    private MathApp() {
    }

    public static double getPercent(int current, int total, int decimalPoints) {
        return round((current / (float) total) * 100, decimalPoints);
    }

    public static double round(double value, int places) {
        // Scales, rounds to a whole number and scales back: 3.14159 with 2 places gives 314.159,
        // then 314, then 3.14.
        value = Math.round(value * Math.pow(10, (double) places));
        return value / Math.pow(10, (double) places);
    }
}
