/*
 * Row of the plugin table, keyed by packageName, with version code.
 */
package com.zenlevik.meow.db.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class PluginModel extends BaseModel {
    public String packageName;
    public String apkName;
    public int versionCode;
}
