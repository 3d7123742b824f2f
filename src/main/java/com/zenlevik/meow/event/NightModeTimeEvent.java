/*
 * Carries a SystemSettingBean and a flag telling which end of the night-mode window is being
 * edited. The constructor sets only those two; the time field starts out null.
 */
package com.zenlevik.meow.event;

import com.zenlevik.api.setting.system.SystemSettingBean;

public class NightModeTimeEvent {
    private boolean editStartTime;
    private SystemSettingBean settingBean;
    private String time;

    public NightModeTimeEvent(boolean editStartTime, SystemSettingBean settingBean) {
        this.editStartTime = editStartTime;
        this.settingBean = settingBean;
    }

    public boolean isEditStartTime() {
        return editStartTime;
    }

    public void setEditStartTime(boolean editStartTime) {
        this.editStartTime = editStartTime;
    }

    public SystemSettingBean getSettingBean() {
        return settingBean;
    }

    public void setSettingBean(SystemSettingBean settingBean) {
        this.settingBean = settingBean;
    }

    public String getTime() {
        // The result is read from the bean, not from the time field: the start time when
        // editStartTime is true, otherwise the end time. A null bean throws here.
        return editStartTime ? settingBean.getNightModeStartTime() : settingBean.getNightModeEndTime();
    }

    public void setTime(String time) {
        this.time = time;
    }
}
