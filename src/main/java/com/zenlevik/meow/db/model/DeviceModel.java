/*
 * Device row holding an id, the uuid bytes as a Blob, a name and an ownership value;
 * DeviceModelConvert builds these from DeviceListData beans.
 */
package com.zenlevik.meow.db.model;

import com.raizlabs.android.dbflow.data.Blob;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class DeviceModel extends BaseModel {

    public int id;

    public Blob uuid;

    public String name;

    public int ownership;

}
