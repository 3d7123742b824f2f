package com.zenlevik.api.setting.system;

import java.util.List;

/**
 * The account's devices (bound and shared) and the one it operates now.
 */
public class DeviceListData {
    private List<DeviceBean> list;
    private ActiveBean active;

    public List<DeviceBean> getList() {
        return list;
    }

    public ActiveBean getActive() {
        return active;
    }

    /**
     * ownership: 1 bound by this account, 0 shared with it.
     */
    public static class DeviceBean {
        private String uuid;
        private String name;
        private int ownership;

        public String getUuid() {
            return uuid;
        }

        public String getName() {
            return name;
        }

        public int getOwnership() {
            return ownership;
        }
    }

    /**
     * guide: the device guide is still to be shown.
     */
    public static class ActiveBean {
        private String uuid;
        private String name;
        private int ownership;
        private boolean guide;
        private boolean enableAutoDisplay;

        public String getUuid() {
            return uuid;
        }

        public String getName() {
            return name;
        }

        public int getOwnership() {
            return ownership;
        }

        public boolean isGuide() {
            return guide;
        }

        public boolean isEnableAutoDisplay() {
            return enableAutoDisplay;
        }
    }
}
