/*
 * Carries an installed package name, where the install was reported from (one of the FROM_
 * constants), and a list position. The two constructors differ: the first sets the source
 * explicitly and leaves position at 0, while the second records a position and fixes the source.
 */
package com.zenlevik.meow.event;

/**
 * Description: detail or home tab install success
 */

public class AppDetailInstallEvent {
    public static final int FROM_DETAIL = 0;
    public static final int FROM_TAB_ONE = -1;
    public static final int FROM_TAB_TWO = -2;

    private String packageName;
    private int position = 0;
    /**
     * 0 detail page;
     * -1 home tab one;
     * -2 home tab two;
     */
    private int fromWhere;

    public AppDetailInstallEvent(int fromWhere, String packageName) {
        setFromWhere(fromWhere);
        setPackageName(packageName);
    }

    public AppDetailInstallEvent(String packageName, int position) {
        setPackageName(packageName);
        setPosition(position);
        // The literal 0 equals FROM_DETAIL, so every position-based event reads as coming from the
        // detail page.
        setFromWhere(0);
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getFromWhere() {
        return fromWhere;
    }

    public void setFromWhere(int fromWhere) {
        this.fromWhere = fromWhere;
    }
}
