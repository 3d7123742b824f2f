/*
 * Stores the app store catalogue as AppStoreModel rows. init replaces the table with the given
 * items and tags each with its list position; the query and update methods then find single rows
 * by packageName or appId. Each update method loads a row, changes one field and writes it back,
 * doing nothing when no row matches.
 */
package com.zenlevik.meow.db.repository;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;
import com.zenlevik.meow.db.AppDatabase;
import com.zenlevik.meow.db.model.AppStoreModel;
import com.zenlevik.meow.db.model.AppStoreModel_Table;
import com.zenlevik.meow.store.AppItemBean;
import com.zenlevik.meow.store.AppState;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AppStoreRepository {
    private static final String TAG = "AppStoreRepository";

    @Inject
    public AppStoreRepository() {
    }

    public List<AppStoreModel> queryApps() {
        return new Select().from(AppStoreModel.class).queryList();
    }

    public AppStoreModel queryApp(String packageName) {
        // Returns null when no row has this packageName.
        return new Select().from(AppStoreModel.class)
                .where(AppStoreModel_Table.packageName.eq(packageName)).querySingle();
    }

    public AppStoreModel queryApp(long appId) {
        // Returns null when no row has this appId.
        return new Select().from(AppStoreModel.class)
                .where(AppStoreModel_Table.appId.eq(appId)).querySingle();
    }

    public AppState queryAppState(String packageName) {
        AppStoreModel storeModel = queryApp(packageName);
        // null means either no stored app or a stored null state.
        return storeModel != null ? storeModel.appState : null;
    }

    public void updateAppState(String packageName, AppState appState) {
        AppStoreModel storeModel = queryApp(packageName);
        if (storeModel != null) {
            storeModel.appState = appState;
            storeModel.update();
        }
    }

    public void updateAppInfo(String packageName, String appInfo) {
        AppStoreModel storeModel = queryApp(packageName);
        if (storeModel != null) {
            storeModel.appInfo = appInfo;
            storeModel.update();
        }
    }

    public void init(List<AppItemBean> data) {
        // Clears the table first, so stored items missing from data disappear.
        clearAll();

        // Positions count from 0 in the order of data, so the first item gets 0 and the third gets
        // 2.
        int position = 0;

        List<AppStoreModel> appStoreModels = new ArrayList<>();
        for (AppItemBean itemBean : data) {
            AppStoreModel storeModel = new AppStoreModel(itemBean, position++);
            appStoreModels.add(storeModel);
        }

        // The batch is inserted in one transaction rather than one write per model.
        FlowManager.getDatabase(AppDatabase.class)
                .executeTransaction(new ProcessModelTransaction.Builder<AppStoreModel>(
                        BaseModel::insert).addAll(appStoreModels).build()); // add elements (can also handle multiple)
    }

    /**
     * 清空
     */
    public synchronized void clearAll() {
        SQLite.delete().from(AppStoreModel.class).execute();
    }
}
