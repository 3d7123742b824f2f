/*
 * Declares a StoreBox store over the ConfigPreference file that holds display flags and the
 * details of a newer app version. Each setter and getter that share a @KeyByString value touch the
 * same stored entry. The five new_version keys are separate entries that callers write and read
 * one by one, and nothing here keeps them consistent with each other.
 */
package com.zenlevik.meow.common.preference;

import net.orange_box.storebox.annotations.method.KeyByString;
import net.orange_box.storebox.annotations.type.FilePreferences;

@FilePreferences("ConfigPreference")
public interface ConfigPreference {

    @KeyByString("not_show_net_state_flag")
    void setNotShowNetState(boolean notShow);

    @KeyByString("not_show_net_state_flag")
    boolean isNotShowNetState();

    @KeyByString("show_device_guide")
    void setShowDeviceGuide(boolean show);

    @KeyByString("show_device_guide")
    boolean showDeviceGuide();

    /**
     * Both the setter and the getter are named hasShowVolumeGuide and differ only by their
     * parameters; they share the has_shown_volume_guide key.
     */
    @KeyByString("has_shown_volume_guide")
    void hasShowVolumeGuide(boolean shown);

    @KeyByString("has_shown_volume_guide")
    boolean hasShowVolumeGuide();

    @KeyByString("new_version")
    void setNewVersion(int newVersion);

    @KeyByString("new_version")
    int getNewVersion();

    @KeyByString("new_version_desc")
    void setNewVersionDesc(String newVersionDesc);

    @KeyByString("new_version_desc")
    String getNewVersionDesc();

    @KeyByString("new_version_url")
    void setNewVersionUrl(String newVersionUrl);

    @KeyByString("new_version_url")
    String getNewVersionUrl();

    @KeyByString("new_version_name")
    void setNewVersionName(String newVersionName);

    @KeyByString("new_version_name")
    String getNewVersionName();

    @KeyByString("new_version_is_force")
    void setNewVersionForce(boolean newVersionForce);

    @KeyByString("new_version_is_force")
    boolean isNewVersionForce();

    /**
     * Kept in this file under enable_auto_display, apart from the open_autoDisplay key that
     * AppConfigPreference stores in its own file.
     */
    @KeyByString("enable_auto_display")
    void setEnableAutoDisplay(boolean enableAutoDisplay);

    @KeyByString("enable_auto_display")
    boolean enableAutoDisplay();
}
