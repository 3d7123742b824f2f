/*
 * Converts AppState enum values to and from their name() text so DBFlow can store the state in a
 * string column.
 */
package com.zenlevik.meow.db;

import com.raizlabs.android.dbflow.annotation.TypeConverter;
import com.zenlevik.meow.store.AppState;

@TypeConverter
public class AppStateConvert extends com.raizlabs.android.dbflow.converter.TypeConverter<String, AppState> {

    @Override
    public String getDBValue(AppState appState) {
        return appState.name();
    }

    @Override
    public AppState getModelValue(String data) {
        // Stays null when no constant's name equals data, which includes null data.
        AppState modelValue = null;
        for (AppState state : AppState.values()){
            if (state.name().equals(data)) {
                modelValue = state;
                break;
            }
        }
        return modelValue;
    }

}
