// Stand-in for DBFlow 4 (not served here): only the members this app calls.
package com.raizlabs.android.dbflow.sql.language;

/**
 * {@code DELETE}; {@code execute()} on the statement built from it runs it.
 */
public class Delete {

    public <TModel> From<TModel> from(Class<TModel> table) {
        return new From<>("DELETE", false, table);
    }
}
