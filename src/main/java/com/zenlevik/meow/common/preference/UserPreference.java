package com.zenlevik.meow.common.preference;

import net.orange_box.storebox.annotations.method.KeyByString;
import net.orange_box.storebox.annotations.type.FilePreferences;

/**
 * The signed-in user's session: login state, token, profile and the device being operated. A
 * getter and its setter share one key.
 */
@FilePreferences("UserPreference")
public interface UserPreference {

    @KeyByString("login_flag")
    void setLoginFlag(boolean login);

    @KeyByString("login_flag")
    boolean getLoginFlag();

    @KeyByString("last_login_time")
    void setLastLoginTime(long time);

    @KeyByString("last_login_time")
    long getLastLoginTime();

    /**
     * Written as the access token and read as the user's access token: one key for both.
     */
    @KeyByString("access_token")
    void setAccessToken(String accessToken);

    @KeyByString("access_token")
    String getUserAccessToken();

    @KeyByString("push_token")
    void setPushToken(String pushToken);

    @KeyByString("phone_number")
    void setPhoneNumber(String phoneNumber);

    @KeyByString("phone_number")
    String getPhoneNumber();

    @KeyByString("user_name")
    void setUserName(String userName);

    @KeyByString("user_name")
    String getUserName();

    @KeyByString("user_avatar")
    void setUserAvatar(String avatarUrl);

    @KeyByString("user_avatar")
    String getUserAvatar();

    @KeyByString("we_chat_name")
    void setWeChatName(String weChatName);

    @KeyByString("we_chat_name")
    String getWeChatName();

    @KeyByString("operating_device_id")
    void setOperatingDeviceId(String deviceId);

    @KeyByString("operating_device_id")
    String getOperatingDeviceId();

    @KeyByString("operating_device_name")
    void setOperatingDeviceName(String deviceName);

    @KeyByString("operating_device_name")
    String getOperatingDeviceName();

    /**
     * 1 = the user owns the operating device.
     */
    @KeyByString("operating_device_ownership")
    void setOperatingDeviceOwnership(int ownership);

    @KeyByString("operating_device_ownership")
    int getOperatingDeviceOwnership();
}
