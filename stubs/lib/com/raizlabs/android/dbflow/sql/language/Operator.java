// Stand-in for DBFlow 4 (not served here): only the members this app calls.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.data.Blob;

import java.util.List;

/**
 * One comparison of a column with a value, e.g. {@code `id`=?}. The value is always bound as a
 * parameter.
 */
public class Operator<T> implements SQLOperator {

    private final String columnQuery;

    private final String operation;

    private final T value;

    public Operator(String columnQuery, String operation, T value) {
        this.columnQuery = columnQuery;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        query.append(columnQuery).append(operation).append('?');
        args.add(toDatabaseValue(value));
    }

    /**
     * The stored form of a model value: a registered global type converter first, then Blob to
     * its bytes and boolean to 1/0 (how the adapters store them); an enum without a converter is
     * stored by name.
     */
    @SuppressWarnings("unchecked")
    static Object toDatabaseValue(Object value) {
        if (value == null) {
            return null;
        }
        Class<?> type = value instanceof Enum ? ((Enum<?>) value).getDeclaringClass() : value.getClass();
        TypeConverter converter = FlowManager.getTypeConverterForClass(type);
        if (converter != null) {
            value = converter.getDBValue(value);
            if (value == null) {
                return null;
            }
        }
        if (value instanceof Blob) {
            return ((Blob) value).getBlob();
        } else if (value instanceof Boolean) {
            return (Boolean) value ? 1L : 0L;
        } else if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        return value;
    }
}
