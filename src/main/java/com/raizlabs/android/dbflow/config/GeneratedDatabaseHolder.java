/*
 * Registers converters so AppState values and Joda LocalDateTime values can be stored, then builds
 * the app and plugin database definitions with this holder passed in. The converters go into the
 * map before either database is built.
 */
package com.raizlabs.android.dbflow.config;

import com.zenlevik.meow.db.AppDatabase_Database;
import com.zenlevik.meow.db.AppStateConvert;
import com.zenlevik.meow.db.LocalDateTimeConvert;
import com.zenlevik.meow.db.PluginDatabase_Database;
import com.zenlevik.meow.store.AppState;
import org.joda.time.LocalDateTime;

/**
 * This is generated code. Please do not modify */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
  public GeneratedDatabaseHolder() {
    typeConverters.put(AppState.class, new AppStateConvert());
    typeConverters.put(LocalDateTime.class, new LocalDateTimeConvert());
    // Neither new object is kept in a field, so the holder passed in is the only link they have to
    // it.
    new AppDatabase_Database(this);
    new PluginDatabase_Database(this);
  }
}
