/*
 * Maps AppModel objects to the `app` SQLite table for DBFlow. It names the columns as typed
 * properties, supplies the SQL for create, insert, update and delete, and binds model fields to
 * those statements or reads them back from a cursor. Column order is shared by
 * ALL_COLUMN_PROPERTIES, the query strings and the bind methods, so adding or moving a column
 * means changing all of them together. On a plain insert SQLite assigns the auto-increment id,
 * which comes back through updateAutoIncrement, and booleans are kept as INTEGER 1 or 0.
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

public final class AppModel_Table extends ModelAdapter<AppModel> {

    /**
     * Each Property pairs the model class with a column name and is used in queries, such as
     * id.eq(...) in getPrimaryConditionClause.
     */
    public static final Property<Integer> id = new Property<>(AppModel.class, "id");

    public static final Property<String> packageName = new Property<>(AppModel.class, "packageName");

    public static final Property<String> appName = new Property<>(AppModel.class, "appName");

    public static final Property<String> icon = new Property<>(AppModel.class, "icon");

    public static final Property<String> grayedIcon = new Property<>(AppModel.class, "grayedIcon");

    public static final Property<Integer> versionCode = new Property<>(AppModel.class, "versionCode");

    public static final Property<Boolean> removable = new Property<>(AppModel.class, "removable");

    public static final Property<Boolean> isHidden = new Property<>(AppModel.class, "isHidden");

    public static final Property<Integer> orderNumber = new Property<>(AppModel.class, "orderNumber");

    public static final Property<String> downloadUrl = new Property<>(AppModel.class, "downloadUrl");

    public static final Property<String> apkSize = new Property<>(AppModel.class, "apkSize");

    /**
     * Order matches the columns of getCreationQuery and getCompiledStatementQuery, with id first.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, packageName, appName, icon, grayedIcon, versionCode, removable, isHidden, orderNumber, downloadUrl, apkSize};

    public AppModel_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<AppModel> getModelClass() {
        return AppModel.class;
    }

    @Override
    public final String getTableName() {
        return "`app`";
    }

    @Override
    public final AppModel newInstance() {
        return new AppModel();
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded brings the name to the back-quoted form the cases use, so both id and `id`
        // resolve. Any other name throws instead of returning null.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`id`":
                return id;
            case "`packageName`":
                return packageName;
            case "`appName`":
                return appName;
            case "`icon`":
                return icon;
            case "`grayedIcon`":
                return grayedIcon;
            case "`versionCode`":
                return versionCode;
            case "`removable`":
                return removable;
            case "`isHidden`":
                return isHidden;
            case "`orderNumber`":
                return orderNumber;
            case "`downloadUrl`":
                return downloadUrl;
            case "`apkSize`":
                return apkSize;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void updateAutoIncrement(AppModel model, Number id) {
        // Receives the row id SQLite assigned after an insert, narrowed with intValue().
        model.id = id.intValue();
    }

    @Override
    public final Number getAutoIncrementingId(AppModel model) {
        return model.id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // Names the column whose value updateAutoIncrement fills in.
        return "id";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, AppModel model) {
        // id is left out so SQLite assigns it through AUTOINCREMENT, and null strings are stored
        // as SQL NULL.
        values.put("`packageName`", model.packageName != null ? model.packageName : null);
        values.put("`appName`", model.appName != null ? model.appName : null);
        values.put("`icon`", model.icon != null ? model.icon : null);
        values.put("`grayedIcon`", model.grayedIcon != null ? model.grayedIcon : null);
        values.put("`versionCode`", model.versionCode);
        // Booleans become 1 or 0 to fit the INTEGER columns.
        values.put("`removable`", model.removable ? 1 : 0);
        values.put("`isHidden`", model.isHidden ? 1 : 0);
        values.put("`orderNumber`", model.orderNumber);
        values.put("`downloadUrl`", model.downloadUrl != null ? model.downloadUrl : null);
        values.put("`apkSize`", model.apkSize != null ? model.apkSize : null);
    }

    @Override
    public final void bindToContentValues(ContentValues values, AppModel model) {
        // Puts id before the other columns so an existing row's key is kept in the values.
        values.put("`id`", model.id);
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, AppModel model, int start) {
        // start shifts every placeholder. With start 0, packageName binds to 1 and apkSize to 10,
        // matching the ten ? of getInsertStatementQuery.
        statement.bindStringOrNull(1 + start, model.packageName);
        statement.bindStringOrNull(2 + start, model.appName);
        statement.bindStringOrNull(3 + start, model.icon);
        statement.bindStringOrNull(4 + start, model.grayedIcon);
        statement.bindLong(5 + start, model.versionCode);
        statement.bindLong(6 + start, model.removable ? 1 : 0);
        statement.bindLong(7 + start, model.isHidden ? 1 : 0);
        statement.bindLong(8 + start, model.orderNumber);
        statement.bindStringOrNull(9 + start, model.downloadUrl);
        statement.bindStringOrNull(10 + start, model.apkSize);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, AppModel model) {
        // id takes placeholder 1, and start 1 moves the rest to 2 through 11, matching the eleven
        // columns of getCompiledStatementQuery.
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, AppModel model) {
        // Placeholders 1 to 11 are the SET values in column order and 12 is the WHERE id, so the
        // same id both finds and rewrites the row.
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.packageName);
        statement.bindStringOrNull(3, model.appName);
        statement.bindStringOrNull(4, model.icon);
        statement.bindStringOrNull(5, model.grayedIcon);
        statement.bindLong(6, model.versionCode);
        statement.bindLong(7, model.removable ? 1 : 0);
        statement.bindLong(8, model.isHidden ? 1 : 0);
        statement.bindLong(9, model.orderNumber);
        statement.bindStringOrNull(10, model.downloadUrl);
        statement.bindStringOrNull(11, model.apkSize);
        statement.bindLong(12, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, AppModel model) {
        // Only the primary key is bound, for the single ? in getDeleteStatementQuery.
        statement.bindLong(1, model.id);
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `app`(`packageName`,`appName`,`icon`,`grayedIcon`,`versionCode`,`removable`,`isHidden`,`orderNumber`,`downloadUrl`,`apkSize`)"
                + " VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `app`(`id`,`packageName`,`appName`,`icon`,`grayedIcon`,`versionCode`,`removable`,`isHidden`,`orderNumber`,`downloadUrl`,`apkSize`)"
                + " VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `app` SET `id`=?,`packageName`=?,`appName`=?,`icon`=?,`grayedIcon`=?,`versionCode`=?,`removable`=?,`isHidden`=?,`orderNumber`=?,`downloadUrl`=?,`apkSize`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `app` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // Column types decide the binds: TEXT for strings, and INTEGER for the ints and for the
        // 1/0 booleans.
        return "CREATE TABLE IF NOT EXISTS `app`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `packageName` TEXT, `appName` TEXT, `icon` TEXT, `grayedIcon` TEXT, `versionCode` INTEGER, `removable` INTEGER, `isHidden` INTEGER, `orderNumber` INTEGER, `downloadUrl` TEXT, `apkSize` TEXT)";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, AppModel model) {
        // Columns are read by name, so their order in the cursor does not matter; the OrDefault
        // getters cover a missing or NULL column.
        model.id = cursor.getIntOrDefault("id");
        model.packageName = cursor.getStringOrDefault("packageName");
        model.appName = cursor.getStringOrDefault("appName");
        model.icon = cursor.getStringOrDefault("icon");
        model.grayedIcon = cursor.getStringOrDefault("grayedIcon");
        model.versionCode = cursor.getIntOrDefault("versionCode");

        // getColumnIndex gives -1 when the cursor lacks the column, and that case and SQL NULL
        // both leave the flag false.
        int index_removable = cursor.getColumnIndex("removable");
        if (index_removable != -1 && !cursor.isNull(index_removable)) {
            model.removable = cursor.getBoolean(index_removable);
        } else {
            model.removable = false;
        }

        int index_isHidden = cursor.getColumnIndex("isHidden");
        if (index_isHidden != -1 && !cursor.isNull(index_isHidden)) {
            model.isHidden = cursor.getBoolean(index_isHidden);
        } else {
            model.isHidden = false;
        }

        model.orderNumber = cursor.getIntOrDefault("orderNumber");
        model.downloadUrl = cursor.getStringOrDefault("downloadUrl");
        model.apkSize = cursor.getStringOrDefault("apkSize");
    }

    @Override
    public final boolean exists(AppModel model, DatabaseWrapper wrapper) {
        // An id of 0 or less means the model was never inserted, so false is returned without a
        // query; otherwise a count query keyed by id decides.
        return model.id > 0 && SQLite.selectCountOf()
                .from(AppModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(AppModel model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The key is id alone, so two rows with the same packageName are distinct here even though
        // AppModel.equals treats them as equal.
        clause.and(id.eq(model.id));
        return clause;
    }
}
