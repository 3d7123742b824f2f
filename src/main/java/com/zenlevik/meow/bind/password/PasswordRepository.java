/*
 * Reads and deletes saved Wi-Fi passwords in the DBFlow password table, keyed by SSID.
 */
package com.zenlevik.meow.bind.password;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;

import javax.inject.Inject;

public class PasswordRepository {

    @Inject
    public PasswordRepository() {
    }

    public String getPassword(String ssid) {
        PasswordModel model = new Select().from(PasswordModel.class)
                .where(PasswordModel_Table.ssid.eq(ssid))
                .querySingle();
        // When no row matches, the result is an empty string, not null; a found row's password is
        // returned as stored.
        if (model == null) return "";
        else return model.password;
    }

    public void delete(String ssid) {
        new Delete().from(PasswordModel.class).where(PasswordModel_Table.ssid.eq(ssid)).execute();
    }
}
