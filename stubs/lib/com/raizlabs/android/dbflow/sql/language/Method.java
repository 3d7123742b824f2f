// Stand-in for DBFlow 4 (not served here): only the members this app calls.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * An SQL function of columns, e.g. {@code MAX(`orderNumber`)}, or {@code *}.
 */
public class Method implements IProperty {

    /** All columns: {@code *}. */
    public static final IProperty ALL_PROPERTY = () -> "*";

    private final String methodName;

    private final IProperty[] arguments;

    public Method(String methodName, IProperty... arguments) {
        this.methodName = methodName;
        this.arguments = arguments;
    }

    public static Method max(IProperty... properties) {
        return new Method("MAX", properties);
    }

    /**
     * {@code COUNT(*)} when no property is given.
     */
    public static Method count(IProperty... properties) {
        return new Method("COUNT", properties.length == 0 ? new IProperty[]{ALL_PROPERTY} : properties);
    }

    @Override
    public String getQuery() {
        StringBuilder query = new StringBuilder(methodName).append('(');
        for (int i = 0; i < arguments.length; i++) {
            if (i > 0) {
                query.append(',');
            }
            query.append(arguments[i].getQuery());
        }
        return query.append(')').toString();
    }
}
