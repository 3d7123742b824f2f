/*
 * Gives access to the plugin table: copyDB2Storage seeds the database file from a bundled asset of
 * the same name, and the queries read plugin rows, alone or by package name.
 */
package com.zenlevik.meow.db.repository;

import android.content.Context;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.zenlevik.meow.common.utils.FileUtils;
import com.zenlevik.meow.db.model.PluginModel;
import com.zenlevik.meow.db.model.PluginModel_Table;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class PluginRepository {

    @Inject
    public PluginRepository() {
    }

    public void copyDB2Storage(Context context) {
        File dbFile = context.getDatabasePath("pluginDatabase.db");
        // An existing database file is never overwritten; the asset is copied only when no file
        // exists yet.
        if (!dbFile.exists()) {
            File file = new File(context.getApplicationInfo().dataDir + "/databases/");
            if (!file.exists()) {
                // The databases directory has to exist before the copy can create the file inside
                // it.
                file.mkdir();
            }
            FileUtils.copyFileFromAsset(context, "pluginDatabase.db", dbFile.getPath());
        }
    }

    /**
     * 查询所有本地数据库中的插件数据
     * @return 数据库插件存储对象
     */
    public List<PluginModel> queryAll() {
        return new Select().from(PluginModel.class).queryList();
    }

    public PluginModel queryPluginModel(String packageName) {
        return new Select().from(PluginModel.class).where(PluginModel_Table.packageName.eq(packageName)).querySingle();
    }

    public int queryPluginVersion(String packageName) {
        PluginModel pluginModel = queryPluginModel(packageName);
        if (null == pluginModel) {
            // 0 stands for a plugin with no stored row.
            return 0;
        } else {
            return pluginModel.versionCode;
        }
    }
}
