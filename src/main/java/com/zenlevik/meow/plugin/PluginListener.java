package com.zenlevik.meow.plugin;

/**
 * PluginHelper results, delivered from AsyncTask.onPostExecute, except install and update failures
 * reported synchronously when the plugin service is not connected.
 */
public interface PluginListener {
    /**
     * @param success 是否安装成功
     * @param autoInstall 是否自动安装
     * @param packageName 安装的包名
     */
    void onPluginInstalled(boolean success,boolean autoInstall, String packageName);

    /**
     * plugin has updated
     *
     * @param success    is update success
     * @param packageName plugin package name
     */
    void onPluginUpdated(boolean success, String packageName);

    /**
     * uninstall result
     *
     * @param success 是否卸载成功
     * @param packageName 包名
     */
    void onPluginUninstall(boolean success, String packageName);

    /**
     * @param success 是否复制成功
     * @param packageName 包名
     */
    void onPluginCopyFinish(boolean success, String packageName);
}
