/*
 * Binds each installed plugin's PackageInfo to a row with its package name and version code. It
 * registers child clicks on the open and uninstall buttons so the fragment's listener receives
 * them.
 */
package com.zenlevik.meow.develop.plugin;

import android.content.pm.PackageInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlevik.meow.R;

public class InstallPluginAdapter extends BaseQuickAdapter<PackageInfo, BaseViewHolder> {

    public InstallPluginAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PackageInfo item) {
        helper.setText(R.id.tv_plugin_name, item.packageName);
        helper.setText(R.id.tv_plugin_version, "version:" + item.versionCode);
        helper.addOnClickListener(R.id.btn_uninstall);
        helper.addOnClickListener(R.id.btn_open);
    }
}
