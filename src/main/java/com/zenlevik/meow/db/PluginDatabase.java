/*
 * Constants naming the plugin database and its schema version; never instantiated.
 */
package com.zenlevik.meow.db;

public final class PluginDatabase {

    public static final int VERSION = 1;
    public static final String NAME = "pluginDatabase";

    private PluginDatabase() {

    }

}
