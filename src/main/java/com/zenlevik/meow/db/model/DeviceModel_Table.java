/*
 * Maps DeviceModel objects to the `device` table for DBFlow's ModelAdapter. The static properties
 * name the four columns for building queries. The bind methods copy model fields into the insert,
 * update and delete statements, in the placeholder order of the matching SQL strings, and
 * loadFromCursor copies a row back into a model. The id column is an auto-increment key, so
 * inserts leave it to the database and updateAutoIncrement writes the assigned value back into the
 * model. Updates, deletes and the existence check all find the row by id.
 */
package com.zenlevik.meow.db.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.data.Blob;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class DeviceModel_Table extends ModelAdapter<DeviceModel> {

  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<Integer>(DeviceModel.class, "id");

  /**
   * The model holds uuid as a Blob wrapper, while the column stores the raw bytes as a BLOB.
   */
  public static final WrapperProperty<byte[], Blob> uuid = new WrapperProperty<byte[], Blob>(DeviceModel.class, "uuid");

  public static final Property<String> name = new Property<String>(DeviceModel.class, "name");

  public static final Property<Integer> ownership = new Property<Integer>(DeviceModel.class, "ownership");

  /**
   * The order matches the column order of the creation and compiled insert statements: id, uuid,
   * name, ownership.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,uuid,name,ownership};

  public DeviceModel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    
  }

  @Override
  public final Class<DeviceModel> getModelClass() {
    return DeviceModel.class;
  }

  @Override
  public final String getTableName() {
    return "`device`";
  }

  @Override
  public final DeviceModel newInstance() {
    return new DeviceModel();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both plain and backtick-quoted names match, so "name" and "`name`" both
    // return the name property; any other string throws.
    String name = QueryBuilder.quoteIfNeeded(columnName);
    switch (name) {
      case "`id`": {
        return id;
      }
      case "`uuid`": {
        return uuid;
      }
      case "`name`": {
        return DeviceModel_Table.name;
      }
      case "`ownership`": {
        return ownership;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(DeviceModel model, Number id) {
    // Receives the row id the database assigned after an insert; intValue truncates a value
    // outside int range.
    model.id = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(DeviceModel model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, DeviceModel model) {
    // id is left out so the autoincrement column picks the key; a null uuid or name is stored as
    // SQL NULL.
    contentValues.put("`uuid`", model.uuid != null ? model.uuid.getBlob() : null);
    contentValues.put("`name`", model.name != null ? model.name : null);
    contentValues.put("`ownership`", model.ownership);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, DeviceModel model) {
    // Puts the current id ahead of the other three columns, for writes that must keep the model's
    // existing key.
    contentValues.put("`id`", model.id);
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DeviceModel model, int start) {
    // Placeholders are offset by start: with start 0 they are 1 to 3 for the three-column insert
    // query, and bindToStatement passes 1 so they become 2 to 4 after id.
    statement.bindBlobOrNull(start + 1, model.uuid != null ? model.uuid.getBlob() : null);
    statement.bindStringOrNull(start + 2, model.name);
    statement.bindLong(start + 3, model.ownership);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, DeviceModel model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DeviceModel model) {
    // id is bound twice, at index 1 for SET `id`=? and at index 5 for WHERE `id`=?, both from the
    // same field, so an update never moves a row to a new key.
    statement.bindLong(1, model.id);
    statement.bindBlobOrNull(2, model.uuid != null ? model.uuid.getBlob() : null);
    statement.bindStringOrNull(3, model.name);
    statement.bindLong(4, model.ownership);
    statement.bindLong(5, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, DeviceModel model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `device`(`uuid`,`name`,`ownership`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `device`(`id`,`uuid`,`name`,`ownership`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `device` SET `id`=?,`uuid`=?,`name`=?,`ownership`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `device` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `device`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uuid` BLOB, `name` TEXT, `ownership` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DeviceModel model) {
    // A missing or NULL column yields a default value instead of throwing, so cursors with fewer
    // columns still load.
    model.id = cursor.getIntOrDefault("id");
    int index_uuid = cursor.getColumnIndex("uuid");
    // uuid becomes null when the column is absent from the cursor or holds NULL, so a reused model
    // never keeps a stale uuid.
    if (index_uuid != -1 && !cursor.isNull(index_uuid)) {
      model.uuid = new com.raizlabs.android.dbflow.data.Blob(cursor.getBlob(index_uuid));
    } else {
      model.uuid = null;
    }
    model.name = cursor.getStringOrDefault("name");
    model.ownership = cursor.getIntOrDefault("ownership");
  }

  @Override
  public final boolean exists(DeviceModel model, DatabaseWrapper wrapper) {
    // An id of zero or below returns false without any query, which covers a fresh model whose int
    // id still holds 0.
    return model.id > 0 && SQLite.selectCountOf().from(DeviceModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DeviceModel model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }
}
