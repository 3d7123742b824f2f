// Stand-in for DBFlow 4 (not served here): only the members this app calls.
package com.raizlabs.android.dbflow.sql.language;

import android.database.sqlite.SQLiteDoneException;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * A built statement on one table, run against the database that holds the table. Values in its
 * conditions are bound as parameters.
 */
public abstract class BaseModelQueriable<TModel> {

    private final Class<TModel> table;

    private final boolean select;

    BaseModelQueriable(Class<TModel> table, boolean select) {
        this.table = table;
        this.select = select;
    }

    public Class<TModel> getTable() {
        return table;
    }

    boolean isSelect() {
        return select;
    }

    /**
     * Appends the statement's SQL and adds its bound values to {@code args}.
     */
    abstract void appendQuery(StringBuilder query, List<Object> args);

    private DatabaseWrapper getDatabaseWrapper() {
        return FlowManager.getWritableDatabaseForTable(table);
    }

    /**
     * Runs a SELECT and returns its cursor, which the caller closes; a DELETE is executed and
     * null is returned.
     */
    public FlowCursor query() {
        return query(getDatabaseWrapper());
    }

    public FlowCursor query(DatabaseWrapper wrapper) {
        if (!select) {
            execute(wrapper);
            return null;
        }
        StringBuilder query = new StringBuilder();
        List<Object> args = new ArrayList<>();
        appendQuery(query, args);
        return wrapper.rawQuery(query.toString(), args);
    }

    /**
     * Every row, loaded into new models in the cursor's order.
     */
    public List<TModel> queryList() {
        List<TModel> models = new ArrayList<>();
        FlowCursor cursor = query();
        if (cursor != null) {
            try {
                ModelAdapter<TModel> adapter = FlowManager.getModelAdapter(table);
                while (cursor.moveToNext()) {
                    TModel model = adapter.newInstance();
                    adapter.loadFromCursor(cursor, model);
                    models.add(model);
                }
            } finally {
                cursor.close();
            }
        }
        return models;
    }

    /**
     * The first row as a model, or null when there is none.
     */
    public TModel querySingle() {
        FlowCursor cursor = query();
        if (cursor == null) {
            return null;
        }
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            ModelAdapter<TModel> adapter = FlowManager.getModelAdapter(table);
            TModel model = adapter.newInstance();
            adapter.loadFromCursor(cursor, model);
            return model;
        } finally {
            cursor.close();
        }
    }

    /**
     * The first column of the first row as a number, e.g. the result of selectCountOf(); 0 when
     * there is no row.
     */
    public long count() {
        return count(getDatabaseWrapper());
    }

    public long count(DatabaseWrapper wrapper) {
        StringBuilder query = new StringBuilder();
        List<Object> args = new ArrayList<>();
        appendQuery(query, args);
        DatabaseStatement statement = wrapper.compileStatement(query.toString());
        try {
            statement.bindAll(args);
            return statement.simpleQueryForLong();
        } catch (SQLiteDoneException e) {
            return 0;
        } finally {
            statement.close();
        }
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return count(wrapper) > 0;
    }

    /**
     * Runs the statement; a SELECT's rows are discarded.
     */
    public void execute() {
        execute(getDatabaseWrapper());
    }

    public void execute(DatabaseWrapper wrapper) {
        if (select) {
            FlowCursor cursor = query(wrapper);
            cursor.close();
            return;
        }
        StringBuilder query = new StringBuilder();
        List<Object> args = new ArrayList<>();
        appendQuery(query, args);
        DatabaseStatement statement = wrapper.compileStatement(query.toString());
        try {
            statement.bindAll(args);
            statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    /**
     * The same statement run later on the background transaction queue.
     */
    public AsyncQuery<TModel> async() {
        return new AsyncQuery<>(this);
    }
}
