/*
 * DBFlow row pairing a Wi-Fi SSID with its saved password; ssid is the table's primary key.
 */
package com.zenlevik.meow.bind.password;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class PasswordModel extends BaseModel {

    public String ssid;

    public String password;

}
