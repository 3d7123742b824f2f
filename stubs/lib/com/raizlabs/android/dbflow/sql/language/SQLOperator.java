// Stand-in for DBFlow 4 (not served here): only the members this app calls.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * A condition of a WHERE clause.
 */
public interface SQLOperator {

    /**
     * Appends the condition's SQL, with {@code ?} for each value, and adds the values to
     * {@code args} in the same order.
     */
    void appendConditionToQuery(StringBuilder query, List<Object> args);
}
