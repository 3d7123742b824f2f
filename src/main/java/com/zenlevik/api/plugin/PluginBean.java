/*
 * Bundles four Serializable parts filled by constructors and setters. The object is then handed on
 * whole, since no part has getters. Each nested class implements Serializable too, because Java
 * serialization of the outer object fails with NotSerializableException on any field whose class
 * does not.
 */
package com.zenlevik.api.plugin;

import java.io.Serializable;

/**
 * What a plugin app is started with (intent extra "key_plugin_bean"): the operating device and
 * token, the device's LAN socket, the config the plugin needs and which task apps are installed.
 */
public class PluginBean implements Serializable {
    /**
     * No field has a getter here, so the bean is only built on this side and read after it has
     * been passed on.
     */
    private UserBean user;
    private ConfigBean config;
    private SocketBean socket;
    private TaskAppBean taskApp;

    public PluginBean(UserBean user, ConfigBean config, SocketBean socket, TaskAppBean taskApp) {
        this.user = user;
        this.config = config;
        this.socket = socket;
        this.taskApp = taskApp;
    }

    /**
     * Holds the operating device's id and the access token, both fixed at construction.
     */
    public static class UserBean implements Serializable {
        private String deviceId;
        private String accessToken;

        public UserBean(String deviceId, String accessToken) {
            this.deviceId = deviceId;
            this.accessToken = accessToken;
        }
    }

    public static class ConfigBean implements Serializable {
        private int mediaVolume;
        private boolean showVolumeGuide;

        /**
         * Leaves showVolumeGuide at false, the boolean default.
         */
        public ConfigBean(int mediaVolume) {
            this.mediaVolume = mediaVolume;
        }

        /**
         * Use this form when the plugin should be told whether to show the volume guide.
         */
        public ConfigBean(int mediaVolume, boolean showVolumeGuide) {
            this.mediaVolume = mediaVolume;
            this.showVolumeGuide = showVolumeGuide;
        }
    }

    /**
     * The device's socket: its name, address and port, taken as given with no checks.
     */
    public static class SocketBean implements Serializable {
        private String name;
        private String address;
        private int port;

        public SocketBean(String name, String address, int port) {
            this.name = name;
            this.address = address;
            this.port = port;
        }
    }

    /**
     * Each flag starts false and is set one by one through its setter, so an app that is never set
     * stays false.
     */
    public static class TaskAppBean implements Serializable {
        private boolean weather;
        private boolean news;
        private boolean fm;
        private boolean music;

        public void setWeather(boolean weather) {
            this.weather = weather;
        }

        public void setNews(boolean news) {
            this.news = news;
        }

        public void setFm(boolean fm) {
            this.fm = fm;
        }

        public void setMusic(boolean music) {
            this.music = music;
        }
    }
}
