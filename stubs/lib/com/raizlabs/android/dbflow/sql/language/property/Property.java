// Stand-in for DBFlow 4 (not served here): only the members this app calls.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

/**
 * A column of a model's table. Queries here read one table at a time, so the column is named
 * without its table and the table class is not kept.
 *
 * @param <T> the model field type compared against
 */
public class Property<T> implements IProperty {

    private final String columnName;

    public Property(Class<?> table, String columnName) {
        this.columnName = columnName;
    }

    @Override
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(columnName);
    }

    /**
     * {@code `column`=?} with the value bound.
     */
    public Operator<T> eq(T value) {
        return new Operator<>(getQuery(), "=", value);
    }

    /**
     * {@code `column`!=?} with the value bound.
     */
    public Operator<T> notEq(T value) {
        return new Operator<>(getQuery(), "!=", value);
    }
}
