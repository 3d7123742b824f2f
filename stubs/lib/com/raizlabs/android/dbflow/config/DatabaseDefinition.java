// Stand-in for DBFlow 4 (not served here): only the members this app calls.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One SQLite database (file {@code <name>.db}) and the model adapters of its tables. A generated
 * subclass names the database and registers its adapters in its constructor.
 */
public abstract class DatabaseDefinition {

    private final Map<Class<?>, ModelAdapter> modelAdapters = new HashMap<>();

    private final List<ModelAdapter> adapterList = new ArrayList<>();

    private DatabaseWrapper databaseWrapper;

    public abstract Class<?> getAssociatedDatabaseClassFile();

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    public String getDatabaseFileName() {
        return getDatabaseName() + ".db";
    }

    protected <T> void addModelAdapter(ModelAdapter<T> modelAdapter, DatabaseHolder holder) {
        holder.putDatabaseForTable(modelAdapter.getModelClass(), this);
        modelAdapters.put(modelAdapter.getModelClass(), modelAdapter);
        adapterList.add(modelAdapter);
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return modelAdapters.get(table);
    }

    /**
     * Opens the database on first use. Every open runs each table's creation query (all are
     * CREATE TABLE IF NOT EXISTS), so a new file, an upgraded one and a prebuilt file copied in
     * from assets all end up with every table.
     */
    public synchronized DatabaseWrapper getWritableDatabase() {
        if (databaseWrapper == null) {
            OpenHelper helper = new OpenHelper(FlowManager.getContext());
            databaseWrapper = new DatabaseWrapper(helper.getWritableDatabase());
        }
        return databaseWrapper;
    }

    /**
     * Runs the transaction on the calling thread inside one SQLite transaction; an exception rolls
     * it back and reaches the caller.
     */
    public void executeTransaction(ITransaction transaction) {
        DatabaseWrapper wrapper = getWritableDatabase();
        SQLiteDatabase database = wrapper.getDatabase();
        database.beginTransaction();
        try {
            transaction.execute(wrapper);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * A builder for a transaction that runs on the background transaction queue once executed.
     */
    public Transaction.Builder beginTransactionAsync(ITransaction transaction) {
        return new Transaction.Builder(transaction, this);
    }

    private final class OpenHelper extends SQLiteOpenHelper {

        OpenHelper(Context context) {
            super(context, getDatabaseFileName(), null, getDatabaseVersion());
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Tables are created in onOpen, which follows.
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // No migrations are declared; missing tables are created in onOpen.
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            for (ModelAdapter adapter : adapterList) {
                db.execSQL(adapter.getCreationQuery());
            }
        }
    }
}
