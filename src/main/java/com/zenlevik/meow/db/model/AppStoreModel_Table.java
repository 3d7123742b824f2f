/*
 * Maps AppStoreModel objects to the `app_store` SQLite table for DBFlow, giving the column
 * properties, the SQL strings and the binds between model fields and statements or cursors. The
 * appState enum is stored as its name() text and turned back with AppState.valueOf on load. The
 * column order in ALL_COLUMN_PROPERTIES, the queries and the bind methods must stay in step. On a
 * plain insert SQLite assigns id, which returns through updateAutoIncrement.
 */
package com.zenlevik.meow.db.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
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
import com.zenlevik.meow.store.AppState;

public final class AppStoreModel_Table extends ModelAdapter<AppStoreModel> {

    public static final Property<Integer> id = new Property<>(AppStoreModel.class, "id");

    public static final Property<Long> appId = new Property<>(AppStoreModel.class, "appId");

    public static final Property<Integer> position = new Property<>(AppStoreModel.class, "position");

    public static final Property<String> packageName = new Property<>(AppStoreModel.class, "packageName");

    public static final Property<String> appInfo = new Property<>(AppStoreModel.class, "appInfo");

    /**
     * The column holds a String while the model field is an AppState.
     */
    public static final WrapperProperty<String, AppState> appState = new WrapperProperty<String, AppState>(AppStoreModel.class, "appState");

    /**
     * Order matches getCreationQuery and getCompiledStatementQuery, with id first.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, appId, position, packageName, appInfo, appState};

    public AppStoreModel_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<AppStoreModel> getModelClass() {
        return AppStoreModel.class;
    }

    @Override
    public final String getTableName() {
        return "`app_store`";
    }

    @Override
    public final AppStoreModel newInstance() {
        return new AppStoreModel();
    }

    @Override
    public final Property getProperty(String columnName) {
        // After quoting, plain and back-quoted names both match, and an unknown name throws.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`id`":
                return id;
            case "`appId`":
                return appId;
            case "`position`":
                return position;
            case "`packageName`":
                return packageName;
            case "`appInfo`":
                return appInfo;
            case "`appState`":
                return appState;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void updateAutoIncrement(AppStoreModel model, Number id) {
        // Receives the id SQLite assigned after an insert, narrowed with intValue().
        model.id = id.intValue();
    }

    @Override
    public final Number getAutoIncrementingId(AppStoreModel model) {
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
    public final void bindToInsertValues(ContentValues values, AppStoreModel model) {
        // id is omitted so AUTOINCREMENT supplies it.
        values.put("`appId`", model.appId);
        values.put("`position`", model.position);
        values.put("`packageName`", model.packageName != null ? model.packageName : null);
        values.put("`appInfo`", model.appInfo != null ? model.appInfo : null);
        // A null appState is stored as SQL NULL; otherwise the enum's name() is written, which
        // loadFromCursor reads back.
        String refappState = null;
        if (model.appState != null) {
            refappState = model.appState.name();
        }
        refappState = refappState != null ? refappState : null;
        values.put("`appState`", refappState);
    }

    @Override
    public final void bindToContentValues(ContentValues values, AppStoreModel model) {
        // Adds id ahead of the insert values so an existing row keeps its key.
        values.put("`id`", model.id);
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, AppStoreModel model, int start) {
        // With start 0, appId binds to 1 and appState to 5, matching the five ? of
        // getInsertStatementQuery.
        statement.bindLong(1 + start, model.appId);
        statement.bindLong(2 + start, model.position);
        statement.bindStringOrNull(3 + start, model.packageName);
        statement.bindStringOrNull(4 + start, model.appInfo);
        statement.bindStringOrNull(5 + start, model.appState != null ? model.appState.name() : null);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, AppStoreModel model) {
        // id takes 1, and start 1 shifts appId through appState to 2 through 6 for the six-column
        // compiled insert.
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, AppStoreModel model) {
        // Placeholders 1 to 6 set every column in order and 7 is the WHERE id.
        statement.bindLong(1, model.id);
        statement.bindLong(2, model.appId);
        statement.bindLong(3, model.position);
        statement.bindStringOrNull(4, model.packageName);
        statement.bindStringOrNull(5, model.appInfo);
        statement.bindStringOrNull(6, model.appState != null ? model.appState.name() : null);
        statement.bindLong(7, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, AppStoreModel model) {
        // Binds the single ? of getDeleteStatementQuery.
        statement.bindLong(1, model.id);
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `app_store`(`appId`,`position`,`packageName`,`appInfo`,`appState`)"
                + " VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `app_store`(`id`,`appId`,`position`,`packageName`,`appInfo`,`appState`)"
                + " VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `app_store` SET `id`=?,`appId`=?,`position`=?,`packageName`=?,`appInfo`=?,`appState`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `app_store` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // appState is TEXT because the enum is stored by name.
        return "CREATE TABLE IF NOT EXISTS `app_store`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `appId` INTEGER, `position` INTEGER, `packageName` TEXT, `appInfo` TEXT, `appState` TEXT)";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, AppStoreModel model) {
        // Columns are read by name, and the OrDefault getters cover a missing or NULL column.
        model.id = cursor.getIntOrDefault("id");
        model.appId = cursor.getLongOrDefault("appId");
        model.position = cursor.getIntOrDefault("position");
        model.packageName = cursor.getStringOrDefault("packageName");
        model.appInfo = cursor.getStringOrDefault("appInfo");

        // -1 means the cursor lacks the column, and that case and SQL NULL both give a null state.
        int index_appState = cursor.getColumnIndex("appState");
        if (index_appState != -1 && !cursor.isNull(index_appState)) {
            // unknown stored names map to null
            try {
                model.appState = AppState.valueOf(cursor.getString(index_appState));
            } catch (IllegalArgumentException e) {
                model.appState = null;
            }
        } else {
            model.appState = null;
        }
    }

    @Override
    public final boolean exists(AppStoreModel model, DatabaseWrapper wrapper) {
        // A non-positive id means the model was never inserted, so false is returned without a
        // query.
        return model.id > 0 && SQLite.selectCountOf()
                .from(AppStoreModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(AppStoreModel model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Rows are identified by id only, not by appId or packageName.
        clause.and(id.eq(model.id));
        return clause;
    }
}
