/*
 * Maps one int preference under the key env through StoreBox, with a fixed default when nothing is
 * stored.
 */
package com.zenlevik.meow.api;

import net.orange_box.storebox.annotations.method.DefaultValue;
import net.orange_box.storebox.annotations.method.KeyByString;

public interface ApiConfig {
    @KeyByString("env")
    @DefaultValue(2131492871)
    int getEnv();
    /**
     * Shares the env key with getEnv, so a stored value replaces the default.
     */
    @KeyByString("env")
    void setEnv(int env);

}
