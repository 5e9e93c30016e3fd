/*
 * Turns byte counts and doubles into short text with Locale.US, so the decimal separator is a dot
 * whatever the device's language.
 */
package com.drametix.bbnltvchannelapp.common;

import java.util.Locale;

/**
 * Formatting for the player's stats.
 */
public class DemoUtil
{
    /**
     * For example 1536 gives "1.5 KiB", or "1.5 kB" with si.
     */
    public static String humanReadableByteCount(long bytes, boolean si)
    {
        int unit = si ? 1000 : 1024;
        if (bytes < unit)
            return bytes + " B";
        // Floor of the logarithm in base unit; for 3,000,000 with si, log10 is about 6.48, so exp
        // is 2, the prefix is 'M' and the result is "3.0 MB".
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String prefix = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(unit, exp), prefix);
    }

    public static String getFormattedDouble(double value, int places)
    {
        // Builds the pattern from places, so places 2 gives "%.2f" and 3.14159 becomes "3.14".
        return String.format(Locale.US, "%." + places + "f", value);
    }
}
