/*
 * Constants naming the app database and its schema version; never instantiated.
 */
package com.zenlevik.meow.db;

public final class AppDatabase {

    public static final int VERSION = 2;
    public static final String NAME = "meowAppDatabase";

    private AppDatabase() {

    }

}
