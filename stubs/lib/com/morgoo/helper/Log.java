// Stand-in for DroidPlugin (not served here): only the members this app calls.
package com.morgoo.helper;

/**
 * Logging with a format string.
 */
public class Log {

    /**
     * Logs {@code String.format(format, args)} (the format as it is when no argument is given)
     * at debug level.
     */
    public static void d(String tag, String format, Object... args) {
        android.util.Log.d(tag, args.length > 0 ? String.format(format, args) : format);
    }
}
