/*
 * Converts AlarmModel objects to and from rows of the `alarm` SQLite table for DBFlow. The static
 * Property fields name the columns for typed queries, and the query-string getters give the SQL
 * whose placeholders the bind methods fill. loadFromCursor reverses the binding when reading rows.
 * Column order must agree across ALL_COLUMN_PROPERTIES, the INSERT/UPDATE strings and every bind
 * method, because values are bound by position. Rows are identified only by the auto-increment id.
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

public final class AlarmModel_Table extends ModelAdapter<AlarmModel> {

  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<>(AlarmModel.class, "id");

  public static final Property<Integer> clockAlarmId = new Property<>(AlarmModel.class, "clockAlarmId");

  public static final Property<String> time = new Property<>(AlarmModel.class, "time");

  public static final Property<String> ring = new Property<>(AlarmModel.class, "ring");

  public static final Property<Integer> repeatType = new Property<>(AlarmModel.class, "repeatType");

  public static final Property<String> repeatValue = new Property<>(AlarmModel.class, "repeatValue");

  public static final Property<String> taskName = new Property<>(AlarmModel.class, "taskName");

  public static final Property<Integer> taskConfigId = new Property<>(AlarmModel.class, "taskConfigId");

  public static final Property<String> name = new Property<>(AlarmModel.class, "name");

  public static final Property<Boolean> status = new Property<>(AlarmModel.class, "status");

  /**
   * uuid is stored as a BLOB; the wrapper property converts between the raw byte[] column value
   * and the model's Blob field.
   */
  public static final WrapperProperty<byte[], Blob> uuid = new WrapperProperty<>(AlarmModel.class, "uuid");

  /**
   * Order here matches the column order of getCompiledStatementQuery and the creation query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, clockAlarmId, time, ring, repeatType, repeatValue, taskName, taskConfigId, name, status, uuid};

  public AlarmModel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<AlarmModel> getModelClass() {
    return AlarmModel.class;
  }

  @Override
  public final String getTableName() {
    return "`alarm`";
  }

  @Override
  public final AlarmModel newInstance() {
    return new AlarmModel();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Normalises the name to backtick-quoted form, so "time" and "`time`" reach the same case; any
    // unknown name throws IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`clockAlarmId`": {
        return clockAlarmId;
      }
      case "`time`": {
        return time;
      }
      case "`ring`": {
        return ring;
      }
      case "`repeatType`": {
        return repeatType;
      }
      case "`repeatValue`": {
        return repeatValue;
      }
      case "`taskName`": {
        return taskName;
      }
      case "`taskConfigId`": {
        return taskConfigId;
      }
      case "`name`": {
        return name;
      }
      case "`status`": {
        return status;
      }
      case "`uuid`": {
        return uuid;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(AlarmModel model, Number id) {
    // Called with the row id generated by an insert, narrowed to int.
    model.id = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(AlarmModel model) {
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
  public final void bindToInsertValues(ContentValues values, AlarmModel model) {
    values.put("`clockAlarmId`", model.clockAlarmId);
    values.put("`time`", model.time != null ? model.time : null);
    values.put("`ring`", model.ring != null ? model.ring : null);
    values.put("`repeatType`", model.repeatType);
    values.put("`repeatValue`", model.repeatValue != null ? model.repeatValue : null);
    values.put("`taskName`", model.taskName != null ? model.taskName : null);
    values.put("`taskConfigId`", model.taskConfigId);
    values.put("`name`", model.name != null ? model.name : null);
    // Booleans are stored as INTEGER 1 or 0.
    values.put("`status`", model.status ? 1 : 0);
    byte[] refuuid = null;
    if (model.uuid != null) {
      refuuid = (byte[]) model.uuid.getBlob();
    }
    if (refuuid == null) {
      refuuid = null;
    }
    values.put("`uuid`", refuuid);
  }

  @Override
  public final void bindToContentValues(ContentValues values, AlarmModel model) {
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, AlarmModel model, int start) {
    statement.bindLong(start + 1, model.clockAlarmId);
    statement.bindStringOrNull(start + 2, model.time);
    statement.bindStringOrNull(start + 3, model.ring);
    statement.bindLong(start + 4, model.repeatType);
    statement.bindStringOrNull(start + 5, model.repeatValue);
    statement.bindStringOrNull(start + 6, model.taskName);
    statement.bindLong(start + 7, model.taskConfigId);
    statement.bindStringOrNull(start + 8, model.name);
    statement.bindLong(start + 9, model.status ? 1 : 0);
    byte[] refuuid = null;
    if (model.uuid != null) {
      refuuid = (byte[]) model.uuid.getBlob();
    }
    statement.bindBlobOrNull(start + 10, refuuid != null ? refuuid : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, AlarmModel model) {
    // Example: id goes to placeholder 1, then start 1 puts clockAlarmId at 2 and uuid at 11,
    // matching the eleven placeholders of getCompiledStatementQuery.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Fills the twelve placeholders of getUpdateStatementQuery: eleven SET values in column order,
   * then id again at 12 for the WHERE clause.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, AlarmModel model) {
    statement.bindLong(1, model.id);
    statement.bindLong(2, model.clockAlarmId);
    statement.bindStringOrNull(3, model.time);
    statement.bindStringOrNull(4, model.ring);
    statement.bindLong(5, model.repeatType);
    statement.bindStringOrNull(6, model.repeatValue);
    statement.bindStringOrNull(7, model.taskName);
    statement.bindLong(8, model.taskConfigId);
    statement.bindStringOrNull(9, model.name);
    statement.bindLong(10, model.status ? 1 : 0);
    byte[] refuuid = null;
    if (model.uuid != null) {
      refuuid = (byte[]) model.uuid.getBlob();
    }
    statement.bindBlobOrNull(11, refuuid != null ? refuuid : null);
    // The WHERE id; since the SET also writes the same id, the key itself does not change.
    statement.bindLong(12, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, AlarmModel model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `alarm`(`clockAlarmId`,`time`,`ring`,`repeatType`,`repeatValue`,`taskName`,`taskConfigId`,`name`,`status`,`uuid`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Unlike getInsertStatementQuery, this includes id, so the model's current id is written
    // explicitly.
    return "INSERT INTO `alarm`(`id`,`clockAlarmId`,`time`,`ring`,`repeatType`,`repeatValue`,`taskName`,`taskConfigId`,`name`,`status`,`uuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `alarm` SET `id`=?,`clockAlarmId`=?,`time`=?,`ring`=?,`repeatType`=?,`repeatValue`=?,`taskName`=?,`taskConfigId`=?,`name`=?,`status`=?,`uuid`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `alarm` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `alarm`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `clockAlarmId` INTEGER, `time` TEXT, `ring` TEXT, `repeatType` INTEGER, `repeatValue` TEXT, `taskName` TEXT, `taskConfigId` INTEGER, `name` TEXT, `status` INTEGER, `uuid` BLOB)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, AlarmModel model) {
    // The OrDefault getters give 0 or null when a column is absent or NULL.
    model.id = cursor.getIntOrDefault("id");
    model.clockAlarmId = cursor.getIntOrDefault("clockAlarmId");
    model.time = cursor.getStringOrDefault("time");
    model.ring = cursor.getStringOrDefault("ring");
    model.repeatType = cursor.getIntOrDefault("repeatType");
    model.repeatValue = cursor.getStringOrDefault("repeatValue");
    model.taskName = cursor.getStringOrDefault("taskName");
    model.taskConfigId = cursor.getIntOrDefault("taskConfigId");
    model.name = cursor.getStringOrDefault("name");
    int index_status = cursor.getColumnIndex("status");
    // A missing or NULL status column loads as false, not as the field's default of true.
    if (index_status != -1 && !cursor.isNull(index_status)) {
      model.status = cursor.getBoolean(index_status);
    } else {
      model.status = false;
    }
    int index_uuid = cursor.getColumnIndex("uuid");
    // A missing or NULL uuid column leaves the Blob null rather than empty.
    if (index_uuid != -1 && !cursor.isNull(index_uuid)) {
      model.uuid = new Blob(cursor.getBlob(index_uuid));
    } else {
      model.uuid = null;
    }
  }

  @Override
  public final boolean exists(AlarmModel model, DatabaseWrapper wrapper) {
    // Short-circuits to false for id 0 or negative without querying; otherwise it runs a count
    // query on the primary-key clause.
    return model.id > 0 && SQLite.selectCountOf()
    .from(AlarmModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(AlarmModel model) {
    // The only key is id, so the clause is a single equality, shared by exists and DBFlow's update
    // and delete lookups.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }
}
