/*
 * Stores and reads alarm rows in the local database through DBFlow, turning server alarm beans
 * into AlarmModel rows stamped with the operating device id read from UserPreference. Bulk
 * replacement and single deletes by alarm id run asynchronously on a background transaction. Adds,
 * updates, lookups, full clears and deletes by uuid run synchronously on the calling thread.
 * Updates first read the stored row by alarm id and change it only if it exists, so an alarm must
 * have been saved or added before it can be updated.
 */
package com.zenlevik.meow.db.repository;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.data.Blob;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.zenlevik.api.setting.clock.AddAlarmReq;
import com.zenlevik.api.setting.clock.AlarmBean;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.db.AppDatabase;
import com.zenlevik.meow.db.model.AlarmModel;
import com.zenlevik.meow.db.model.AlarmModel_Table;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AlarmRepository {

    private static final String TAG = "AlarmRepository";

    /**
     * Created once in the constructor; the device id read from it is copied into every model built
     * by saveAlarmList and addAlarm.
     */
    private UserPreference userPreference;

    @Inject
    public AlarmRepository(PreferenceFactory preferenceFactory){
        this.userPreference = preferenceFactory.create(UserPreference.class);
    }

    /**
     * Replaces every stored alarm with the given list; the models and their device id are built on
     * the calling thread before the transaction is queued.
     */
    public void saveAlarmList(List<AlarmBean> alarmList){
        if (alarmList != null){
            // The table is emptied inside the same async transaction, before the inserts. A null
            // list leaves stored rows untouched; an empty list just clears the table.
            final List<AlarmModel> alarmModelList = new ArrayList<>();
            for (AlarmBean alarmBean : alarmList){
                AlarmModel alarmModel = new AlarmModel(alarmBean,userPreference.getOperatingDeviceId());
                alarmModelList.add(alarmModel);
            }
            // The clear and all inserts run in one background transaction, so this method returns
            // before any row is written. A failure is only logged and never reported to the caller.
            FlowManager.getDatabase(AppDatabase.class)
                    .beginTransactionAsync(wrapper -> {
                        SQLite.delete().from(AlarmModel.class).execute(wrapper);
                        for (AlarmModel model : alarmModelList){
                            model.insert(wrapper);
                        }
                    })
                    .error((transaction, error) -> StockholmLogger.e(TAG,error.getMessage()))
                    .success(transaction -> StockholmLogger.d(TAG,"save alarm success"))
                    .build().execute();
        }
    }

    /**
     * Inserts synchronously with no duplicate check, so calling twice with the same alarm id
     * stores two rows.
     */
    public void addAlarm(AddAlarmReq.AlarmBean alarmBean,int taskConfigId){
        AlarmModel alarmModel = new AlarmModel(alarmBean,userPreference.getOperatingDeviceId(),taskConfigId);
        alarmModel.insert();
    }

    /**
     * Queued asynchronously, so a queryAlarm right after this call may still find the row; zero
     * matching rows is not an error.
     */
    public void deleteAlarm(int clockAlarmId){
        SQLite.delete(AlarmModel.class)
                .where(AlarmModel_Table.clockAlarmId.eq(clockAlarmId))
                .async()
                .execute();
    }

    /**
     * Looks the row up by the bean's alarm id; if none exists nothing is written, so this never
     * inserts. Fields not copied here, such as the device id, keep their stored values.
     */
    public void updateAlarm(AddAlarmReq.AlarmBean alarmBean,int taskConfigId){
        AlarmModel alarmModel = queryAlarm(alarmBean.getAlarmId());
        if (alarmModel != null){
            alarmModel.clockAlarmId = alarmBean.getAlarmId();
            alarmModel.time = alarmBean.getTime();
            alarmModel.name = alarmBean.getName();
            alarmModel.status = alarmBean.isStatus();
            alarmModel.ring = alarmBean.getRing();
            alarmModel.repeatValue = alarmBean.getRepeatValue();
            alarmModel.repeatType = alarmBean.getRepeatType();
            alarmModel.taskName = alarmBean.getTaskName();
            alarmModel.taskConfigId = taskConfigId;
            alarmModel.update();
        }
    }

    /**
     * Same read-then-write pattern as updateAlarm: an unknown id is silently ignored.
     */
    public void updateAlarmStatus(int alarmId,boolean status){
        AlarmModel alarmModel = queryAlarm(alarmId);
        if (alarmModel != null){
            alarmModel.status = status;
            alarmModel.update();
        }
    }

    /**
     * Returns null when no row has this clockAlarmId; callers in this class rely on that null
     * check.
     */
    public AlarmModel queryAlarm(int clockAlarmId){
        AlarmModel alarmModel = new Select().from(AlarmModel.class).where(AlarmModel_Table.clockAlarmId.eq(clockAlarmId)).querySingle();
        return alarmModel;
    }

    /**
     * Returns rows for every device and user, with no filter.
     */
    public List<AlarmModel> queryAlarmList() {
        return new Select().from(AlarmModel.class).queryList();
    }

    /**
     * Math.random is in [0, 1), so the result ranges over 0 to 9999; for example 0.12345 becomes
     * 1234. Results can repeat and are not checked against stored alarms.
     */
    public int generateRandId() {
        int rid = (int)(Math.random()*10000);
        return rid;
    }

    /**
     * The lock is this repository instance, so it only serializes callers of clearAll on the same
     * instance.
     */
    public synchronized void clearAll(){
        SQLite.delete().from(AlarmModel.class).execute();
    }

    /**
     * Deletes synchronously every row whose uuid column equals the given blob; no other column is
     * matched.
     */
    public void deleteAlarmByUUIDAndUser(Blob uuid){
        SQLite.delete().from(AlarmModel.class).where(AlarmModel_Table.uuid.eq(uuid)).execute();
    }

}
