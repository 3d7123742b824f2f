/*
 * Declares a StoreBox store over the CustomizationPreference file that keeps five int values. Each
 * value is written by a setter that takes an index and read by the getter on the same key.
 */
package com.zenlevik.meow.common.preference;

import net.orange_box.storebox.annotations.method.DefaultValue;
import net.orange_box.storebox.annotations.method.KeyByString;
import net.orange_box.storebox.annotations.type.FilePreferences;

@FilePreferences("CustomizationPreference")
public interface CustomizationPreference {

    /**
     * Each getter in this interface declares the same default, 2131492870, which is returned while
     * its key has never been written.
     */
    @DefaultValue(2131492870)
    @KeyByString("sex")
    int getSex();

    @KeyByString("sex")
    void setSex(int index);

    @DefaultValue(2131492870)
    @KeyByString("age")
    int getAge();

    @KeyByString("age")
    void setAge(int index);

    @DefaultValue(2131492870)
    @KeyByString("location")
    int getLocation();

    @KeyByString("location")
    void setLocation(int index);

    @DefaultValue(2131492870)
    @KeyByString("plate_no")
    int getPlateNo();

    @KeyByString("plate_no")
    void setPlateNo(int index);

    /**
     * haveChild is overloaded: with no argument it reads the have_child key, and with an int
     * argument it writes it.
     */
    @DefaultValue(2131492870)
    @KeyByString("have_child")
    int haveChild();

    @KeyByString("have_child")
    void haveChild(int index);
}
