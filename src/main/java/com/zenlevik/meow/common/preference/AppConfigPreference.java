/*
 * Declares a StoreBox store over the preferences file named AppConfigPreference. Each getter and
 * setter pair shares one string key, so a value saved through a setter is what the matching getter
 * reads back.
 */
package com.zenlevik.meow.common.preference;

import net.orange_box.storebox.annotations.method.KeyByString;
import net.orange_box.storebox.annotations.type.FilePreferences;

@FilePreferences("AppConfigPreference")
public interface AppConfigPreference {

    @KeyByString("system_config")
    void setSystemConfig(String systemConfig);

    @KeyByString("system_config")
    String getSystemConfig();

    @KeyByString("clock_config")
    void setClockConfig(String clockConfig);

    @KeyByString("clock_config")
    String getClockConfig();

    @KeyByString("open_autoDisplay")
    void openAutoDisplay(boolean open);

    @KeyByString("open_autoDisplay")
    boolean isOpenAutoDisplay();
}
