/*
 * Manages stored devices keyed by their uuid Blob. save replaces the table with a list, and the
 * other methods look up, delete or rename a device by matching that uuid; updateDevice instead
 * writes back a model that already carries a stored id.
 */
package com.zenlevik.meow.db.repository;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.data.Blob;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;
import com.zenlevik.meow.db.AppDatabase;
import com.zenlevik.meow.db.model.DeviceModel;
import com.zenlevik.meow.db.model.DeviceModel_Table;

import java.util.List;

import javax.inject.Inject;

public class DeviceRepository {
    private static final String TAG = "DeviceRepository";

    @Inject
    public DeviceRepository() {
    }

    public void save(List<DeviceModel> models) {
        clearAll();

        FlowManager.getDatabase(AppDatabase.class)
                .executeTransaction(new ProcessModelTransaction.Builder<DeviceModel>(
                        (deviceModel, wrapper) -> {
                            // Since the table was just cleared, this only skips a model whose uuid
                            // matches one saved earlier from the same list; for example [A u1, B
                            // u1, C u2] stores A and C.
                            DeviceModel deviceExist = getDevice(deviceModel.uuid);
                            if (deviceExist == null) {
                                deviceModel.save();
                            }
                        }
                ).addAll(models).build());
    }

    /**
     * 清空
     */
    public synchronized void clearAll() {
        SQLite.delete().from(DeviceModel.class).execute();
    }

    public DeviceModel getDevice(Blob blob) {
        // Returns null when no stored uuid equals the given bytes.
        return new Select().from(DeviceModel.class)
                .where(DeviceModel_Table.uuid.eq(blob)).querySingle();
    }

    public List<DeviceModel> getAllDevices() {
        return new Select().from(DeviceModel.class).queryList();
    }

    public void deleteDevice(Blob uuid) {
        SQLite.delete().from(DeviceModel.class).where(DeviceModel_Table.uuid.eq(uuid)).execute();
    }

    public void updateDevice(DeviceModel device) {
        // The write finds its row by the model's id, so the model must carry the id of a stored
        // row.
        device.update();
    }

    public void updateDeviceName(String uuid,String name) {
        DeviceModel deviceModel = new Select().from(DeviceModel.class)
                .where(DeviceModel_Table.uuid.eq(new Blob(uuid.getBytes()))).querySingle();
        // No match leaves the table untouched.
        if (deviceModel == null) return;
        deviceModel.name = name;
        deviceModel.update();
    }
}
