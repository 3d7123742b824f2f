/*
 * Holds one clock theme row for DBFlow, copied from a ClockThemeBean and tagged with phone-number
 * and MAC-address bytes. It can also be built empty for loading, or carry only a themeId.
 */
package com.zenlevik.meow.db.model;

import com.raizlabs.android.dbflow.data.Blob;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.zenlevik.api.setting.clock.ClockThemeBean;

public class ThemeModel extends BaseModel {

    /**
     * Auto-increment key assigned by ThemeModel_Table after insert; 0 until then.
     */
    public int id;

    /**
     * Stored as raw bytes of the phone number string in the platform default charset.
     */
    public Blob phoneNumber;
    public Blob uuid;
    public long themeId;
    public String name;
    public String packageName;
    public String url;
    public String gifUrl;

    public ThemeModel() {

    }

    /**
     * Leaves id 0 and every other field null, so only themeId is set.
     */
    public ThemeModel(long themeId) {
        this.themeId = themeId;
    }

    /**
     * A null phoneNumber or mac throws NullPointerException at getBytes.
     */
    public ThemeModel(String phoneNumber, String mac, ClockThemeBean skinBean) {
        this.phoneNumber = new Blob(phoneNumber.getBytes());
        this.uuid = new Blob(mac.getBytes());
        this.themeId = skinBean.getThemeId();
        this.name = skinBean.getName();
        this.packageName = skinBean.getPackageName();
        this.url = skinBean.getUrl();
        this.gifUrl = skinBean.getGifUrl();
    }


}
