package com.zenlevik.api.setting;

/**
 * Provided by ApiModule; no call of this version goes through it.
 */
public interface SettingService {
}
