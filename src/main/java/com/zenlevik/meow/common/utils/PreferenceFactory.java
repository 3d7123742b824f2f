/*
 * Builds StoreBox preference implementations on one injected Context, so a caller passes a
 * preference interface and gets a working instance backed by that context.
 */
package com.zenlevik.meow.common.utils;

import android.content.Context;

import net.orange_box.storebox.StoreBox;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Makes StoreBox preference objects over the application context.
 */
@Singleton
public class PreferenceFactory {

    private final Context context;

    @Inject
    public PreferenceFactory(Context context) {
        this.context = context;
    }

    /**
     * Each call goes to StoreBox with the stored context, so any preference type can be created
     * without its own factory.
     */
    public <T> T create(Class<T> preferenceClass) {
        return StoreBox.create(context, preferenceClass);
    }
}
