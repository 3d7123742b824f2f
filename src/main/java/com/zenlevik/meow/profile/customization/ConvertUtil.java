/*
 * Turns stored integer choices into display text. A value of -1 always gives the shared
 * custom_null string. Any other value indexes a string-array resource, except the plate number,
 * which is shown as its own digits. The Context is used only to read resources on each call.
 */
package com.zenlevik.meow.profile.customization;

import android.content.Context;

import com.zenlevik.meow.R;

import javax.inject.Inject;

public class ConvertUtil {

    private Context context;

    @Inject
    public ConvertUtil(Context context) {
        this.context = context;
    }

    /**
     * For example, location 2 returns the third entry of locationArray. A value below -1, or past
     * the array's end, throws ArrayIndexOutOfBoundsException.
     */
    public String getLocation(int location) {
        return location == -1 ? context.getString(R.string.custom_null) : context.getResources().getStringArray(R.array.locationArray)[location];
    }

    public String getSex(int sex) {
        return sex == -1 ? context.getString(R.string.custom_null) : context.getResources().getStringArray(R.array.sexArray)[sex];
    }

    public String getAge(int age) {
        return age == -1 ? context.getString(R.string.custom_null) : context.getResources().getStringArray(R.array.ageArray)[age];
    }

    public String getHaveChild(int haveChild) {
        return haveChild == -1 ? context.getString(R.string.custom_null) : context.getResources().getStringArray(R.array.childArray)[haveChild];
    }

    public String getPlateNo(int plateNo) {
        return plateNo != -1 ? String.valueOf(plateNo) : context.getString(R.string.custom_null);
    }
}
