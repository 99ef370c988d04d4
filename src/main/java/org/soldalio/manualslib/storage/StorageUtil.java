/*
 * Turns byte counts into text and reads a volume's free space through StatFs. getAllPaths uses
 * freeMemoryStr for its storage labels, and freeMemoryMb measures the current storage root.
 */
package org.soldalio.manualslib.storage;

import android.os.StatFs;
import android.util.Log;

import java.text.DecimalFormat;

public class StorageUtil {

    private StorageUtil() {
    }

    /**
     * Uses 1024-based units and picks the largest unit not above size, e.g. 1536 gives "1.5 Kb";
     * negative sizes fall into the "byte" branch.
     */
    public static String bytesToHuman(long size) {
        long Kb = 1024;
        long Mb = Kb * Kb;
        long Gb = Mb * Kb;
        long Tb = Gb * Kb;
        long Pb = Tb * Kb;
        long Eb = Pb * Kb;

        if (size < Kb) return floatForm(size) + " byte";
        if (size >= Kb && size < Mb) return floatForm((double) size / Kb) + " Kb";
        if (size >= Mb && size < Gb) return floatForm((double) size / Mb) + " Mb";
        if (size >= Gb && size < Tb) return floatForm((double) size / Gb) + " Gb";
        if (size >= Tb && size < Pb) return floatForm((double) size / Tb) + " Tb";
        if (size >= Pb && size < Eb) return floatForm((double) size / Pb) + " Pb";
        return floatForm((double) size / Eb) + " Eb";
    }


    public static String bytesToHumanGb(long size) {
        long Gb = 1024 * 1024 * 1024;
        return floatForm((double) size / Gb) + " Gb";
    }

    public static double bytesToMb(long size) {
        long Mb = 1024 * 1024;

        return (double) size / Mb;
    }

    /**
     * Keeps at most one decimal and drops a trailing zero, e.g. 3.0 gives "3".
     */
    public static String floatForm(double d) {
        DecimalFormat format = new DecimalFormat("#.#");
        return format.format(d);
    }

    /**
     * Free bytes are block size times available blocks; any failure is logged and gives 0.
     */
    public static long freeMemory(String path) {
        long rMemory = 0;
        try {
            StatFs stat = new StatFs(path);
            rMemory = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
        } catch (Exception e) {
            Log.e(e.getMessage(), e.getMessage(), e);
        }
        return rMemory;
    }

    public static double freeMemoryMb() {
        return bytesToMb(freeMemory(StorageAppService.getSettingsPath()));
    }

    /**
     * Always in Gb, e.g. 3221225472 bytes gives "3 Gb".
     */
    public static String freeMemoryStr(String path) {
        return bytesToHumanGb(freeMemory(path));

    }

}
