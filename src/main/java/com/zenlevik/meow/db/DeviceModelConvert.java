/*
 * Builds DeviceModel rows from DeviceListData.DeviceBean objects, one model per bean, keeping the
 * bean order.
 */
package com.zenlevik.meow.db;

import com.raizlabs.android.dbflow.data.Blob;
import com.zenlevik.api.setting.system.DeviceListData;
import com.zenlevik.meow.db.model.DeviceModel;

import java.util.ArrayList;
import java.util.List;

public final class DeviceModelConvert {

    private DeviceModelConvert() {

    }

    public static DeviceModel toModel(DeviceListData.DeviceBean deviceBean) {
        DeviceModel deviceModel = new DeviceModel();
        // The uuid string is stored as its bytes in the platform default charset, and id is left
        // at 0.
        deviceModel.uuid = new Blob(deviceBean.getUuid().getBytes());
        deviceModel.name = deviceBean.getName();
        deviceModel.ownership = deviceBean.getOwnership();
        return deviceModel;
    }

    public static List<DeviceModel> toModelList(List<DeviceListData.DeviceBean> deviceBeanList) {
        List<DeviceModel> deviceModelList = new ArrayList<>();
        // An empty input list yields an empty list.
        for (DeviceListData.DeviceBean deviceBean : deviceBeanList) deviceModelList.add(toModel(deviceBean));
        return deviceModelList;
    }

}
