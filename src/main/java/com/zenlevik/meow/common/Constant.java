/*
 * Gathers shared keys, flag codes, action strings and package names as static final fields; the
 * private constructor keeps the class from being instantiated, so its members are reached only
 * statically.
 */
package com.zenlevik.meow.common;

public final class Constant {

    private Constant() {
    }

    /**
     * These are compile-time constants, so other classes copy their values in at build time and
     * must be recompiled when a value here changes.
     */
    public static final String CUSTOM_BEAN = "custom_bean";
    public static final String KEY_BIND_NEW_DEVICE = "key_bind_new_device";
    public static final String KEY_BIND_DEVICE = "key_bind_device";
    public static final String VALUE = "value";

    public static final String PLATFORM_ANDROID = "1";

    public static final String WE_CHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String WE_CHAT_SCOPE = "snsapi_userinfo";

    public static final String WECHAT_STATE_LOGIN = "weChat_state_login";
    public static final String WECHAT_STATE_BIND = "weChat_state_bind";

    public static final String FROM_BIND = "from_bind";

    /**
     * The code flags are 0, 1 and -1; any comparison must use these exact ints.
     */
    public static final int FLAG_CODE_SIGN = 0;
    public static final int FLAG_CODE_RESET_PWD = 1;
    public static final int FLAG_CODE_EDIT_PHONE = -1;

    /**
     * 60000 milliseconds, that is 60 seconds.
     */
    public static final int SEND_CODE_COUNTDOWN_MILLIS = 60000;

    public static final String ACTION_NO_NETWORK = "action.stockholm.no.network";
    public static final String ACTION_EXIT_PLUGIN = "action.stockholm.plugin.exit";

    /**
     * Device change codes 0, 1 and 2 are distinct, so a single int can tell the three cases apart.
     */
    public static final int DEVICE_ACTIVE_REMOVED = 0;
    public static final int DEVICE_LIST_REMOVED = 1;
    public static final int DEVICE_ADD_FLAG = 2;

    /**
     * Ownership flags: 0 for shared, 1 for bound.
     */
    public static final int FLAG_OWNERSHIP_SHARED = 0;
    public static final int FLAG_OWNERSHIP_BIND = 1;

    public static final int NETWORK_TYPE_INVALID = 0;

    public static final String KEY_CLOCK_ALARM = "key_clock_alarm";

    public static final String KEY_TIMING_PAUSE_TIME = "key_timing_pause_time";

    public static final String KEY_OPEN_NIGHT_MODE = "key_open_night_mode";

    public static final String KEY_NIGHT_MODE_TYPE = "key_night_mode_type";

    public static final String KEY_NIGHT_MODE_TIME = "key_night_mode_time";

    /**
     * Package names compare as plain strings, so they must match a package name exactly.
     */
    public static final String APP_PACKAGE_NAME_WEATHER = "com.zenlevik.weather";

    public static final String APP_PACKAGE_NAME_CLOCK = "com.zenlevik.clock";

    public static final String APP_PACKAGE_NAME_NEWS = "com.zenlevik.news";

    public static final String APP_PACKAGE_NAME_LAUNCHER = "com.zenlevik.launcher";

    public static final String APP_PACKAGE_NAME_FM = "com.zenlevik.fm";

    public static final String APP_PACKAGE_NAME_MUSIC = "com.zenlevik.music";

    public static final String APP_PACKAGE_NAME_MOZIK = "com.zenlevik.mozik";

    public static final String KEY_PACKAGE_NAME = "key_package_name";
    public static final String KEY_APP_ITEM_BEAN = "key_app_item_bean";
    public static final String KEY_APP_ID = "key_app_id";
    public static final String KEY_ACTION_TYPE = "key_action_type";
    /**
     * Action types are String values; equals compares their text, while == compares references.
     */
    public static final String ACTION_TYPE_ADD = "action_type_add";
    public static final String ACTION_TYPE_EDIT = "action_type_edit";
    public static final String ACTION_TYPE_DELETE = "action_type_delete";
}
