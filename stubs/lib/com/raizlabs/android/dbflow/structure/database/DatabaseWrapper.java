// Stand-in for DBFlow 4 (not served here): only the members this app calls.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * An open Android SQLite database, as handed to transactions and queries.
 */
public class DatabaseWrapper {

    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public DatabaseStatement compileStatement(String sql) {
        return new DatabaseStatement(database.compileStatement(sql));
    }

    /**
     * Runs a query whose {@code ?} placeholders take {@code args} in order, each bound with its own
     * type (blob, integer, real, text or null).
     */
    public FlowCursor rawQuery(String sql, final List<Object> args) {
        SQLiteDatabase.CursorFactory factory = (db, masterQuery, editTable, query) -> {
            for (int i = 0; i < args.size(); i++) {
                DatabaseStatement.bindValue(query, i + 1, args.get(i));
            }
            return new SQLiteCursor(masterQuery, editTable, query);
        };
        return new FlowCursor(database.rawQueryWithFactory(factory, sql, null, null));
    }
}
