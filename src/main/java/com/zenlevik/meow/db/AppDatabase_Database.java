/*
 * Describes the app's main DBFlow database. The constructor registers one model adapter for each
 * of six table classes with the holder. The three getters hand back the class, version and name
 * declared on AppDatabase.
 */
package com.zenlevik.meow.db;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.zenlevik.meow.bind.password.PasswordModel_Table;
import com.zenlevik.meow.db.model.AlarmModel_Table;
import com.zenlevik.meow.db.model.AppModel_Table;
import com.zenlevik.meow.db.model.AppStoreModel_Table;
import com.zenlevik.meow.db.model.DeviceModel_Table;
import com.zenlevik.meow.db.model.ThemeModel_Table;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;

/**
 * This is generated code. Please do not modify */
public final class AppDatabase_Database extends DatabaseDefinition {
  /**
   * Each adapter is built against this definition and added to the shared holder. A model class
   * whose adapter is not listed here is not registered through this database.
   */
  public AppDatabase_Database(DatabaseHolder holder) {
    addModelAdapter(new AppModel_Table(this), holder);
    addModelAdapter(new AppStoreModel_Table(this), holder);
    addModelAdapter(new DeviceModel_Table(this), holder);
    addModelAdapter(new AlarmModel_Table(this), holder);
    addModelAdapter(new ThemeModel_Table(this), holder);
    addModelAdapter(new PasswordModel_Table(this), holder);
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return AppDatabase.class;
  }

  @Override
  public final int getDatabaseVersion() {
    // The version lives in AppDatabase.VERSION, so a schema version change is made there, not
    // here.
    return AppDatabase.VERSION;
  }

  @Override
  public final String getDatabaseName() {
    // The file name comes from AppDatabase.NAME, which keeps it separate from the plugin
    // database's name.
    return AppDatabase.NAME;
  }
}
