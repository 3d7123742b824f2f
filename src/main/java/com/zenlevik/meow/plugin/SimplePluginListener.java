/*
 * Implements all four PluginListener callbacks as empty methods, so a subclass can override only
 * those it handles and ignore the rest.
 */
package com.zenlevik.meow.plugin;

public class SimplePluginListener implements PluginListener {
    @Override
    public void onPluginInstalled(boolean success, boolean autoInstall, String packageName) {
    }

    @Override
    public void onPluginUpdated(boolean success, String packageName) {
    }

    @Override
    public void onPluginUninstall(boolean success, String packageName) {
    }

    @Override
    public void onPluginCopyFinish(boolean success, String packageName) {
    }
}
