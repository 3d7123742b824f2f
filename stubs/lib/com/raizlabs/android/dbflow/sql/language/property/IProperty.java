// Stand-in for DBFlow 4 (not served here): only the members this app calls.
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * Something that can stand in a column list or ORDER BY: a column, {@code *} or a function of
 * columns.
 */
public interface IProperty {

    /**
     * The SQL text, e.g. {@code `orderNumber`} or {@code MAX(`orderNumber`)}.
     */
    String getQuery();
}
