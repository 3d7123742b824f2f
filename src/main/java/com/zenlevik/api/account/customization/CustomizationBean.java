/*
 * Holds the user's customization answers. They are read by queryCustomization, sent back whole by
 * updateCustomization, and passed between Android components as a Parcelable. The parcel
 * constructor and writeToParcel handle the five ints in one fixed order, and both must keep that
 * order.
 */
package com.zenlevik.api.account.customization;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Each value is an option index; -1 means not answered, so a skipped question stays unanswered.
 */
public class CustomizationBean implements Parcelable {
    private int location = -1;
    private int sex = -1;
    private int age = -1;
    private int haveChildren = -1;
    private int tailPlateNumber = -1;

    public CustomizationBean() {
    }

    /**
     * Reads location, sex, age, haveChildren and tailPlateNumber, the same order writeToParcel
     * writes them. A new field must go in at the same place in both methods, or every value after
     * it lands in the wrong field.
     */
    protected CustomizationBean(Parcel in) {
        location = in.readInt();
        sex = in.readInt();
        age = in.readInt();
        haveChildren = in.readInt();
        tailPlateNumber = in.readInt();
    }

    /**
     * Lets Android rebuild the bean from a parcel; newArray only sizes an empty array for the
     * platform.
     */
    public static final Creator<CustomizationBean> CREATOR = new Creator<CustomizationBean>() {
        @Override
        public CustomizationBean createFromParcel(Parcel in) {
            return new CustomizationBean(in);
        }

        @Override
        public CustomizationBean[] newArray(int size) {
            return new CustomizationBean[size];
        }
    };

    @Override
    public int describeContents() {
        // The parcel holds only ints and no file descriptors, so no content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(location);
        dest.writeInt(sex);
        dest.writeInt(age);
        dest.writeInt(haveChildren);
        dest.writeInt(tailPlateNumber);
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public int getHaveChildren() {
        return haveChildren;
    }

    public void setHaveChildren(int haveChildren) {
        this.haveChildren = haveChildren;
    }

    public int getTailPlateNumber() {
        return tailPlateNumber;
    }

    public void setTailPlateNumber(int tailPlateNumber) {
        this.tailPlateNumber = tailPlateNumber;
    }
}
