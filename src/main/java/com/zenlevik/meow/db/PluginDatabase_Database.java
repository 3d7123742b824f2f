/*
 * Describes a second DBFlow database that holds only the plugin table, apart from AppDatabase. Its
 * class, name and version are read from PluginDatabase.
 */
package com.zenlevik.meow.db;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.zenlevik.meow.db.model.PluginModel_Table;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;

/**
 * This is generated code. Please do not modify */
public final class PluginDatabase_Database extends DatabaseDefinition {
  public PluginDatabase_Database(DatabaseHolder holder) {
    // PluginModel's adapter is the only one registered against this definition.
    addModelAdapter(new PluginModel_Table(this), holder);
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return PluginDatabase.class;
  }

  @Override
  public final int getDatabaseVersion() {
    return PluginDatabase.VERSION;
  }

  @Override
  public final String getDatabaseName() {
    return PluginDatabase.NAME;
  }
}
