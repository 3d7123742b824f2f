// Stand-in for DBFlow 4 (not served here): only the members this app calls.
package com.raizlabs.android.dbflow.sql;

/**
 * SQL name helpers.
 */
public class QueryBuilder {

    private static final String QUOTE = "`";

    /**
     * Wraps a name in backticks unless it already is, e.g. {@code id} and {@code `id`} both give
     * {@code `id`}.
     */
    public static String quoteIfNeeded(String name) {
        if (name != null && !isQuoted(name)) {
            return QUOTE + name + QUOTE;
        }
        return name;
    }

    private static boolean isQuoted(String name) {
        return name.length() > 1 && name.startsWith(QUOTE) && name.endsWith(QUOTE);
    }
}
