package com.zenlevik.api.rom;

/**
 * Versions of the operating device: its launcher app version name and its system (ROM) version.
 */
public class RomInfoResp {
    private String versionName;
    private String version;

    public String getVersionName() {
        return versionName;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return "RomInfoResp{versionName=" + versionName + ", version=" + version + "}";
    }
}
