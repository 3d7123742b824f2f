// Stand-in for DBFlow 4 (not served here): only the members this app calls.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * {@code ... WHERE <conditions joined with AND> ORDER BY ...}.
 */
public class Where<TModel> extends BaseModelQueriable<TModel> {

    private final From<TModel> from;

    private final OperatorGroup conditions = new OperatorGroup(false);

    private final List<String> orderBy = new ArrayList<>();

    Where(From<TModel> from) {
        super(from.getTable(), from.isSelect());
        this.from = from;
    }

    public Where<TModel> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    public Where<TModel> orderBy(IProperty property, boolean ascending) {
        orderBy.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    @Override
    void appendQuery(StringBuilder query, List<Object> args) {
        from.appendQuery(query, args);
        if (!conditions.isEmpty()) {
            query.append(" WHERE ");
            // Condition values go into args and are bound as parameters, whereas DBFlow 4 itself
            // writes them, escaped, into the SQL text.
            conditions.appendConditionToQuery(query, args);
        }
        if (!orderBy.isEmpty()) {
            query.append(" ORDER BY ");
            for (int i = 0; i < orderBy.size(); i++) {
                if (i > 0) {
                    query.append(',');
                }
                query.append(orderBy.get(i));
            }
        }
    }
}
