// Stand-in for DBFlow 4 (not served here): only the members this app calls.
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * A column whose model type V differs from the stored type T (e.g. Blob stored as byte[], an enum
 * stored as text). Values compared are converted to T when bound.
 */
public class WrapperProperty<T, V> extends Property<V> {

    public WrapperProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }
}
