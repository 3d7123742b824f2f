/*
 * Maps PluginModel objects to the `plugin` table, whose primary key is the text column packageName
 * rather than an auto-increment id. The static properties serve query building. The bind methods
 * fill the placeholders of the insert, update and delete strings in order, and loadFromCursor
 * copies a row back into a model. Every write and the existence check find a row by packageName.
 */
package com.zenlevik.meow.db.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class PluginModel_Table extends ModelAdapter<PluginModel> {

  /**
   * Primary Key
   */
  public static final Property<String> packageName = new Property<String>(PluginModel.class, "packageName");

  public static final Property<String> apkName = new Property<String>(PluginModel.class, "apkName");

  public static final Property<Integer> versionCode = new Property<Integer>(PluginModel.class, "versionCode");

  /**
   * Same order as the columns in the creation and insert statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{packageName,apkName,versionCode};

  public PluginModel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    
  }

  @Override
  public final Class<PluginModel> getModelClass() {
    return PluginModel.class;
  }

  @Override
  public final String getTableName() {
    return "`plugin`";
  }

  @Override
  public final PluginModel newInstance() {
    return new PluginModel();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first means "apkName" and "`apkName`" both match; unknown names throw.
    String name = QueryBuilder.quoteIfNeeded(columnName);
    switch (name) {
      case "`packageName`": {
        return packageName;
      }
      case "`apkName`": {
        return apkName;
      }
      case "`versionCode`": {
        return versionCode;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, PluginModel model) {
    // All three columns are written, the key included, because the database generates nothing for
    // this table; a null string becomes SQL NULL.
    contentValues.put("`packageName`", model.packageName != null ? model.packageName : null);
    contentValues.put("`apkName`", model.apkName != null ? model.apkName : null);
    contentValues.put("`versionCode`", model.versionCode);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PluginModel model, int start) {
    // start offsets the placeholders; with start 0 they fill indexes 1 to 3 of the insert query.
    statement.bindStringOrNull(start + 1, model.packageName);
    statement.bindStringOrNull(start + 2, model.apkName);
    statement.bindLong(start + 3, model.versionCode);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, PluginModel model) {
    // packageName is bound at 1 for SET and again at 4 for WHERE from the same field, so an update
    // rewrites a row in place and never changes its key.
    statement.bindStringOrNull(1, model.packageName);
    statement.bindStringOrNull(2, model.apkName);
    statement.bindLong(3, model.versionCode);
    statement.bindStringOrNull(4, model.packageName);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, PluginModel model) {
    statement.bindStringOrNull(1, model.packageName);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `plugin`(`packageName`,`apkName`,`versionCode`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `plugin` SET `packageName`=?,`apkName`=?,`versionCode`=? WHERE `packageName`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `plugin` WHERE `packageName`=?";
  }

  @Override
  public final String getCreationQuery() {
    // There is no autoincrement, so the caller must set packageName, and two rows with the same
    // non-null packageName cannot coexist.
    return "CREATE TABLE IF NOT EXISTS `plugin`(`packageName` TEXT, `apkName` TEXT, `versionCode` INTEGER, PRIMARY KEY(`packageName`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, PluginModel model) {
    // Missing or NULL columns leave default values rather than throwing.
    model.packageName = cursor.getStringOrDefault("packageName");
    model.apkName = cursor.getStringOrDefault("apkName");
    model.versionCode = cursor.getIntOrDefault("versionCode");
  }

  @Override
  public final boolean exists(PluginModel model, DatabaseWrapper wrapper) {
    // Always runs a count query filtered by packageName, with no local guard before it.
    return SQLite.selectCountOf().from(PluginModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(PluginModel model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(packageName.eq(model.packageName));
    return clause;
  }
}
