/*
 * Stores and reads clock theme rows in the local database, keyed by the user's phone number, which
 * is stored as a blob of its string bytes. A full refresh clears the table synchronously and then
 * inserts the new themes asynchronously, so there is a gap in which queries find no themes. Reads
 * and targeted deletes match the phone number by comparing those same bytes.
 */
package com.zenlevik.meow.db.repository;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.data.Blob;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;
import com.zenlevik.api.setting.clock.ClockThemeBean;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.db.AppDatabase;
import com.zenlevik.meow.db.model.ThemeModel;
import com.zenlevik.meow.db.model.ThemeModel_Table;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ThemeRepository {

    private static final String TAG = "ThemeRepository";

    private UserPreference userPreference;

    @Inject
    public ThemeRepository(PreferenceFactory preferenceFactory) {
        this.userPreference = preferenceFactory.create(UserPreference.class);
    }

    /**
     * Only rows whose phone blob equals the current user's phone bytes are returned; a null phone
     * number throws before the query runs.
     */
    public List<ThemeModel> queryThemeList(){
        List<ThemeModel> themeModels = new Select().from(ThemeModel.class)
                .where(ThemeModel_Table.phoneNumber.eq(new Blob(userPreference.getPhoneNumber().getBytes())))
                .queryList();
        return themeModels;
    }

    /**
     * The table is cleared for all users before the loop, so a null list throws only after stored
     * themes are already gone.
     */
    public void initThemeList(List<ClockThemeBean> skinList){
        clearAll();
        final String phoneNumber = userPreference.getPhoneNumber();
        List<ThemeModel> themeModels = new ArrayList<>();
        for (ClockThemeBean skinBean : skinList){
            ThemeModel model = new ThemeModel(phoneNumber,userPreference.getOperatingDeviceId(),skinBean);
            themeModels.add(model);
        }
        // Each model is inserted one by one inside one background transaction; this method returns
        // before any row is written, and failures are only logged.
        FlowManager.getDatabase(AppDatabase.class)
                .beginTransactionAsync(new ProcessModelTransaction.Builder<>((ProcessModelTransaction.ProcessModel<ThemeModel>)
                        (model, wrapper) -> model.insert(wrapper)).addAll(themeModels).build())
                .error((transaction, error) -> StockholmLogger.e(TAG,error.getMessage()))
                .success(transaction -> StockholmLogger.d(TAG,"save clock theme success"))
                .build().execute();
    }

    public synchronized void clearAll(){
        SQLite.delete().from(ThemeModel.class).execute();
    }

    /**
     * Both conditions must match: the uuid blob and the phone number converted to bytes the same
     * way as in queryThemeList.
     */
    public void deleteThemeByDeviceAndUser(Blob uuid,String phoneNumber){
        SQLite.delete().from(ThemeModel.class)
                .where(ThemeModel_Table.uuid.eq(uuid))
                .and(ThemeModel_Table.phoneNumber.eq(new Blob(phoneNumber.getBytes())))
                .execute();
    }
}
