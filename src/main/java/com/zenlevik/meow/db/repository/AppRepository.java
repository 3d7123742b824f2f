/*
 * Reads and writes the installed-app table through DBFlow queries on AppModel, finding single rows
 * by packageName. Lists and counts exclude the launcher package and sort by orderNumber ascending,
 * which is the display order kept by the other methods: callers set it per app, renumber a whole
 * list, or ask generateMaxNumber for the next slot. initInstalledApps replaces the whole table,
 * while addApp and the update methods change single rows found with getAppModel.
 */
package com.zenlevik.meow.db.repository;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;
import com.zenlevik.api.setting.system.AppsBean;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.db.AppDatabase;
import com.zenlevik.meow.db.model.AppModel;
import com.zenlevik.meow.db.model.AppModel_Table;
import com.zenlevik.meow.setting.bean.SettingItemBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AppRepository {

    /**
     * Excluded from every list and count query here, though getAppModel and the update methods can
     * still reach this package's row.
     */
    private static final String LAUNCHER_PACKAGE_NAME = "com.zenlevik.launcher";

    @Inject
    public AppRepository() {
    }

    public void initInstalledApps(List<AppsBean> data) {
        // Old rows are deleted first, outside the insert transaction, so the table ends up holding
        // only the rows built from data; an empty list leaves it empty.
        clearAll();

        List<AppModel> appModels = new ArrayList<>();
        for (AppsBean dataBean : data) {
            AppModel appModel = new AppModel(dataBean);
            appModels.add(appModel);
        }

        // All inserts run in one transaction on AppDatabase instead of one write per model.
        FlowManager.getDatabase(AppDatabase.class)
                .executeTransaction(new ProcessModelTransaction.Builder<AppModel>(
                        BaseModel::insert).addAll(appModels).build()); // add elements (can also handle multiple)
    }


    /**
     * 查询所有已经安装的应用列表
     */
    public List<AppModel> getInstalledApps() {
        return new Select()
                .from(AppModel.class)
                .where(AppModel_Table.packageName.notEq(LAUNCHER_PACKAGE_NAME))
                .orderBy(AppModel_Table.orderNumber, true)
                .queryList();
    }

    public int generateMaxNumber() {
        // This count is the fallback, used only when the query returns a null or empty cursor.
        int maxNumber = getInstalledApps().size();
        // SELECT *, MAX(orderNumber) without grouping yields one aggregate row; its orderNumber
        // column is read as the current highest order.
        Cursor cursor = new Select(Method.ALL_PROPERTY, Method.max(AppModel_Table.orderNumber))
            .from(AppModel.class)
            .where(AppModel_Table.packageName.notEq(LAUNCHER_PACKAGE_NAME))
            .query();
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                maxNumber = cursor.getInt(cursor.getColumnIndex("orderNumber"));
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        // One past the highest, so orders 0 to 4 give 5 and a new app sorts last.
        return maxNumber + 1;
    }

    /**
     * 数据库增加App
     */
    public void addApp(AppModel newApp) {
        //先在数据库中查找原有
        AppModel dbApp = getAppModel(newApp.packageName);
        // An existing row is updated in place, so it keeps every field not copied below; isHidden
        // is forced to false so the app becomes visible.
        if (dbApp != null) {
            //应用存在数据库中,更新其信息并设为显示
            dbApp.packageName = newApp.packageName;
            dbApp.icon = newApp.icon;
            dbApp.grayedIcon = newApp.grayedIcon;
            dbApp.versionCode = newApp.versionCode;
            dbApp.removable = newApp.removable;
            dbApp.isHidden = false;
            dbApp.orderNumber = newApp.orderNumber;
            dbApp.downloadUrl = newApp.downloadUrl;
            dbApp.apkSize = newApp.apkSize;
            dbApp.update();
        } else {
            //否则直接存储这个app
            newApp.save();
        }
    }

    /**
     * 数据库删去某个App
     */
    public void deleteInstalledApp(String packageName) {
        new Delete()
            .from(AppModel.class)
            .where(AppModel_Table.packageName.eq(packageName))
            .execute();
    }

    /**
     * 设置app的显示顺序和隐藏状态
     */
    public void updateAppState(String packageName, int order, boolean hide) {
        StockholmLogger.d("app database", "update app state " + packageName + " order: " + order + " hide: " + hide);
        AppModel dbApp = getAppModel(packageName);
        // An unknown package name is ignored without error.
        if (null != dbApp) {
            //设置app状态
            dbApp.isHidden = hide;
            dbApp.orderNumber = order;
            dbApp.update();
        }
    }

    /**
     * 按列表顺序修改app的order number
     */
    public void updateOrderNumber(List<SettingItemBean> oldBeans) {
        int order = 0;
        for (SettingItemBean item : oldBeans) {
            AppModel appModel = getAppModel(item.getAppModel().packageName);
            if (null != appModel) {
                // Numbers start at 0 in list order and only advance for apps found in the table;
                // for example [A, missing B, C] gives A 0 and C 1.
                appModel.orderNumber = order++;
                appModel.update();
            }
        }
    }

    /**
     * 更新appmodel的order
     */
    public void updateOrderNumber(String packageName, int order) {
        AppModel dbApp = getAppModel(packageName);
        if (null != dbApp) {
            dbApp.orderNumber = order;
            dbApp.update();
        }
    }

    /**
     * 清空App表
     */
    public synchronized void clearAll() {
        // synchronized only serializes calls on the same repository instance; it is not a database
        // lock.
        SQLite.delete().from(AppModel.class).execute();
    }

    /**
     * 获取某个app信息
     */
    public AppModel getAppModel(String pkgName) {
        // Returns null when no row matches.
        return new Select().from(AppModel.class).where(AppModel_Table.packageName.eq(pkgName)).querySingle();
    }

    /**
     * 根据隐藏状态来查询到符合的app list
     *
     * @param isShow true：隐藏的app， false：显示的app
     */
    public List<AppModel> getInstalledAppsByHidden(boolean isShow) {
        // The argument is compared directly with isHidden, so true returns hidden apps and false
        // returns visible ones.
        return new Select()
                .from(AppModel.class)
                .where(AppModel_Table.packageName.notEq(LAUNCHER_PACKAGE_NAME))
                .and(AppModel_Table.isHidden.eq(isShow))
                .orderBy(AppModel_Table.orderNumber, true)
                .orderBy(AppModel_Table.isHidden, true)
                .queryList();
    }


    public int countAppsByHiddenState(boolean isShow) {
        // The long count is narrowed to int.
        return (int) SQLite.selectCountOf().from(AppModel.class)
                .where(AppModel_Table.packageName.notEq(LAUNCHER_PACKAGE_NAME))
                .and(AppModel_Table.isHidden.eq(isShow)).count();
    }
}
