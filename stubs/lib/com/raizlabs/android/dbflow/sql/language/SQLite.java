// Stand-in for DBFlow 4 (not served here): only the members this app calls.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * Static starts of statements.
 */
public class SQLite {

    /**
     * {@code SELECT COUNT(*)}, or COUNT of the given columns.
     */
    public static Select selectCountOf(IProperty... properties) {
        return new Select(Method.count(properties));
    }

    public static Delete delete() {
        return new Delete();
    }

    public static <TModel> From<TModel> delete(Class<TModel> table) {
        return delete().from(table);
    }
}
