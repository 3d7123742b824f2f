package com.zenlevik.api.setting.clock;

import com.zenlevik.api.base.BaseResponse;

/**
 * The answer to an added alarm carries the id of the task config made for it.
 */
public class AddAlarmResp extends BaseResponse<Object> {
    private int taskConfigId;

    public int getTaskConfigId() {
        return taskConfigId;
    }
}
