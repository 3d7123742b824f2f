/*
 * Converts ThemeModel objects to and from rows of the `theme` SQLite table for DBFlow. The
 * Property fields name the columns, the SQL getters supply statements, and the bind methods fill
 * their placeholders by position, so column order must match in all of them. phoneNumber and uuid
 * are BLOB columns wrapped in Blob on the model. loadFromCursor turns rows back into models, and
 * exists and getPrimaryConditionClause identify a row by its auto-increment id alone.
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

public final class ThemeModel_Table extends ModelAdapter<ThemeModel> {

  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<>(ThemeModel.class, "id");

  /**
   * WrapperProperty converts between the stored byte[] and the model's Blob; uuid below works the
   * same way.
   */
  public static final WrapperProperty<byte[], Blob> phoneNumber = new WrapperProperty<>(ThemeModel.class, "phoneNumber");

  public static final WrapperProperty<byte[], Blob> uuid = new WrapperProperty<>(ThemeModel.class, "uuid");

  public static final Property<Long> themeId = new Property<>(ThemeModel.class, "themeId");

  public static final Property<String> name = new Property<>(ThemeModel.class, "name");

  public static final Property<String> packageName = new Property<>(ThemeModel.class, "packageName");

  public static final Property<String> url = new Property<>(ThemeModel.class, "url");

  public static final Property<String> gifUrl = new Property<>(ThemeModel.class, "gifUrl");

  /**
   * Order matches getCompiledStatementQuery and the creation query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, phoneNumber, uuid, themeId, name, packageName, url, gifUrl};

  public ThemeModel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ThemeModel> getModelClass() {
    return ThemeModel.class;
  }

  @Override
  public final String getTableName() {
    return "`theme`";
  }

  @Override
  public final ThemeModel newInstance() {
    return new ThemeModel();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Backtick-quotes the name first, so quoted and unquoted forms match; unrecognised names throw
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`phoneNumber`": {
        return phoneNumber;
      }
      case "`uuid`": {
        return uuid;
      }
      case "`themeId`": {
        return themeId;
      }
      case "`name`": {
        return name;
      }
      case "`packageName`": {
        return packageName;
      }
      case "`url`": {
        return url;
      }
      case "`gifUrl`": {
        return gifUrl;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(ThemeModel model, Number id) {
    // Receives the id SQLite generated on insert, narrowed to int.
    model.id = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(ThemeModel model) {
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
  public final void bindToInsertValues(ContentValues values, ThemeModel model) {
    byte[] refphoneNumber = null;
    if (model.phoneNumber != null) {
      refphoneNumber = (byte[]) model.phoneNumber.getBlob();
    }
    if (refphoneNumber == null) {
      refphoneNumber = null;
    }
    values.put("`phoneNumber`", refphoneNumber);
    byte[] refuuid = null;
    if (model.uuid != null) {
      refuuid = (byte[]) model.uuid.getBlob();
    }
    if (refuuid == null) {
      refuuid = null;
    }
    values.put("`uuid`", refuuid);
    // themeId is a long and maps to an INTEGER column.
    values.put("`themeId`", model.themeId);
    values.put("`name`", model.name != null ? model.name : null);
    values.put("`packageName`", model.packageName != null ? model.packageName : null);
    values.put("`url`", model.url != null ? model.url : null);
    values.put("`gifUrl`", model.gifUrl != null ? model.gifUrl : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, ThemeModel model) {
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ThemeModel model, int start) {
    byte[] refphoneNumber = null;
    if (model.phoneNumber != null) {
      refphoneNumber = (byte[]) model.phoneNumber.getBlob();
    }
    statement.bindBlobOrNull(start + 1, refphoneNumber != null ? refphoneNumber : null);
    byte[] refuuid = null;
    if (model.uuid != null) {
      refuuid = (byte[]) model.uuid.getBlob();
    }
    statement.bindBlobOrNull(start + 2, refuuid != null ? refuuid : null);
    statement.bindLong(start + 3, model.themeId);
    statement.bindStringOrNull(start + 4, model.name);
    statement.bindStringOrNull(start + 5, model.packageName);
    statement.bindStringOrNull(start + 6, model.url);
    statement.bindStringOrNull(start + 7, model.gifUrl);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ThemeModel model) {
    // With id at 1 and start 1, phoneNumber lands at 2 and gifUrl at 8, filling all eight
    // placeholders of getCompiledStatementQuery.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ThemeModel model) {
    statement.bindLong(1, model.id);
    byte[] refphoneNumber = null;
    if (model.phoneNumber != null) {
      refphoneNumber = (byte[]) model.phoneNumber.getBlob();
    }
    statement.bindBlobOrNull(2, refphoneNumber != null ? refphoneNumber : null);
    byte[] refuuid = null;
    if (model.uuid != null) {
      refuuid = (byte[]) model.uuid.getBlob();
    }
    statement.bindBlobOrNull(3, refuuid != null ? refuuid : null);
    statement.bindLong(4, model.themeId);
    statement.bindStringOrNull(5, model.name);
    statement.bindStringOrNull(6, model.packageName);
    statement.bindStringOrNull(7, model.url);
    statement.bindStringOrNull(8, model.gifUrl);
    statement.bindLong(9, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ThemeModel model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `theme`(`phoneNumber`,`uuid`,`themeId`,`name`,`packageName`,`url`,`gifUrl`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `theme`(`id`,`phoneNumber`,`uuid`,`themeId`,`name`,`packageName`,`url`,`gifUrl`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `theme` SET `id`=?,`phoneNumber`=?,`uuid`=?,`themeId`=?,`name`=?,`packageName`=?,`url`=?,`gifUrl`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `theme` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `theme`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `phoneNumber` BLOB, `uuid` BLOB, `themeId` INTEGER, `name` TEXT, `packageName` TEXT, `url` TEXT, `gifUrl` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ThemeModel model) {
    // Missing or NULL scalar columns load as 0 or null through the OrDefault getters.
    model.id = cursor.getIntOrDefault("id");
    int index_phoneNumber = cursor.getColumnIndex("phoneNumber");
    // BLOB columns that are missing or NULL leave the field null instead of wrapping an empty
    // array.
    if (index_phoneNumber != -1 && !cursor.isNull(index_phoneNumber)) {
      model.phoneNumber = new Blob(cursor.getBlob(index_phoneNumber));
    } else {
      model.phoneNumber = null;
    }
    int index_uuid = cursor.getColumnIndex("uuid");
    if (index_uuid != -1 && !cursor.isNull(index_uuid)) {
      model.uuid = new Blob(cursor.getBlob(index_uuid));
    } else {
      model.uuid = null;
    }
    model.themeId = cursor.getLongOrDefault("themeId");
    model.name = cursor.getStringOrDefault("name");
    model.packageName = cursor.getStringOrDefault("packageName");
    model.url = cursor.getStringOrDefault("url");
    model.gifUrl = cursor.getStringOrDefault("gifUrl");
  }

  @Override
  public final boolean exists(ThemeModel model, DatabaseWrapper wrapper) {
    // Ids of 0 or below return false without a query; otherwise a count query on the id clause
    // decides.
    return model.id > 0 && SQLite.selectCountOf()
    .from(ThemeModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ThemeModel model) {
    // Single equality on id, also used for DBFlow's update and delete lookups.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }
}
