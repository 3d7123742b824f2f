// Stand-in for DBFlow 4 (not served here): only the members this app calls.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.List;

/**
 * {@code <SELECT ...|DELETE> FROM `table`}.
 */
public class From<TModel> extends BaseModelQueriable<TModel> {

    private final String statementStart;

    From(String statementStart, boolean select, Class<TModel> table) {
        super(table, select);
        this.statementStart = statementStart;
    }

    public Where<TModel> where(SQLOperator... conditions) {
        Where<TModel> where = new Where<>(this);
        for (SQLOperator condition : conditions) {
            where.and(condition);
        }
        return where;
    }

    @Override
    void appendQuery(StringBuilder query, List<Object> args) {
        query.append(statementStart).append(" FROM ")
                .append(FlowManager.getModelAdapter(getTable()).getTableName());
    }
}
