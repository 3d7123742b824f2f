package com.zenlevik.meow.store;

/**
 * Install state of a store app as shown by InstallButton and kept in the app_store table by name.
 */
public enum AppState {
    UNINSTALLED, INSTALLING, INSTALLED
}
