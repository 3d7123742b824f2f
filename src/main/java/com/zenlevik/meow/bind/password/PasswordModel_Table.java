/*
 * DBFlow adapter that maps PasswordModel to the `password` table, with ssid as the primary key. It
 * supplies the SQL text for create, insert, update and delete, and binds the model's fields to
 * those statements' placeholders in column order. It also reads rows back from a cursor. Update
 * and delete find the row through a trailing ssid placeholder, and exists() queries with the
 * condition built by getPrimaryConditionClause.
 */
package com.zenlevik.meow.bind.password;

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

public final class PasswordModel_Table extends ModelAdapter<PasswordModel> {
  public static final Property<String> ssid = new Property<String>(PasswordModel.class, "ssid");

  public static final Property<String> password = new Property<String>(PasswordModel.class, "password");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{ssid,password};

  public PasswordModel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<PasswordModel> getModelClass() {
    return PasswordModel.class;
  }

  @Override
  public final String getTableName() {
    return "`password`";
  }

  @Override
  public final PasswordModel newInstance() {
    return new PasswordModel();
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Property getProperty(String columnName) {
    // Quoting first lets both ssid and `ssid` match the backticked cases; any other name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
      case "`ssid`": {
        return ssid;
      }
      case "`password`": {
        return password;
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
  public final void bindToInsertValues(ContentValues values, PasswordModel model) {
    values.put("`ssid`", model.ssid != null ? model.ssid : null);
    values.put("`password`", model.password != null ? model.password : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PasswordModel model,
      int start) {
    // Placeholders are shifted by start, so with start 0 ssid binds to 1 and password to 2,
    // matching getCompiledStatementQuery.
    statement.bindStringOrNull(1 + start, model.ssid);
    statement.bindStringOrNull(2 + start, model.password);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, PasswordModel model) {
    // Indices follow getUpdateStatementQuery: 1 and 2 are the SET values and 3 is the WHERE key,
    // so the row is found by the model's current ssid.
    statement.bindStringOrNull(1 , model.ssid);
    statement.bindStringOrNull(2 , model.password);
    statement.bindStringOrNull(3, model.ssid);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, PasswordModel model) {
    // The single placeholder is the WHERE ssid in getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.ssid);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `password`(`ssid`,`password`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `password` SET `ssid`=?,`password`=? WHERE `ssid`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `password` WHERE `ssid`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation harmless, and the PRIMARY KEY keeps at most one row
    // per ssid.
    return "CREATE TABLE IF NOT EXISTS `password`(`ssid` TEXT, `password` TEXT, PRIMARY KEY(`ssid`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, PasswordModel model) {
    // Columns are read by name, so their order in the cursor does not matter.
    model.ssid = cursor.getStringOrDefault("ssid");
    model.password = cursor.getStringOrDefault("password");
  }

  @Override
  public final boolean exists(PasswordModel model, DatabaseWrapper wrapper) {
    // Runs a COUNT query, limited by the ssid condition below, against the given wrapper.
    return SQLite.selectCountOf()
    .from(PasswordModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(PasswordModel model) {
    // The key is ssid alone, so this one equality is the whole identity of a row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(ssid.eq(model.ssid));
    return clause;
  }
}
