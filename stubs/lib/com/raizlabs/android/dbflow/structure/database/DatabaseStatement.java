// Stand-in for DBFlow 4 (not served here): only the members this app calls.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

/**
 * A compiled SQLite statement; positions start at 1.
 */
public class DatabaseStatement {

    private final SQLiteStatement statement;

    public DatabaseStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindStringOrNull(int index, String value) {
        if (value != null) {
            statement.bindString(index, value);
        } else {
            statement.bindNull(index);
        }
    }

    public void bindBlobOrNull(int index, byte[] value) {
        if (value != null) {
            statement.bindBlob(index, value);
        } else {
            statement.bindNull(index);
        }
    }

    /**
     * Binds {@code args} to positions 1, 2, ... in order.
     */
    public void bindAll(List<Object> args) {
        for (int i = 0; i < args.size(); i++) {
            bindValue(statement, i + 1, args.get(i));
        }
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    public long executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    public long simpleQueryForLong() {
        return statement.simpleQueryForLong();
    }

    public void close() {
        statement.close();
    }

    /**
     * Binds one query argument by its Java type: byte[] as a blob, whole numbers as integers,
     * Float/Double as reals, null as NULL, anything else as its text.
     */
    public static void bindValue(SQLiteProgram program, int index, Object value) {
        if (value == null) {
            program.bindNull(index);
        } else if (value instanceof byte[]) {
            program.bindBlob(index, (byte[]) value);
        } else if (value instanceof Float || value instanceof Double) {
            program.bindDouble(index, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            program.bindLong(index, ((Number) value).longValue());
        } else {
            program.bindString(index, String.valueOf(value));
        }
    }
}
