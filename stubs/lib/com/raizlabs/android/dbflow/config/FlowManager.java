// Stand-in for DBFlow 4 (not served here): only the members this app calls.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Entry point: {@link #init(FlowConfig)} loads the generated registry
 * (com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder) and keeps the context the
 * databases are opened with. Databases open lazily, on their first query.
 */
public class FlowManager {

    private static final String HOLDER_CLASS = "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    private static volatile DatabaseHolder databaseHolder;

    private static volatile Context context;

    /**
     * Each call loads a fresh registry, so a new application (a new test) gets databases opened
     * with its own context.
     */
    public static void init(FlowConfig flowConfig) {
        context = flowConfig.getContext();
        try {
            databaseHolder = (DatabaseHolder) Class.forName(HOLDER_CLASS).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load " + HOLDER_CLASS, e);
        }
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init() was not called");
        }
        return context;
    }

    private static DatabaseHolder getHolder() {
        if (databaseHolder == null) {
            throw new IllegalStateException("FlowManager.init() was not called");
        }
        return databaseHolder;
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition definition = getHolder().getDatabase(databaseClass);
        if (definition == null) {
            throw new IllegalArgumentException("Database " + databaseClass.getName() + " is not registered");
        }
        return definition;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition definition = getHolder().getDatabaseForTable(table);
        if (definition == null) {
            throw new IllegalArgumentException("Table " + table.getName() + " is not registered in any database");
        }
        return definition;
    }

    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> table) {
        return getDatabaseForTable(table).getWritableDatabase();
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    /**
     * The global converter for a field type, or null when none is registered.
     */
    public static TypeConverter getTypeConverterForClass(Class<?> clazz) {
        return getHolder().getTypeConverterForClass(clazz);
    }
}
