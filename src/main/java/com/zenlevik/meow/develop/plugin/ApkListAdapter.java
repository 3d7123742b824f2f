/*
 * Binds each ApkItem to a row showing its title and version code, and sets the install button
 * label from the item's state and the plugin service. The label is an in-progress label while
 * installing, an update label if the plugin manager already has the package, an install label if
 * it does not, and a waiting label until the service connects.
 */
package com.zenlevik.meow.develop.plugin;

import android.content.pm.PackageInfo;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.morgoo.droidplugin.pm.PluginManager;
import com.zenlevik.meow.R;

import java.util.List;

public class ApkListAdapter extends BaseQuickAdapter<ApkItem,BaseViewHolder> {

    public ApkListAdapter(int layoutResId, @Nullable List<ApkItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApkItem item) {
        helper.setText(R.id.tv_apk_name, item.title);
        helper.setText(R.id.tv_apk_version, "version:" + item.versionCode);
        helper.addOnClickListener(R.id.btn_install);
        try {
            if(item.installing) {
                helper.setText(R.id.btn_install, "安装中");
            } else if(PluginManager.getInstance().isConnected()) {
                PackageInfo packageInfo = PluginManager.getInstance().getPackageInfo(item.packageInfo.packageName, 0);
                if (packageInfo != null) {
                    helper.setText(R.id.btn_install, "更新");
                } else {
                    helper.setText(R.id.btn_install, "安装");
                }
            } else {
                helper.setText(R.id.btn_install, "等待初始化服务");
            }
        } catch (Exception ignored) {
            helper.setText(R.id.btn_install, "安装");
        }
    }
}
