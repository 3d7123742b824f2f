/*
 * Callbacks for the profile screen: download progress and failure, avatar, username and night time
 * updates, system settings, user info, whether a newer version exists or is forced, and a local
 * update path.
 */
package com.zenlevik.meow.profile.view;

import com.zenlevik.api.setting.system.SystemSettingBean;
import com.zenlevik.meow.base.MvpView;

public interface ProfileView extends MvpView {
    void onTick(long total, long unit);

    void onDownloadFail();

    void onUpdateAvatar(String avatarUrl);

    void onUpdateUsername(String username);

    void updateNightTime(String nightTime);

    void getSystemBean(SystemSettingBean systemSettingBean);

    void onNewVersionForce();

    void onNewVersion();

    void onNoNewVersion();

    void onGetUserInfo(String nickName, String userIcon);

    void onLocalUpdateGet(String path);
}
